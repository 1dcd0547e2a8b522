/*
 * Shop data for an activity. It adds text and date fields to ShopBase and turns two string flags
 * into the buy and sign-up button checks.
 */
package com.pingan.life.bean;

/**
 * Activity商户
 */
public class ActivityShop extends ShopBase {

    private static final long serialVersionUID = 1L;

    /** 内容 */
    public String content;
    /** 发布时间 */
    public String pubDate;
    /** 开始时间 */
    public String startDate;
    /** 结束时间 */
    public String endDate;
    /** 展示购买按钮 */
    private String showpaybtn;
    /** 展示报名按钮 */
    private String showenrollbtn;

    /**
     * 是否展示购买按钮
     */
    public boolean isCanBuy() {
        // Calling equals on the literal keeps a null flag from throwing; only "1" shows the
        // button.
        return "1".equals(showpaybtn);
    }

    /**
     * 是否展示报名按钮
     */
    public boolean isCanSign() {
        return "1".equals(showenrollbtn);
    }
}
