/*
 * Maps one character of a group label to its slot in the index bar, ignoring case. For the label
 * "XYZ", the first letter gives 24 and the last gives 26.
 */
package com.pingan.life.util;

/**
 * 城市首字母到字母索引栏位置的换算：0 为 '#'，1 到 26 为 'A' 到 'Z'。
 * 一个分组的字母可以跨多个位置，如 "XYZ"。
 */
public final class PinyinUtil {

	private PinyinUtil() {
	}

	/** 首字母所在位置，非字母为 0 */
	public static int getCharHintIndex(String letter) {
		return letter == null || letter.length() == 0 ? 0 : slot(letter.charAt(0));
	}

	/** 末字母所在位置，非字母为 0 */
	public static int getLastCharHintIndex(String letter) {
		return letter == null || letter.length() == 0 ? 0 : slot(letter.charAt(letter.length() - 1));
	}

	private static int slot(char c) {
		c = Character.toUpperCase(c);
		// Example: 'c' becomes 'C', and 'C' - 'A' + 1 = 3. Digits and other characters give 0, the
		// slot of '#'.
		return c >= 'A' && c <= 'Z' ? c - 'A' + 1 : 0;
	}
}
