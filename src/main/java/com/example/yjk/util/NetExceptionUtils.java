package com.example.yjk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * 网络异常提示: 重试回调1, 取消回调0
 */
public class NetExceptionUtils {

	/** 无网络连接 */
	public static void createNetUnused(Context context, NetExceptionCallBack callBack) {
		createDialog(context, callBack, "当前无网络连接，请检查网络设置");
	}

	/** 网络请求超时 */
	public static void createNetOuttimeDialog(Context context, NetExceptionCallBack callBack) {
		createDialog(context, callBack, "网络连接超时，请稍后重试");
	}

	/**
	 * 调用方在自带Looper的后台线程中; 对话框交给主线程显示, 用户选择后结束该线程的Looper
	 */
	private static void createDialog(final Context context, final NetExceptionCallBack callBack, final String msg) {
		final Looper looper = Looper.myLooper();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (looper != null && looper != Looper.getMainLooper()) {
							looper.quit();
						}
						callBack.netExceptionCallback(which == DialogInterface.BUTTON_POSITIVE ? 1 : 0);
					}
				};
				new AlertDialog.Builder(context).setTitle("提示").setMessage(msg).setCancelable(false)
						.setPositiveButton("重试", listener).setNegativeButton("取消", listener).show();
			}
		});
	}
}
