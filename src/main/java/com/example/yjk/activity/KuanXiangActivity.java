/*
 * Lets the user pick one of three amounts for a package tier and passes that choice to the payment
 * confirmation screen. onCreate reads the tier label from the "leixing" extra. initView then fills
 * the balance and full-amount fields from that label, while the deposit field keeps its layout
 * text. Tapping one of the three circle images marks it checked and copies that field's text into
 * taoCanJinE. The submit image sends the tier label, that amount and "0" to QueRenZhiFu.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.client.params.ClientPNames;

public class KuanXiangActivity extends Activity implements View.OnClickListener {
	private String oid;
	private AsyncHttpClient client;
	private TextView kuanxiang_quankuan, kuanxiang_dingjin, kuanxiang_weikuan;
	private TextView textView2;
	private ImageView title_back;
	private LinearLayout linearcontent;
	private ImageView quan_quankuan, quan_dingjin, quan_weikuan;
	private ImageView dingdan_submit;
	private String oname_id;
	private TextView zhifuleixing;
	/**
	 * Amount forwarded on submit. It holds text read from one of the three fields, so it is a
	 * display string, not a parsed number.
	 */
	private String taoCanJinE;
	private String uid, taoCanLeiXing;
	private SharedPreferencesUtil preferencesUtil;
	private String Tag = "KuanXiangActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kuanxiang);
		taoCanLeiXing = getIntent().getStringExtra("leixing");
		initView();
	}

	private void initView() {
		title_back = (ImageView) findViewById(R.id.back);
		textView2 = (TextView) findViewById(R.id.textView1);
		textView2.setText("金额确认");
		linearcontent= (LinearLayout) findViewById(R.id.content);
		linearcontent.setVisibility(View.VISIBLE);
		
		kuanxiang_dingjin = (TextView) findViewById(R.id.kuanxiang_dingjin);
		kuanxiang_weikuan= (TextView) findViewById(R.id.kuanxiang_weikuan);
		kuanxiang_quankuan = (TextView) findViewById(R.id.kuanxiang_quankuan);
		
		quan_quankuan = (ImageView) findViewById(R.id.quan_quankuan);
		quan_dingjin = (ImageView) findViewById(R.id.quan_dingjin);
		quan_weikuan = (ImageView) findViewById(R.id.quan_weikuan);
		
		dingdan_submit = (ImageView) findViewById(R.id.dingdan_submit);
		
		// Seeds the amount with the deposit field's layout text, so submitting without tapping any
		// circle still sends a value.
		taoCanJinE = kuanxiang_dingjin.getText().toString();
		
		// Expects the "leixing" extra to be present, since equals is called on it directly. Each
		// recognised label writes its balance and full amount; for example, the first tier shows
		// 7000 and 8000. In all three tiers the full amount exceeds the balance by 1000. A label
		// matching none of them leaves both fields with their layout text.
		if (taoCanLeiXing.equals("金牌月嫂")) {
			oname_id = "9";
			
			kuanxiang_weikuan.setText("7000");
			kuanxiang_quankuan.setText("8000");
		}
		if (taoCanLeiXing.equals("钻石月嫂")) {

			oname_id = "10";
			
			kuanxiang_weikuan.setText("8800");
			kuanxiang_quankuan.setText("9800");
		}
		if (taoCanLeiXing.equals("皇冠月嫂")) {
			oname_id = "11";
			kuanxiang_weikuan.setText("11000");
			kuanxiang_quankuan.setText("12000");
		}
		
		preferencesUtil = new SharedPreferencesUtil(KuanXiangActivity.this);
		client = new AsyncHttpClient();
		client.getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
		
		zhifuleixing = (TextView) findViewById(R.id.zhifu_dingdan_mingcheng);
		zhifuleixing.setText(taoCanLeiXing); 
				

		title_back.setOnClickListener(this);
		quan_quankuan.setOnClickListener(this);
		quan_dingjin.setOnClickListener(this);
		quan_weikuan.setOnClickListener(this);
		dingdan_submit.setOnClickListener(this);
	

	}
                                           
	/**
	 * Resets all three circles to unchecked so the click handler can then mark exactly one, which
	 * keeps a single visible selection.
	 */
	private void changeMoney() {
		
		quan_quankuan.setBackgroundResource(R.drawable.quan);
		quan_dingjin.setBackgroundResource(R.drawable.quan);
		quan_weikuan.setBackgroundResource(R.drawable.quan);
		
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);

		textView2.setText("金额确认");
		// Reread on every resume rather than once in onCreate.
		uid = preferencesUtil.getPreferenceId();


	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Each amount case unchecks all circles, checks the tapped one and copies that field's
		// text, so the last tap decides what is submitted.
		case R.id.quan_dingjin:
			changeMoney();
			quan_dingjin.setBackgroundResource(R.drawable.quanduihao);
			taoCanJinE = kuanxiang_dingjin.getText().toString();
			break;
		case R.id.quan_weikuan:
			changeMoney();
			quan_weikuan.setBackgroundResource(R.drawable.quanduihao);
			taoCanJinE = kuanxiang_weikuan.getText().toString();
			break;
		case R.id.quan_quankuan:
			changeMoney();
			quan_quankuan.setBackgroundResource(R.drawable.quanduihao);
			taoCanJinE = kuanxiang_quankuan.getText().toString();
			break;
		case R.id.dingdan_submit:
			Intent intent= new Intent(KuanXiangActivity.this, QueRenZhiFu.class);
			intent.putExtra("zhifu", taoCanLeiXing);
			intent.putExtra("jine", taoCanJinE);
			intent.putExtra("dingdanzhifu", "0");
			// With CLEAR_TOP, if QueRenZhiFu is already in the task, the activities above it are
			// closed instead of a new screen stacking on top of them.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
	}

}
