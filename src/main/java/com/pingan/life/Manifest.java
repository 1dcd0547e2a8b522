package com.pingan.life;

/**
 * The permission name lives in the nested class permission.
 */
public final class Manifest {

	public final static class permission {
	    /**
	     * This is a permission name string, so it must match exactly wherever it is checked.
	     */
	    public final static String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
	}
}
