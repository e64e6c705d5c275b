/*
 * Template for activities: onCreate sets the subclass layout, binds the shared title bar, and
 * makes an HTTP client and a preferences helper. It then runs the subclass's three hooks in a
 * fixed order.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;

/**
 * 模板页面: 子类在setContentLayout里设置布局(含title_bar的标题栏), 其余三步依次执行
 */
public abstract class BaseActivity extends Activity {
	protected TextView tv_title;
	protected ImageView bt_left;
	protected TextView bt_right;
	protected AsyncHttpClient client;
	protected SharedPreferencesUtil preferencesUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the lookups below, because the title bar views are found in the layout
		// set here; a layout without them leaves the fields null.
		setContentLayout();
		tv_title = (TextView) findViewById(R.id.title);
		bt_left = (ImageView) findViewById(R.id.title_left);
		bt_right = (TextView) findViewById(R.id.title_right);
		client = new AsyncHttpClient();
		preferencesUtil = new SharedPreferencesUtil(this);
		// The hooks run after client and preferencesUtil exist, so subclasses may use both in any
		// of them.
		dealLogicBeforeInitView();
		initView();
		dealLogicAfterInitView();
	}

	// 设置布局
	public abstract void setContentLayout();

	// 数据交互,获得上一个画面传过来的值
	public abstract void dealLogicBeforeInitView();

	// 初始化控件
	public abstract void initView();

	// 处理初始化Activity的逻辑
	public abstract void dealLogicAfterInitView();

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
