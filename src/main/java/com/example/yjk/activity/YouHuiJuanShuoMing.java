/*
 * A static page of coupon rules with a back icon. It reports page start and end to the analytics
 * agent in onResume and onPause.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.example.yjk.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 优惠券使用说明。
 */
public class YouHuiJuanShuoMing extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youhuijuanshuoming);
		// The back icon only finishes; no result is set.
		findViewById(R.id.fanhuiimg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
