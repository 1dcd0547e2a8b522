package com.pingan.life.bean;

import java.util.List;

/**
 * ATM分页数据对象
 *
 */
public class BankATMBean extends CommonBean {

	/** 分页body对象 */
	private BankATMBean$BankATMBody body;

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
	public List<BankATMBean$ATMBean> getATMList() {
		return body != null ? body.list : null;
	}
}
