/*
 * Lets the user choose between two deposit amounts and passes the choice on to QueRenZhiFu,
 * together with the name, phone, dingdanzhifu and poid extras this screen received. The chosen
 * amount is the text of one of two TextViews, kept in taoCanJinE. It starts as the
 * kuanxiang_dingjin text. Each tap on dadingjin or xiaodingjin moves the check drawable to that
 * option and rereads the matching text.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.umeng.analytics.MobclickAgent;

public class YuSaoSiDanXuanZeActivity extends Activity implements View.OnClickListener {
	private String Tag = "KuanXiangActivity";
	private AsyncHttpClient client;
	private String uid;
	private String phone;
	private String name;
	private String oname_id;
	private ImageView title_back;
	private LinearLayout linearcontent;
	private TextView textView2;
	private TextView kuanxiang_weikuan;
	private TextView kuanxiang_dingjin;
	private String taoCanJinE;
	private String dingdanzhifu;
	private String poid;//月嫂私单的poid
	private SharedPreferencesUtil preferencesUtil;
	private String oid;//订单号
	private ImageView dingdan_submit;
	private ImageView dadingjin;
	private ImageView xiaodingjin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kuanxiang2);
		initView();
	}

	private void initView() {
		// Extras are read without defaults, so any the caller left out stay null and are forwarded
		// to QueRenZhiFu as null.
		name = getIntent().getStringExtra("name");
		phone = getIntent().getStringExtra("phone");
		dingdanzhifu = getIntent().getStringExtra("dingdanzhifu");
		poid=getIntent().getStringExtra("poid");
		title_back = (ImageView) findViewById(R.id.back);
		textView2 = (TextView) findViewById(R.id.textView1);
		// This title does not stay: onResume always runs after onCreate and replaces it with
		// "金额确认".
		textView2.setText("金额选择");
		linearcontent = (LinearLayout) findViewById(R.id.content);
		linearcontent.setVisibility(View.VISIBLE);
		kuanxiang_dingjin = (TextView) findViewById(R.id.kuanxiang_dingjin);
		kuanxiang_weikuan = (TextView) findViewById(R.id.kuanxiang_weikuan);
		dadingjin = (ImageView) findViewById(R.id.dadingjin);
		xiaodingjin = (ImageView) findViewById(R.id.xiaodingjin);
		dingdan_submit = (ImageView) findViewById(R.id.dingdan_submit);
		
		// The default selection is the kuanxiang_dingjin text, so submitting without tapping
		// either option sends that amount.
		taoCanJinE = kuanxiang_dingjin.getText().toString();
		preferencesUtil = new SharedPreferencesUtil(this);
		client = new AsyncHttpClient();
		// Lets the underlying Apache HttpClient follow redirect chains that revisit a URL already
		// seen.
		client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		title_back.setOnClickListener(this);
		dadingjin.setOnClickListener(this);
		xiaodingjin.setOnClickListener(this);
		dingdan_submit.setOnClickListener(this);
	}
	/**
	 * Puts both options back to the unchecked drawable. Each caller then sets the tapped option,
	 * so exactly one shows as checked.
	 */
	private void changeMoney() {
		dadingjin.setBackgroundResource(R.drawable.quan);
		xiaodingjin.setBackgroundResource(R.drawable.quan);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
		textView2.setText("金额确认");
		// Reread on every resume so an id stored while another screen was in front is picked up.
		uid = preferencesUtil.getPreferenceId();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.dingdan_submit:
			Intent intent2 = new Intent(YuSaoSiDanXuanZeActivity.this,QueRenZhiFu.class);
			intent2.putExtra("zhifu", "月嫂私单保证金");
			intent2.putExtra("jine", taoCanJinE);
			intent2.putExtra("dingdanzhifu", dingdanzhifu);
			intent2.putExtra("poid", poid);
			intent2.putExtra("name", name);
			intent2.putExtra("phone", phone);
			// CLEAR_TOP reuses an existing QueRenZhiFu in the task and drops any activities above
			// it.
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			
			break;
		case R.id.dadingjin:
			changeMoney();
			dadingjin.setBackgroundResource(R.drawable.quanduihao);
			// The amount is the label text itself, not a parsed number, so whatever the layout
			// shows is what gets forwarded as "jine".
			taoCanJinE = kuanxiang_dingjin.getText().toString();
			break;
			
		// This case has no break. After the toast, control falls into default, which only breaks.
		case R.id.xiaodingjin:
			changeMoney();
			xiaodingjin.setBackgroundResource(R.drawable.quanduihao);
			taoCanJinE = kuanxiang_weikuan.getText().toString();
			Toast.makeText(getApplicationContext(),
					"缴纳保证金过少，会增大阿姨爽约几率，为保证您的私单成功，建议使用1000元保证金！", Toast.LENGTH_LONG)
					.show();
		default:
			break;
		}
	}
}
