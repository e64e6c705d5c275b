/*
 * Collects a wage amount, a pay-period type and a pay date for a caregiver whose resumeid, jobid,
 * name, phone and head image arrive as Intent extras, then asks the server to create a wage
 * notice. Typing in the amount field recomputes a 5% service fee and the total on every change,
 * and that total is what gets sent. The three period tabs set paytime_type, and the date picker
 * sets paytime. The confirm button validates the amount and date before jiepinquedingcaozuo sends
 * the request. On a type 1 reply it opens QueRenZhiFu with the returned oid and the total.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class YueSaoZhiFuAcitvity extends Activity {

	/**
	 * Supplies the logged-in user's id and phone for the request parameters.
	 */
	private SharedPreferencesUtil shareperferencesutil;

	private String resumeid;
	private String name;
	private String phone;
	private String head_image;
	private String jobid;

	private ImageView zhifu_head;// 头像

	private RelativeLayout rl_paytime;

	private TextView zhifu_name;// 名字
	private TextView zhifu_phone;// 手机号

	private String paytime;
	
	private EditText zhifu_jine;// 工资金额

	private TextView fuwufei;// 服务费

	private ImageView back;
	private TextView zhifu_yuexin;// 月薪
	private TextView zhifu_yuexinline;// 月薪下边的线
	private TextView zhifu_26tian;// 26天
	private TextView zhifu_26tianline;// 26天下边的线
	private TextView zhifu_zhouxin;// 周薪
	private TextView zhifu_zhouxinline;// 周薪下边的线
	private TextView tv_paytime;		//支付时间

	private CheckBox zhifu_tongzhi;// 发送短信

	private Button querenzhifu;// 确认支付

	private ImageLoader asyncImageLoader;// 加载静态图片

	private String Tag = "YueSaoZhiFuAcitvity";

	private AsyncHttpClient client;// 开启httpclient对象

	/**
	 * Holds the value "2" by default; nothing in this class reads or changes it.
	 */
	private String tongzhi = "2";// 默认发送短信通知

	/**
	 * Sent as the paytime_type parameter; the tabs set it to "30", "26" or "7".
	 */
	private String paytime_type = "30";// 默认月薪
	/**
	 * Passed to QueRenZhiFu as the "zhifu" extra.
	 */
	private String zhifu = "薪资";

	/**
	 * Set to 2 when the SMS checkbox is checked and 1 when unchecked.
	 */
	private int notice = 2; // 默认打开短信通知

	/**
	 * Always 5% of payMoney, recomputed by the amount watcher.
	 */
	private double fuwuMoney;// 服务费

	private double payMoney;// 支付金额

	/**
	 * payMoney plus fuwuMoney; this total, not the typed amount, is sent as "amount" and passed on
	 * as "jine".
	 */
	private double allMoney;// 总金额
	/**
	 * Starts at today; after a pick, its MONTH field holds the picker's zero-based month plus one,
	 * which the zhifu_time click undoes.
	 */
	private Calendar dateAndTime=Calendar.getInstance(Locale.CHINA);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuesaozhifu);
		shareperferencesutil = new SharedPreferencesUtil(this);
		asyncImageLoader = ImageLoader.getInstance(this);
		init();
	}

	/**
	 * Must run after setContentView, because every findViewById here depends on the
	 * activity_yuesaozhifu layout.
	 */
	private void init() {
		Intent intent = getIntent();
		resumeid = intent.getStringExtra("resumeid");
		name = intent.getStringExtra("name");
		phone = intent.getStringExtra("phone");
		head_image = intent.getStringExtra("head_image");
		jobid = intent.getStringExtra("jobid");
		zhifu_head = (ImageView) findViewById(R.id.zhifu_head);
		zhifu_name = (TextView) findViewById(R.id.zhifu_name);
		zhifu_phone = (TextView) findViewById(R.id.zhifu_phone);
		zhifu_jine = (EditText) findViewById(R.id.zhifu_jine);
		back = (ImageView) findViewById(R.id.back);
		querenzhifu = (Button) findViewById(R.id.zhifu_querenzhifu);
		zhifu_yuexin = (TextView) findViewById(R.id.zhifu_yuexin);
		zhifu_yuexinline = (TextView) findViewById(R.id.zhifu_yuexinline);
		zhifu_26tian = (TextView) findViewById(R.id.zhifu_26tian);
		zhifu_26tianline = (TextView) findViewById(R.id.zhifu_26tianline);
		zhifu_zhouxin = (TextView) findViewById(R.id.zhifu_zhouxin);
		zhifu_zhouxinline = (TextView) findViewById(R.id.zhifu_zhouxinline);
		zhifu_tongzhi = (CheckBox) findViewById(R.id.zhifu_tongzhi);
		fuwufei = (TextView) findViewById(R.id.zhifu_fuwufei);
		rl_paytime=(RelativeLayout)findViewById(R.id.zhifu_time);
		tv_paytime=(TextView)findViewById(R.id.zhifu_tv_paytime);
		zhifu_name.setText(name);
		zhifu_phone.setText(phone);
		// Gives the loader the head_image URL together with the target view.
		asyncImageLoader.addTask(head_image, zhifu_head);
		client = new AsyncHttpClient();
		// Sets the Apache HttpClient parameter that allows redirects to revisit a URL already
		// seen.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		zhifu_yuexin.setOnClickListener(onclicklistener);
		zhifu_26tian.setOnClickListener(onclicklistener);
		zhifu_zhouxin.setOnClickListener(onclicklistener);
		back.setOnClickListener(onclicklistener);
		querenzhifu.setOnClickListener(onclicklistener);
		rl_paytime.setOnClickListener(onclicklistener);
		// Maps the SMS checkbox state onto notice.
		zhifu_tongzhi
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							notice = 2;
						} else {
							notice = 1;
						}
					}
				});

		// Keeps the fee label, the confirm-button text and allMoney in step with the typed amount.
		zhifu_jine.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Text that does not parse counts as 0, giving a fee and total of 0.0. For
				// example, 3000 gives a fee of 150.0 and a total of 3150.0, shown as
				// "确认支付3150.0元薪资". Clearing the field blanks the fee label and leaves allMoney at
				// its last value.
				if (!Util.isEmpty(zhifu_jine.getText().toString())) {
					try {
						payMoney = Double.parseDouble(zhifu_jine.getText()
								.toString());
					} catch (NumberFormatException e) {
						payMoney = 0;
					}
					fuwuMoney = (payMoney * 5) / 100;
					fuwufei.setText("服务费：" + fuwuMoney + "元");
					allMoney = fuwuMoney + payMoney;
					querenzhifu.setText("确认支付" + allMoney + "元薪资");
				} else {
					fuwufei.setText("");
					querenzhifu.setText("确认支付");
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Each tab highlights itself, hides the other two underlines, rewords the checkbox and
			// sets paytime_type.
			case R.id.zhifu_yuexin:
				zhifu_yuexin.setTextColor(Color.parseColor("#5cb0ff"));
				zhifu_yuexinline.setVisibility(View.VISIBLE);
				zhifu_26tian.setTextColor(Color.parseColor("#a1a1a1"));
				zhifu_26tianline.setVisibility(View.GONE);
				zhifu_zhouxin.setTextColor(Color.parseColor("#a1a1a1"));
				zhifu_zhouxinline.setVisibility(View.GONE);
				zhifu_tongzhi.setText("一月后通知我支付薪水");
				paytime_type = "30";
				break;
			case R.id.zhifu_26tian:
				zhifu_yuexin.setTextColor(Color.parseColor("#a1a1a1"));
				zhifu_yuexinline.setVisibility(View.GONE);
				zhifu_26tian.setTextColor(Color.parseColor("#5cb0ff"));
				zhifu_26tianline.setVisibility(View.VISIBLE);
				zhifu_zhouxin.setTextColor(Color.parseColor("#a1a1a1"));
				zhifu_zhouxinline.setVisibility(View.GONE);
				zhifu_tongzhi.setText("26天后通知我支付薪水");
				paytime_type = "26";
				break;
			case R.id.zhifu_time:
				// Before any pick, the picker opens on today. After a pick, dateAndTime's MONTH is
				// the picker month plus one, so subtracting one reopens on the chosen month. For
				// example, picking May stores 5, and the picker reopens at index 4.
				if (Util.isEmpty(tv_paytime.getText().toString())) {
					new DatePickerDialog(YueSaoZhiFuAcitvity.this, d,
							dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
							dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
				} else {
					new DatePickerDialog(YueSaoZhiFuAcitvity.this, d,
							dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH) - 1,
							dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
				}
				break;
			case R.id.zhifu_zhouxin:
				zhifu_yuexin.setTextColor(Color.parseColor("#a1a1a1"));
				zhifu_yuexinline.setVisibility(View.GONE);
				zhifu_26tian.setTextColor(Color.parseColor("#a1a1a1"));
				zhifu_26tianline.setVisibility(View.GONE);
				zhifu_zhouxin.setTextColor(Color.parseColor("#5cb0ff"));
				zhifu_zhouxinline.setVisibility(View.VISIBLE);
				zhifu_tongzhi.setText("7天后通知我支付薪水");
				paytime_type = "7";
				break;
			case R.id.back:
				finish();
				break;
			case R.id.zhifu_querenzhifu:
				// Checks run in this order: the amount is non-empty, the amount does not start
				// with "0", and a date is set. Starting with "0" rejects values such as "0.5" as
				// well as leading zeros.
				if (!Util.isEmpty(zhifu_jine.getText().toString())) {
					if (!zhifu_jine.getText().toString().startsWith("0")) {
						if (!Util.isEmpty(tv_paytime.getText().toString())) {
							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
							try {
								// paytime has no zero padding, for example a month written as 5,
								// and SimpleDateFormat's numeric parsing still accepts it. If
								// parsing fails, only a stack trace is printed and no message is
								// shown.
								Date d = format.parse(paytime);
								long time = d.getTime();
								Log.e("aaaaaaaaa", time+"----"+System.currentTimeMillis());
								// The parsed date is local midnight. Comparing it against now
								// minus 24 hours lets today through, because today's midnight is
								// always less than a day ago. Yesterday's midnight is more than a
								// day ago, so it fails.
								if (time > System.currentTimeMillis()-1000*24*60*60) {
									jiepinquedingcaozuo();
								} else {
									Toast.makeText(YueSaoZhiFuAcitvity.this, "支付时间不能早于当前时间", Toast.LENGTH_SHORT).show();
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}
						} else {
							Toast.makeText(YueSaoZhiFuAcitvity.this, "请填写薪水支付时间", Toast.LENGTH_SHORT)
							.show();
						}
					} else {
						Toast.makeText(YueSaoZhiFuAcitvity.this,
								"金额不能以0开头，请重新填写支付金额", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(YueSaoZhiFuAcitvity.this, "请填写支付金额", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};

	//日期选取
	DatePickerDialog.OnDateSetListener d=new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, (monthOfYear+1));
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			paytime=new StringBuilder().append(year).append("-").append(monthOfYear+1).append("-")
					.append(dayOfMonth).toString();
			tv_paytime.setText(paytime+"支付给阿姨");
		}
	};
	/**
	 * 确认支付薪资操作
	 */
	private void jiepinquedingcaozuo() {

		// The progress dialog is closed on every outcome: failure, success and finish.
		ProcessDialogUtils.showProcessDialog(YueSaoZhiFuAcitvity.this);

		RequestParams params = new RequestParams();

		params.put("appkey", Constant.Appkey);
		params.put("userid", shareperferencesutil.getPreferenceId());
		params.put("phone", shareperferencesutil.getPreferencePhone());
		params.put("paytime_type", paytime_type);
		params.put("amount", allMoney + "");
		params.put("job_id", jobid);
		params.put("resume_id", resumeid);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("paytime",paytime);

		Log.e(Tag, "到这一步传递数据");

		client.get(Constant.Ip + "wage_notice", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onFinish() {
						super.onFinish();
						ProcessDialogUtils.closeProgressDilog();
					}

					@Override
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);

						ProcessDialogUtils.closeProgressDilog();
					}

					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						Log.e("arg0", arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, "到这一步 关闭加载框");
						// An empty body is ignored. A body that is not valid JSON, or that lacks
						// "type", "msg" or "oid", only prints a stack trace.
						if (!Util.isEmpty(arg0)) {
							Log.e(Tag, arg0.toString());
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int flag = jsonObject.getInt("type");
								// Only type 1 counts as success. Its "oid" is handed to
								// QueRenZhiFu with "dingdanzhifu" set to "1". Any other type just
								// shows the server's msg.
								if (flag == 1) {
									Toast.makeText(YueSaoZhiFuAcitvity.this,
											jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
									String oid = jsonObject.getString("oid");

									Intent intent = new Intent(
											YueSaoZhiFuAcitvity.this,QueRenZhiFu.class);
									intent.putExtra("zhifu", zhifu);
									intent.putExtra("oid", oid);
									intent.putExtra("jine", allMoney + "");
									intent.putExtra("dingdanzhifu", "1");
									Log.e("aaaaaaa", intent.getExtras().toString());
									startActivity(intent);

								} else {
									Toast.makeText(getApplicationContext(),
											jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

				});
	}
	/**
	 * Reports the page and the resume event to the analytics SDK.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
	}

	/**
	 * Reports the pause event to the analytics SDK.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this);
	}

}
