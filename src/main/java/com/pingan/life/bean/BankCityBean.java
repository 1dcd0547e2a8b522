/*
 * Response bean for the cities of bank branches. On request it converts its raw BankCity entries
 * into CommonCity objects, the same city type CinemaCityBean produces.
 */
package com.pingan.life.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点城市数据对象
 */
public class BankCityBean extends CommonBean {

    /** body */
    private BankCityBean.BankCityBody body;

    /**
     * 获取城市list
     * 
     * @return 城市list
     */
    public List<CommonCity> getCityList() {
        // A null body or list gives null rather than an empty list. Each call builds a fresh list.
        List<CommonCity> tempList = null;
        if (body != null && body.list != null) {
            tempList = new ArrayList<CommonCity>();
            for (BankCityBean.BankCity cityBean : body.list) {
                // Key, name and first letter are passed in that order to the CommonCity
                // constructor.
                tempList.add(new CommonCity(cityBean.key, cityBean.name, cityBean.letter));
            }
        }
        return tempList;
    }

	/**
	 * 网络请求 城市Bean
	 */
	static class BankCity {

	    /** key */
	    public String key;
	    /** 名字 */
	    public String name;
	    /** 首字母 */
	    public String letter;
	}

	/**
	 * 城市body
	 */
	public static class BankCityBody {

		/** 城市list */
		public List<BankCityBean.BankCity> list;
	}
}
