/*
 * Returns the installed versionName of the named package. If the package manager cannot find it,
 * it returns "1.0.0".
 */
package com.pingan.life.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {

	public static String getLocalVersionName(Context ctx) {
		String localVersion = "1.0.0";
		try {
			PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo("com.pingan.life",
					PackageManager.GET_CONFIGURATIONS);
			localVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return localVersion;
	}
}
