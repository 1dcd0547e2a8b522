package com.pingan.life.bean;

import java.io.Serializable;

import java.util.List;

/**
 * 网点分页数据对象
 */
public class BankNetworkBean extends CommonBean {

    /** 分页body对象 */
    public BankNetworkBean.BankNetworkBody body;

    /**
     * 获取当前页码
     *
     * @return 页码
     */
    public int getCurrentPage() {
        // Defaults to page 1 when the body is missing.
        return body != null ? body.currentPage : 1;
    }

    /**
     * 还有没有更多的分页数据
     * 
     * @return true- 还有; false- 没了
     */
    public boolean hasMore() {
        // No body means no more pages; page 2 of 5 gives true.
        return body != null && body.currentPage < body.totalPage;
    }

    /**
     * 获取网点list
     * 
     * @return 网点list
     */
    public List<BankNetworkBean.Network> getBankList() {
        // Returns null, not an empty list, when the body is absent.
        return body != null ? body.list : null;
    }

	/**
	 * 网点对象body
	 */
	public static class BankNetworkBody {

	    /** 当前页码 */
	    public int currentPage;
	    /** 总记录数 */
	    public int totalSize;
	    /** 总页数 */
	    public int totalPage;
	    /** 网点list */
	    public List<BankNetworkBean.Network> list;
	}

	/**
	 * 网点子Bean
	 */
	public static class Network implements Serializable {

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
	    public List<NetworkCallNumber> callList;
	    /** 业务办公时间 */
	    public String busiWorking;
	    /** 地址搜索id */
	    public String add;
	}

	/**
	 * 网点拨打电话Bean
	 */
	public static class NetworkCallNumber implements Serializable {

	    /**
	     * A fixed serial version keeps serialized instances readable across builds.
	     */
	    private static final long serialVersionUID = 1L;

	    /** 展示的电话号码 */
	    public String showTel;
	    /** 实际拨打的电话号码 */
	    public String callTel;
	}
}
