/*
 * Shows a server-hosted page in a WebView, passing the app key, the stored user id and the screen
 * height and width as query parameters. Links stay inside the WebView, and both the back icon and
 * the hardware back key step back through its history before closing the activity. Default zoom is
 * chosen from the screen density, and Umeng analytics calls are paired across onResume and
 * onPause.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.umeng.analytics.MobclickAgent;

/**
 * 家政贴士
 * 
 *
 */
public class JiaZhengTieShi extends Activity {
	private ImageView changjianwenti;
    private WebView wb;
	private SharedPreferencesUtil preferencesUtil;
	private String uid;
	private AsyncHttpClient client;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiazhengtieshi);
        client = new AsyncHttpClient();
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		wb=(WebView)findViewById(R.id.wb);
		preferencesUtil = new SharedPreferencesUtil(this);
		changjianwenti = (ImageView) findViewById(R.id.fanhuiimg);
	     // Raw display size in pixels; H and W go into the page URL as h and w.
	     final Display mDisplay = getWindowManager().getDefaultDisplay();
	     int W = mDisplay.getWidth();
	     int H = mDisplay.getHeight();
	     uid=preferencesUtil.getPreferenceId();
		changjianwenti.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Steps back through web history while any remains, so page navigation is undone
				// before the screen closes.
				if(wb.canGoBack()){
					wb.goBack();
				}else{
				finish();
				}
			}
		});
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setDefaultTextEncodingName("utf-8");
		wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setBuiltInZoomControls(true);
		wb.getSettings().setSupportZoom(true);
		wb.requestFocus();
		// Example: uid "42" on a display reporting width 1080 and height 1920 gives a query ending
		// in &userid=42&h=1920&w=1080.
		wb.loadUrl(Constant.JIAZHENGTIESHI+"?appkey="+Constant.Appkey+"&userid="+uid+"&h="+H+"&w="+W);
		System.out.println(Constant.JIAZHENGTIESHI+Constant.Appkey+"&userid="+uid+"&h="+H+"&w="+W);
		
		wb.setWebViewClient(new WebViewClient() { 
			
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in the same view and returning true keeps link clicks inside this
			// WebView instead of handing them to an external browser.
			view.loadUrl(url);
			return true;
			}
			});
		System.out.println("11111111111111111111111"+Constant.JIAZHENGTIESHI+"userinfo_id");
        DisplayMetrics dm = getResources().getDisplayMetrics();

         System.out.println("Width = " + W);
         System.out.println("Height = " + H);
         
         int densityDpi = dm.densityDpi;        
         // 240 dpi screens get FAR, 160 dpi screens get MEDIUM, and every other density, such as
         // 320 or 480, gets CLOSE.
         if (densityDpi == 240) { 
              wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR); 
         } else if (densityDpi == 160) {
              wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); 
         } else { 
              wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE); 
         }
         // A wide viewport combined with overview mode lays the page out at its declared width and
         // then fits it to the screen.
         wb.getSettings().setUseWideViewPort(true);
         wb.getSettings().setLoadWithOverviewMode(true);
    }
    public void onResume() {

		super.onResume();
		// Page start and end calls must stay paired across onResume and onPause so the time spent
		// on the page is recorded.
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key follows the same history-first rule as the back icon.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(wb.canGoBack()){
				wb.goBack();
				Log.e("aa", "11111111111111111");
			}else{
				finish();
			}
		}
		return false;
	}
    
}
