package com.pingan.life.bean;

import java.util.ArrayList;

/**
 * 应用推荐数据展示
 * 
 */
public class AppRemmendBean {

    /**
     * 错误编号
     */
    public String error = "";
    /**
     * Session ID
     */
    public String sid = "";
    /**
     * 总页数
     */
    public String pagetotal = "";
    /**
     * 当前页
     */
    public String page = "";
    /**
     * 结果总数
     */
    public String total = "";
    /**
     * 每页结果数
     */
    public String pagesize = "";
    /** 应用详情 */
    public ArrayList<AppRemmendBean$AppRemmendDetailBean> apps;
}
