/*
 * Response bean for business districts. The body carries a list of Area entries, each with an id,
 * a name and a city id, exposed through getList.
 */
package com.pingan.life.bean;

import java.io.Serializable;

import java.util.List;

/**
 * 商圈数据对象
 */
public class AreasBean extends CommonBean {

    /** body */
    private AreasBean.AreasBody body;

    /**
     * 获取商圈list
     * 
     * @return 商圈list
     */
    public List<AreasBean.Area> getList() {
        // Returns null when the body is absent; otherwise it returns whatever areas holds, which
        // may itself be null.
        return body != null ? body.areas : null;
    }

	/**
	 * 商圈详情对象
	 */
	public static class Area implements Serializable {

	    private static final long serialVersionUID = 1L;

	    /** id */
	    public String id;
	    /** name */
	    public String name;
	    /** 城市id */
	    public String cityId;
	}

	/**
	 * 商圈body
	 */
	public static class AreasBody {

		/** 商圈list */
		public List<AreasBean.Area> areas;
	}
}
