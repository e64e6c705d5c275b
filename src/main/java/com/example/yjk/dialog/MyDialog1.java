/*
 * A themed Dialog whose content is the mydialog1 layout, set in onCreate so it is inflated the
 * first time the dialog is shown.
 */
package com.example.yjk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.example.yjk.R;

/**
 * 确认对话框: 标题title, 确认queren, 取消quxiao
 */
public class MyDialog1 extends Dialog {

	public MyDialog1(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydialog1);
	}
}
