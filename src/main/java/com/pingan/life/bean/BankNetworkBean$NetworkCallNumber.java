package com.pingan.life.bean;

import java.io.Serializable;

/**
 * 网点拨打电话Bean
 */
public class BankNetworkBean$NetworkCallNumber implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = 1L;

    /** 展示的电话号码 */
    public String showTel;
    /** 实际拨打的电话号码 */
    public String callTel;
}
