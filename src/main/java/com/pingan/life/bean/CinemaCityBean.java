/*
 * Response bean for cinema cities. Its body carries a hot-city string and a list of CinemaCity
 * entries, and getCityList converts that list into CommonCity objects.
 */
package com.pingan.life.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 影院城市数据对象
 */
public class CinemaCityBean extends CommonBean {

    /** 带城市的body */
    private CinemaCityBean.CinemaCityBody body;

    /**
     * 获取热点城市
     *
     * @return 热点城市
     */
    public String getHotCity() {
        // Null when the response had no body.
        return body != null ? body.hotcity : null;
    }

    /**
     * 获取城市list
     * 
     * @return 城市list
     */
    public List<CommonCity> getCityList() {
        // A fresh list is built on each call. A null body or a null city list gives null instead.
        List<CommonCity> tempList = null;
        if (body != null && body.cities != null) {
            tempList = new ArrayList<CommonCity>();
            for (CinemaCityBean.CinemaCity cityBean : body.cities) {
                // The third CommonCity argument gets the city's code, not its no field; in
                // BankCityBean that slot takes the first letter.
                tempList.add(new CommonCity(cityBean.id, cityBean.name, cityBean.code));
            }
        }
        return tempList;
    }

	/**
	 * 影院城市body
	 */
	public static class CinemaCityBody {

		/** 热点城市 */
		public String hotcity;
		/** 城市列表 */
		public List<CinemaCityBean.CinemaCity> cities;
	}

	/**
	 * 影院城市Bean
	 */
	public static class CinemaCity {

	    /** id */
	    public String id;
	    /** 名字 */
	    public String name;
	    /** 编号 */
	    public String no;
	    /** 代码 */
	    public String code;
	}
}
