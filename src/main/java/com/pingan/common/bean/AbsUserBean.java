package com.pingan.common.bean;

/**
 * <p>
 * desc: 用户信息基类，由应用的 UserInfoCommon 保存与读取
 *
 */
public abstract class AbsUserBean {

	/** 获取登录ID */
	public abstract String getLoginId();
}
