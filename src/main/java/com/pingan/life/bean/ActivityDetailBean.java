/*
 * Response bean for an activity's detail, with a body holding comment entries, the activity's shop
 * and a flag read through hasAttendShop.
 */
package com.pingan.life.bean;

import java.util.List;

/**
 * Activity详情
 */
public class ActivityDetailBean extends CommonBean {

    public ActivityDetailBean.ActivityDetailBody body;

	/**
	 * Activity详情Body
	 */
	public static class ActivityDetailBody {

	    public List<ShopDetailBean.CommendBean> commendList;
	    public ActivityShop shop;
	    private String otherShop;

	    /**
	     * Only the exact string "1" counts as true; null or any other value gives false.
	     */
	    public boolean hasAttendShop() {
	        return otherShop != null && otherShop.equals("1");
	    }
	}
}
