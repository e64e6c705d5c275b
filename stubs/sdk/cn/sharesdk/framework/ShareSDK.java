// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): the one call the app makes; nothing is shared.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
