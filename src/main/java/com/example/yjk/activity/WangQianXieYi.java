/*
 * Loads one url into a WebView under a title. Subclasses change only biaoti(), the title, and
 * urlKey(), the extra that holds the url. onCreate calls both, so an override takes effect without
 * touching the loading code.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.yjk.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 网签协议: shows the page of the "xyurl" extra in a WebView, as ChangJianWenTiView does. The other
 * pages of a given url (QianYueJiLuAcitvity, ShengChengHeTongXiangQing, XuanRenGongLueAcitvity)
 * reuse it.
 */
public class WangQianXieYi extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wangye);
		((TextView) findViewById(R.id.textView1)).setText(biaoti());
		findViewById(R.id.fanhuiimg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView wb = (WebView) findViewById(R.id.wb);
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setDefaultTextEncodingName("utf-8");
		// No cache, so every visit fetches the page anew.
		wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wb.getSettings().setBuiltInZoomControls(true);
		wb.getSettings().setSupportZoom(true);
		// A wide viewport with overview mode scales a wide page to fit the screen width, and zoom
		// stays available.
		wb.getSettings().setUseWideViewPort(true);
		wb.getSettings().setLoadWithOverviewMode(true);
		// Keeps clicked links inside this WebView.
		wb.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		// Reads whichever extra urlKey() names: "xyurl" unless overridden.
		wb.loadUrl(getIntent().getStringExtra(urlKey()));
	}

	/**
	 * Package-private hooks, so only classes in this package can override them.
	 */
	String biaoti() {
		return "网签协议";
	}

	String urlKey() {
		return "xyurl";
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
