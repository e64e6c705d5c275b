/*
 * A Dialog built with a theme and no behaviour of its own.
 */
package com.example.yjk.dialog;

import android.app.Dialog;
import android.content.Context;

public class DeleteTongzhiDialog extends Dialog {

	public DeleteTongzhiDialog(Context context, int theme) {
		super(context, theme);
	}
}
