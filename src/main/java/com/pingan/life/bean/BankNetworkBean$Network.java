package com.pingan.life.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 网点子Bean
 */
public class BankNetworkBean$Network implements Serializable {

    /**
     * Distance in meters and the coordinates are strings, so parse before comparing.
     */
    private static final long serialVersionUID = 1L;

    /** 数据更新时间 */
    public String update;
    /** 机构名称 */
    public String name;
    /** 地址 */
    public String addr;
    /** 联系电话 */
    public String tel;
    /** 经度 */
    public String lng;
    /** 纬度 */
    public String lat;
    /** 距离 单位 米 */
    public String distance;
    /** 服务办公时间 */
    public String working;
    /** 拨打电话列表 */
    public List<BankNetworkBean$NetworkCallNumber> callList;
    /** 业务办公时间 */
    public String busiWorking;
    /** 地址搜索id */
    public String add;
}
