package com.pingan.life.bean;

import java.io.Serializable;

import java.util.List;

/**
 * ATM分页数据对象
 *
 */
public class BankATMBean extends CommonBean {

	/** 分页body对象 */
	private BankATMBean.BankATMBody body;

	/**
	 * 获取当前页码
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
		// No body means no more pages; page 3 of 3 gives false.
		return body != null && body.currentPage < body.totalPage;
	}

	/**
	 * 获取ATM list
	 *
	 * @return ATM list
	 */
	public List<BankATMBean.ATMBean> getATMList() {
		return body != null ? body.list : null;
	}

	/**
	 * ATM拨打电话Bean
	 *
	 */
	public static class ATMCallNumber implements Serializable {

	    /**
	     * A fixed serial version keeps serialized instances readable across builds.
	     */
	    private static final long serialVersionUID = 1L;

	    /** 展示的电话号码 */
	    public String showTel;
	    /** 实际拨打的电话号码 */
	    public String callTel;
	}

	/**
	 * ATM详情对象
	 *
	 */
	public static class ATMBean implements Serializable {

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
	    public List<BankATMBean.ATMCallNumber> callList;
	}

	/**
	 * ATMbody对象
	 *
	 */
	public static class BankATMBody {

	    /** 当前页码 */
	    public int currentPage;
	    /** 总记录数 */
	    public int totalSize;
	    /** 总页数 */
	    public int totalPage;
	    /** ATM list */
	    public List<BankATMBean.ATMBean> list;
	}
}
