package com.pingan.life.bean;

import java.util.List;

/**
 * 广告bean
 */
public class AdvertisementBean extends CommonBean {

    /** body */
    private AdvertisementBean$AdBody body;

    /**
     * 获取广告list
     */
    public List<AdvertisementBean$Advertisement> getList() {
        // Returns null, not an empty list, when the body is absent.
        return body != null ? body.list : null;
    }
}
