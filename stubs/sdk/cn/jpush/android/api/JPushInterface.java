// Stand-in for JPush (cn.jpush.android.api.JPushInterface): the calls the app makes; no push service here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	// The real third parameter is a TagAliasCallback; the app passes null.
	public static void setAlias(Context context, String alias, Object callback) {
	}
}
