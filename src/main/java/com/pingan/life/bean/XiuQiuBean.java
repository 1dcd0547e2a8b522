/*
 * Holds a page of XiuQiu list entries from a response, with the page number and the list read
 * through null-safe getters. Each entry's browse and robbed counts are private and exposed as
 * display strings, scaled to ten-thousands above 10000.
 */
package com.pingan.life.bean;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.util.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * 羞球主页显示的列表
 */
public class XiuQiuBean extends CommonBean {

	private XiuQiuBeanBody body;

	public static class XiuQiu implements Serializable {

		private static final long serialVersionUID = 1L;
		/** 性别 */
		public String gender;
		public String userCity, aballConsumer, aballCity, aballQuota,
				userConsumer, userQuota;
		public String userAge, aballage, aballageafter;
		public String nick;
		/** 状态 */
		public String nickState;
		/** 表白宣言 */
		public String confession;
		/** 照片地址 */
		public String peopleimg;
		/** 当前人数 */
		public String urrentSize;
		private String browse;
		/** 羞球用户名 */
		public String userName;
		/**
		 * Unlike aballid and the other ids here, this is an int.
		 */
		public int userid;
		/** 羞球ID */
		public String aballid;
		private String robbed;

		public String getBrowse() {
			try {
				// For browse "15000", the value 1.5 is formatted with #0.0 and the ten_thousand
				// text is appended. A non-numeric value falls through and is returned unchanged,
				// and a null one comes back as the text null.
				double count = Double.valueOf(browse);
				if (count > 10000) {
					String result = String.valueOf(Utils.formatDoubleToString(
							count / 10000, "#0.0"));
					return  result + LifeApplication.getInstance().getString(R.string.ten_thousand);
				}
			} catch (Exception e) {
			}
			return   String.valueOf(browse);
		}

		public String getRobbed() {
			try {
				double count = Double.valueOf(robbed);
				if (count > 10000) {
					String result = String.valueOf(Utils.formatDoubleToString(
							count / 10000, "#0.0"));
					return result + LifeApplication.getInstance().getString(R.string.ten_thousand);
				}
			} catch (Exception e) {
			}
			return   String.valueOf(robbed);
		}

	}

	public class XiuQiuBeanBody {
		/**
		 * Package-private, so it is read through getCurrentPage rather than directly.
		 */
		String currentPage;
		public List<XiuQiu> list;

	}

	public String getCurrentPage() {
		return body != null ? body.currentPage : null;
	}

	public List<XiuQiu> getList() {
		return (body != null ? body.list : null);
	}

}
