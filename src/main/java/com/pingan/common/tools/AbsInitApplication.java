package com.pingan.common.tools;

/**
 * 图片缓存设置：是否使用磁盘缓存、缓存目录（以分隔符结尾）、内存缓存的图片数
 */
public final class AbsInitApplication {
	public static boolean CACHE_SUPPORT_DISK = false;
	public static String CACHE_PATH = null;
	public static int taskCount = 30;

	private AbsInitApplication() {
	}
}
