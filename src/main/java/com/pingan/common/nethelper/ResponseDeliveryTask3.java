/*
 * Runnable that CommonNetHelper posts to the main looper for failures when the context is not an
 * AbsBaseActivity; it passes code, data, arg1 and arg2 unchanged to the HttpDataHandler.
 */
package com.pingan.common.nethelper;

final class ResponseDeliveryTask3 implements Runnable {
	private final int arg2, arg1;
	private final Object data;
	private final int code;
	final CommonNetHelper helper;

	ResponseDeliveryTask3(CommonNetHelper helper, int code, Object data, int arg1, int arg2) {
		this.helper = helper;
		this.code = code;
		this.data = data;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	@Override
	public final void run() {
		this.helper.dataHandler.response(code, data, arg1, arg2);
	}
}
