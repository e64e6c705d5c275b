/*
 * A static page with a back icon; it only reports page start and end to the analytics agent as the
 * screen resumes and pauses.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.example.yjk.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 月嫂私单二维码页：阿姨扫码下载，和雇主一起创建私单。
 */
public class TransitionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transitionactivity);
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
		// Paired with the calls in onPause, which end the page.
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
