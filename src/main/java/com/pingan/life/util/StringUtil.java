/*
 * A string is empty only when null or zero length; whitespace counts as content.
 */
package com.pingan.life.util;

/**
 * 字符串操作工具集
 */
public class StringUtil {
	
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
	
}
