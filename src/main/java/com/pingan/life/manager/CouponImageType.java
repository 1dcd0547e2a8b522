/*
 * Enum of coupon image sizes. getUrl appends each constant's path segment to one fixed base, so
 * SIZE_94's URL ends in 480x800/.
 */
package com.pingan.life.manager;

/** 优惠券图片尺寸类型 */
public enum CouponImageType {

	SIZE_63("320x480/"), 
	SIZE_94("480x800/"), 
	SIZE_125("640x960/"), 
	SIZE_156("1280x800/"),
	SIZE_ORIGIN("coupon_pic/");
	
	CouponImageType(String pathSuffix) {
		this.pathSuffix = pathSuffix;
	}

	private String pathSuffix;

	public final String getUrl() {
		return "http://m1.coupons.example/mobilecms/commodity/" + pathSuffix;
	}

}
