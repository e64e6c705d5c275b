/*
 * Help page for hourly work: loads a server page into a WebView with the screen width as the w
 * parameter, and shows a progress dialog while each page loads. Links open inside the same
 * WebView, and the back icon closes the screen.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.umeng.analytics.MobclickAgent;

public class XiaoShiGongShuoMing extends Activity{
	private WebView wb_shuoming;
	private ImageView back;
	private String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiaoshigongshuoming);

		wb_shuoming = (WebView) findViewById(R.id.wb_shuoming);
		final Display mDisplay = getWindowManager().getDefaultDisplay();
		int W = mDisplay.getWidth();
		int H = mDisplay.getHeight();
		// Only the width goes into the URL; the height is only printed below.
		url = Constant.Ip+"hourworkinfo/?appkey=abc"+ "&w="+W;

		back = (ImageView) findViewById(R.id.fanhuiimg);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});




		//缩放操作
		wb_shuoming.getSettings().setJavaScriptEnabled(true);  //支持js
		wb_shuoming.getSettings().setDefaultTextEncodingName("utf-8");
		// Pages are always fetched from the network, not from the cache.
		wb_shuoming.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //缓存
		wb_shuoming.getSettings().setLoadWithOverviewMode(true);
		wb_shuoming.getSettings().setBuiltInZoomControls(true); //缩放页面，并出现＋、－号
		wb_shuoming.getSettings().setSupportZoom(true);//允许缩放加载页面。

		wb_shuoming.requestFocus();

		wb_shuoming.loadUrl(url);

		getResources().getDisplayMetrics();

		System.out.println("Width = " + W);
		System.out.println("Height = " + H);

		// Keeps link navigation inside this WebView and ties the shared progress dialog to each
		// page's start and finish.
		wb_shuoming.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				ProcessDialogUtils.showProcessDialog(XiaoShiGongShuoMing.this);
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				ProcessDialogUtils.closeProgressDilog();
			}
		});
		// A wide viewport with overview mode lets the page lay out at its own width and open
		// zoomed out to fit the screen.
		wb_shuoming.getSettings().setUseWideViewPort(true);
		wb_shuoming.getSettings().setLoadWithOverviewMode(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); //统计页面
		MobclickAgent.onResume(this); //统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
