package com.pingan.life.bean;

import java.io.Serializable;

/**
 * 广告实体bean
 */
public class AdvertisementBean$Advertisement implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = 1L;

    public String url;
    public String click;
}
