// Stand-in for PAFrame's request description: type 101 sends data as a form body (POST),
// type 102 a GET of url, which already carries the query.
package com.pingan.paframe.util.http;

import java.util.HashMap;

public class Request {
	public int request_type;
	public String url;
	public String data;
	public HashMap<String, String> requestHeader;
	public int connectionId;
	public boolean isCache;
	public boolean responseAfterActivityFinish;
	public int timeout;
}
