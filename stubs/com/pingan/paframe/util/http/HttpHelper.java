// Stand-in for PAFrame's HTTP helpers: form encoding of parameters (UTF-8 URL encoding of names
// and values) and the header map of the last reply.
package com.pingan.paframe.util.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public final class HttpHelper {
	private static volatile Map<String, List<String>> responseHeader;

	private HttpHelper() {
	}

	public static String initRequestURLParam(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
			}
		}
		return sb.toString();
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Map<String, List<String>> getResponseHeader() {
		return responseHeader;
	}

	static void setResponseHeader(Map<String, List<String>> header) {
		responseHeader = header;
	}
}
