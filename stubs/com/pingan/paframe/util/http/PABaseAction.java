// Stand-in for PAFrame's request sender: performs the HTTP exchange a Request describes on a worker
// thread and reports it through actionResponse (0 and the body's bytes, 12 on a timeout, 13 on any
// other failure).
package com.pingan.paframe.util.http;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PABaseAction {
	public static final int CODE_TIMEOUT = 12;
	public static final int CODE_FAILED = 13;
	private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

	private final HttpDataHandler handler;

	public PABaseAction(HttpDataHandler handler) {
		this.handler = handler;
	}

	protected abstract void actionResponse(int code, Object data, int arg1, int arg2);

	public void sendOtherRequest(final Request request) {
		WORKERS.execute(new Runnable() {
			@Override
			public void run() {
				int code;
				byte[] body = null;
				try {
					body = exchange(request);
					code = 0;
				} catch (SocketTimeoutException e) {
					code = CODE_TIMEOUT;
				} catch (IOException e) {
					code = CODE_FAILED;
				}
				if (!request.responseAfterActivityFinish && handler instanceof Activity
						&& ((Activity) handler).isFinishing()) {
					return;
				}
				actionResponse(code, body, 0, request.connectionId);
			}
		});
	}

	private static byte[] exchange(Request request) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
		int timeout = request.timeout > 0 ? request.timeout : 30000;
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setUseCaches(request.isCache);
		if (request.requestHeader != null) {
			for (Map.Entry<String, String> e : request.requestHeader.entrySet()) {
				if (e.getValue() != null) {
					conn.setRequestProperty(e.getKey(), e.getValue());
				}
			}
		}
		try {
			if (request.request_type == 101) {
				byte[] form = (request.data == null ? "" : request.data).getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form);
				out.close();
			}
			int status = conn.getResponseCode();
			HttpHelper.setResponseHeader(conn.getHeaderFields());
			if (status / 100 != 2) {
				throw new IOException("HTTP " + status);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
