/*
 * Keeps at most one progress dialog. Showing a new one first closes the old one, so the static
 * field refers either to the latest dialog or to null.
 */
package com.example.yjk.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的加载进度框
 */
public class ProcessDialogUtils {

	private static ProgressDialog progressDialog;

	public static void showProcessDialog(Context context) {
		// Closing first means repeated calls never stack dialogs, even when the new context is not
		// an Activity.
		closeProgressDilog();
		// 只有Activity能显示对话框, 其他Context不显示
		if (context instanceof Activity) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("加载中...");
			progressDialog.show();
		}
	}

	/** 没有显示中的进度框时什么也不做 */
	public static void closeProgressDilog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}
}
