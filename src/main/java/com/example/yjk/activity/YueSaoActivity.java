/*
 * Collects the details of a job posting (a due date, a service address, a wage band chosen on a
 * seek bar, and a message with certificate and extra-need values returned by another screen) and
 * sends them as a GET to "jobfabu". A success reply opens Zhaopinliebiao with the returned job id,
 * count and data list. A refusal either slides in the paid-posting panel or shows the server
 * message. onCreate runs init before numyuesao because init creates the HTTP client that the count
 * request uses. onResume then refills the address and reloads uid, which the publish button needs.
 * Several static fields share state with other screens, and the back button and the back key reset
 * three of them.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.example.yjk.yuesaofragment.YueSaoGeiAYiInfo;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 月嫂
 */
public class YueSaoActivity extends Activity {
	private ScrollView scrollView1;
	private Button kuaizhaopin;
	private EditText yuchanqiedittext;
	private TextView jiagetext;

	private String Tag = "YueSaoActivity";

	private TextView num;
	private ImageView yuesaoyulan;

	private SeekBar yuesaoseelbar;
	private TextView jieshaotext;
	private ImageView backimg;
	/**
	 * Static, so other classes can reach the address field without an instance; it holds the view
	 * of the most recently created activity.
	 */
	public static EditText fuwudizhitext;
	private EditText geiayisaojuhuatext;
	private ImageView tingzhizhaopintishi;
	private ImageView fufeizhaopintishi;
	private ImageView mianshixuanze;
	private View viewfufei;
	private AsyncHttpClient client;
	private GetConfig getConfig;

	SharedPreferencesUtil preferencesUtil;
	// 为"2"时从 Intent 读取已填写的招聘信息
	public static String a = "1";
	String address;
	private String age = "age:";
	private TextView xuanrengonglue;
	// 简介

	private String[] jieshao = {
			"有实际月嫂经验，带过多个新生儿。",
			"有5年左右月嫂经验，带过至少30个新生儿，专业证件齐全。",
			"有7年左右月嫂经验，带过至少50个新生儿，专业证件齐全，技能完备，干净随和。", };
	// 价格
	private String[] jiage = { "6-8k/月", "8-10k/月", "10k以上/月", };
	/**
	 * Set in onCreate to the newest instance, so a static reference always points at the last one
	 * created.
	 */
	public static YueSaoActivity instance = null;

	private String uid;
	private String resumeid;
	// 给阿姨说的话

	public static String shojuhuatext;
	// 分类
	private String fenlei;
	/**
	 * Holds the message text returned with result code 9; cleared to an empty string by the back
	 * image and the back key.
	 */
	public static String huichuan;
	private AnimationController animationController = new AnimationController();
	/**
	 * Timing passed to AnimationController.scaleIn when the paid-posting panel is shown.
	 */
	long durationMillis = 100;
	long delayMillis = 0;
	// 证书

	public static String zhengshu = "zhengshu:";
	/**
	 * The initial values are only label prefixes; a code-9 result replaces them, the back actions
	 * set them to "", and both are sent inside the xyarr JSON on publish.
	 */
	public static String haixuyao = "haixuyao:";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuesao);
		instance = this;
		Log.e(Tag, "onCreate");
		init();
		numyuesao();
	}

	@SuppressWarnings("deprecation")
	public void numyuesao() {
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("subclass", "2");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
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
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
					}

				});
	}

	/**
	 * Binds the views, attaches the shared click listener, restores the interview check state and
	 * the wage band, and creates the HTTP client last. Nothing that sends a request may run before
	 * this method has returned.
	 */
	private void init() {
		preferencesUtil = new SharedPreferencesUtil(YueSaoActivity.this);
		// Stores "1" as the current activity marker in SharedPreferencesUtil.
		preferencesUtil.saveActivity("1");
		resumeid = getIntent().getStringExtra("resumeid");
		getConfig = new GetConfig();

		if (resumeid == null) {
			// A missing resumeid becomes "0", and that value is sent as fr_id when publishing.
			resumeid = "0";
		}
		xuanrengonglue = (TextView) findViewById(R.id.xuanrengonglue);
		backimg = (ImageView) findViewById(R.id.fanhuiimg);
		yuesaoseelbar = (SeekBar) findViewById(R.id.yuesaoseekbar);
		jieshaotext = (TextView) findViewById(R.id.jieshaotext);
		fuwudizhitext = (EditText) findViewById(R.id.fuwudizhitext);
		// 滚动scrollview
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		yuchanqiedittext = (EditText) findViewById(R.id.yuchanqiedittext);
		geiayisaojuhuatext = (EditText) findViewById(R.id.geiayisaojuhuatext);
		// 终止招聘提示框
		tingzhizhaopintishi = (ImageView) findViewById(R.id.zhaopintingzhitishi);
		// 付费招聘提示框
		fufeizhaopintishi = (ImageView) findViewById(R.id.fufeizhaopintishi);
		mianshixuanze = (ImageView) findViewById(R.id.mianshixuanze);

		// The check icon mirrors the persisted interview flag, so the state survives restarts; the
		// mianshixuanze click toggles both.
		if (preferencesUtil.getPreferencesMianShi()) {
			mianshixuanze.setBackgroundResource(R.drawable.dagou);
		} else {
			mianshixuanze.setBackgroundResource(R.drawable.weidagou);
		}
		viewfufei = (View) findViewById(R.id.scrollview);
		// The paid-posting panel stays hidden until a publish reply reports over_fabu "1".
		viewfufei.setVisibility(View.GONE);

		kuaizhaopin = (Button) findViewById(R.id.kuaizhaopin);
		// 价格文本框
		jiagetext = (TextView) findViewById(R.id.jiagetext);

		num = (TextView) findViewById(R.id.geshu);
		yuesaoyulan = (ImageView) findViewById(R.id.yuesaozhaopin);
		yuesaoyulan.setOnClickListener(onclicklistener);

		backimg.setOnClickListener(onclicklistener);
		mianshixuanze.setOnClickListener(onclicklistener);

		yuchanqiedittext.setOnClickListener(onclicklistener);
		fuwudizhitext.setOnClickListener(onclicklistener);
		tingzhizhaopintishi.setOnClickListener(onclicklistener);
		fufeizhaopintishi.setOnClickListener(onclicklistener);
		geiayisaojuhuatext.setOnClickListener(onclicklistener);

		kuaizhaopin.setOnClickListener(onclicklistener);
		xuanrengonglue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intenttiao = new Intent(YueSaoActivity.this,
						XuanRenGongLueAcitvity.class);
				intenttiao.putExtra("xyurl", Constant.Ip + "raiders/"
						+ "?appkey=" + Constant.Appkey + "&subclass=2");
				startActivity(intenttiao);

			}
		});

		yuesaoseelbar.setOnSeekBarChangeListener(barchange);

		// Setting progress fires barchange. 21 falls in the 21–40 range, so the form opens showing
		// the middle wage band and its description.
		yuesaoseelbar.setProgress(21);

		// When the static a is "2", the fields are prefilled from Intent extras. onResume runs
		// after this and rewrites the address field from preferences, which can replace the
		// prefilled name.
		if (a.equals("2")) {
			Intent intent = getIntent();
			String name = intent.getStringExtra("name");
			fuwudizhitext.setText(name);
			String age = intent.getStringExtra("age");
			yuchanqiedittext.setText(age);

			String data = intent.getStringExtra("data");
			geiayisaojuhuatext.setText(data);

			String wage_cn = intent.getStringExtra("wage_cn");
			jiagetext.setText(wage_cn);
			// These are exact string matches. Each setProgress fires barchange, which overwrites
			// the label just set with the jiage entry for its range: 30 gives band 1, 0 gives band
			// 0, 50 gives band 2.
			if (wage_cn.equals("8-10K/月")) {
				yuesaoseelbar.setProgress(30);
			}
			if (wage_cn.equals("6-8K/月")) {
				yuesaoseelbar.setProgress(0);
			}
			if (wage_cn.equals("10K以上")) {
				yuesaoseelbar.setProgress(50);
			}

		}
		client = new AsyncHttpClient();
		// Lets the underlying Apache HttpClient follow redirects that loop back to a URL it has
		// already visited.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

	}

	// 终止招聘方法
	private void httptingzhi() {
		Log.e("sdfaasdfasdfasdfasfasfas", "dfjasldjfalsdfjaklsdfa");
		// The progress dialog opened here is closed in both onSuccess and onFailure.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		// jobid is sent as the fixed value "-1" together with the current uid.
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
								int type = jsonObject.getInt("type");
								// On type 1 the paid panel is hidden and the form is restored; in
								// both branches the server's msg is shown as a toast.
								if (type == 1) {
									Toast.makeText(YueSaoActivity.this,
											jsonObject.getString("msg"), Toast.LENGTH_SHORT)
											.show();
									viewfufei.setVisibility(View.GONE);
									backimg.setVisibility(View.VISIBLE);
									scrollView1.setVisibility(View.VISIBLE);
								} else {
									Toast.makeText(YueSaoActivity.this,
											jsonObject.getString("msg"), Toast.LENGTH_SHORT)
											.show();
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

	// 定义 使scrollview滑动到底部的方法
	public static void scrollToBottom(final View scroll, final View inner) {
		// The Handler binds to the calling thread's Looper, so the caller needs a thread with one.
		// Posting defers the scroll until pending layout work has run and the measured heights are
		// current.
		Handler mHandler = new Handler();
		mHandler.post(new Runnable() {
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}
				// Scrolls so the bottom of the content lines up with the bottom of the viewport.
				// For example, content 1500 tall in a 900 viewport gives 600; content shorter than
				// the viewport is clamped to 0.
				int offset = inner.getMeasuredHeight() - scroll.getHeight();
				if (offset < 0) {
					offset = 0;
				}
				// 滚动到底部
				scroll.scrollTo(0, offset);
			}
		});
	}

	/**
	 * A single listener dispatches on the clicked view's id for every control registered in init.
	 */
	private View.OnClickListener onclicklistener = new View.OnClickListener() {
		private View scroll;
		private View inner;
		private Handler handler;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fanhuiimg:
				// finish() does not stop this method, so the static resets below still run before
				// the activity closes.
				finish();
				huichuan = "";
				zhengshu = "";
				haixuyao = "";
				break;

			// 预产期
			case R.id.yuchanqiedittext:
				// The picker opens on the date held in dateAndTime, which is today until a date
				// has been chosen and the last chosen date after that.
				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
				new DatePickerDialog(YueSaoActivity.this, dateSetListener,
						dateAndTime.get(Calendar.YEAR),
						dateAndTime.get(Calendar.MONTH),
						dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
				break;
			case R.id.fuwudizhitext:// 点击自定义的地区
				Intent cityintent = new Intent(YueSaoActivity.this,
						CityActivity.class);
				startActivity(cityintent);
				break;

			case R.id.fufeizhaopintishi: {
				viewfufei.setVisibility(View.GONE);
				backimg.setVisibility(View.VISIBLE);
				scrollView1.setVisibility(View.VISIBLE);
				// Opens the payment confirmation with amount "10" and CLEAR_TOP, so an existing
				// QueRenZhiFu in the task is brought forward rather than stacked.
				Intent intentff = new Intent(YueSaoActivity.this,
						QueRenZhiFu.class);
				intentff.putExtra("zhifu", "付费招聘");
				intentff.putExtra("jine", "10");
				intentff.putExtra("dingdanzhifu", "0");
				intentff.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentff);

				break;
			}

			// 终止招聘提示框
			case R.id.zhaopintingzhitishi:
				httptingzhi();
				break;

			case R.id.geiayisaojuhuatext:
				Intent xuqiuintent = new Intent(YueSaoActivity.this,
						YueSaoGeiAYiInfo.class);
				// Published to the static before launching, so the other screen can read the
				// current text. The reply is matched in onActivityResult by result code 9, not by
				// this request code.
				shojuhuatext = geiayisaojuhuatext.getText().toString();
				startActivityForResult(xuqiuintent, 9);
				break;

			case R.id.kuaizhaopin:
				// Checks run in order: network, due date, address, then login. With no uid the
				// registration screen is opened with request code 5 and nothing is sent.
				if (!NetUtil.checkNet(YueSaoActivity.this)) {

					Toast.makeText(YueSaoActivity.this, "当前无网络连接", Toast.LENGTH_SHORT).show();

				} else if (Util.isEmpty(yuchanqiedittext.getText().toString()
						.trim())) {
					Toast.makeText(YueSaoActivity.this, "请选填预产期", Toast.LENGTH_LONG).show();

				} else if (Util.isEmpty(fuwudizhitext.getText().toString()
						.trim())) {
					Toast.makeText(YueSaoActivity.this, "请填写地址", Toast.LENGTH_LONG).show();

				} else if (Util.isEmpty(uid)) {
					Intent loginintent = new Intent(YueSaoActivity.this,
							RegActivity.class);
					startActivityForResult(loginintent, 5);

				} else if (Util.isEmpty(yuchanqiedittext.getText().toString()
						.trim())
						|| Util.isEmpty(fuwudizhitext.getText().toString()
								.trim())) {

				} else {
					// Records a Umeng event tagged with this posting type before the request is
					// made.
					event_id = "zhaopinbutton";
					HashMap<String, String> buttonmap = new HashMap<String, String>();
					buttonmap.put("zhaopinxiangqing", "月嫂招聘");
					MobclickAgent.onEvent(YueSaoActivity.this, event_id,
							buttonmap);

					ProcessDialogUtils.showProcessDialog(YueSaoActivity.this);
					RequestParams params = new RequestParams();
					JSONObject jsonObject = new JSONObject();
					JSONArray jsonArray = new JSONArray();
					params.put("appkey", Constant.Appkey);
					params.put("uid", uid);
					params.put("fr_id", resumeid);
					params.put("subclass", "2");

					// fuzhu is "1" when the persisted interview flag is set and "0" otherwise.
					if (preferencesUtil.getPreferencesMianShi()) {
						// 只有选中是免试的时候
						params.put("fuzhu", "1");
					} else {
						params.put("fuzhu", "0");
					}
					params.put("wage_cn", jiagetext.getText().toString());
					params.put("yuchanqi", yuchanqiedittext.getText()
							.toString());
					params.put("district", fuwudizhitext.getText().toString());
					params.put("contents", geiayisaojuhuatext.getText()
							.toString());

					try {
						// Before any code-9 result this produces
						// {"zhengshu":"zhengshu:","haixuyao":"haixuyao:"}; after a back action
						// both values are empty strings.
						jsonObject.put("zhengshu", zhengshu);
						jsonObject.put("haixuyao", haixuyao);
					} catch (JSONException e3) {
						e3.printStackTrace();
					}
					System.out.println(jsonObject.toString());
					params.put("xyarr", jsonObject.toString());

					params.put("phone", preferencesUtil.getPreferencePhone()
							.toString());
					params.put("banbenhao", Constant.BanBenHao);
					params.put("appfrom", "android");
					client.get(Constant.Ip + "jobfabu", params,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String arg0) {
									super.onSuccess(arg0);
									System.out.println(arg0);
									ProcessDialogUtils.closeProgressDilog();
									if (!Util.isEmpty(arg0)) {
										try {

											JSONObject jsonObject = new JSONObject(
													arg0);
											int type = jsonObject.getInt("type");
											// On type 1 the reply must contain count, jobid and
											// data, and getString or getJSONArray throw
											// JSONException if any are missing; these are then
											// passed to Zhaopinliebiao as strings.
											if (type == 1) {

												String count = jsonObject
														.getString("count");
												String jobid = jsonObject
														.getString("jobid");
												JSONArray jsArray = jsonObject
														.getJSONArray("data");
												// Stores "0" in the gengxin preference once a
												// posting succeeds.
												preferencesUtil
														.savePreferencesgengxin("0");

												Log.e(Tag,
														"jasrry"
																+ jsArray.toString()
																+ "jobid"
																+ jobid
																+ "count"
																+ count);
												// 匹配成功，跳转系统家政员页面
												Intent intent = new Intent(
														YueSaoActivity.this,
														Zhaopinliebiao.class);
												intent.putExtra("jobid", jobid);
												intent.putExtra("count", count);
												intent.putExtra("jsArray",
														jsArray.toString());
												startActivity(intent);
												Log.e(Tag,
														"jasrry"
																+ jsArray.toString()
																+ "jobid"
																+ jobid
																+ "count"
																+ count);
											} else {
												Log.e(Tag,
														jsonObject
																.getString("msg")
																.toString());
												// A missing over_fabu key throws JSONException here.
												// The exception is only printed, so neither the
												// panel nor a toast appears.
												if (jsonObject.getString(
														"over_fabu").equals("1")) {
													// 判断是否显示付费招聘
													animationController
															.scaleIn(viewfufei,
																	durationMillis,
																	delayMillis);

													// With over_fabu "1", the form is replaced by the
													// paid panel, and only the back image stays visible.
													backimg.setVisibility(View.VISIBLE);
													scrollView1
															.setVisibility(View.GONE);

												} else {
													Toast.makeText(
															getApplicationContext(),
															jsonObject
																	.getString("msg"),
															Toast.LENGTH_SHORT).show();
												}

											}

										} catch (JSONException e) {
											e.printStackTrace();
										}
									}

								}

								@Override
								public void onFailure(Throwable arg0) {
									super.onFailure(arg0);
									ProcessDialogUtils.closeProgressDilog();
								}

							});

				}

				break;

			case R.id.mianshixuanze:
				// Flips the persisted flag and the icon together, so the next publish sends the
				// new fuzhu value.
				if (preferencesUtil.getPreferencesMianShi()) {
					// 支持面试改成不支持面试
					mianshixuanze.setBackgroundResource(R.drawable.weidagou);
					preferencesUtil.savePreferencesMianShi(false);
				} else {
					mianshixuanze.setBackgroundResource(R.drawable.dagou);
					preferencesUtil.savePreferencesMianShi(true);
				}
				break;

			case R.id.yuesaozhaopin: {
				// Opens the preview for subclass "2" with request code 33.
				Intent intent = new Intent(YueSaoActivity.this,
						YuLanActivity.class);
				intent.putExtra("subclass", "2");
				startActivityForResult(intent, 33);
				break;
			}

			default:
				break;
			}

		}
	};
	// 选择预产期
	private Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
	private String event_id;

	// 价格滑动的监听器
	SeekBar.OnSeekBarChangeListener barchange = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// After a drag ends the form scrolls to the bottom, bringing the publish area into
			// view.
			scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			if (seekBar.getProgress() >= 0 && seekBar.getProgress() <= 20) {

				jiagetext.setText(jiage[0]);
				jieshaotext.setText(jieshao[0]);

			} else if (seekBar.getProgress() > 20 && seekBar.getProgress() <= 40) {

				jiagetext.setText(jiage[1]);
				jieshaotext.setText(jieshao[1]);

			} else if (seekBar.getProgress() > 40 && seekBar.getProgress() <= 60) {

				jiagetext.setText(jiage[2]);
				jieshaotext.setText(jieshao[2]);

			}
		}
	};

	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// DatePicker months are zero-based, and so is Calendar.MONTH, so monthOfYear is stored
			// without adjustment.
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("Tag", "4745364564756456456456");
		Log.e("Tag", String.valueOf(resultCode));
		if (resultCode == Activity.RESULT_OK) {
			Boolean boolean1 = data.getBooleanExtra("back", false);
			if (boolean1) {
				if (Util.isEmpty(yuchanqiedittext.getText().toString().trim())) {
					Toast.makeText(YueSaoActivity.this, "请选填预产期", Toast.LENGTH_LONG).show();

				} else if (Util.isEmpty(fuwudizhitext.getText().toString()
						.trim())) {
					Toast.makeText(YueSaoActivity.this, "请填写地址", Toast.LENGTH_LONG).show();

				}

			}
		} else if (resultCode == 9) {
			String value = data.getStringExtra("value");
			shojuhuatext = value;
			geiayisaojuhuatext.setText(value);
			// 将得到的值赋值回去
			huichuan = value;
			String value1 = data.getStringExtra("value1");
			zhengshu = value1;
			String value2 = data.getStringExtra("value2");
			haixuyao = value2;
			// fenlei is the plain concatenation of the two strings, for example "ab" from "a" and
			// "b".
			fenlei = zhengshu + haixuyao;
			Log.e(Tag, "onResume");
			Log.e(Tag, "value" + value + "value1" + value1 + "value2" + value2);
		} else if (resultCode == 11) {
			resumeid = data.getStringExtra("resumeid");
			Log.e("resumeid++", resumeid);

		}
	}

	// 选择日期后更新预产期文本
	private void updateLabel() {
		// The pattern gives a four-digit year and two-digit month and day, each followed by its
		// Chinese unit character.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
		String dataString = formatter.format(dateAndTime.getTime());
		Log.e(Tag, dataString.toString());
		yuchanqiedittext.setText(dataString);

	}

	/**
	 * 利用友盟设置页面的统计时间
	 */
	@Override
	protected void onResume() {

		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
		// Resets the prefill switch, so a later onCreate reads the Intent extras only if a is set
		// to "2" again before then.
		a = "1";
		// 当地址为空的时候就显示当前的位置 当地址不为空的时候就直接显示
		if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
			Log.e(Tag, "dizhibuweikong");
			fuwudizhitext.setText(preferencesUtil.getPreferencesDizhi());
		} else {
			fuwudizhitext.setText(LocaltionApp.add);
			preferencesUtil.savePreferencesDizhi(fuwudizhitext.getText()
					.toString());
		}

		// uid is reloaded on every resume, so a login finished in RegActivity counts on the next
		// publish tap.
		uid = preferencesUtil.getPreferenceId();

	}

	@Override
	protected void onPause() {

		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this);
	}

	// 点击返回键清除全局变量
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The three statics are cleared, and super still runs, so the default back handling closes
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			huichuan = "";
			zhengshu = "";
			haixuyao = "";

		}
		return super.onKeyDown(keyCode, event);
	}
}
