package com.pingan.life.bean;

import java.io.Serializable;

/**
 * 商圈详情对象
 */
public class AreasBean$Area implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = 1L;

    /** id */
    public String id;
    /** name */
    public String name;
    /** 城市id */
    public String cityId;
}
