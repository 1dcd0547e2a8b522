/*
 * Response bean for advertisements. The parsed body holds the list of ads, each with a url and a
 * click value, and getList reaches into that body.
 */
package com.pingan.life.bean;

import java.io.Serializable;

import java.util.List;

/**
 * 广告bean
 */
public class AdvertisementBean extends CommonBean {

    /** body */
    private AdvertisementBean.AdBody body;

    /**
     * 获取广告list
     */
    public List<AdvertisementBean.Advertisement> getList() {
        // Returns null, not an empty list, when the response carried no body.
        return body != null ? body.list : null;
    }

	/**
	 * 广告body
	 */
	public static class AdBody {

		/** 广告list */
		public List<AdvertisementBean.Advertisement> list;

	}

	/**
	 * 广告实体bean
	 */
	public static class Advertisement implements Serializable {

	    private static final long serialVersionUID = 1L;

	    public String url;
	    public String click;
	}
}
