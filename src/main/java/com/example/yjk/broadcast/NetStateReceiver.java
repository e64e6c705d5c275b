/*
 * Forwards connectivity changes to the Handler given at construction as empty message 4 and
 * ignores every other action; what 4 means is decided by that handler.
 */
package com.example.yjk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;

/**
 * 网络状态变化时给handler发送消息4
 */
public class NetStateReceiver extends BroadcastReceiver {

	private Handler handler;

	public NetStateReceiver(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			handler.sendEmptyMessage(4);
		}
	}
}
