/*
 * Plain header fields of a server response, read through CommonBean's null-checking getters.
 */
package com.pingan.life.bean;

/**
 * 服务器返回信息的公参存储类
 * 
 */
public class CommonHeadBean {
    public String reqAppId;
    public String msgVersion;
    public String reqTime;
    public String custString;
    public String rspTime;
    public String rspCode;
    public String rspDescription;
}
