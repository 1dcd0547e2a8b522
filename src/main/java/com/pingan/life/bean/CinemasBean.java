package com.pingan.life.bean;

import java.util.List;

/**
 * 影院数据对象
 */
public class CinemasBean extends CommonBean {

    /** 带影院的body对象 */
    private CinemasBean$CinemasBody body;

    /**
     * 获取影院list
     * 
     * @return 影院list
     */
    public List<CinemasBean$Cinema> getCinemaList() {
        // Returns null, not an empty list, when the body is absent.
        return body != null ? body.cinemas : null;
    }
}
