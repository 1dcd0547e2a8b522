package com.pingan.life.bean;

/**
 * 应用详情网络请求 bean
 * 
 */
public class AppRemmendDetailsBean {

    /** 错误编号 */
    public String error;
    /** 服务器时间 */
    public String time;
    /** 应用ID */
    public String appid;
    /** 应用名称 */
    public String appname;
    /** 应用分类 */
    public String cateid;
    /** 应用平台 */
    public String platform;
    /** 开发商ID */
    public String dev_id;
    /** 开发商名称 */
    public String dev_name;
    /** 价格 */
    public String price;
    /** 应用评分 */
    public String appgrade;
    /** 下载次数 */
    public String downloadnum;
    /** 应用简介 */
    public String appintro;
    /** 应用描述 */
    public String appdesc;
    /** 应用图标 */
    public String appicon;
    /** 大的应用图标 */
    public String bigicon;
    /** 屏幕截图1 */
    public String screen1;
    /** 屏幕截图2 */
    public String screen2;
    /** 屏幕截图3 */
    public String screen3;
    /** 上线时间 */
    public String onlinedate;
    /** 上次更新时间 */
    public String updatedate;
    /** 版本名称 */
    public String versionname;
    /** 应用版本ID */
    public String versioncode;
    /** 应用包名 */
    public String packagename;
    /** 应用包大小 */
    public String filesize;
    /** APK安装包下载路径 */
    public String filepath;
    /** 应用包文件名 */
    public String filename;
    /** SDK版本 */
    public String sdkversion;
    /** 评论数 */
    public String cmtnum;
    /** 是否审核 */
    public String audit;
    /** 是否上线 */
    public String isonline;
    /** 是否删除 */
    public String isdeleted;
    /** 应用数据来源 */
    public String datafrom;
    /** 手机编号 */
    public String phoneid;
    /** 手机名称 */
    public String phonename;
    /** Session ID */
    public String sid;
    /** 通信唯一ID */
    public String uid;
    /** 数据提供商ID */
    public String provider_id;
}
