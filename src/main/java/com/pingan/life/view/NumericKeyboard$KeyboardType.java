package com.pingan.life.view;

/**
 * Selects how setBindTextView shows the bound text: PASSWORD masks it, COMMON shows it.
 */
public enum NumericKeyboard$KeyboardType {
	/**
	 * 普通数字
	 */
	COMMON,
	/**
	 * 密码
	 */
	PASSWORD;
}
