/*
 * Response bean that turns raw MerchantCity rows into CommonCity objects, either all rows or only
 * those flagged hot. Each call builds a new list, so results are not shared between calls.
 */
package com.pingan.life.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取城市列表时返回结果的bean类
 * 
 */
public class MerchantCityBean extends CommonBean {
    private MerchantCityBody body;

    /**
     * 获取热门城市列表
     * 
     * @return 可能等于空
     */
    public List<CommonCity> getHotCityList() {
        if (body == null || body.list == null) {
            return null;
        } else {
            List<CommonCity> result = new ArrayList<CommonCity>();
            // A row counts as hot only when isCityHot is exactly "1".
            for (MerchantCity city : body.list) {
                if (city.isHotCity()) {
                    // cityPinyin becomes the CommonCity id and cityInitial its sort letter, so
                    // ordering the result depends on the initial.
                    result.add(new CommonCity(city.cityPinyin, city.city, city.cityInitial));
                }
            }
            return result;
        }
    }

    /**
     * 获取城市列表
     * 
     * @return 可能等于空
     */
    public List<CommonCity> getList() {
        if (body == null || body.list == null) {
            return null;
        } else {
            List<CommonCity> result = new ArrayList<CommonCity>();
            // Keeps the body's order; no sorting is applied here.
            for (MerchantCity city : body.list) {
                result.add(new CommonCity(city.cityPinyin, city.city, city.cityInitial));
            }
            return result;
        }
    }

    private static class MerchantCity {
        public String cityPinyin;
        public String city;
        public String cityInitial;
        private String isCityHot;

        public boolean isHotCity() {
            return isCityHot != null && isCityHot.equals("1");
        }
    }

    public class MerchantCityBody {

        public List<MerchantCity> list;
    }
}
