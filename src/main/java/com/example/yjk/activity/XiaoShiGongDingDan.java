/*
 * A static screen whose two buttons both end it, one after opening the records. It reports page
 * start and end to the analytics agent.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yjk.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Shown once XiaoShiGongActivity's hourly order has been placed (orderhour): tells the user so and
 * leads to the hourly-order records, XiaoShiGongJiLu.
 */
public class XiaoShiGongDingDan extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiaoshigongdingdan);
		findViewById(R.id.fanhuiimg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.chakandingdan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(XiaoShiGongDingDan.this, XiaoShiGongJiLu.class));
				// Finished right after starting the records, so Back from there skips this
				// confirmation.
				finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
