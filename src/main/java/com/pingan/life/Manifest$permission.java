package com.pingan.life;

public final class Manifest$permission {
    /**
     * This is a permission name string, so it must match exactly wherever it is checked.
     */
    public final static String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
}
