/*
 * Debug-only logging helpers: each call writes to logcat at error or info level, and only when the
 * app's BuildConfig.DEBUG flag is set; otherwise it does nothing.
 */
package com.pingan.common.tools;

import android.util.Log;

/**
 * 调试日志，仅在调试包中输出
 */
public final class LogsPrinter {
	private static final String TAG = "LogsPrinter";
	private static final boolean DEBUG = com.pingan.life.BuildConfig.DEBUG;

	private LogsPrinter() {
	}

	public static void debugError(String msg) {
		debugError(TAG, msg);
	}

	public static void debugError(String tag, String msg) {
		if (DEBUG) {
			// String.valueOf turns a null message into the text "null".
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void debugInfo(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, String.valueOf(msg));
		}
	}
}
