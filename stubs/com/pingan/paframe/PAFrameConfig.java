// Stand-in for the in-house PAFrame library's configuration entry (the library is not available):
// it keeps the application context that the HTTP layer uses.
package com.pingan.paframe;

import android.content.Context;

public final class PAFrameConfig {
	private static Context appContext;

	private PAFrameConfig() {
	}

	public static void config(Context context) {
		appContext = context.getApplicationContext();
	}

	public static Context getContext() {
		return appContext;
	}
}
