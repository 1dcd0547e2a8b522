package com.pingan.life.common;

/**
 * 应用配置，公共库通过反射按名称读写（ReflectionUtils），故字段不可为 final
 */
public class Constants {
	/** 应用版本，请求头 appversion */
	public static String VERSION = "1.0";
	/** 接口环境：prod、test、p3、p1、p5，对应 assets/strings_url_<环境>.xml */
	public static String ENVIRONMENT = "test";
	/** 为 "true" 时请求读取 assets 中的模拟数据 */
	public static String isPseudoData = "false";
	public static String AUTHTYPE = "1";
	public static String signKey = "YOUR_SIGN_KEY";
	/** 登录时服务器返回的 Cookie */
	public static String Set_Cookie = "";
}
