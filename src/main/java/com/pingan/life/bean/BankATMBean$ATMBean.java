package com.pingan.life.bean;

import java.io.Serializable;
import java.util.List;

/**
 * ATM详情对象
 *
 */
public class BankATMBean$ATMBean implements Serializable {

    /**
     * Distance, lng and lat arrive as strings and must be parsed before numeric use.
     */
    private static final long serialVersionUID = 1L;

    /** 数据更新时间 */
    public String update;
    /** 银行名称 */
    public String bankName;
    /** ATM名称 */
    public String name;
    /** 地址 */
    public String addr;
    /** 联系电话 */
    public String tel;
    /** 经度 */
    public String lng;
    /** 纬度 */
    public String lat;
    /** 距离 米 */
    public String distance;
    /** 服务办公时间 */
    public String working;
    /** 拨打电话列表 */
    public List<BankATMBean$ATMCallNumber> callList;
}
