/*
 * Runs a quick hiring form for a childcare worker and posts it to the server. A seek bar picks a
 * wage band and its description, a date picker fills the baby's birth date, other screens supply
 * the address and extra answers, and a submit button sends everything with GET to the jobfabu
 * endpoint. The extra answers live in public static fields: onActivityResult fills them from
 * YuErSaoGeiAYiInfo, and both back paths clear them. onCreate runs init() before numyuesao()
 * because init() creates the HTTP client. One server reply swaps the form for a paid-posting
 * panel, from which the user can stop the posting or go to payment.
 */
package com.example.yjk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.appupade.GetConfig;
import com.example.yjk.china.CityActivity;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Util;
import com.example.yjk.yuersaofragment.YuErSaoGeiAYiInfo;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 育儿嫂简单招聘页面
 */
public class YuErSaoActivity extends Activity {
	/**
	 * Animates the paid-posting panel in; durationMillis and delayMillis are the 100 ms duration
	 * and zero delay passed to scaleIn.
	 */
	private AnimationController animationController = new AnimationController();
	long durationMillis = 100;
	long delayMillis = 0;
	private String Tag = "YuErSaoActivity";

	private TextView xuanrengonglue;
	private TextView jieshaotext;
	private ScrollView scrollView1;
	private SeekBar yuersaoseelbar;
	private Button kuaizhaopin;
	private ImageView mianshixuanze;
	/**
	 * Five descriptions indexed by barchange. Neighbouring wage bands share some of them: bands 0
	 * and 1 both show entry 0, and bands 5 and 6 both show entry 4.
	 */
	private String[] jieshao = { "有育儿嫂经验，可独立带大宝宝。",
			"育儿嫂经验较丰富，可独立带出满月宝宝，技能全面，可与宝宝互动。",
			"育儿嫂经验丰富，技能全面，文化层次较好，且具备相关专家级知识。",
			"具有月嫂经验，有过专业系统学习，可给予育儿类建议指导。",
			"具有月嫂经验，有过专业系统学习，知识全面，早教经验丰富" };
	/**
	 * Seven wage labels, one per ten-step band of the seek bar. The label shown in jiagetext is
	 * what the form sends as wage_cn.
	 */
	private String[] jiage = { "3.5-4k/月", "4-4.5k/月", "4.5-5k/月", "5-5.5k/月",
			"5.5-6k/月", "6-6.5k/月", "6.5k以上/月", };
	/**
	 * Re-read from preferences in every onResume. When it is empty, submitting opens RegActivity
	 * instead of posting.
	 */
	private String uid;
	private EditText chushengriqiedittext;
	private EditText fuwudizhitext;
	private EditText geiayisaojuhuatext;
	private String event_id;
	/**
	 * Holds the last picked birth date. The picker opens on it, which is the current date until
	 * the user picks one.
	 */
	private Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
	private TextView num;
	private GetConfig getConfig;
	private ImageView tingzhizhaopintishi;
	private ImageView fufeizhaopintishi;
	private ImageView backimg;
	private View viewfufei;
	private TextView jiagetext;
	/**
	 * Sent as fr_id. It is "0" when the launching intent has none and is replaced by any result
	 * that comes back with resultCode 11.
	 */
	private String resumeid;
	private ImageView yuersaoyulan;
	public static YuErSaoActivity instance;
	SharedPreferencesUtil preferencesUtil;
	private AsyncHttpClient client;
	private TextView xinshoujianli;
	private TextView yingpinrenshu;
	private TextView yilianxiguo;
	String address;
	/**
	 * When this is "2" as init runs, the form is prefilled from intent extras. onResume sets it
	 * back to "1", so only a creation that follows setting it to "2" sees the prefill.
	 */
	public static String a = "1";
	/**
	 * Extra answers kept static so they outlive this activity. nianling, huji, haixuyao, leixing
	 * and baobaoshu go into the xyarr JSON, and leixing is also sent as zhujia.
	 */
	public static String huichuan;
	public static String nianling;
	public static String huji;
	public static String haixuyao;
	public static String leixing;
	public static String shojuhuatext;
	public static String baobaoshu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuersao);
		// Points the static instance at the most recently created activity.
		instance = this;
		init();
		numyuesao();
	}

	/**
	 * 获取育儿嫂人数并显示
	 */
	public void numyuesao() {
		// Asks getqiandao for subclass 3 and shows the integer "num" from the reply in the count
		// view. An empty reply, or JSON without "num", leaves the view unchanged because the
		// JSONException is caught.
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);

		params.put("subclass", "3");
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		client.get(Constant.Ip + "getqiandao", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						Log.i(Tag, arg0);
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
					public void onFailure(
							Throwable arg0) {
						super.onFailure(arg0);

					}

				});
	}

	private void init() {
		getConfig = new GetConfig();
		preferencesUtil = new SharedPreferencesUtil(this);
		// Stores the marker "2" through saveActivity in shared preferences.
		preferencesUtil.saveActivity("2");
		backimg = (ImageView) findViewById(R.id.fanhuiimg);
		yuersaoseelbar = (SeekBar) findViewById(R.id.yuersaoseekbar);
		jieshaotext = (TextView) findViewById(R.id.jieshaotext);
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		xuanrengonglue = (TextView) findViewById(R.id.xuanrengonglue);
		tingzhizhaopintishi = (ImageView) findViewById(R.id.zhaopintingzhitishi);
		fufeizhaopintishi = (ImageView) findViewById(R.id.fufeizhaopintishi);
		
		// The paid-posting panel starts hidden and is only scaled in after an over_fabu reply.
		viewfufei = findViewById(R.id.scrollview);
		viewfufei.setVisibility(View.GONE);
		Intent i = getIntent();
		resumeid = i.getStringExtra("resumeid");
		if (resumeid == null) {
			resumeid = "0";
		}
		Log.e("re", resumeid);
		kuaizhaopin = (Button) findViewById(R.id.kuaizhaopin);
		mianshixuanze = (ImageView) findViewById(R.id.mianshixuanze);
		// The check icon mirrors the stored interview flag, and the same flag is sent as fuzhu.
		if (preferencesUtil.getPreferencesMianShi()) {
			mianshixuanze.setBackgroundResource(R.drawable.dagou);
		} else {
			mianshixuanze.setBackgroundResource(R.drawable.weidagou);
		}
		chushengriqiedittext = (EditText) findViewById(R.id.chushengriqiedittext);
		fuwudizhitext = (EditText) findViewById(R.id.fuwudizhitext);
		geiayisaojuhuatext = (EditText) findViewById(R.id.geiayisaojuhuatext);
		num = (TextView) findViewById(R.id.geshu);
		jiagetext = (TextView) findViewById(R.id.jiagetext);
		yuersaoyulan = (ImageView) findViewById(R.id.yuersaozhaopin);
		// 标题返回按钮
		backimg.setOnClickListener(onclicklistener);
		yuersaoyulan.setOnClickListener(onclicklistener);
		chushengriqiedittext.setOnClickListener(onclicklistener);
		fuwudizhitext.setOnClickListener(onclicklistener);
		tingzhizhaopintishi.setOnClickListener(onclicklistener);
		fufeizhaopintishi.setOnClickListener(onclicklistener);
		mianshixuanze.setOnClickListener(onclicklistener);
		geiayisaojuhuatext.setOnClickListener(onclicklistener);
		// The bar listener is attached further down, so this call alone does not change jiagetext
		// or jieshaotext. They keep their layout text until the bar moves.
		yuersaoseelbar.setProgress(11);
		xuanrengonglue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(
					View arg0) {
				Intent intenttiao = new Intent(YuErSaoActivity.this,
						XuanRenGongLueAcitvity.class);
				// The strategy page gets its URL with the appkey and subclass=3 in the query.
				intenttiao.putExtra("xyurl", Constant.Ip + "raiders/?appkey="
						+ Constant.Appkey+"&subclass=3");
				startActivity(intenttiao);
			}
		});
		kuaizhaopin.setOnClickListener(onclicklistener);
		// 拖动价格条更新价格和介绍
		yuersaoseelbar.setOnSeekBarChangeListener(barchange);
		// The wage label sets a bar position inside its band, and because the listener is attached
		// now, that rewrites both labels. For example, "4.5-5K/月" sets 25, which falls in 21–30,
		// so jiagetext becomes jiage[2] and jieshaotext becomes jieshao[1]. If no label matches,
		// the bar stays at 11 and jiagetext keeps wage_cn.
		if(a.equals("2")){
			Intent intent3 = getIntent();
			String name = intent3.getStringExtra("name");
			fuwudizhitext.setText(name);
			String age = intent3.getStringExtra("age");
			chushengriqiedittext.setText(age);
			String data = intent3.getStringExtra("data");
			geiayisaojuhuatext.setText(data);
			String wage_cn  = intent3.getStringExtra("wage_cn");
			jiagetext.setText(wage_cn);
			Log.e(Tag, "name"+name+"age"+age+"data"+data+"wage_cn"+wage_cn);
			if(wage_cn.equals("3.5-4K/月")){
				yuersaoseelbar.setProgress(5);
			}
			if(wage_cn.equals("4-4.5K/月")){
				yuersaoseelbar.setProgress(15);
			}
			if(wage_cn.equals("4.5-5K/月")){
				yuersaoseelbar.setProgress(25);
			}
			if(wage_cn.equals("5-5.5K/月")){
				yuersaoseelbar.setProgress(35);
			}
			if(wage_cn.equals("5.5-6K/月")){
				yuersaoseelbar.setProgress(45);
			}
			if(wage_cn.equals("6K-6.5k/月")){
				yuersaoseelbar.setProgress(55);
			}
			if(wage_cn.equals("6.5K以上")){
				yuersaoseelbar.setProgress(65);
			}
		}
		// Created here, and numyuesao and both button requests depend on it, so init must finish
		// before any request. The parameter lets the underlying Apache client follow circular
		// redirects.
		client = new AsyncHttpClient();
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

	}

	private View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.fanhuiimg:
				// Back clears the static answers collected by YuErSaoGeiAYiInfo so the next visit
				// starts empty; shojuhuatext is left as it is.
				YuErSaoActivity.this.finish();
				huichuan="";
				nianling="";
				huji="";
				haixuyao="";
				leixing="";
				baobaoshu="";
				break;
			// 生产日期
			case R.id.chushengriqiedittext:
				// The picker starts at dateAndTime. Listener d writes the choice back and formats
				// it into the field.
				DatePickerDialog dialog = new DatePickerDialog(
						YuErSaoActivity.this, d, dateAndTime
								.get(Calendar.YEAR), dateAndTime
								.get(Calendar.MONTH), dateAndTime
								.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				// Scrolls to the bottom so the fields below the date stay in view while the dialog
				// is open.
				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
				break;
			// 服务地址
			case R.id.fuwudizhitext:
				// Opened without a result. When the user returns, onResume refills the field from
				// the stored address.
				Intent cityintent = new Intent(YuErSaoActivity.this,
						CityActivity.class);
				startActivity(cityintent);
				break;
			// 切换面试选择
			case R.id.mianshixuanze:
				// Flips the stored interview flag and its icon together, so the next submit sends
				// the new fuzhu value.
				if (preferencesUtil.getPreferencesMianShi()) {
					mianshixuanze.setBackgroundResource(R.drawable.weidagou);
					preferencesUtil.savePreferencesMianShi(false);
				} else {
					mianshixuanze.setBackgroundResource(R.drawable.dagou);
					preferencesUtil.savePreferencesMianShi(true);
				}

				break;
			// 给阿姨说句话
			case R.id.geiayisaojuhuatext:
				Intent xuqiuintent = new Intent(YuErSaoActivity.this, YuErSaoGeiAYiInfo.class);
				// Keeps the current text in shojuhuatext before opening the answers screen. Its
				// reply comes back under request code 10.
				shojuhuatext = geiayisaojuhuatext.getText().toString();
				startActivityForResult(xuqiuintent, 10);
				break;
			case R.id.kuaizhaopin:
				// Checks run in order: network, birth date, address, then login. With no uid,
				// RegActivity opens under code 4 and the user must tap submit again after
				// returning.
				if (!NetUtil.checkNet(YuErSaoActivity.this)) {
					Toast.makeText(YuErSaoActivity.this, "当前无网络连接",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					if (Util.isEmpty(chushengriqiedittext.getText().toString()
							.trim())) {
						Toast.makeText(YuErSaoActivity.this, "请选填宝宝出生日期", Toast.LENGTH_LONG).show();
						return;
					}
					if (Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
						Toast.makeText(YuErSaoActivity.this, "请填写地址", Toast.LENGTH_LONG).show();
						return;
					}
					if (Util.isEmpty(uid)) {
						Intent loginintent = new Intent(YuErSaoActivity.this,
								RegActivity.class);
						startActivityForResult(loginintent, 4);
						return;
					}

					if (Util.isEmpty(chushengriqiedittext.getText().toString()
							.trim())
							|| Util.isEmpty(fuwudizhitext.getText().toString()
									.trim())) {
						return;
					}
					// Records an analytics event for the hiring button before the request is sent.
					event_id = "zhaopinbutton";
					Map<String, String> buttonmap = new HashMap<String, String>();
					buttonmap.put("zhaopinxiangqing", "育儿嫂招聘");
					MobclickAgent.onEvent(YuErSaoActivity.this, event_id,
							buttonmap);
					// The progress dialog is closed in both onSuccess and onFailure.
					ProcessDialogUtils.showProcessDialog(YuErSaoActivity.this);
					RequestParams params = new RequestParams();
					params.put("appkey", Constant.Appkey);
					params.put("uid", uid);
					params.put("subclass", "3");
					params.put("fr_id", resumeid);
					params.put("wage_cn", jiagetext.getText().toString());
					// fuzhu is "1" when the interview box is ticked and "0" otherwise.
					if (preferencesUtil.getPreferencesMianShi()) {
						params.put("fuzhu", "1");
					} else {
						params.put("fuzhu", "0");

					}
					params.put("babybd", chushengriqiedittext.getText()
							.toString());
					params.put("district", fuwudizhitext.getText().toString());
					params.put("contents", geiayisaojuhuatext.getText()
							.toString());
					params.put("zhujia", leixing);
					params.put("appfrom", "android");
					params.put("banbenhao", Constant.BanBenHao);
					// org.json drops a key whose value is put as null, so any extra answer still
					// unset is left out of xyarr.
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("age_cn", nianling);
						jsonObject.put("hometown", huji);
						jsonObject.put("haixuyao", haixuyao);
						jsonObject.put("zhujia", leixing);
						jsonObject.put("babynum", baobaoshu);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					System.out.println(jsonObject.toString());
					params.put("xyarr", jsonObject.toString());
					// The contact phone comes from the stored preference.
					params.put("phone", preferencesUtil.getPreferencePhone()
							.toString());
					client.get(Constant.Ip + "jobfabu", params,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(
										String arg0) {
									super.onSuccess(arg0);
									ProcessDialogUtils.closeProgressDilog();
									if (!Util.isEmpty(arg0)) {
										JSONObject jsonObject = null;
										try {
											jsonObject = new JSONObject(arg0);
											// type 1 means the job was posted, and the match list,
											// job id and count go to Zhaopinliebiao;
											// otherwise over_fabu "1" swaps the form for the
											// paid-posting panel, and any other reply shows the
											// server msg.
											if (jsonObject.getInt("type") == 1) {
												String count = jsonObject
														.getString("count");
												String jobid = jsonObject
														.getString("jobid");
												JSONArray array = jsonObject
														.getJSONArray("data");
												Log.e(Tag, "jasrry"
														+ array.toString()
														+ "jobid" + jobid
														+ "count" + count);
												// Stores "0" through savePreferencesgengxin before
												// the match list opens.
												preferencesUtil
														.savePreferencesgengxin("0");
												Intent intent1 = new Intent(
														YuErSaoActivity.this,
														Zhaopinliebiao.class);
												intent1.putExtra("jobid", jobid);
												intent1.putExtra("count", count);
												intent1.putExtra("jsArray",
														array.toString());
												startActivity(intent1);
												Log.e(Tag, "jasrry"
														+ array.toString()
														+ "jobid" + jobid
														+ "count" + count);
											} else if (jsonObject.getString(
													"over_fabu").equals("1")) {
												backimg
														.setVisibility(View.VISIBLE);
												// 选人攻略
												xuanrengonglue
														.setVisibility(View.GONE);
												// 是否付费
												animationController.scaleIn(
														viewfufei, durationMillis,
														delayMillis);
												scrollView1
														.setVisibility(View.GONE);
											} else {
												Toast.makeText(
														getApplicationContext(),
														jsonObject
																.getString("msg"),
														Toast.LENGTH_SHORT)
														.show();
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
									ProcessDialogUtils.closeProgressDilog();
								}

							});
				}
				break;
			case R.id.zhaopintingzhitishi:
				
				// Sends the stop request. On success it brings the form back and hides the paid
				// panel.
				httptingzhi();
				
				break;
			case R.id.fufeizhaopintishi:
				// Restores the form, hides the panel and opens payment with amount "10" and
				// dingdanzhifu "0". CLEAR_TOP removes any activities above an existing
				// QueRenZhiFu.
				scrollView1.setVisibility(View.VISIBLE);
				viewfufei.setVisibility(View.GONE);
				backimg.setVisibility(View.VISIBLE);
				Intent intentff = new Intent(YuErSaoActivity.this,
						QueRenZhiFu.class);
				intentff.putExtra("zhifu", "付费招聘");
				intentff.putExtra("jine", "10");
				intentff.putExtra("dingdanzhifu", "0");
				intentff.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentff);
				
				break;
			case R.id.yuersaozhaopin:
				// Opens the preview for subclass 3 under code 33. Its result goes to the last
				// branch of onActivityResult unless resultCode is 11.
				Intent intent = new Intent(YuErSaoActivity.this, YuLanActivity.class);
				intent.putExtra("subclass", "3");
				startActivityForResult(intent, 33);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * 拖动进度条更新价格和介绍
	 */
	SeekBar.OnSeekBarChangeListener barchange = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar arg0) {
			
			// After a drag, scrolls to the bottom so the updated description is visible.
			scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
		}

		@Override
		public void onStartTrackingTouch(SeekBar arg0) {
		}

		@Override
		public void onProgressChanged(SeekBar arg0, int arg1,
				boolean arg2) {
			// 根据拖动条的值芝拖动相应的文字
			if (arg0.getProgress() >= 0 && arg0.getProgress() <= 10) {
				jiagetext.setText(jiage[0]);
				jieshaotext.setText(jieshao[0]);
			} else if (arg0.getProgress() > 10 && arg0.getProgress() <= 20) {
				jiagetext.setText(jiage[1]);
				jieshaotext.setText(jieshao[0]);
			} else if (arg0.getProgress() > 20 && arg0.getProgress() <= 30) {
				jiagetext.setText(jiage[2]);
				jieshaotext.setText(jieshao[1]);
			} else if (arg0.getProgress() > 30 && arg0.getProgress() <= 40) {
				jiagetext.setText(jiage[3]);
				jieshaotext.setText(jieshao[2]);
			} else if (arg0.getProgress() > 40 && arg0.getProgress() <= 50) {
				jiagetext.setText(jiage[4]);
				jieshaotext.setText(jieshao[3]);
			} else if (arg0.getProgress() > 50 && arg0.getProgress() <= 60) {
				jiagetext.setText(jiage[5]);
				jieshaotext.setText(jieshao[4]);
			} else if (arg0.getProgress() > 60 && arg0.getProgress() <= 70) {
				jiagetext.setText(jiage[6]);
				jieshaotext.setText(jieshao[4]);
			}

		}
	};

	/**
	 * 请求停止招聘
	 */
	private void httptingzhi() {

		// Asks jobstop to stop with jobid "-1". Type 1 shows msg and restores the back button,
		// strategy link and form; any other type only shows msg.
		ProcessDialogUtils.showProcessDialog(YuErSaoActivity.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("jobid", "-1");
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		client.get(Constant.Ip + "jobstop", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						Log.e("arg0", arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, "到这一步 关闭加载框");
						if (!Util.isEmpty(arg0)) {
							
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								if (jsonObject.getInt("type") == 1) {
									Toast.makeText(YuErSaoActivity.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
									viewfufei.setVisibility(View.GONE);
									backimg.setVisibility(View.VISIBLE);
									xuanrengonglue.setVisibility(View.VISIBLE);
									scrollView1.setVisibility(View.VISIBLE);
								} else {
									Toast.makeText(YuErSaoActivity.this,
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
					public void onFailure(
							Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();

					}

				});

	}

	@Override
	protected void onResume() {
		// Reset before anything else, so later screens do not prefill this form unless they set it
		// to "2" again.
		a = "1";
		super.onResume();
		xuanrengonglue.setVisibility(View.VISIBLE);
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this); // 基础指标api
		// Uses the stored address when there is one. Otherwise it takes LocaltionApp.add and saves
		// that as the stored address.
		if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
			fuwudizhitext.setText(preferencesUtil.getPreferencesDizhi());
		} else {
			fuwudizhitext.setText(LocaltionApp.add);
			preferencesUtil.savePreferencesDizhi(fuwudizhitext.getText()
					.toString());
		}
		// Re-read here so that a login done in RegActivity counts on return.
		uid = preferencesUtil.getPreferenceId();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("Tag", "QQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQ");
		Log.e("Tag", "requestCode" + requestCode);
		// resultCode 11 is checked before requestCode and reads data without a null check. After
		// that, request 10 loads the extra answers, and any other result with back=true and an
		// empty address shows the address toast.
		if (resultCode == 11) {
			resumeid = data.getStringExtra("resumeid");
			Log.e("resumeid++", resumeid);
		} else if (requestCode == 10) {
			if (requestCode == 10) {
				if (data != null) {
					String value = data.getStringExtra("value");
					String value1 = data.getStringExtra("value1");
					String value2 = data.getStringExtra("value2");
					String value3 = data.getStringExtra("value3");
					String value4 = data.getStringExtra("value4");
					String value5 = data.getStringExtra("value5");
					nianling = value1;
					huji = value2;
					haixuyao = value3;
					leixing = value4;
					baobaoshu = value5;
					System.out.println("宝宝数"+baobaoshu);
					// The summary text fills the field and is kept in both shojuhuatext and
					// huichuan.
					geiayisaojuhuatext.setText(value);
					shojuhuatext = value;
					huichuan = value;
				}
			}
		} else {
			if (data != null) {
				Boolean goBack = data.getBooleanExtra("back", false);
				if (goBack) {
					if (Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
						Toast.makeText(YuErSaoActivity.this, "请填写地址", Toast.LENGTH_LONG).show();
						return;
					}
				}
			}
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	private void updateLabel() {
		// Produces a four-digit year and two-digit month and day, each followed by its Chinese
		// unit, which is the text later sent as babybd.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
		String dataString = formatter.format(dateAndTime.getTime());
		Log.e(Tag, dataString.toString());
		chushengriqiedittext.setText(dataString);
	}

	DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year,
				int monthOfYear, int dayOfMonth) {
			// DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored as it
			// is.
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel();
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Clears the same static answers as the back image and leaves shojuhuatext alone. super
		// still handles the key, so the activity finishes as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			huichuan="";
			nianling="";
			huji="";
			haixuyao="";
			leixing="";
			baobaoshu="";
		}
		return super.onKeyDown(keyCode, event);
	}
}
