/*
 * Shows a web page in a WebView, chosen by the "url" intent extra with an appkey and the screen
 * width added as query parameters. onCreate sets up the WebView: JavaScript on, no cache, zoom
 * controls, wide viewport and a default zoom picked from screen density. It also keeps followed
 * links inside the WebView. onResume and onPause pair Umeng page-tracking calls under one page
 * name.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.yjk.R;
import com.example.yjk.appupade.BackShellService;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告连接
 */
public class GuangGaoLianJie extends Activity {
	private WebView wb;
	private String url;
	private ImageView changjianwenti;
	private Map<String, String> params = new HashMap<String, String>();
	private SharedPreferencesUtil perferencesutil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanggaoweb);
		wb = (WebView) findViewById(R.id.wb);
		Display mDisplay = this.getWindowManager().getDefaultDisplay();
		int W = mDisplay.getWidth();
		int H = mDisplay.getHeight();
		Log.e("lianjie", getIntent().getStringExtra("url"));
		perferencesutil = new SharedPreferencesUtil(this);
		params = perferencesutil.getPreferencesGuangGaoTiao();
		// For a 720-pixel-wide screen this appends "?appkey=abc&w=720" to the extra. The query is
		// joined with a leading "?", so the extra must not already carry a query string of its
		// own.
		url = getIntent().getStringExtra("url") + "?appkey=abc" + "&w=" + W;
		Log.e("lianjie", url);
		changjianwenti = (ImageView) findViewById(R.id.fanhuiimg);
		changjianwenti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();

			}
		});

		// webview
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setDefaultTextEncodingName("utf-8");
		wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setBuiltInZoomControls(true); // 显示放大缩小
														// controler
		wb.getSettings().setSupportZoom(true); // 可以缩放

		wb.requestFocus();
		wb.loadUrl(Constant.GUANGGAO + BackShellService.lianjie + "?appkey=abc"
				+ "&w=" + W);
		System.out.println(Constant.GUANGGAO + BackShellService.lianjie
				+ "?appkey=abc" + "&w=" + W);
		wb.loadUrl(url);
		DisplayMetrics dm = getResources().getDisplayMetrics();

		System.out.println("Width = " + W);
		System.out.println("Height = " + H);

		// Returning true after loading the URL in this same WebView keeps followed links inside
		// the activity instead of handing them to another app.
		wb.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				view.loadUrl(url);
				return true;
			}

		});

		int scale = dm.densityDpi;

		// Picks the default zoom from screen density: 240 dpi gets FAR, 160 dpi gets MEDIUM, and
		// any other value, such as 320 or 120, falls to CLOSE.
		if (scale == 240) { // 设置网页适应
			wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

		} else if (scale == 160) {
			wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		} else {
			wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

		}
		wb.getSettings().setUseWideViewPort(true);
		wb.getSettings().setLoadWithOverviewMode(true);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The same page name must be passed to onPageEnd in onPause so Umeng can pair the start
		// and end of this page view.
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
