/*
 * Fills a read-only summary screen from three sources: intent extras, values held in
 * SharedPreferencesUtil, and static fields of DianZiHeTongShuJu, some of which are live views read
 * through getText and some plain strings. Constant.TYPE picks the contract label and which
 * LinearLayout rows show, and ZhaoPinJiLuActivity.zcd can override the visibility of two rows. All
 * the work happens once in init, called from onCreate after the layout is set. The only actions
 * are the back icon, which finishes the screen, and the create button, which opens
 * HeTongXiangQing.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.DeleteTongzhiDialog;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.ZhaoPinJiLuActivity;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;

/**
 * 
 * 描述：合同摘要
 * 
 */
public class HeTongZhaiYao extends Activity {

	private SharedPreferencesUtil preferencesUtil;

	private LinearLayout xianshi9;
	private LinearLayout xianshi11;
	private LinearLayout xianshi10;
	private LinearLayout xianshi13;
	private TextView weiyuetonggao;
	private TextView yuchanshijian;
	private TextView zhifufangshi;
	private TextView shiyongqi;
	private TextView zhifushijian;
	private TextView weiyuejin;
	private Button chuangjianhetong;
	private ImageView fanhui;
	private DeleteTongzhiDialog dialog1;
	private AsyncHttpClient client;
	/**
	 * Static reference to the most recently created instance; each onCreate overwrites it and
	 * nothing here clears it.
	 */
	public static Activity instance = null;
	private String uid, phone, xyurl;
	private TextView fuwuxinshui;
	private TextView jiafangwangqian;
	private TextView yifangwangqian;
	private TextView jiafang;
	private TextView shenfenzheng;
	private TextView kaishishijian;
	private TextView jieshushijian;
	private TextView dianhuahaoma;
	private TextView yifang;
	private TextView jiatingdizhi;
	private TextView yifangshenfenzheng;
	private TextView yifangdianhua;
	private TextView yifangjiatingdizhi;
	private TextView leixing;
	private TextView fuwushichang;
	private LinearLayout xianshi17;

	private TextView gongzuoshijian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hetongzhaiyao);
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		instance = this;
		client = new AsyncHttpClient();
		// Lets the client follow a redirect chain that returns to a URL it already visited,
		// instead of failing with a circular-redirect error.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		// init must run after setContentView, because it looks up every view in the hetongzhaiyao
		// layout.
		init();
	}

	private void init() {
		xyurl = getIntent().getStringExtra("xyurl");
		uid = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();
		jiatingdizhi = (TextView) findViewById(R.id.jiatingdizhi);
		jiatingdizhi.setText(preferencesUtil.getPreferenceAdress());
		fanhui = (ImageView) findViewById(R.id.info_back);
		fanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		xianshi9 = (LinearLayout) findViewById(R.id.xianshi9);
		xianshi11 = (LinearLayout) findViewById(R.id.xianshi11);
		xianshi10 = (LinearLayout) findViewById(R.id.xianshi10);
		xianshi13 = (LinearLayout) findViewById(R.id.xianshi13);
		xianshi17 = (LinearLayout) findViewById(R.id.xianshi17);
		chuangjianhetong = (Button) findViewById(R.id.chuangjianhetong);
		leixing = (TextView) findViewById(R.id.leixing);
		jiafang = (TextView) findViewById(R.id.jiafang);
		shenfenzheng = (TextView) findViewById(R.id.shenfenzheng);
		kaishishijian = (TextView) findViewById(R.id.kaishishijian);
		jieshushijian = (TextView) findViewById(R.id.jieshushijian);
		fuwuxinshui = (TextView) findViewById(R.id.fuwuxinshui);
		zhifushijian = (TextView) findViewById(R.id.zhifushijian);
		zhifufangshi = (TextView) findViewById(R.id.zhifufangshi);
		shiyongqi = (TextView) findViewById(R.id.shiyongqi);
		yifang = (TextView) findViewById(R.id.yifang);
		dianhuahaoma = (TextView) findViewById(R.id.dianhuahaoma);
		dianhuahaoma.setText(preferencesUtil.getPreferencePhone());

		yifangshenfenzheng = (TextView) findViewById(R.id.yifangshenfenzheng);
		yifangdianhua = (TextView) findViewById(R.id.yifangdianhuahaoma);
		yifangjiatingdizhi = (TextView) findViewById(R.id.yifangjiatingdizhi);
		gongzuoshijian = (TextView) findViewById(R.id.gongzuoshijian);
		// 那些需要隐藏，那些需要显示*******************************************************************************************************************
		yifang.setText(preferencesUtil.getPreferenceAname());
		// The party-two ID card text gets a second line noting that the full value appears once
		// party two confirms.
		yifangshenfenzheng.setText(getIntent().getStringExtra("idcard")
				+ "\n(乙方确认后全部显示)");
		yifangdianhua.setText(preferencesUtil.getPreferenceAphone());
		yifangjiatingdizhi.setText(getIntent().getStringExtra("dizhi"));
		// Each TYPE value sets the label. Value "6" reuses the label of "2" but also hides rows 9,
		// 10 and 11, and only "1" reveals row 17 with the work-time extra. Any value outside 1 to
		// 6 leaves the label as the layout has it.
		if (Constant.TYPE.equals("1")) {
			leixing.setText("家政合同");
			xianshi17.setVisibility(View.VISIBLE);
			gongzuoshijian.setText(getIntent().getStringExtra("gongzuoshijian"));
		} else if (Constant.TYPE.equals("2")) {
			leixing.setText("月嫂合同");

		} else if (Constant.TYPE.equals("3")) {
			leixing.setText("育儿嫂合同");
		} else if (Constant.TYPE.equals("4")) {
			leixing.setText("老人陪护合同");
		} else if (Constant.TYPE.equals("5")) {
			leixing.setText("病患陪护合同");
		} else if (Constant.TYPE.equals("6")) {
			leixing.setText("月嫂合同");
			xianshi9.setVisibility(View.GONE);
			xianshi10.setVisibility(View.GONE);
			xianshi11.setVisibility(View.GONE);
		}
		yuchanshijian = (TextView) findViewById(R.id.yuchanshijian);
		// Row 13 shows when zcd is "2", or else when TYPE is "2" or "6"; for example, zcd "1" with
		// TYPE "3" hides it.
		if (!Util.isEmpty(ZhaoPinJiLuActivity.zcd)
				&& ZhaoPinJiLuActivity.zcd.equals("2")) {
			xianshi13.setVisibility(View.VISIBLE);
		} else if (Constant.TYPE.equals("2") || Constant.TYPE.equals("6")) {
			xianshi13.setVisibility(View.VISIBLE);
		} else {
			xianshi13.setVisibility(View.GONE);
		}
		jiafang.setText(preferencesUtil.getPreferenceName());
		shenfenzheng.setText(preferencesUtil.getPreferenceNumberid());
		// Reads text straight from views held statically by DianZiHeTongShuJu, so those fields
		// must be set before this screen opens, or this line throws NullPointerException.
		kaishishijian.setText(DianZiHeTongShuJu.startdata.getText().toString());
		jieshushijian.setText(DianZiHeTongShuJu.overdata.getText().toString());
		// The salary text is followed directly by the xinshuitype suffix, with no separator.
		fuwuxinshui.setText(DianZiHeTongShuJu.xinshui.getText().toString()
				+ DianZiHeTongShuJu.xinshuitype);
		// Maps the payment-time code: "1" gives 满一月支付, "2" gives 延迟三天内, and every other value,
		// such as "3", falls through to 延迟七天内.
		zhifushijian
				.setText(DianZiHeTongShuJu.zhifushijian.equals("1") ? "满一月支付"
						: (DianZiHeTongShuJu.zhifushijian.equals("2") ? "延迟三天内"
								: "延迟七天内"));
		zhifufangshi.setText(DianZiHeTongShuJu.zhifufangshi);
		// Row 10 is hidden when zcd is "2" or TYPE is "2". TYPE "6" already hid it above, and in
		// every other case it keeps its earlier visibility.
		if (!Util.isEmpty(ZhaoPinJiLuActivity.zcd)
				&& ZhaoPinJiLuActivity.zcd.equals("2")) {
			xianshi10.setVisibility(View.GONE);
		} else if (Constant.TYPE.equals("2")) {
			xianshi10.setVisibility(View.GONE);
		}
		// The trial period number is shown with the 天 unit appended.
		shiyongqi.setText(DianZiHeTongShuJu.shiyong + "天");
		yuchanshijian.setText(DianZiHeTongShuJu.yuchanshijian.getText()
				.toString());
		chuangjianhetong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the detail screen without extras and leaves this one on the back stack.
				Intent intent = new Intent(HeTongZhaiYao.this,
						HeTongXiangQing.class);
				startActivity(intent);
			}
		});
	}

}
