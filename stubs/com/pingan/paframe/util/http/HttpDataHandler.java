// Stand-in for PAFrame's HTTP callback: code 0 with the reply's bytes as data, else an error code;
// arg2 is the request's connectionId.
package com.pingan.paframe.util.http;

public interface HttpDataHandler {
	void response(int code, Object data, int arg1, int arg2);
}
