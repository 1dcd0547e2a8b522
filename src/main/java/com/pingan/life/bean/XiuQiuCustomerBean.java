/*
 * Reads the customer-service user id from a response body.
 */
package com.pingan.life.bean;

import java.io.Serializable;

/**
 * 羞球的客服
 */
public class XiuQiuCustomerBean extends CommonBean {
	
	private XiuQiuCustomerBeanBody body;
	
	public static class XiuQiuCustomer implements Serializable {
	
		private static final long serialVersionUID = 1L;
		/** 客服ID */
		public int userid;
	
	}
	
	public class XiuQiuCustomerBeanBody {
		public String userid;
	}
	
	/**
	 * Returns -1 when the body is missing or its userid is null or not an integer.
	 */
	public int getUserid() {
		if (body != null) {
			try {
				return Integer.valueOf(body.userid);
			} catch (Exception e) {
			}
		}
		return -1;
	}
}
