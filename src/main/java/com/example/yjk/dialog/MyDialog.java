/*
 * A themed Dialog whose content is the mydialog layout, set in onCreate so it is inflated when the
 * dialog is first shown.
 */
package com.example.yjk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.example.yjk.R;

/**
 * 选择上班的星期: 周一至周日, 确定queding, 取消quxiao
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydialog);
	}
}
