/*
 * Reads a password-update response whose body code maps onto ErrorCode. getErrorCode yields null
 * when there is no body or the code is unrecognised.
 */
package com.pingan.life.bean;

import com.pingan.life.util.StringUtil;

public class UpdatePasswordBean extends CommonBean {

	private UpdatePasswordBody body;

	public ErrorCode getErrorCode() {

		return (body == null ? null : body.getCode());
	}

	public enum ErrorCode {
		USER_NOT_EXIST("01"),

		OLD_PASSWORD_ERROE("02");

		private String code;

		private ErrorCode(String code) {
			this.code = code;
		}

		public final String getCode() {
			return code;
		}
	}
	
	public static class UpdatePasswordBody {
		public String code;
		
		public ErrorCode getCode() {
			// Codes that StringUtil.isEmpty treats as empty, and codes other than 01 or 02, return
			// null.
			if (!StringUtil.isEmpty(code)) {
				for (ErrorCode c : ErrorCode.values()) {
					if (code.equals(c.getCode())) {
						return c;
					}
				}
			}
			return null;
		}
		
		
	}
}
