/*
 * Response bean whose body carries a single web page URL; getUrl returns null when the body is
 * absent.
 */
package com.pingan.life.bean;

/**
 * 获取网页地址接口的封装类
 * 
 */
public class GetWanDaWebBean extends CommonBean {
    public class GetWanDaWeb {

        public String url;
    }

    private GetWanDaWeb body;

    /**
     * 获取网页Url
     * 
     * @return 获取网页Url，可能等于null
     */
    public String getUrl() {
        return body != null ? body.url : null;
    }
}
