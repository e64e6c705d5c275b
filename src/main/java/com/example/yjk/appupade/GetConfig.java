/*
 * Reads this app's own versionCode through PackageManager by looking up its own package name, and
 * returns -1 if that lookup fails.
 */
package com.example.yjk.appupade;

import android.content.Context;
import android.content.pm.PackageManager;

public class GetConfig {

	/** 当前应用的版本号(versionCode), 取不到时为-1 */
	public static int getVerCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}
}
