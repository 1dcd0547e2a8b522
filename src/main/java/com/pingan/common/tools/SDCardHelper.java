/*
 * Reports whether external storage is mounted, and how many bytes on it are free as measured by
 * StatFs at the external storage root.
 */
package com.pingan.common.tools;

import android.os.Environment;
import android.os.StatFs;

/**
 * 外部存储状态
 */
public final class SDCardHelper {

	private SDCardHelper() {
	}

	public static boolean sdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 可用空间，字节 */
	public static long getAvailableSdCardSize() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes();
	}
}
