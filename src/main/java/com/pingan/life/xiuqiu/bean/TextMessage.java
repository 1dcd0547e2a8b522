/*
 * Serializable wrapper around one received text string, with a no-argument constructor so it can
 * be built empty and filled by the setter.
 */
package com.pingan.life.xiuqiu.bean;

import java.io.Serializable;

/**
 * 接收到的文本消息
 */
public class TextMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String message;

	public TextMessage() {
	}
	
	public TextMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
