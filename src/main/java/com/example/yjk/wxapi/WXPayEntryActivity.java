/*
 * Receives WeChat payment results and shows the outcome screen. onCreate and onNewIntent pass the
 * incoming intent to the IWXAPI, which calls back onResp on this handler. onResp binds the views
 * through init, then for pay responses shows success or failure together with the order name and
 * number taken from QueRenZhiFu's static fields. The result code is kept in ZHIFUJIEGUO so the
 * dismiss button can later decide whether to open DianZiHeTong. That button also finishes the
 * QueRenZhiFu and XiaoShiGongZhuiJia instances, so the payment screens close together.
 */
package com.example.yjk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.activity.DianZiHeTong;
import com.example.yjk.activity.XiaoShiGongZhuiJia;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.Util;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	private TextView success;
	private Button zhifu_dismiss;
	private View viewzhifuchengong;
	private TextView dingddanhaotext;
	private TextView zhifumingcheng;
	private ImageView zhifuchenggong;
	private ImageView zhifushibai;
	private ImageView fanhuiimg;
	private SharedPreferencesUtil perferencesutil;
	private AnimationController animationController;
	/**
	 * errCode of the last pay response, where 0 means success; it stays at its default of 0 until
	 * a pay response arrives.
	 */
	private int ZHIFUJIEGUO;
	long durationMillis = 100L;
	long delayMillis = 0L;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.pay_result);
		
    	api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
    	// handleIntent parses the intent and dispatches it to onReq or onResp on this activity.
    	api.handleIntent(getIntent(), this);
	}
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	/**
	 * Binds views and click listeners. It is called from onResp, not onCreate, so the fields stay
	 * null until a response is handled.
	 */
	private void init() {
		fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
		perferencesutil = new SharedPreferencesUtil(WXPayEntryActivity.this);
		animationController = new AnimationController();
		zhifuchenggong = (ImageView) findViewById(R.id.zhifuchenggong);
        zhifushibai = (ImageView) findViewById(R.id.zhifushibai);
		viewzhifuchengong = findViewById(R.id.zhifuwancheng);
		dingddanhaotext = (TextView) findViewById(R.id.dingdanhao);
		zhifumingcheng = (TextView) findViewById(R.id.zhifumingcheng);
		success = (TextView) findViewById(R.id.success);
		zhifu_dismiss = (Button) findViewById(R.id.zhifu_dismiss);
		fanhuiimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		zhifu_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only after a successful payment with zhifushuzi equal to "56": clears the
                // leixing preference, stores name and phone from QueRenZhiFu, and opens
                // DianZiHeTong.
                if (ZHIFUJIEGUO == 0 && "56".equals(QueRenZhiFu.zhifushuzi)) {
                    perferencesutil.savePreferencesLeixing("");
                    perferencesutil.savePreferencesAname(QueRenZhiFu.name);
                    perferencesutil.savePreferencesAphone(QueRenZhiFu.phone);
                    Intent intenthetong = new Intent(WXPayEntryActivity.this, DianZiHeTong.class);
                    startActivity(intenthetong);
                }
                // The static instance is checked before finish, so dismissing works even when that
                // screen is not open.
                if (!Util.isEmpty(QueRenZhiFu.instance)) {
                    QueRenZhiFu.instance.finish();
                }
                finish();
                if (!Util.isEmpty(XiaoShiGongZhuiJia.instance)) {
                    XiaoShiGongZhuiJia.instance.finish();
                }
             
            }
        });
	}
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Runs on every response, rebinding the views and replacing both click listeners.
		init();
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		// 5 为微信支付回调类型
		if ((resp.getType() == 5)) {
			viewzhifuchengong.setVisibility(View.VISIBLE);
			// Stored before the branch so the dismiss button acts on the same code that chose the
			// success or failure view.
			ZHIFUJIEGUO = resp.errCode;
			if (resp.errCode == 0) {
				zhifuchenggong.setVisibility(View.VISIBLE);
                zhifushibai.setVisibility(View.GONE);
				// The name is copied only when QueRenZhiFu's TextView exists; otherwise
				// zhifumingcheng keeps its layout text.
				if (QueRenZhiFu.zhifu_dingdan_mingcheng != null) {
					zhifumingcheng.setText(QueRenZhiFu.zhifu_dingdan_mingcheng.getText().toString());
				}
				dingddanhaotext.setText(QueRenZhiFu.dingdanhao);
				success.setText("支付成功");
			} else {
				zhifuchenggong.setVisibility(View.GONE);
                zhifushibai.setVisibility(View.VISIBLE);
				success.setText("支付失败");
				if (QueRenZhiFu.zhifu_dingdan_mingcheng != null) {
					zhifumingcheng.setText(QueRenZhiFu.zhifu_dingdan_mingcheng.getText().toString());
				}
				dingddanhaotext.setText(QueRenZhiFu.dingdanhao);
			}
		}
	}
}
