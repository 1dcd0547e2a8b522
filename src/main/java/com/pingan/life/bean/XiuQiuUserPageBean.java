/*
 * Response bean for a xiuqiu user's profile page. The body wraps a single XiuQiuUserPage, and
 * getUserPage reads it, giving null when the response carried no body.
 */
package com.pingan.life.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 绣球用户个人主页
 */
public class XiuQiuUserPageBean extends CommonBean {

	private XiuQiuUserPageBeanBody body;

	public static class XiuQiuUserPage implements Serializable {

		/**
		 * A fixed serialVersionUID keeps the serialized form readable across builds, as long as
		 * the fields stay compatible.
		 */
		private static final long serialVersionUID = 1L;

		public String userid, userName, userAge, gender, userQuota, userConsumer;
		/** 昵称；nickstate 为 "0" 时只显示昵称 */
		public String nick, nickstate;
		public String userCity, professional, schooling;
		/** 收入档次 "0".."6" */
		public String income;
		public String constellation, bloodType, height, hobby;
		public String registeredTime, updateTime;
		/** "0" 保密 "1" 独生子女 "2" 非独生子女 */
		public String onechild;
		/** "0" 保密，其他 单身 */
		public String emotional;
		/** 头像地址 */
		public String peopleimg;
		/** 生活照 */
		public List<XiuqiuPhotoPaths> data;
	}

	public static class XiuqiuPhotoPaths implements Serializable {

		private static final long serialVersionUID = 1L;

		public String lifephotoid;
		public String photopath;
	}

	/**
	 * Non-static, so each instance belongs to an enclosing XiuQiuUserPageBean.
	 */
	public class XiuQiuUserPageBeanBody {
		/** 一个对象，不是数组 */
		public XiuQiuUserPage list;
	}

	public XiuQiuUserPage getUserPage() {
		return body != null ? body.list : null;
	}
}
