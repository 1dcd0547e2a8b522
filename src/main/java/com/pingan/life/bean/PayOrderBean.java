/*
 * Payment call response whose body exposes a flag and a message text as public fields.
 */
package com.pingan.life.bean;

/**
 * 调用支付接口返回信息的封装类
 * 
 */
public class PayOrderBean extends CommonBean {

    public PayOrder body;

    public class PayOrder {

        public String flag;
        public String messageInfo;
    }
}
