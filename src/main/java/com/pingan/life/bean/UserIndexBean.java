/*
 * Flat serializable record of a return code, a message and account fields, including two string
 * arrays; it does not extend CommonBean.
 */
package com.pingan.life.bean;

import java.io.Serializable;

public class UserIndexBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String ret_code;
	public String ret_message;
	public String name;
	public String age;
	public String locORG;
	public String forLocORG;
	public String accountNo;
	public String acctCRLIM;
	public String[] rmbReckoning;
	public String[] usaReckoning;/* 美元账户 */
	/**
	 * 性别
	 */
	public String sex;

}
