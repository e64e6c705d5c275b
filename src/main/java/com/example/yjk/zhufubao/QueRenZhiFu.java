package com.example.yjk.zhufubao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认支付：显示订单名称和金额，向服务器取订单号后用微信支付；支付结果由WXPayEntryActivity显示，
 * 它读这里的静态字段并关闭本页。dingdanzhifu "0"为新下单，"1"为支付已有订单(oid)。
 */
public class QueRenZhiFu extends Activity {
	public static QueRenZhiFu instance;
	/** 订单类型，"56"为月嫂私单，支付成功后进入电子合同 */
	public static String zhifushuzi;
	/** 私单阿姨的姓名和电话 */
	public static String name, phone;
	public static TextView zhifu_dingdan_mingcheng;
	/** 订单号 */
	public static String dingdanhao;
	private String jine, oid, poid, dingdanzhifu;
	private int position;
	private IWXAPI api;
	private AsyncHttpClient client;
	private SharedPreferencesUtil preferencesUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.querenzhifu);
		instance = this;
		Intent in = getIntent();
		jine = in.getStringExtra("jine");
		oid = in.getStringExtra("oid");
		poid = in.getStringExtra("poid");
		dingdanzhifu = in.getStringExtra("dingdanzhifu");
		position = in.getIntExtra("position", 0);
		name = in.getStringExtra("name");
		phone = in.getStringExtra("phone");
		zhifushuzi = Util.isEmpty(poid) ? in.getStringExtra("oname_id") : "56";
		dingdanhao = "";
		zhifu_dingdan_mingcheng = (TextView) findViewById(R.id.zhifu_dingdan_mingcheng);
		zhifu_dingdan_mingcheng.setText(in.getStringExtra("zhifu"));
		((TextView) findViewById(R.id.leixing)).setText(in.getStringExtra("typename"));
		((TextView) findViewById(R.id.jine)).setText("￥" + jine + "元");
		preferencesUtil = new SharedPreferencesUtil(this);
		client = new AsyncHttpClient();
		client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		findViewById(R.id.fanhuiimg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.weixinzhifu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				zhifu();
			}
		});
	}

	/**
	 * 下单(或取已有订单)得到订单号，再调起微信支付
	 */
	private void zhifu() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", preferencesUtil.getPreferenceId());
		params.put("phone", preferencesUtil.getPreferencePhone());
		params.put("oid", oid);
		params.put("poid", poid);
		params.put("oname_id", zhifushuzi);
		params.put("zhifu", zhifu_dingdan_mingcheng.getText().toString());
		params.put("jine", jine);
		params.put("dingdanzhifu", dingdanzhifu);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		client.get(Constant.Ip + "order_pay", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (jsonObject.getInt("type") == 1) {
						oid = jsonObject.optString("oid");
						dingdanhao = jsonObject.optString("dingdanhao");
						// 私单列表按oid和position更新这一行
						Intent data = new Intent();
						data.putExtra("oid", oid);
						data.putExtra("zhifuwancheng", "");
						data.putExtra("position", position + "");
						setResult(36, data);
						api.sendReq(new PayReq());
					} else {
						Toast.makeText(QueRenZhiFu.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				ProcessDialogUtils.closeProgressDilog();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
