/*
 * Drives the long-term hourly-worker job form: the user picks a start time, hours per day,
 * weekdays, address, a note and a wage band, then submits it as a job post. init binds the views,
 * restores saved preferences and creates the HTTP client; numyuesao then fetches a count for the
 * header. One shared click listener handles every control, and all network calls go through the
 * AsyncHttpClient built at the end of init. Extra job demands are kept in public static strings:
 * onActivityResult fills them, submission sends them as JSON, and leaving the screen clears them.
 * onResume reloads the login id and address each time the screen returns.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.adapter.MyAdapter;
import com.example.yjk.appupade.GetConfig;
import com.example.yjk.changqixiaoshitongfragment.ChangQiXiaoShiGongGeiAYiInfo;
import com.example.yjk.china.CityActivity;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.MyDialog;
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

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//长期小时工页面
public class ChangQiXiaoShiGongActivity extends Activity {
	// 返回
	private ImageView backimg;
	// 预览
	private ImageView xiaoshigongzhaopin;
	// 设置智能招聘上班时间
	private EditText gongzuoshijian;
	// 工作时间一天几小时
	private EditText xiaoshi;
	// 工作频率 星期天等等
	private EditText xingqitext;
	// 服务地址
	private EditText fuwudizhitext;
	// 给阿姨捎句话
	private EditText geiayishaojuhuatext;
	// 中间减号 加号
	private ImageView jianimg, jiaimg, mianshixuanze;
	// 灰色减号加号
	private ImageView jiahui, jianhui;
	// 服务价格
	private TextView jiagetext;
	// 快速招聘
	private Button kuaizhaopin;
	// 阿姨数量

	private TextView num;

	/**
	 * Minute part of the start time, set by the time picker as either "00" or "30".
	 */
	private String fenzhong;
	private ScrollView scrollView1;
	// 停止招聘提示
	private ImageView tingzhizhaopintishi;
	// 付费招聘提示
	private ImageView fufeizhaopintishi;
	// 招聘需求信息
	public static String mianji, renkou, huji, nianling, huichuan, haixuyao;
	// 付费招聘 页面
	private View viewfufei;
	/**
	 * Set to the current instance in onCreate so other code can reach the live activity through
	 * the class.
	 */
	static ChangQiXiaoShiGongActivity instance;
	// 返回给阿姨的话
	public static String shojuhuatext;
	// 为 "2" 时从 Intent 回填招聘信息
	public static String editMode = "1";
	// 弹出框
	private PopupWindow window;
	// 弹出框里包含的元素
	private Button submit;
	private Button cancel;
	private ListView list;
	/**
	 * Wage slider. barchange maps its progress to one of the five labels in jiage.
	 */
	private SeekBar changqixiaoshigongseelbar;
	/**
	 * uid is reloaded from preferences in onResume, and an empty uid sends the user to login.
	 * resumeid defaults to "0" and is sent as fr_id.
	 */
	private String uid, resumeid;

	// 选人攻略
	private TextView xuanrengonglue;
	// 开始时间选择框
	private Dialog dialog = null;
	// 日期窗口中每天的勾选标记
	private ImageView mondayCheck;
	/**
	 * Check marks for Tuesday to Sunday. They are looked up again from each new weekday dialog, so
	 * they always refer to the dialog opened last.
	 */
	private ImageView tuesdayCheck;
	private ImageView wednesdayCheck;
	private ImageView thursdayCheck;
	private ImageView fridayCheck;
	private ImageView saturdayCheck;
	private ImageView sundayCheck;
	private CheckBox zhouyi;
	private CheckBox zhouer;
	private CheckBox zhousan;
	private CheckBox zhousi;
	private CheckBox zhouwu;
	private CheckBox zhouliu;
	private CheckBox zhouri;
	// 确定 取消
	private TextView queding;
	private TextView quxiao;
	// 描述周几工作的文本
	private String mondayText = "";
	/**
	 * Each weekday string is either empty or that day's label followed by a comma. The confirm
	 * button joins them from Monday to Sunday, so the result has no duplicates and keeps a fixed
	 * order.
	 */
	private String tuesdayText = "";
	private String wednesdayText = "";
	private String thursdayText = "";
	private String fridayText = "";
	private String saturdayText = "";
	private String sundayText = "";
	// 统计事件 id
	private String event_id;
	// 每天工作小时数
	private int xiaoshihuanchong = 2;
	// 动画控制器
	private AnimationController animationController = new AnimationController();
	/**
	 * Duration and delay in milliseconds for the scale-in animation of the paid-post panel.
	 */
	long durationMillis = 100;
	long delayMillis = 0;
	private Calendar calendar = Calendar.getInstance();
	// 获取网络类
	private AsyncHttpClient client;
	SharedPreferencesUtil preferencesUtil;
	private GetConfig getConfig;
	// 标记
	private String Tag = "ChangQiXiaoShiGongActivity";
	/**
	 * There is only one hint text, and every slider band shows jieshao[0].
	 */
	private String[] jieshao = new String[] { "小时工市价为 20元-30元/小时，" + "请根据此价格定义您的招聘薪资", };
	/**
	 * Five wage bands, indexed 0 to 4 by the 20-point progress ranges in barchange.
	 */
	private String[] jiage = new String[] { "1-1.5k/月", "1.5-2k/月", "2-2.5k/月",
			"2.5-3k/月", "3k以上/月", };
	private TextView jieshaotext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up every view with findViewById.
		setContentView(R.layout.changqixiaoshigong);
		instance = this;
		Log.e(Tag, "onCreate");
		// init must run before numyuesao, because the HTTP client that numyuesao uses is created
		// at the end of init.
		init();
		numyuesao();
	}

	/*
	 * 网络请求从服务器端获取 阿姨数量
	 */
	public void numyuesao() {
		Log.e(Tag, "a");
		// Request for subclass "51". On success the "num" integer is shown in the count view.
		// Empty bodies, JSON errors and network failures leave the view as it is.
		final RequestParams params = new RequestParams();
		Log.e(Tag, "b");
		params.put("appkey", Constant.Appkey);
		Log.e(Tag, "c");
		params.put("subclass", "51");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		Log.e(Tag, "d");
		client.get(Constant.Ip + "getqiandao", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						Log.e(Tag, "d");
						Log.e(Tag, content);
						if (!Util.isEmpty(content)) {
							try {
								final JSONObject jsonObject = new JSONObject(
										content);
								int geshu = jsonObject.getInt("num");
								// The callback runs on the main thread, so the view can be updated
								// directly here.
								num.setText(String.valueOf(geshu));

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(Throwable error) {
						super.onFailure(error);
					}
				});
	}

	/*
	 * 初始化
	 */
	private void init() {
		// The preferences helper must exist first, because the interview flag, the address and the
		// saved demands are all read from it below.
		preferencesUtil = new SharedPreferencesUtil(ChangQiXiaoShiGongActivity.this);
		getConfig = new GetConfig();
		preferencesUtil.saveActivity("7");
		// 选人攻略
		xuanrengonglue = (TextView) findViewById(R.id.xuanrengonglue);
		backimg = (ImageView) findViewById(R.id.fanhuiimg);
		gongzuoshijian = (EditText) findViewById(R.id.gongzuoshijian);
		jiagetext = (TextView) findViewById(R.id.jiagetext);
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		num = (TextView) findViewById(R.id.geshu);
		kuaizhaopin = (Button) findViewById(R.id.kuaizhaopin);
		fuwudizhitext = (EditText) findViewById(R.id.fuwudizhitext);
		geiayishaojuhuatext = (EditText) findViewById(R.id.geiayishaojuhuatext);
		xiaoshi = (EditText) findViewById(R.id.xiaoshi);
		// 默认 2 小时
		xiaoshi.setText("2小时");
		resumeid = getIntent().getStringExtra("resumeid");
		if (resumeid == null) {
			resumeid = "0";
		}
		xingqitext = (EditText) findViewById(R.id.xingqitext);
		mianshixuanze = (ImageView) findViewById(R.id.mianshixuanze);
		// The interview check mark shows the stored flag. The click handler flips the flag and the
		// image together.
		if (preferencesUtil.getPreferencesMianShi()) {
			mianshixuanze.setBackgroundResource(R.drawable.dagou);
		} else {
			mianshixuanze.setBackgroundResource(R.drawable.weidagou);
		}

		jianimg = (ImageView) findViewById(R.id.jianimg);
		tingzhizhaopintishi = (ImageView) findViewById(R.id.zhaopintingzhitishi);
		fufeizhaopintishi = (ImageView) findViewById(R.id.fufeizhaopintishi);
		viewfufei = findViewById(R.id.scrollview);
		// The paid-post panel starts hidden. It is shown only when submission reports over_fabu
		// "1".
		viewfufei.setVisibility(View.GONE);
		jiaimg = (ImageView) findViewById(R.id.jiaimg);
		jiahui = (ImageView) findViewById(R.id.jiahui);
		jianhui = (ImageView) findViewById(R.id.jianhui);
		// When a saved area or household size exists, the note is filled with both values joined
		// by a Chinese comma. The statics are also set, so they go into xyarr even if the demand
		// screen is never opened.
		if (!Util.isEmpty(preferencesUtil.getPreferenceRenkou())
				|| !Util.isEmpty(preferencesUtil.getPreferenceMianji())) {
			geiayishaojuhuatext.setText(preferencesUtil.getPreferenceMianji()
					+ "，" + preferencesUtil.getPreferenceRenkou());

			mianji = preferencesUtil.getPreferenceMianji();
			renkou = preferencesUtil.getPreferenceRenkou();

		}

		xiaoshigongzhaopin = (ImageView) findViewById(R.id.changqixiaoshigongzhaopin);
		jieshaotext = (TextView) findViewById(R.id.jieshaotext);
		changqixiaoshigongseelbar = (SeekBar) findViewById(R.id.changqixiaoshigongseelbar);
		backimg.setOnClickListener(onclicklistener);
		fuwudizhitext.setOnClickListener(onclicklistener);
		geiayishaojuhuatext.setOnClickListener(onclicklistener);
		jianimg.setOnClickListener(onclicklistener);
		jiaimg.setOnClickListener(onclicklistener);
		mianshixuanze.setOnClickListener(onclicklistener);
		tingzhizhaopintishi.setOnClickListener(onclicklistener);
		fufeizhaopintishi.setOnClickListener(onclicklistener);
		xingqitext.setOnClickListener(onclicklistener);
		kuaizhaopin.setOnClickListener(onclicklistener);
		gongzuoshijian.setOnClickListener(onclicklistener);
		xiaoshigongzhaopin.setOnClickListener(onclicklistener);
		xuanrengonglue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intenttiao = new Intent(ChangQiXiaoShiGongActivity.this,
						XuanRenGongLueAcitvity.class);
				intenttiao.putExtra("xyurl", Constant.Ip
						+ "raiders/?appkey=" + Constant.Appkey + "&subclass=51");
				startActivity(intenttiao);
			}
		});
		// The listener is attached before setProgress, so the call below fires onProgressChanged
		// right away. Progress 21 falls in the 21–40 band and shows "1.5-2k/月".
		changqixiaoshigongseelbar.setOnSeekBarChangeListener(barchange);
		// 设置起始位置
		changqixiaoshigongseelbar.setProgress(21);
		// 修改招聘时从 Intent 回填
		if (editMode.equals("2")) {
			Intent intent = getIntent();
			String name = intent.getStringExtra("name");
			fuwudizhitext.setText(name);
			String data = intent.getStringExtra("data");
			geiayishaojuhuatext.setText(data);
			String start_time = intent.getStringExtra("start_time");
			gongzuoshijian.setText(start_time);
			String work_hour = intent.getStringExtra("work_hour");
			xiaoshi.setText(work_hour);
			String frequency = intent.getStringExtra("frequency");
			xingqitext.setText(frequency);
			String wage_cn = intent.getStringExtra("wage_cn");
			jiagetext.setText(wage_cn);
			// Each known wage string is mapped to a progress value in the middle of a band: 10,
			// 30, 50, 70 or 90. Setting the progress fires barchange, which rewrites the price
			// label with the matching jiage entry.
			if (wage_cn.equals("1-1.5K/月")) {
				changqixiaoshigongseelbar.setProgress(10);
			}
			if (wage_cn.equals("1.5-2K/月")) {
				changqixiaoshigongseelbar.setProgress(30);
			}
			if (wage_cn.equals("2-2.5K/月")) {
				changqixiaoshigongseelbar.setProgress(50);
			}
			if (wage_cn.equals("2.5-3K/月")) {
				Log.e("bbbb", "ddddd");
				changqixiaoshigongseelbar.setProgress(70);
			}
			if (wage_cn.equals("3K以上")) {
				changqixiaoshigongseelbar.setProgress(90);
			}
		}
		// Created last in init. numyuesao, submission and httptingzhi all use this client, so none
		// of them can run before this point.
		client = new AsyncHttpClient();
		// Lets the underlying Apache HTTP client follow redirects that loop back to a URL it has
		// already visited.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

	}

	/*
	 * 设置 开始时间
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 1 is handled, and it comes from showDialog(1) in the start-time click. For any
		// other id the last dialog created is returned, or null if none was made.
		switch (id) {
		case 1:
			TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {

				@Override
				public void onTimeSet(TimePicker timerPicker, int hourOfDay,
						int minute) {
					// Minutes are rounded down to the half hour, and the hour is not zero-padded.
					// For example, 14:45 gives "14:30" and 9:10 gives "9:00".
					if (minute >= 0 && minute < 30) {
						fenzhong = "00";

					} else if (minute >= 30 && minute <= 59) {

						fenzhong = "30";

					} else {
						fenzhong = "00";

					}
					gongzuoshijian
							.setText(String.valueOf(hourOfDay) + ":" + fenzhong);
				}
			};
			// Opens in 24-hour mode at the hour and minute from when this activity's Calendar
			// field was created.
			dialog = new TimePickerDialog(this, timeListener,
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE), true);
			break;

		}
		return dialog;
	}

	/*
	 * 添加点击事件
	 */
	private View.OnClickListener onclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Every control in the form shares this handler. After any case that does not return
			// early, the plus and minus images are refreshed at the end.
			switch (v.getId()) {

			/*
			 * 设置智能招聘 开始时间
			 */
			case R.id.gongzuoshijian:
				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
				showDialog(1);
				break;

			/*
			 * 中间减号事件
			 */
			case R.id.jianimg:

				// Minus lowers the hours by one but never below 2. For example, 3 goes to 2, and 2
				// stays at 2.
				xiaoshihuanchong = xiaoshihuanchong - 1;
				if (xiaoshihuanchong < 2) {
					xiaoshihuanchong = 2;
				}
				xiaoshi.setText(String.valueOf(xiaoshihuanchong) + "小时");

				break;
			/*
			 * 中间 加号事件
			 */
			case R.id.jiaimg:

				// Plus raises the hours by one with a ceiling of 8. From 7 the value becomes 8,
				// and from 8 it goes to 9 and is clamped back to 8, so the range stays 2–8.
				xiaoshihuanchong = xiaoshihuanchong + 1;
				if (xiaoshihuanchong > 7) {
					xiaoshihuanchong = 8;
				}
				xiaoshi.setText(String.valueOf(xiaoshihuanchong) + "小时");

				break;
			/*
			 * 切换面试选项
			 */
			case R.id.mianshixuanze:
				// The stored preference decides the current state, and this tap flips both the
				// image and the stored value. The flag is later sent as fuzhu "1" or "0".
				if (preferencesUtil.getPreferencesMianShi()) {
					mianshixuanze.setBackgroundResource(R.drawable.weidagou);
					preferencesUtil.savePreferencesMianShi(false);
				} else {

					mianshixuanze.setBackgroundResource(R.drawable.dagou);
					preferencesUtil.savePreferencesMianShi(true);
				}
				break;
			/*
			 * 给阿姨捎句话
			 */
			case R.id.geiayishaojuhuatext:

				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
				Intent xuqiuintent = new Intent(ChangQiXiaoShiGongActivity.this,
						ChangQiXiaoShiGongGeiAYiInfo.class);
				// The current note is kept in a static field before the demand screen opens. The
				// reply comes back through onActivityResult with result code 15.
				shojuhuatext = geiayishaojuhuatext.getText().toString();
				startActivityForResult(xuqiuintent, 15);
				break;
			/*
			 * 服务地址
			 */
			case R.id.fuwudizhitext:
				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
				Intent cityintent = new Intent(ChangQiXiaoShiGongActivity.this,
						CityActivity.class);
				// Started without a result. The chosen address appears because onResume reloads
				// the saved address when this screen comes back.
				startActivity(cityintent);
				break;
			/*
			 * 返回
			 */
			case R.id.fanhuiimg:
				// Clears the static demand fields so the next form does not send stale values. The
				// Back key in onKeyDown does the same.
				finish();
				huichuan = "";
				nianling = "";
				huji = "";
				mianji = "";
				renkou = "";
				haixuyao = "";
				break;
			/*
			 * 快速招聘接口
			 */
			case R.id.kuaizhaopin:
				/*
				 * 检测网络是否可用
				 */
				if (!NetUtil.checkNet(ChangQiXiaoShiGongActivity.this)) {
					Toast.makeText(ChangQiXiaoShiGongActivity.this, "当前无网络连接",
							Toast.LENGTH_SHORT).show();
					return;
				}
				/*
				 * 判断阿姨上班时间，工作时间 工作频率
				 */
				if (Util.isEmpty(gongzuoshijian.getText().toString().trim())) {
					Toast.makeText(ChangQiXiaoShiGongActivity.this, "请选择开始时间",
							Toast.LENGTH_LONG).show();
					return;
				}
				if (Util.isEmpty(xiaoshi.getText().toString())) {
					Toast.makeText(ChangQiXiaoShiGongActivity.this, "请选择工作时间",
							Toast.LENGTH_LONG).show();
					return;
				}
				if (Util.isEmpty(xingqitext.getText().toString().trim())) {
					Toast.makeText(ChangQiXiaoShiGongActivity.this, "请选择工作频率",
							Toast.LENGTH_LONG).show();
					return;
				}
				if (Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
					Toast.makeText(ChangQiXiaoShiGongActivity.this, "请选择服务地址",
							Toast.LENGTH_LONG).show();
					return;
				}
				// 如果用户登录 则执行接口
				if (Util.isEmpty(uid)) {
					Intent loginintent = new Intent(
							ChangQiXiaoShiGongActivity.this, RegActivity.class);
					startActivityForResult(loginintent, 5);
				} else {
					/*
					 * 如果都不为空就执行http请求
					 */
					if (!Util
							.isEmpty(gongzuoshijian.getText().toString().trim())
							&& !Util.isEmpty(xiaoshi.getText().toString()
									.trim())
							&& !Util.isEmpty(xingqitext.getText().toString()
									.trim())
							&& !Util.isEmpty(fuwudizhitext.getText().toString()
									.trim())) {
						/*
						 * 统计 点击快速招聘事件
						 */
						event_id = "zhaopinbutton";
						// Records a Umeng analytics event for this tap before the request is sent.
						HashMap<String, String> buttonmap = new HashMap<String, String>();
						buttonmap.put("zhaopinxiangqing", "长期小时工招聘");
						MobclickAgent.onEvent(ChangQiXiaoShiGongActivity.this,
								(event_id), buttonmap);
						// The progress dialog opened here is closed in both onSuccess and
						// onFailure.
						ProcessDialogUtils
								.showProcessDialog(ChangQiXiaoShiGongActivity.this);
						final RequestParams params = new RequestParams();
						params.put("appkey", Constant.Appkey);
						params.put("uid", uid);
						params.put("subclass", "51");
						params.put("fr_id", resumeid);
						if (preferencesUtil.getPreferencesMianShi()) {
							params.put("fuzhu", "1");
						} else {
							params.put("fuzhu", "0");
						}
						params.put("start_time", gongzuoshijian.getText()
								.toString());
						params.put("work_hour", xiaoshi.getText().toString());
						params.put("frequency", xingqitext.getText().toString());
						// The wage sent is the label text, which always equals the slider's
						// current band label.
						params.put("wage_cn", jiagetext.getText().toString());
						params.put("district", fuwudizhitext.getText()
								.toString());
						params.put("banbenhao", Constant.BanBenHao);
						params.put("appfrom", "android");
						params.put("contents", geiayishaojuhuatext.getText()
								.toString());
						// The extra demands are built from the static fields. org.json removes a
						// key when its value is null, so unset fields are left out of xyarr rather
						// than sent as null.
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("age_cn", nianling);
							jsonObject.put("hometown", huji);
							jsonObject.put("haixuyao", haixuyao);
							jsonObject.put("roomsize", mianji);
							jsonObject.put("familyms", renkou);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						System.out.println(jsonObject.toString());
						params.put("xyarr", jsonObject.toString());
						params.put("phone", preferencesUtil
								.getPreferencePhone().toString());
						client.get(Constant.Ip + "jobfabu", params,
								new AsyncHttpResponseHandler() {
									@Override
									public void onSuccess(String content) {
										super.onSuccess(content);
										ProcessDialogUtils.closeProgressDilog();
										if (!Util.isEmpty(content)) {
											try {
												final JSONObject jsonObject = new JSONObject(
														content);
												int type = jsonObject
														.getInt("type");
												// type 1 means the post was created. The job id, the
												// count and the data array are passed to
												// Zhaopinliebiao, with the array sent as a JSON
												// string.
												if (type == 1) {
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
													preferencesUtil
															.savePreferencesgengxin("0");
													Intent intent = new Intent(
															ChangQiXiaoShiGongActivity.this,
															Zhaopinliebiao.class);
													intent.putExtra("jobid",
															jobid);
													intent.putExtra("count",
															count);
													intent.putExtra("jsArray",
															array.toString());
													startActivity(intent);
													Log.e(Tag, "jasrry"
															+ array.toString()
															+ "jobid" + jobid
															+ "count" + count);

												} else {
													// When the post is refused and over_fabu is "1", the
													// form and guide link are hidden and the paid-post
													// panel scales in. Any other refusal only shows the
													// server's msg.
													if (jsonObject
															.getString(
																	"over_fabu")
															.equals("1")) {
														animationController
																.scaleIn(
																		viewfufei,
																		durationMillis,
																		delayMillis);
														backimg.setVisibility(View.VISIBLE);
														xuanrengonglue
																.setVisibility(View.GONE);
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

												}
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}

									}

									@Override
									public void onFailure(Throwable error) {
										super.onFailure(error);
										ProcessDialogUtils.closeProgressDilog();
									}
								});
					}
				}
				break;
			/*
			 * 点击停止招聘按钮事件
			 */
			case R.id.zhaopintingzhitishi:
				httptingzhi();
				break;
			/*
			 * 付费招聘提示
			 */
			case R.id.fufeizhaopintishi:
				// Hides the paid-post panel and brings the form back before opening the payment
				// screen with an amount of "10".
				scrollView1.setVisibility(View.VISIBLE);
				viewfufei.setVisibility(View.GONE);
				backimg.setVisibility(View.VISIBLE);
				Intent intentff = new Intent(ChangQiXiaoShiGongActivity.this,
						QueRenZhiFu.class);
				intentff.putExtra("zhifu", "付费招聘");
				intentff.putExtra("jine", "10");
				intentff.putExtra("dingdanzhifu", "0");
				// CLEAR_TOP makes Android reuse an existing QueRenZhiFu in the task and remove any
				// activities above it.
				intentff.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentff);
				break;
			/*
			 * 预览
			 */
			case R.id.changqixiaoshigongzhaopin:
				Intent intent = new Intent(ChangQiXiaoShiGongActivity.this,
						YuLanActivity.class);
				intent.putExtra("subclass", "51");
				// Opens the preview with subclass "51" and request code 33.
				startActivityForResult(intent, 33);
				break;
			/*
			 * 设置 上班频率
			 */
			case R.id.xingqitext:
				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
				// Opening the dialog clears the field and all seven day strings. A cancel
				// therefore leaves the frequency empty, and submission blocks until days are
				// picked again.
				xingqitext.setText("");
				final Dialog dialog = new MyDialog(
						ChangQiXiaoShiGongActivity.this, R.style.MyDialog);
				xingqitext.setText("");
				dialog.show();
				mondayText = "";
				tuesdayText = "";
				wednesdayText = "";
				thursdayText = "";
				fridayText = "";
				saturdayText = "";
				sundayText = "";
				xingqitext.setText("");
				// The views come from the dialog that was just shown. The MyDialog layout must
				// contain these ids, or the listener setup below fails.
				mondayCheck = (ImageView) dialog.findViewById(R.id.duigou);
				queding = (TextView) dialog.findViewById(R.id.queding);
				quxiao = (TextView) dialog.findViewById(R.id.quxiao);
				quxiao = (TextView) dialog.findViewById(R.id.quxiao);
				tuesdayCheck = (ImageView) dialog.findViewById(R.id.duigou1);
				wednesdayCheck = (ImageView) dialog.findViewById(R.id.duigou2);
				thursdayCheck = (ImageView) dialog.findViewById(R.id.duigou3);
				fridayCheck = (ImageView) dialog.findViewById(R.id.duigou4);
				saturdayCheck = (ImageView) dialog.findViewById(R.id.duigou5);
				sundayCheck = (ImageView) dialog.findViewById(R.id.duigou6);
				zhouyi = (CheckBox) dialog.findViewById(R.id.zhouyi);
				zhouer = (CheckBox) dialog.findViewById(R.id.zhouer);
				zhousan = (CheckBox) dialog.findViewById(R.id.zhousan);
				zhousi = (CheckBox) dialog.findViewById(R.id.zhousi);
				zhouwu = (CheckBox) dialog.findViewById(R.id.zhouwu);
				zhouliu = (CheckBox) dialog.findViewById(R.id.zhouliu);
				zhouri = (CheckBox) dialog.findViewById(R.id.zhouri);
				quxiao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				queding.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Joins the selected days from Monday to Sunday. For example, ticking
						// Friday and then Tuesday gives "周二,周五,", with a trailing comma.
						xingqitext.setText(mondayText + tuesdayText
								+ wednesdayText + thursdayText + fridayText
								+ saturdayText + sundayText);
						dialog.dismiss();
					}
				});
				zhouyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							mondayCheck.setVisibility(View.VISIBLE);
							mondayText = "周一,";
						} else {
							mondayCheck.setVisibility(View.GONE);
							mondayText = "";
						}
					}
				});
				zhouer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							tuesdayCheck.setVisibility(View.VISIBLE);
							tuesdayText = "周二,";
						} else {
							// The day string only ever holds "周二," or "", so removing the label
							// leaves it empty, the same result as Monday's direct reset.
							tuesdayText = tuesdayText.replaceAll("周二,", "");
							tuesdayCheck.setVisibility(View.GONE);
						}
					}
				});

				zhousan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							wednesdayCheck.setVisibility(View.VISIBLE);
							wednesdayText = "周三,";
						} else {
							wednesdayText = wednesdayText.replaceAll("周三,", "");
							wednesdayCheck.setVisibility(View.GONE);
						}
					}
				});

				zhousi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							thursdayCheck.setVisibility(View.VISIBLE);
							thursdayText = "周四,";
						} else {
							thursdayCheck.setVisibility(View.GONE);
							thursdayText = thursdayText.replaceAll("周四,", "");
						}
					}
				});
				zhouwu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							fridayCheck.setVisibility(View.VISIBLE);
							fridayText = "周五,";
						} else {
							fridayCheck.setVisibility(View.GONE);
							fridayText = fridayText.replaceAll("周五,", "");
						}
					}
				});
				zhouliu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							saturdayCheck.setVisibility(View.VISIBLE);
							saturdayText = "周六,";
						} else {
							saturdayCheck.setVisibility(View.GONE);
							saturdayText = saturdayText.replaceAll("周六,", "");
						}
					}
				});
				zhouri.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							sundayCheck.setVisibility(View.VISIBLE);
							sundayText = "周日,";
						} else {
							sundayCheck.setVisibility(View.GONE);
							sundayText = sundayText.replaceAll("周日,", "");
						}
					}
				});
				break;
			default:
				break;
			}
			// Grey images stand in for the disabled buttons at the limits. At 2 the grey minus is
			// shown, at 8 the grey plus is shown, and in between both active buttons are shown.
			if (xiaoshihuanchong <= 2) {
				jianimg.setVisibility(View.GONE);
				jianhui.setVisibility(View.VISIBLE);
				jiahui.setVisibility(View.GONE);
				jiaimg.setVisibility(View.VISIBLE);
			} else if (xiaoshihuanchong >= 8) {
				jianimg.setVisibility(View.VISIBLE);
				jianhui.setVisibility(View.GONE);
				jiahui.setVisibility(View.VISIBLE);
				jiaimg.setVisibility(View.GONE);
			} else {
				jianimg.setVisibility(View.VISIBLE);
				jianhui.setVisibility(View.GONE);
				jiahui.setVisibility(View.GONE);
				jiaimg.setVisibility(View.VISIBLE);
			}

		}

	};
	/*
	 * 价格 拖动进度条 事件
	 */
	SeekBar.OnSeekBarChangeListener barchange = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// The progress is mapped in bands of 20: 0–20 gives index 0, 21–40 gives 1, 41–60
			// gives 2, 61–80 gives 3 and 81–100 gives 4. Values outside 0–100 leave both labels
			// unchanged.
			if (seekBar.getProgress() >= 0 && seekBar.getProgress() <= 20) {
				jiagetext.setText(jiage[0]);
				jieshaotext.setText(jieshao[0]);
			} else if (seekBar.getProgress() > 20 && seekBar.getProgress() <= 40) {
				jiagetext.setText(jiage[1]);
				jieshaotext.setText(jieshao[0]);
			} else if (seekBar.getProgress() > 40 && seekBar.getProgress() <= 60) {
				jiagetext.setText(jiage[2]);
				jieshaotext.setText(jieshao[0]);
			} else if (seekBar.getProgress() > 60 && seekBar.getProgress() <= 80) {
				jiagetext.setText(jiage[3]);
				jieshaotext.setText(jieshao[0]);
			} else if (seekBar.getProgress() > 80 && seekBar.getProgress() <= 100) {
				jiagetext.setText(jiage[4]);
				jieshaotext.setText(jieshao[0]);
			}
		}
	};

	/**
	 * Sends jobid "-1" with the user's uid to jobstop. On type 1 it hides the paid-post panel and
	 * shows the form again. The server's msg is shown whether or not it succeeds.
	 */
	private void httptingzhi() {
		ProcessDialogUtils.showProcessDialog(ChangQiXiaoShiGongActivity.this);
		final RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("jobid", "-1");
		client.get(Constant.Ip + "jobstop", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(content)) {
							try {
								final JSONObject jsonObject = new JSONObject(
										content);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									Toast.makeText(
											ChangQiXiaoShiGongActivity.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
									viewfufei.setVisibility(View.GONE);
									backimg.setVisibility(View.VISIBLE);
									xuanrengonglue.setVisibility(View.VISIBLE);
									scrollView1.setVisibility(View.VISIBLE);
								} else {
									Toast.makeText(
											ChangQiXiaoShiGongActivity.this,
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
					public void onFailure(Throwable error) {
						super.onFailure(error);
						ProcessDialogUtils.closeProgressDilog();
					}
				});
	}

	/**
	 * Replies are told apart by result code, not request code. 11 brings a resume id and 15 brings
	 * the note and demand values.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			// This assumes data is non-null whenever the result code is 11.
			resumeid = data.getStringExtra("resumeid");
			Log.e("resumeid++", resumeid);
		}
		Log.e("Tag", String.valueOf(resultCode));
		if (resultCode == RESULT_OK) {
			Boolean back = data.getBooleanExtra("back", false);
		} else if (resultCode == 15) {
			// value is the note, and value1 to value5 fill the age, hometown, extra needs, area
			// and household-size statics. All of them are later sent in xyarr.
			if (data != null) {
				String value = data.getStringExtra("value");
				geiayishaojuhuatext.setText(value);
				shojuhuatext = value;
				String value1 = data.getStringExtra("value1");
				ChangQiXiaoShiGongActivity.nianling = value1;
				String value2 = data.getStringExtra("value2");
				ChangQiXiaoShiGongActivity.huji = value2;
				String value3 = data.getStringExtra("value3");
				haixuyao = value3;
				String value4 = data.getStringExtra("value4");
				ChangQiXiaoShiGongActivity.mianji = value4;
				String value5 = data.getStringExtra("value5");
				ChangQiXiaoShiGongActivity.renkou = value5;
			}
		}

	}

	/*
	 * 设置显示提示服务地址
	 */
	@Override
	protected void onResume() {
		super.onResume();
		xuanrengonglue.setVisibility(View.VISIBLE);
		// uid is read again every time the screen comes back, so a login finished in RegActivity
		// takes effect without restarting the activity.
		uid = preferencesUtil.getPreferenceId();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(ChangQiXiaoShiGongActivity.this);
		// Sets the edit flag back, so the next creation of this screen does not refill from an
		// Intent unless a caller sets "2" again.
		editMode = "1";
		Log.e(Tag, "onResume");
		/*
		 * 如果有地址则显示 没有则显示缺省值
		 */
		if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
			fuwudizhitext.setText(preferencesUtil.getPreferencesDizhi());
		} else {
			fuwudizhitext.setText(LocaltionApp.add);
			preferencesUtil.savePreferencesDizhi(fuwudizhitext.getText()
					.toString());
		}
	}

	// 创建一个弹出窗口
	private void popAwindow(View parent) {
		// The popup and its multi-choice list are built only once. Later calls just show the
		// existing window again, centred vertically on parent.
		if (null == window) {
			// 加载自定义弹出窗口布局界面
			View v = ((LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.popuwindow, null);
			submit = (Button) v.findViewById(R.id.submit);
			submit.setOnClickListener(submitListener);
			cancel = (Button) v.findViewById(R.id.cancel);
			cancel.setOnClickListener(cancelListener);
			list = (ListView) v.findViewById(R.id.lv);
			MyAdapter adapter = new MyAdapter(this);
			list.setAdapter(adapter);
			list.setItemsCanFocus(false);
			list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			list.setOnItemClickListener(listClickListener);
			window = new PopupWindow(v, 700, 800);

		}
		window.setFocusable(true);
		window.update();
		window.showAtLocation(parent, Gravity.CENTER_VERTICAL, 0, 0);
	}

	AdapterView.OnItemClickListener listClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position,
								long arg3) {
			// Each row's ViewHolder is taken from the row view's tag. The checkbox is toggled and
			// its new state is stored in MyAdapter.isSelected under the row position.
			MyAdapter.ViewHolder vHollder = (MyAdapter.ViewHolder) view.getTag();
			// 改变CheckBox的转态
			vHollder.cBox.toggle();
			// 将CheckBox的选中状况记录下来
			MyAdapter.isSelected.put(position, vHollder.cBox.isChecked());
		}
	};

	View.OnClickListener submitListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			closeWindow();
		}
	};
	View.OnClickListener cancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			closeWindow();
		}
	};

	// 关闭弹出窗口
	private void closeWindow() {
		// Every recorded selection is reset to false, and the checkbox in the child view at the
		// same index is unticked. Both submit and cancel clear the list this way before
		// dismissing.
		for (int j = 0; j < MyAdapter.isSelected.size(); j++) {
			MyAdapter.isSelected.put(j, false);
			MyAdapter.ViewHolder vHollder = (MyAdapter.ViewHolder) list.getChildAt(j).getTag();
			vHollder.cBox.setChecked(false);
		}
		if (window != null) {
			window.dismiss();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.e(Tag, "onStart");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e(Tag, "onRestart");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e(Tag, "onPause");
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(ChangQiXiaoShiGongActivity.this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e(Tag, "onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(Tag, "onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears the same static demand fields as the on-screen back button. Returning super
		// lets the usual Back handling finish the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			huichuan = "";
			nianling = "";
			huji = "";
			mianji = "";
			renkou = "";
			haixuyao = "";

		}
		return super.onKeyDown(keyCode, event);

	}
}
