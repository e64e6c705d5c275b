/*
 * Offers the VIP service. The open button sends a logged-in user to payment with the shown amount,
 * or a user with no id to registration. The consult button opens a dialog that can place a call.
 * The user id is reread in every onResume, so a user who registers and comes back can open the
 * service without restarting the screen.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.umeng.analytics.MobclickAgent;

/**
 * 猎聘VIP服务：开通（需登录）后到QueRenZhiFu支付，或电话咨询。
 */
public class LiePinFuWuActivity extends Activity implements View.OnClickListener {
	private TextView vipjine;
	private String uid;
	private SharedPreferencesUtil preferencesUtil;
	private AlertDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liepinfuwuactivity);
		preferencesUtil = new SharedPreferencesUtil(this);
		vipjine = (TextView) findViewById(R.id.vipjine);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.vipkaitong).setOnClickListener(this);
		findViewById(R.id.vipzixun).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.vipkaitong:
			// An empty uid sends the user to registration instead of payment.
			if (!Util.isEmpty(uid)) {
				Intent intent = new Intent(this, QueRenZhiFu.class);
				intent.putExtra("zhifu", "猎聘VIP服务");
				// The amount is taken from the text on screen, so whatever the layout shows is
				// what is passed as jine.
				intent.putExtra("jine", vipjine.getText().toString());
				intent.putExtra("dingdanzhifu", "0");
				// CLEAR_TOP reuses a payment screen already in the task, removing those above it,
				// rather than stacking another.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				startActivity(new Intent(this, RegActivity.class));
			}
			break;
		case R.id.vipzixun:
			View view = LayoutInflater.from(this).inflate(R.layout.yuyue_dialog, null);
			mDialog = new AlertDialog.Builder(this).create();
			mDialog.show();
			// Set after show(): an AlertDialog builds its own content when it is first shown,
			// which would replace a view set earlier.
			mDialog.setContentView(view);
			((TextView) view.findViewById(R.id.dianhuanum)).setText("4000-000-000");
			((TextView) view.findViewById(R.id.dialogtv3)).setText(" 示例服务");
			view.findViewById(R.id.dialog_loser).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});
			view.findViewById(R.id.dialog_succes).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mDialog.dismiss();
					// ACTION_CALL dials at once instead of opening the dialer, and needs the call
					// permission.
					startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:4000-000-000")));
				}
			});
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
		// 登录后回到本页即可开通
		uid = preferencesUtil.getPreferenceId();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
