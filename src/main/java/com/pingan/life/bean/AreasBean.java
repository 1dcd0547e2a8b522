package com.pingan.life.bean;

import java.util.List;

/**
 * 商圈数据对象
 */
public class AreasBean extends CommonBean {

    /** body */
    private AreasBean$AreasBody body;

    /**
     * 获取商圈list
     * 
     * @return 商圈list
     */
    public List<AreasBean$Area> getList() {
        // Returns null, not an empty list, when the body is absent.
        return body != null ? body.areas : null;
    }
}
