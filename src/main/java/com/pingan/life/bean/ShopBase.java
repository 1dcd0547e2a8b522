/*
 * Holds the shared fields of a goods, discount or event item and turns its raw count strings into
 * display text. Each count getter parses its string as a double and scales counts above 10000 to
 * units of ten thousand. Otherwise it returns the raw string inside R.string.passby. getType maps
 * the type code onto the Type enum.
 */
package com.pingan.life.bean;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.util.Utils;

import java.io.Serializable;

/**
 * 购物，优惠，活动的基类
 */
public class ShopBase implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 编号 */
	public String id;
	/** 标题 */
	public String title;
	/** 描述 */
	public String desc;
	/** 图片 */
	public String pic;
	/** 浏览次数 */
	private String browse;
	/** 赞次数 */
	public String praise;
	/** 已报名人次 */
	private String signNum;

	/** 商品所属类型，0 为商品，1 为优惠，2 为活动 */
	public String type;

	public String getBrowse() {
		try {
			// A null or non-numeric count makes this throw, and the empty catch then sends it to
			// the plain passby text. Exactly 10000 is not above the limit, so it is shown
			// unscaled.
			double count = Double.valueOf(browse);
			if (count > 10000) {
				String result = LifeApplication.getInstance().getString(
						R.string.passby_only_number,
						Utils.formatDoubleToString(count / 10000, "#0.0"));
				return result;
			}
		} catch (Exception e) {
		}
		return LifeApplication.getInstance().getString(R.string.passby, browse);
	}

	public String getPraise() {
		try {
			double count = Double.valueOf(praise);
			if (count > 10000) {
				String result =  LifeApplication.getInstance().getString(R.string.ten_thousand);
				// For 25300, the value 2.53 goes to Utils.formatDoubleToString with #0.0. The
				// ten_thousand text is appended after it rather than filled into a template as in
				// getBrowse.
				return Utils.formatDoubleToString(count / 10000, "#0.0") + result;
			}
		} catch (Exception e) {
		}
		return LifeApplication.getInstance().getString(R.string.passby, praise);
	}

	public String getSignNum() {
		try {
			double count = Double.valueOf(signNum);
			if (count > 10000) {
				String result =  LifeApplication.getInstance().getString(R.string.ten_thousand);
				return Utils.formatDoubleToString(count / 10000, "#0.0") + result;
			}
		} catch (Exception e) {
		}
		return LifeApplication.getInstance().getString(R.string.passby, signNum);
	}

	public enum Type {

		/** 商品 */
		SHOP("0"),
		/** 优惠 */
		ACTIVITY("1"),
		/** 活动 */
		SHOW("2"),
		;

		private String type;

		private Type(String type) {
			this.type = type;
		}

		public final String getType() {
			return type;
		}
	}

	/**
	 * 获取type对应的enum,返回null值代表没有商品不属于商城，优惠和活动
	 * 
	 * @return
	 */
	public Type getType() {
		// A null code, or one matching no constant's code, yields null.
		if (type != null) {
			for (Type t : Type.values()) {
				if (type.equals(t.getType())) {
					return t;
				}
			}
		}
		return null;
	}
}
