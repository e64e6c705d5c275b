// Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechUtility): the engine needs no set-up here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	public static SpeechUtility createUtility(Context context, String params) {
		return new SpeechUtility();
	}
}
