/*
 * Exposes a version-check response through getters that each return null when the body is absent,
 * so a missing body and a missing field look the same to callers.
 */
package com.pingan.life.bean;

public class VersionUpdateBean extends CommonBean {
	
	private VersionBody body;
	
	/**
	 * May return null; the other getters guard against this themselves.
	 */
	public VersionBody getBody() {
		return body;
	}
	
	public String getCode() {
		return body != null ? body.code : null;
	}
	public String getIsForce() {
		return body != null ? body.isForce : null;
	}
	public String getUrl() {
		return body != null ? body.url : null;
	}
	public String getMessage() {
		return body != null ? body.message : null;
	}
	public String getForceVersion() {
		return body != null ? body.forceVersion : null;
	}
	public String getVersion() {
		return body != null ? body.version : null;
	}

	public class VersionBody {
		public String code;
		public String isForce;
		public String url;
		public String message;
		public String forceVersion;
		public String version;
	}
}
