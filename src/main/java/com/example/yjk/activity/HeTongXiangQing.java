/*
 * Shows one contract in a WebView loaded from the contract_show endpoint, using the user's id and
 * phone and the CID kept in SharedPreferencesUtil. The confirm button sends the same identity and
 * CID to contract_confirm and opens ChuangJianSucess when the reply's type is 1. The remark button
 * opens BeiZhu for a result, and the page reloads when it returns. When the "liebiao" extra equals
 * "liebiao", the agree bar and the confirm button are hidden.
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

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同详情
 */
public class HeTongXiangQing extends Activity implements View.OnClickListener {

	private WebView wb;// 网络控件
	private Button qurenshengcheng;// 同意网签按钮
	private Button beizhu;// 备注按钮
	private ImageView fanhui;// 返回按钮
	private SharedPreferencesUtil preferencesUtil;// 用户存储用户相关数据.相当于sp;
	private String uid, phone;// id和手机号
	private LinearLayout tongyiwangqian;// 同意网签
	private AsyncHttpClient client;// 请求队列
	/**
	 * Set to the newest created instance in onCreate, so any code reading this static field
	 * reaches the current screen.
	 */
	public static Activity instance;// 当前实例
	private String Tag="HeTongXiangQing";//日志标示
	
	// 进入合同详情
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hetongxiangqing);
		instance = this;
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		client = new AsyncHttpClient();
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);// httpclient设置自定义重定向策略
		wb = (WebView) findViewById(R.id.wb);
		tongyiwangqian = (LinearLayout) findViewById(R.id.tongyiwangqian);
		// Must run before the visibility check below, because showHeTongInfo is what assigns
		// qurenshengcheng.
		showHeTongInfo();
		// Comparing from the constant side means a missing extra just leaves the buttons visible.
		if("liebiao".equals(getIntent().getStringExtra("liebiao"))){
			tongyiwangqian.setVisibility(View.GONE);
			qurenshengcheng.setVisibility(View.GONE);
		}
	}

	// 显示合同
	public void showHeTongInfo() {
		Display mDisplay = this.getWindowManager().getDefaultDisplay();
		int W = mDisplay.getWidth();
		int H = mDisplay.getHeight();
		// 初始化控件
		qurenshengcheng = (Button) findViewById(R.id.querenshengcheng);
		beizhu = (Button) findViewById(R.id.beizhu);
		qurenshengcheng.setOnClickListener(this);
		beizhu.setOnClickListener(this);
		//返回
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		fanhui.setOnClickListener(this);
		uid = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();
		// 网络设置
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setDefaultTextEncodingName("utf-8");
		wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setBuiltInZoomControls(true); // 显示放大缩小
														// controler
		wb.getSettings().setSupportZoom(true); // 可以缩放

		wb.requestFocus();
		// 网页前链接+appkey+用户id+手机号+cid
		wb.loadUrl(Constant.Ip + "contract_show/?appkey=" + Constant.Appkey + "&userid=" + uid
				+ "&phone=" + phone + "&cid="+preferencesUtil.getPreferenceCID());
		Log.e(Tag, "wburl" + Constant.Ip + "contract_show/?appkey=" + Constant.Appkey + "&userid="
				+ uid + "&phone=" + phone + "&cid="+preferencesUtil.getPreferenceCID());

		wb.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		DisplayMetrics dm = getResources().getDisplayMetrics();

		System.out.println("Width = " + W);
		System.out.println("Height = " + H);
		int scale = dm.densityDpi;

		// Default zoom by density: 240 dpi gives FAR, 160 gives MEDIUM, and others such as 320
		// give CLOSE.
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
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.fanhuiimg:
			finish();
			break;
		case R.id.querenshengcheng:
			//提示框
			ProcessDialogUtils.showProcessDialog(HeTongXiangQing.this);
			RequestParams params = new RequestParams();
			params.put("appkey", Constant.Appkey);
			params.put("phone", phone);
			params.put("userid", uid);
			params.put("banbenhao", Constant.BanBenHao);
			params.put("appfrom", "android");
			// poid is added only when Constant.TYPE is "6"; other types send the request without
			// it.
			if (Constant.TYPE.equals("6")){
				params.put("poid", preferencesUtil.getPreferencegpPOID());
			}
			//合同id
			params.put("cid",preferencesUtil.getPreferenceCID());
			// 点击生成合同
			client.get(Constant.Ip+"contract_confirm", params, new AsyncHttpResponseHandler() {

				
				@Override
				public void onSuccess(String arg0) {
					super.onSuccess(arg0);
					System.out.println(arg0);
					ProcessDialogUtils.closeProgressDilog();
					//接收type  1表示成功
					if (!Util.isEmpty(arg0)) {
						try {
							JSONObject bean = new JSONObject(arg0);
							int type=bean.getInt("type");
							// Only type 1 moves on. Any other type, an empty body or JSON that
							// fails to parse leaves the user on this screen with the dialog
							// already closed.
							if (type==1) {
								JSONObject ja = new JSONObject(arg0);
								Intent intent=new Intent(HeTongXiangQing.this,ChuangJianSucess.class);
								startActivity(intent);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
            		
				}

				@Override
				public void onFailure(Throwable arg0, String arg1) {
					super.onFailure(arg0, arg1);
					ProcessDialogUtils.closeProgressDilog();
				}
				
			});
			break;
		case R.id.beizhu:
			//跳入备注页面
			Intent intent=new Intent(this,BeiZhu.class);
			// Request code 1 is what onActivityResult matches to reload the contract.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
	/**
	 *备注页面的返回刷新
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so the page reloads even when BeiZhu is cancelled.
		if (requestCode == 1) {
			showHeTongInfo();
			Log.e("返回刷新", "执行了");
		}
	}

}
