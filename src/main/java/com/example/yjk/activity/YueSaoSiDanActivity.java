/*
 * Entry screen for private orders, with four tappable views. jinru and iv_img both open order
 * creation. They go to ChuangJianSiDanAcitvity directly when getPreferencessidan returns true, and
 * to WelcomeSiDanActivity otherwise. shiyongjielu opens SiDanLieBiaoAcitvity, and fanhuiimg closes
 * the screen. Every navigating handler sets the shared static zcd to "2" before starting the next
 * activity.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.welcome.WelcomeSiDanActivity;
import com.umeng.analytics.MobclickAgent;

public class YueSaoSiDanActivity extends Activity {
 private TextView jinru;
 private SharedPreferencesUtil perferencesutil;
 private ImageView fanhuiimg;
 private TextView shiyongjielu;
 private ImageView iv_img;
 /**
  * Process-wide marker that starts empty. This class only ever writes "2" to it and never resets
  * it, so the value remains after leaving this screen.
  */
 public static String zcd = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuesaosidanactivity);
		jinru=(TextView) findViewById(R.id.jinru);
		shiyongjielu=(TextView) findViewById(R.id.shiyongjielu);
		fanhuiimg=(ImageView) findViewById(R.id.fanhuiimg);
		iv_img=(ImageView) findViewById(R.id.iv_img);
		perferencesutil=new SharedPreferencesUtil(this);
		jinru.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A true flag skips the welcome pages and goes straight to order creation. A false
				// flag routes through WelcomeSiDanActivity first.
				if(perferencesutil.getPreferencessidan()){//判断是否观看过引导页
					zcd="2";
					Intent intent=new Intent(YueSaoSiDanActivity.this,ChuangJianSiDanAcitvity.class);
					startActivity(intent);
				}else{
					zcd="2";
					Intent intent=new Intent(YueSaoSiDanActivity.this,WelcomeSiDanActivity.class);
					startActivity(intent);
				}
				
			}
		});
		// Same branching as the jinru handler, so the text and the image behave identically and
		// must be changed together.
		iv_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (perferencesutil.getPreferencessidan()) {// 判断是否观看过引导页
					zcd = "2";
					Intent intent = new Intent(YueSaoSiDanActivity.this,
							ChuangJianSiDanAcitvity.class);
					startActivity(intent);
				} else {
					zcd = "2";
					Intent intent = new Intent(YueSaoSiDanActivity.this,
							WelcomeSiDanActivity.class);
					startActivity(intent);
				}

			}
		});
		shiyongjielu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opening the list sets zcd too, so screens reading it cannot tell this path from
				// order creation by zcd alone.
				zcd="2";
				Intent intent=new Intent(YueSaoSiDanActivity.this,SiDanLieBiaoAcitvity.class);
				startActivity(intent);
			}
		});
		
		fanhuiimg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	@Override
    protected void onResume() {
            super.onResume();
             // Paired with onPageEnd in onPause so the analytics page interval covers exactly the
             // time the screen is in front.
             MobclickAgent.onPageStart("SplashScreen"); // 统计页面
            MobclickAgent.onResume(this);
    }
  @Override
    protected void onPause() {
            super.onPause();
             MobclickAgent.onPageEnd("SplashScreen"); // 统计页面
            MobclickAgent.onPause(this);
    }
}
