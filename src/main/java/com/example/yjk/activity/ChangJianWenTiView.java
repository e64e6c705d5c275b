/*
 * Shows a help web page loaded from Constant.PROBLEM_URL in a WebView, with an image that closes
 * the screen. JavaScript is on, caching is off and zoom is allowed. The default zoom is picked
 * from the screen density. onResume and onPause report the page to MobclickAgent analytics under
 * the name SplashScreen.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.umeng.analytics.MobclickAgent;

// 常见问题
public class ChangJianWenTiView extends Activity {
    private WebView wb;
    private ImageView changjianwenti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changjianweitiview);
        wb = (WebView) findViewById(R.id.wb);
        changjianwenti = (ImageView) findViewById(R.id.fanhuiimg);
        changjianwenti.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ChangJianWenTiView.this.finish();
            }
        });
        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes each visit fetch the page from the network rather than from a cached
        // copy.
        wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setBuiltInZoomControls(true);
        wb.getSettings().setSupportZoom(true);
        wb.requestFocus();
        wb.loadUrl(Constant.PROBLEM_URL);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Only exact density values pick FAR or MEDIUM: 240 dpi gives FAR and 160 dpi gives
        // MEDIUM, while 320 or 480 dpi fall through to CLOSE.
        int scale = dm.densityDpi;
        if (scale == 240) {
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
		// onPageStart here pairs with onPageEnd in onPause under the same page name, so time on
		// this screen is counted between the two.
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
