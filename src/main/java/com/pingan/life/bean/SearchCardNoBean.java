/*
 * Response bean for the account lookup that exposes mobileNo and cardNo, returning null when the
 * body is missing; getBody returns the raw body, which may also be null.
 */
package com.pingan.life.bean;

/**
 * 搜索金账户接口返回信息的封装类
 * 
 */
public class SearchCardNoBean extends CommonBean {
    public class SearchCardNody {

        public String mobileNo;
        public String cardNo;
    }

    public SearchCardNody body;

    /**
     * 获取搜索金账户接口返回的mobileNo
     * 
     * @return 可能等于空
     */
    public String getMobileNo() {
        return body == null ? null : body.mobileNo;
    }

    /**
     * 获取搜索金账户接口返回的cardNo
     * 
     * @return 可能等于空
     */
    public String getCardNo() {
        return body == null ? null : body.cardNo;
    }

    public SearchCardNody getBody() {
        return body;
    }
}
