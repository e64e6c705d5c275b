/*
 * Shows a contract page in a WebView from a URL passed in the intent, reusing the contract-detail
 * layout. When the "flag" extra is "1", the agree bar and the confirm button are hidden.
 * heTongShow sets up and loads the WebView, and it runs again whenever a started activity returns
 * a result.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;

/**
 * 合同详情
 */
public class HeTongXiangQingAcitvity extends Activity {
	private WebView wb;// 控件
	private Button querenshengcheng;// 签订按钮
	/**
	 * Page address from the "url" extra, which heTongShow loads.
	 */
	String url;
	String hhh;
	String www;
	private SharedPreferencesUtil preferencesUtil;// 用户存储用户相关数据.相当于sp;
	private int W;// 屏幕宽高
	private int H;
	private LinearLayout tongyiwangqian;
	private TextView title;// 合同标题
	private ImageView fanhui;
	private String Tag = "ClassFormFragment";

	// 页面
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hetongxiangqing);
		// 控件
		tongyiwangqian = (LinearLayout) findViewById(R.id.tongyiwangqian);
		querenshengcheng = (Button) findViewById(R.id.querenshengcheng);

		wb = (WebView) findViewById(R.id.wb);

		url = getIntent().getStringExtra("url");
        // The "flag" extra must be present, since equals is called on it directly. Any value other
        // than "1" leaves both views visible.
        if (getIntent().getStringExtra("flag").equals("1")) {
			tongyiwangqian.setVisibility(View.GONE);
			querenshengcheng.setVisibility(View.GONE);
		}
		preferencesUtil = new SharedPreferencesUtil(this);
		Display mDisplay = this.getWindowManager().getDefaultDisplay();
		// Width and height are kept in fields only so heTongShow can print them.
		W = mDisplay.getWidth(); // 获取屏幕的宽
		H = mDisplay.getHeight(); // 获取屏幕的高
		// 返回
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		fanhui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				finish();
			}
		});

		heTongShow();

	}

	// 展示合同
	public void heTongShow() {

		// webview设置
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setDefaultTextEncodingName("utf-8");
		wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setBuiltInZoomControls(true); // 显示放大缩小
														// controler
		wb.getSettings().setSupportZoom(true); // 可以缩放

		wb.requestFocus();

		// Loads the same url each time heTongShow runs, so a reload fetches the page again.
		wb.loadUrl(url);
		DisplayMetrics dm = getResources().getDisplayMetrics();

		System.out.println("Width = " + W);
		System.out.println("Height = " + H);

		wb.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Returning true keeps followed links inside this WebView.
				view.loadUrl(url);
				return true;
			}

		});

		int scale = dm.densityDpi;

		// 240 dpi maps to FAR, 160 to MEDIUM, and every other density, for example 320, to CLOSE.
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Reloads for any request code and result code, since neither is checked.
		heTongShow();
		Log.e("返回刷新", "执行了");
	}
}
