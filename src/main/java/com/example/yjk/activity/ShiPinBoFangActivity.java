/*
 * Plays a video inside a WebView. onCreate reads the "videourl" extra and sets up the WebView with
 * JavaScript, plugins, zoom, a wide viewport and a default zoom chosen from screen density. It
 * then loads the server's video page, with the app key and that id in the query. Links the page
 * opens stay in the same WebView. The back image and the back key both blank the page before
 * finishing. onResume and onPause forward the lifecycle to the WebView and the analytics agent.
 */
package com.example.yjk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
public class ShiPinBoFangActivity extends Activity {

	private WebView wb;
	private ImageView changjianwenti;

	private String Tag = "ShiPinBoFangActivity";
	private SharedPreferencesUtil preferencesUtil;
	private String videoid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shipinbofang);

		// The extra named "videourl" is used as the id appended to the page URL; if the extra is
		// absent this is null and string concatenation makes the URL end in "videoid=null".
		videoid = (getIntent().getStringExtra("videourl"));
		Log.e(Tag, "videoid" + videoid);
		wb = (WebView) findViewById(R.id.wb);

		preferencesUtil = new SharedPreferencesUtil(
				ShiPinBoFangActivity.this);

		changjianwenti = (ImageView) findViewById(R.id.fanhuiimg);
		changjianwenti.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Loading an empty HTML document replaces the video page before the activity
				// finishes, so the page is unloaded rather than left running in the WebView.
				wb.loadData("", "text/html; charset=UTF-8", null);
				finish();

			}

		});

		// 支持js
		wb.getSettings().setAllowFileAccess(true);
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setUseWideViewPort(true);

		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wb.getSettings().setPluginState(WebSettings.PluginState.ON);
		wb.getSettings().setDefaultTextEncodingName("utf-8");
		wb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		wb.getSettings().setLoadWithOverviewMode(true);

		wb.getSettings().setBuiltInZoomControls(true);

		wb.getSettings().setSupportZoom(true);
		wb.requestFocus();
		Log.e(Tag, "Constant.Ip+'videopage?'+'&appkey='+Constant.Appkey+'&videoid='+videoid");
		// The query begins "videopage?&appkey=", so the URL is Ip + "videopage?&appkey=" + Appkey
		// + "&videoid=" + videoid, with an empty segment before appkey.
		wb.loadUrl(Constant.Ip + "videopage?" +  "&appkey="
				+ Constant.Appkey  +  "&videoid="
				+ videoid);

		// Registered after loadUrl, so it governs navigation that the page triggers, not the first
		// load itself.
		wb.setWebViewClient(new WebViewClient() {

			// Loading the URL here and returning true keeps every link the page follows inside
			// this WebView instead of handing it to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});

		System.out.println("11111111111111111111111"
				+ Constant.JIAZHENGTIESHI + "userinfo_id");

		// 判断手机分辨率
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// densityDpi 240 selects FAR, 160 selects MEDIUM, and any other value, for example 320 or
		// 120, falls to CLOSE.
		int scale = dm.densityDpi;
		if (scale == 240) {// 密度dpi=240(分辨率WVGA800*480)
			wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (scale == 160) {
			wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else {
			wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		}

		wb.getSettings().setUseWideViewPort(true);
		wb.getSettings().setLoadWithOverviewMode(true);

	}

	public void onResume() {
		super.onResume();
		// The WebView is resumed and paused together with the activity, so its page processing
		// follows the screen's visibility.
		wb.onResume();

		/**
		 * 在此之后，才是本页面的start
		 */
		MobclickAgent.onPageStart("SplashScreen");

		MobclickAgent.onResume(this);

	}

	public void onPause() {
		super.onPause();
		wb.onPause();

		/**
		 * 在此之后，才是本页面的end
		 */
		MobclickAgent.onPageEnd("SplashScreen");

		MobclickAgent.onPause(this);

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key clears the page and finishes, matching the back image; the event is still
		// passed on to the superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			wb.loadData("", "text/html; charset=UTF-8", null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
