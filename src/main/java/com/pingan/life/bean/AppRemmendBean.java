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
    public ArrayList<AppRemmendBean.AppRemmendDetailBean> apps;

	/**
	 * 应用推荐数据展示
	 * 
	 */
	public static class AppRemmendDetailBean {

	    /**
	     * 应用ID
	     */
	    public String appid = "";
	    /**
	     * 应用名称
	     */
	    public String appname = "";
	    /**
	     * 应用图标
	     */
	    public String appicon = "";
	    /**
	     * 价格
	     */
	    public String price = "";
	    /**
	     * 应用评分
	     */
	    public String appgrade = "";
	    /**
	     * 下载次数
	     */
	    public String downloadnum = "";
	    /**
	     * 应用简介
	     */
	    public String appintro = "";
	    /**
	     * 上线时间
	     */
	    public String onlinedate = "";
	    /**
	     * APK安装包下载路径
	     */
	    public String filepath = "";
	    /**
	     * 应用包大小
	     */
	    public String filesize = "";
	    /**
	     * 应用包名
	     */
	    public String packagename = "";
	    /**
	     * 应用版本ID
	     */
	    public String versioncode = "";
	    /**
	     * 版本名称
	     */
	    public String versionname = "";
	}
}
