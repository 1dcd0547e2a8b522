/*
 * Reads and writes public static fields, and looks up R resource ids, by dotted names resolved
 * against a package at run time. Every failure is swallowed and gives null, 0 or a debug log.
 */
package com.pingan.common.tools;

import java.lang.reflect.Field;

/**
 * 通过反射读写应用的 common.Constants 静态字段，查找 R 资源 id
 */
public final class ReflectionUtils {

	private ReflectionUtils() {
	}

	/**
	 * @param dottedName 如 "common.Constants.VERSION"，类名相对于包名
	 */
	public static String getConstantsValueFromName(String packageName, String dottedName) {
		try {
			Object value = field(packageName, dottedName).get(null);
			return value == null ? null : String.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	public static void setConstantsValueFromName(String packageName, String dottedName, String value) {
		try {
			field(packageName, dottedName).set(null, value);
		} catch (Exception e) {
			LogsPrinter.debugError("ReflectionUtils", e.toString());
		}
	}

	/**
	 * @param name 如 "R.id.loadingImageView"
	 */
	public static int getResIdFromName(String packageName, String name) {
		String[] parts = name.split("\\.");
		try {
			// "R.id.loadingImageView" splits into [R, id, loadingImageView], which loads class
			// <package>.R$id and reads its field loadingImageView. A name with fewer than three
			// parts also lands in the catch and yields 0.
			return Class.forName(packageName + ".R$" + parts[1]).getField(parts[2]).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}

	private static Field field(String packageName, String dottedName) throws Exception {
		// Splits at the last dot, so "common.Constants.VERSION" gives class
		// <package>.common.Constants and field VERSION; getField finds only public fields.
		int dot = dottedName.lastIndexOf('.');
		Class<?> cls = Class.forName(packageName + "." + dottedName.substring(0, dot));
		return cls.getField(dottedName.substring(dot + 1));
	}
}
