/*
 * A splash screen that shows or hides the loading_360 image depending on Constant.QUDAO, sets up
 * sharing and the WeChat API, saves the screen width to preferences and starts LocaltionApp. A
 * background MyThread then waits two seconds, reads the welcome flag and opens either MainActivity
 * or WelcomeActivity before closing this screen. onResume and onPause pass the lifecycle on to
 * Umeng analytics and JPush, so the page is timed under the name "SplashScreen".
 */
package com.example.yjk.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.example.yjk.R;
import com.example.yjk.activity.LocaltionApp;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.MainActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class LoadingActivity extends Activity {
	

	/**
	 * Shared between onCreate and MyThread; it is assigned before the thread starts, because run()
	 * reads it.
	 */
	SharedPreferencesUtil preferencesUtil;
	private IWXAPI api;
	private ImageView iv_360;
	private String Tag="LoadingActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		iv_360=(ImageView) findViewById(R.id.loading_360);
		
		if(Constant.QUDAO.equals("360")){
	            iv_360.setVisibility(View.VISIBLE);
		  }else{
	            iv_360.setVisibility(View.GONE);
			  }
		//获取显示屏的宽度
		Display mDisplay=this.getWindowManager().getDefaultDisplay();  
        // Width of the default display in pixels; a value of 1080, for example, is saved below as
        // the string "1080".
        int W=mDisplay.getWidth(); 
		
		//分享内容
		ShareSDK.initSDK(LoadingActivity.this);
		//微信支付
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// Registers with the same app id that was passed to createWXAPI above.
		api.registerApp("YOUR_WECHAT_APP_ID");
        //保存宽度值
        preferencesUtil=new SharedPreferencesUtil(LoadingActivity.this);
        preferencesUtil.savePreferencewww(W+"");
        Log.e("kuandu","w"+W );
        //睡眠线程两秒
		MyThread myThread=new MyThread();
		// Started only after preferencesUtil is set, since the thread reads the welcome flag from
		// it.
		myThread.start();
		//开启线程定位
		  Log.e(Tag,"进入定位线程");
		new LocaltionApp(this);
	}
	 @Override
	 public void onResume() {
		 super.onResume();
		 MobclickAgent.onPageStart("SplashScreen"); // 统计页面("SplashScreen"为页面名称)
		 MobclickAgent.onResume(this);
		 JPushInterface.onResume(this);

	 }
	 @Override
	 protected void onPause() {
		 super.onPause();
		 MobclickAgent.onPageEnd("SplashScreen"); // 统计页面
		 MobclickAgent.onPause(this);
		 JPushInterface.onPause(this);
	 }
	//睡眠线程两秒
	private class MyThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				Thread.sleep(2000);
				Log.e(Tag,""+preferencesUtil.getPreferencesWelcome() );
				//根据欢迎页标记决定进入主页还是欢迎页
			
				if(preferencesUtil.getPreferencesWelcome()){
					Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(LoadingActivity.this,WelcomeActivity.class);
					startActivity(intent);
				}
				// Closing here keeps the splash screen off the back stack, so Back from the next
				// screen does not return to it.
				finish();// 一定关
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}


}
