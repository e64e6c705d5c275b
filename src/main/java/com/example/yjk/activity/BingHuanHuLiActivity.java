/*
 * Builds and submits a job posting with subclass "101": the user sets a service address, a short
 * message filled in on a separate screen, a live-in or day-shift choice, an interview flag and a
 * wage band picked on a seek bar. onCreate binds all views and creates the HTTP client in init,
 * and only then calls numyuesao, which uses that client to fetch a count for display. Tapping
 * kuaizhaopin checks network, login and address, then sends everything by GET to "jobfabu". A
 * success opens Zhaopinliebiao. Otherwise the response either reveals the paid-posting panel, from
 * which httptingzhi or the payment screen returns to the form, or a toast shows the server
 * message. Values from the message screen come back through onActivityResult with request code 13
 * and are kept in public static fields, so they outlive this instance until the back key or back
 * image clears them.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.appupade.GetConfig;
import com.example.yjk.binghuanpeihufragement.BingHuanPeiHuGeiAYiInfo;
import com.example.yjk.china.CityActivity;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Util;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BingHuanHuLiActivity extends Activity {
	private ImageView backimg;
	private GetConfig getConfig;
	private EditText fuwudizhitext;// 服务地址
	private EditText geiayisaojuhuatext;// 给阿姨三句滑
	private TextView jiagetext;
	private TextView num;// 约嫂数
	private ImageView tingzhizhaopintishi;// 停止招聘提示
	private ImageView fufeizhaopintishi;//付费招聘
	private ImageView mianshixuanze;// 面试选择
	private TextView jieshaotext;//介绍
	private SeekBar binghuanhuliseelbar;//价格滑动bar
	private TextView kezhujia;//可住家
	private ImageView kezhujia1;//可住家选中
	private ImageView kezhujia2;//可住家x
	private ImageView zhibaiban1;//只白班选中
	private ImageView zhibaiban2;//只白班x
	private TextView zhibaiban;//只白班字
	private Button kuaizhaopin;// 快招聘
	/**
	 * Copied from the message box just before BingHuanPeiHuGeiAYiInfo is started, and replaced by
	 * the value that screen returns; being static, it can be read by other classes without a
	 * reference to this activity.
	 */
	public static String shojuhuatext;// 给阿姨三句滑
	private ImageView yuesaozhaopin;
	private ScrollView scrollView1;
	private SharedPreferencesUtil preferencesUtil;
	private String uid;
	/**
	 * Experience descriptions shown under the wage label, indexed by seek bar band; the four
	 * entries serve five bands because onProgressChanged uses index 3 for both the 61–80 and
	 * 81–100 ranges.
	 */
	private String[] jieshao = { "经验较少，可照顾基本自理病人。",
			"有一定经验，可照顾自理、半自理病人，照料病人起居生活。",
			"经验多，可照顾自理、半自理病人，除生活起居外还可进行鼻饲、吸痰等专业照顾。",
			"经验丰富，技能全面。" };

	/**
	 * Five wage band labels, one per 20-point range of the seek bar; the label on screen is what
	 * gets posted as wage_cn.
	 */
	private String jiage[] = { "2.5-3k/月", "3-3.5k/月", "3.5-4k/月", "4-4.5k/月",
			"4.5k以上/月" };

	/**
	 * Filled from request 13 in onActivityResult; reset to "" by the back key and the back image.
	 */
	public static String huichuan;// 回传的三句滑

	public static String xingbie;// 性别
	public static String beikanhu;// 被看护
	/**
	 * Set from request 13 like the others but never cleared on back, so its last value can carry
	 * over into a later posting.
	 */
	public static String haixuyao;// 还需要

	/**
	 * Read only in init: "2" makes init prefill the form from intent extras. onResume sets it back
	 * to "1", so a caller wanting prefill must set "2" before every launch.
	 */
	public static String fillMode = "1"; // 1代表填写 2 代表修改
	
	/**
	 * Used only to scale in the paid-posting panel, with a 100 ms duration and no delay.
	 */
	private AnimationController animationController = new AnimationController();// 动画消失
	long durationMillis = 100;

	long delayMillis = 0;// 动画消失
	private AsyncHttpClient client;
	private Context mycontext;
	private String resumeid;
	/**
	 * Points at the most recently created instance; set in onCreate and never cleared here.
	 */
	static BingHuanHuLiActivity instance;
	/**
	 * Posted as zhujia. It starts at the live-in text and is changed only by the two toggle taps,
	 * not by the mode "2" prefill.
	 */
	private String shifouzhujia = "可住家";
	private String Tag = "BingHuanHuLiActivity";
	private TextView xuanrengonglue;// 选人攻略
	/**
	 * Paid-posting panel: hidden in init and scaled in only when the server answers with over_fabu
	 * "1".
	 */
	private View viewfufei;//付费招聘
	private int prow;
	private String event_id; // 统计

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binghuanluli);
		// init must run before numyuesao, because client is created at the end of init and
		// numyuesao calls client.get.
		instance = this;
		mycontext = this.getApplicationContext();
		init();
		numyuesao();
	}

	@Override
	protected void onResume() {
		super.onResume();
		xuanrengonglue.setVisibility(View.VISIBLE);
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
		fillMode = "1";
		// Re-read on every resume, so a login finished in RegActivity (request 5) is picked up
		// when this screen comes back.
		uid = preferencesUtil.getPreferenceId();
		// A saved address takes priority. Otherwise LocaltionApp.add is shown and saved at once,
		// so later resumes take the preference branch, and an address saved by another screen
		// shows up on return.
		if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
			fuwudizhitext.setText(preferencesUtil.getPreferencesDizhi());

		} else {
			fuwudizhitext.setText(LocaltionApp.add);
			preferencesUtil.savePreferencesDizhi(fuwudizhitext.getText().toString());
		}
	}

	private void init() {
		getConfig = new GetConfig();
		preferencesUtil = new SharedPreferencesUtil(BingHuanHuLiActivity.this);
		preferencesUtil.saveActivity("5");
		backimg = (ImageView) findViewById(R.id.fanhuiimg);
		// Defaults to "0" when no extra is passed; it is sent as fr_id and can be replaced by any
		// activity result whose resultCode is 11.
		resumeid = getIntent().getStringExtra("resumeid");
		if (resumeid == null) {
			resumeid = "0";
		}
		xuanrengonglue = (TextView) findViewById(R.id.xuanrengonglue);
		fuwudizhitext = (EditText) findViewById(R.id.fuwudizhitext);
		geiayisaojuhuatext = (EditText) findViewById(R.id.geiayisaojuhuatext);
		jiagetext = (TextView) findViewById(R.id.jiagetext);
		num = (TextView) findViewById(R.id.geshu);
		tingzhizhaopintishi = (ImageView) findViewById(R.id.zhaopintingzhitishi);
		fufeizhaopintishi = (ImageView) findViewById(R.id.fufeizhaopintishi);
		/*******
		 * 支付操作
		 */
		viewfufei = findViewById(R.id.scrollview);
		viewfufei.setVisibility(View.GONE);

		mianshixuanze = (ImageView) findViewById(R.id.mianshixuanze);
		// The interview choice lives in preferences, not in a field, so the tick icon is restored
		// from it here and the same value is read again at submit time.
		if (preferencesUtil.getPreferencesMianShi()) {
			mianshixuanze.setBackgroundResource(R.drawable.dagou);
		} else {
			mianshixuanze.setBackgroundResource(R.drawable.weidagou);
		}
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		kuaizhaopin = (Button) findViewById(R.id.kuaizhaopin);
		kezhujia1 = (ImageView) findViewById(R.id.xuanze1img);
		kezhujia2 = (ImageView) findViewById(R.id.xuanze2img);
		zhibaiban1 = (ImageView) findViewById(R.id.xuanze3img);
		zhibaiban2 = (ImageView) findViewById(R.id.xuanze4img);
		kezhujia = (TextView) findViewById(R.id.kezhujiatext);
		zhibaiban = (TextView) findViewById(R.id.zhibaibantext);
		yuesaozhaopin = (ImageView) findViewById(R.id.binghuanzhaopin);

		jieshaotext = (TextView) findViewById(R.id.jieshaotext);
		binghuanhuliseelbar = (SeekBar) findViewById(R.id.binghuanhuliseelbar);
		backimg.setOnClickListener(onclicklistener);
		kuaizhaopin.setOnClickListener(onclicklistener);
		mianshixuanze.setOnClickListener(onclicklistener);
		kezhujia.setOnClickListener(onclicklistener);
		zhibaiban.setOnClickListener(onclicklistener);
		fuwudizhitext.setOnClickListener(onclicklistener);
		geiayisaojuhuatext.setOnClickListener(onclicklistener);
		yuesaozhaopin.setOnClickListener(onclicklistener);
		tingzhizhaopintishi.setOnClickListener(onclicklistener);
		fufeizhaopintishi.setOnClickListener(onclicklistener);

		
		xuanrengonglue.setOnClickListener(new View.OnClickListener() {// 选人攻略

			@Override
			public void onClick(View arg0) {
				Intent intenttiao = new Intent(BingHuanHuLiActivity.this, XuanRenGongLueAcitvity.class);
				// The guide page URL is built from Constant.Ip, the app key and subclass 101.
				intenttiao.putExtra("xyurl", Constant.Ip + "raiders/?appkey="
						+ Constant.Appkey + "&subclass=101");
				startActivity(intenttiao);
			}
		});
		binghuanhuliseelbar.setOnSeekBarChangeListener(barchange);
		// The listener is attached first, so this triggers onProgressChanged. Worked example: 21
		// falls in the 21–40 band, so the default label is jiage[1] "3-3.5k/月" with jieshao[1].
		binghuanhuliseelbar.setProgress(21);// 默认价格
	
		if (fillMode.equals("2")) {
			Intent intent = getIntent();
			String name = intent.getStringExtra("name");// 地址
			fuwudizhitext.setText(name);
			String data = intent.getStringExtra("data");// 给阿姨三句滑
			geiayisaojuhuatext.setText(data);
			String zhujia = intent.getStringExtra("zhujia");// 是否住家
			String wage_cn = intent.getStringExtra("wage_cn");// 工资
			// Each setProgress below lands mid-band, and because it changes the progress from 21
			// it fires the listener, which overwrites this text with the matching jiage label. For
			// example "3.5-4K/月" gives 50, which becomes jiage[2]. If wage_cn matches no case, the
			// text stays as passed in.
			jiagetext.setText(wage_cn);
			if (wage_cn.equals("2.5-3K/月")) {
				binghuanhuliseelbar.setProgress(10);
			}
			if (wage_cn.equals("3-3.5K/月")) {
				binghuanhuliseelbar.setProgress(30);
			}
			if (wage_cn.equals("3.5-4K/月")) {
				binghuanhuliseelbar.setProgress(50);
			}
			if (wage_cn.equals("4-4.5K/月")) {
				binghuanhuliseelbar.setProgress(70);
			}
			if (wage_cn.equals("4.5K以上")) {
				binghuanhuliseelbar.setProgress(90);
			}
			// Only the exact string "白班" selects the day-shift look; any other zhujia value shows
			// live-in.
			if (zhujia.equals("白班")) {
				zhibaiban.setTextColor(getResources().getColor(R.color.baise));
				kezhujia.setTextColor(getResources().getColor(R.color.heise));
				kezhujia1.setVisibility(View.GONE);
				kezhujia2.setVisibility(View.VISIBLE);
				zhibaiban1.setVisibility(View.VISIBLE);
				zhibaiban2.setVisibility(View.GONE);
			} else {
				zhibaiban.setTextColor(getResources().getColor(R.color.heise));
				kezhujia.setTextColor(getResources().getColor(R.color.baise));
				kezhujia1.setVisibility(View.VISIBLE);
				kezhujia2.setVisibility(View.GONE);
				zhibaiban1.setVisibility(View.GONE);
				zhibaiban2.setVisibility(View.VISIBLE);
			}

		}
		client = new AsyncHttpClient();
		// Lets the underlying Apache client follow redirects that revisit a URL it has already
		// requested.
		client.getHttpClient().getParams()// 允许循环重定向
				.setParameter("http.protocol.allow-circular-redirects", true);

	}

	/**
	 * One listener serves every clickable view except the guide link, dispatching on view id.
	 */
	private View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			HashMap<String, String> buttonmap;
			Intent intenttiao;
			switch (view.getId()) {
			case R.id.fanhuiimg:
				// finish() only schedules closing, so the static values are still cleared in this
				// same call.
				finish();
				huichuan = "";// 三句滑
				xingbie = "";// 性别
				beikanhu = "";// 被看护
				break;
			case R.id.binghuanzhaopin:
				intenttiao = new Intent(BingHuanHuLiActivity.this, YuLanActivity.class);// 预览
				intenttiao.putExtra("subclass", "101");
				// Opens the preview screen with request 33. onActivityResult only handles
				// resultCode 11 from it, not request 33 itself.
				startActivityForResult(intenttiao, 33);
				break;
			case R.id.kezhujiatext:
				// The two toggles keep exactly one pair of tick/cross icons visible and recolour
				// both labels; shifouzhujia records the choice for submission.
				zhibaiban.setTextColor(getResources().getColor(R.color.heise));
				kezhujia.setTextColor(getResources().getColor(R.color.baise));
				kezhujia1.setVisibility(View.VISIBLE);
				kezhujia2.setVisibility(View.GONE);
				zhibaiban1.setVisibility(View.GONE);
				zhibaiban2.setVisibility(View.VISIBLE);
				shifouzhujia = "可住家";
				break;
			case R.id.zhibaibantext:
				zhibaiban.setTextColor(getResources().getColor(R.color.baise));
				kezhujia.setTextColor(getResources().getColor(R.color.heise));
				kezhujia1.setVisibility(View.GONE);
				kezhujia2.setVisibility(View.VISIBLE);
				zhibaiban1.setVisibility(View.VISIBLE);
				zhibaiban2.setVisibility(View.GONE);
				shifouzhujia = "只白班";
				break;
			case R.id.fuwudizhitext:
				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
				Intent cityintent = new Intent(BingHuanHuLiActivity.this, CityActivity.class);
				startActivity(cityintent);
				break;
			case R.id.geiayisaojuhuatext:
				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
				Intent geiayiintent = new Intent(BingHuanHuLiActivity.this, BingHuanPeiHuGeiAYiInfo.class);
				// The current text is handed over through the static field before the screen
				// opens; its answer arrives as request 13.
				shojuhuatext = geiayisaojuhuatext.getText().toString();
				startActivityForResult(geiayiintent, 13);
				break;
			case R.id.mianshixuanze:
				if (preferencesUtil.getPreferencesMianShi()) {
					mianshixuanze.setBackgroundResource(R.drawable.weidagou);
					preferencesUtil.savePreferencesMianShi(false);
				} else {
					mianshixuanze.setBackgroundResource(R.drawable.dagou);
					preferencesUtil.savePreferencesMianShi(true);
				}
				break;
			case R.id.kuaizhaopin:
				// Checks run in order: network, then login (no uid opens RegActivity with request
				// 5), then a non-blank address. Only when all three pass is anything sent.
				if (!NetUtil.checkNet(BingHuanHuLiActivity.this)) {
					Toast.makeText(BingHuanHuLiActivity.this, "当前无网络连接", Toast.LENGTH_SHORT).show();
				} else {
					if (!Util.isEmpty(uid)) {
						if (Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
							Toast.makeText(BingHuanHuLiActivity.this, "请填写地址", Toast.LENGTH_LONG).show();
						} else {
							if (!Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
								event_id = "zhaopinbutton";
								buttonmap = new HashMap<String, String>();
								buttonmap.put("zhaopinxiangqing", "病患护理招聘");
								MobclickAgent.onEvent(BingHuanHuLiActivity.this, event_id, buttonmap);

								/********* 提交招聘信息 ********/
								ProcessDialogUtils.showProcessDialog(BingHuanHuLiActivity.this);
								RequestParams params = new RequestParams();
								params.put("appkey", Constant.Appkey);
								params.put("uid", uid);// 用户id
								params.put("banbenhao",
										Constant.BanBenHao);
								params.put("appfrom", "android");// 判断平台
								params.put("fr_id", resumeid);// 简历id
								params.put("subclass", "101");// 工种
								// The interview flag is sent as "1" or "0" from the stored
								// preference, not from the icon.
								if (preferencesUtil.getPreferencesMianShi()) {// 是否面试
									params.put("fuzhu", "1");
								} else {
									params.put("fuzhu", "0");
								}
								params.put("zhujia", shifouzhujia);// 是否住家
								params.put("wage_cn",
										jiagetext.getText().toString());// 价格
								params.put("district",
										fuwudizhitext.getText().toString());// 服务地址
								params.put("contents", geiayisaojuhuatext
										.getText().toString());// 给阿姨三句滑
								//病患护理需求
								JSONObject jsonObject = new JSONObject();
								try {
									jsonObject.put("sex", xingbie);
									jsonObject.put("hlfw", beikanhu);
									jsonObject.put("haixuyao", haixuyao);
								} catch (JSONException e1) {
									e1.printStackTrace();
								}
								params.put("xyarr", jsonObject.toString());
								params.put("phone", preferencesUtil
										.getPreferencePhone().toString());
								// Sent as GET, so every field, including the free-text contents
								// and the JSON, travels in the query string.
								client.get(Constant.Ip+ "jobfabu",
										params, new AsyncHttpResponseHandler() {
											@Override
											public void onSuccess(String arg0) {
												super.onSuccess(arg0);
												ProcessDialogUtils
														.closeProgressDilog();
												if (!Util.isEmpty(arg0)) {

													try {
														JSONObject jsonObject = new JSONObject(
																arg0);
														int ty = jsonObject
																.getInt("type");
														// type 1 means posted. count, jobid and data are
														// read with getString and getJSONArray, which throw
														// JSONException when a key is absent; that lands in
														// the catch below without opening the list.
														if (ty == 1) {
															String count = jsonObject
																	.getString("count");
															String jobid = jsonObject
																	.getString("jobid");
															JSONArray array = jsonObject
																	.getJSONArray("data");
															Log.e(Tag,
																	"jasrry"
																			+ array.toString()
																			+ "jobid"
																			+ jobid
																			+ "count"
																			+ count);
															preferencesUtil.savePreferencesgengxin("0");
															Intent intent1 = new Intent(
																	BingHuanHuLiActivity.this,
																	Zhaopinliebiao.class);
															// The result array is passed on as its JSON text, so
															// Zhaopinliebiao must parse it again.
															intent1.putExtra(
																	"jobid",
																	jobid);
															intent1.putExtra(
																	"count",
																	count);
															intent1.putExtra(
																	"jsArray",
																	array.toString());
															startActivity(intent1);
															Log.e(Tag,
																	"jasrry"
																			+ array.toString()
																			+ "jobid"
																			+ jobid
																			+ "count"
																			+ count);
														} else {
															//超过发布次数出现付费界面
															if(jsonObject.getString("over_fabu").equals("1")){
																animationController.scaleIn(viewfufei, durationMillis, delayMillis);
																scrollView1.setVisibility(View.GONE);
																backimg.setVisibility(View.VISIBLE);
																xuanrengonglue.setVisibility(View.GONE);
															}else{
																Toast.makeText(getApplicationContext(),jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
															}
														}
													} catch (JSONException e) {
														e.printStackTrace();
													}
												}
											}

											@Override
											public void onFailure(
													Throwable arg0) {
												super.onFailure(arg0);
												ProcessDialogUtils
														.closeProgressDilog();
											}
										});
							}
						}
					} else {
						Intent loginintent = new Intent(
								BingHuanHuLiActivity.this, RegActivity.class);
						startActivityForResult(loginintent, 5);
					}
				}
				break;
			case R.id.zhaopintingzhitishi:
				// Sends the stop request, which on success swaps the paid panel back for the form.
				httptingzhi();//停止招聘
				break;
				
			case R.id.fufeizhaopintishi://付费发布开始 
				// Restores the form before leaving, so it is visible on return, then opens the
				// payment screen with amount "10" and CLEAR_TOP.
				Intent intentff = new Intent(BingHuanHuLiActivity.this,QueRenZhiFu.class);
				scrollView1.setVisibility(View.VISIBLE);
				viewfufei.setVisibility(View.GONE);
				intentff.putExtra("zhifu", "付费招聘");
				intentff.putExtra("jine", "10");
				intentff.putExtra("dingdanzhifu", "0");
				intentff.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentff);
				break;

			default:
				break;
			}
		}
	};
	/**
	 * Maps progress to one of five 20-point bands and updates the wage label and description
	 * together.
	 */
	SeekBar.OnSeekBarChangeListener barchange = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Scrolls to the bottom after the thumb is released, keeping the submit button in
			// view.
			scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

			// Bands are 0–20, 21–40, 41–60, 61–80 and 81–100. Example: 55 gives jiage[2]
			// "3.5-4k/月" with jieshao[2]. A progress outside 0–100 leaves both texts unchanged.
			if (seekBar.getProgress() >= 0 && seekBar.getProgress() <= 20) {
				jiagetext.setText(jiage[0]);
				jieshaotext.setText(jieshao[0]);
			} else if (seekBar.getProgress() > 20 && seekBar.getProgress() <= 40) {
				jiagetext.setText(jiage[1]);
				jieshaotext.setText(jieshao[1]);
			} else if (seekBar.getProgress() > 40 && seekBar.getProgress() <= 60) {
				jiagetext.setText(jiage[2]);
				jieshaotext.setText(jieshao[2]);
			} else if (seekBar.getProgress() > 60 && seekBar.getProgress() <= 80) {
				jiagetext.setText(jiage[3]);
				jieshaotext.setText(jieshao[3]);
			} else if (seekBar.getProgress() > 80 && seekBar.getProgress() <= 100) {
				jiagetext.setText(jiage[4]);
				jieshaotext.setText(jieshao[3]);
			}

		}
	};

	/***
	 * 获取约嫂数
	 */
	public void numyuesao() {
		// Requests the count for subclass 101 and shows the integer under "num". Failures, empty
		// bodies and parse errors all leave the view as laid out.
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("subclass", "101");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		client.get(Constant.Ip + "getqiandao", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				Log.e(Tag, arg0);
				if (!Util.isEmpty(arg0)) {
					try {
						JSONObject jsonObject = new JSONObject(arg0);
						int geshu = jsonObject.getInt("num");
						num.setText(String.valueOf(geshu));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Throwable arg0) {
				super.onFailure(arg0);
			}
		});
	}

	/********** 停止招聘 *************/
	private void httptingzhi() {
		ProcessDialogUtils.showProcessDialog(BingHuanHuLiActivity.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		// jobid is always "-1" here rather than a specific job id.
		params.put("jobid", "-1");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		client.get(Constant.Ip+ "jobstop", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int ty = jsonObject.getInt("type");
								// Only type 1 restores the form and hides the paid panel; both
								// branches show the server's msg.
								if (ty == 1) {
									Toast.makeText(BingHuanHuLiActivity.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
									viewfufei.setVisibility(View.GONE);
									scrollView1.setVisibility(View.VISIBLE);
									backimg.setVisibility(View.VISIBLE);
									xuanrengonglue.setVisibility(View.VISIBLE);
								} else {
									Toast.makeText(BingHuanHuLiActivity.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode 11 is checked for every request code and reads resumeid from data, so a
		// result with that code must carry an intent.
		if (resultCode == 11) {
			resumeid = data.getStringExtra("resumeid");
			Log.e("resumeid++", resumeid);
		}
		if (requestCode == -1) {
			Boolean bool = data.getBooleanExtra("back", false);
			if (bool) {
				if (Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
					Toast.makeText(this, "请填写地址", Toast.LENGTH_LONG).show();
				}
			}

		} else if (requestCode == 13 && data != null) {// 三句滑
			String value = data.getStringExtra("value");
			geiayisaojuhuatext.setText(value);
			shojuhuatext = value;
			huichuan = value;
			String value1 = data.getStringExtra("value1");
			xingbie = value1;
			String value2 = data.getStringExtra("value2");
			beikanhu = value2;
			String value3 = data.getStringExtra("value3");
			haixuyao = value3;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Clears the same three static values as the back image, then lets the default handling
		// close the activity.
		case KeyEvent.KEYCODE_BACK:
			huichuan = "";// 三句滑
			xingbie = "";// 性别
			beikanhu = "";// 被看护
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
