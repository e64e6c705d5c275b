/*
 * Collects the second step of a contract form (service dates, daily work hours or a due date,
 * probation length, pay amount and unit, payment method and payment timing), checks it, and sends
 * it to the server's create_contract_step2 endpoint. Constant.TYPE decides which rows init shows,
 * which fields the next-button click requires, and whether a poid is sent. Selection clicks in
 * onClick store codes in static string fields. The date pickers share one listener that dateTarget
 * routes to a label updater. chuanshuju reads all of this into one GET request and, on a type 1
 * reply, opens HeTongZhaiYao with the returned values.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.application.MyApplication;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.client.params.ClientPNames;
import org.json.JSONException;
import org.json.JSONObject;

public class DianZiHeTongShuJu extends Activity implements View.OnClickListener{


	/**
	 * Set to the activity in onCreate, so it holds the most recently created instance.
	 */
	public static Activity instance;

	private String uploadFile = "sdcard/pipi/picture/temp.jpg";  //要上传的文件路径

	private String newName = "temp.jpg";
	private String actionUrl = "http://apptest.example/yjkapp22/create_contract_step2/";

	/**
	 * Static, so these fields keep pointing at the views of the last activity that ran init;
	 * chuanshuju and the label updaters read and write them.
	 */
	public static EditText startdata,overdata,yuchanshijian;

	private Dialog dialog = null;

	private LinearLayout jiaodian1,jiaodian2,yuchan,fuwushijian,quanbu,gongzuoshijian;

	private ImageView fanhui;

	private Calendar calendar = Calendar.getInstance();  //日历
	private Calendar dateAndTime = Calendar.getInstance(Locale.CHINA); //用当地时区创建时间的日历
	/**
	 * Set by the click that opens a date picker and read later by dateSetListener to decide which
	 * field receives the picked date.
	 */
	private String dateTarget = "1"; // 2：开始日期,3：结束日期,4：预产日期

	private TextView qi,shiwu,sanshi,xiaoshi,yue,manyue,santian,qitian,wangyin,xianjin;

	private TextView qiline,shiwuline,sanshiline,xiaoshiline,yueline,manyueline,santianline,qitianline,wangyinline,xianjinline;

	private Button xiayibu,shangyibu;

	/**
	 * Writes the picked year, month and day into the shared dateAndTime calendar. Its hour and
	 * minute are left as they were when the calendar was created, so every date picked in one
	 * session carries the same time of day.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {


		public void onDateSet(DatePicker view, int year,
				int monthOfYear, int dayOfMonth) {
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			if (dateTarget.equals("2")) {
				updateLabel();
			}
			if (dateTarget.equals("3")) {
				updateLabel1();
			}
			if (dateTarget.equals("4")) {
				updateLabel2();
			}

		}
	};


	private SharedPreferencesUtil preferencesUtil;


	private LinearLayout xinshuileixingall,zhifushijianall,zhifufangshiall;
	private TextView xinshuileixing;

	private TextView shijian;

	private RadioGroup rg_shiyongqi,rg_zhifufangshi,rg_xinshuileixing,rg_zhifushijian,leixing;
	private RadioButton[] one;

	/**
	 * Holds the pay amount the user typed. chuanshuju sends it unchanged as the pay parameter.
	 */
	public static EditText xinshui;

	/**
	 * Codes for the current selections, reset to defaults by init and overwritten by onClick.
	 * shiyong is the probation in days ("7", "15" or "30"). zhifushijian is "1", "2" or "3" for
	 * the three payment-timing options.
	 */
	public static String shiyong;
	public static String xinshuitype;
	public static String zhifufangshi;
	public static String zhifushijian;

	private String uid,phone;

	/**
	 * startMillis stays 0 until a start date is accepted, so before that updateLabel1 accepts any
	 * end date.
	 */
	private long endMillis,startMillis; //结束、开始日期的毫秒值
	private Date d1,d2;

	/**
	 * Minute part of the last picked time, rounded down to "00" or "30".
	 */
	private String fenzhong;

	private TextView kaishi,jieshu;


	private AsyncHttpClient client;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dianzihetongshuju);
		//获取身份信息
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		client = new AsyncHttpClient();
		// Lets the Apache client follow a redirect chain that revisits a URL instead of failing
		// with a circular-redirect error.
		client.getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
		instance = this;
		init();

	}

	/**
	 * Must run after setContentView, since it looks up every view by id. It also resets the static
	 * selection codes so that values left by an earlier instance do not leak into a new form.
	 */
	private void init() {
		// These defaults are the same codes the qi, yue, manyue and wangyin clicks store. A form
		// submitted without touching the selectors therefore sends 7-day probation, monthly pay,
		// online-banking payment and timing "1".
		zhifushijian = "1";
		shiyong = "7";
		xinshuitype = "元/月";
		zhifufangshi = "网银付款";
		jiaodian1 = (LinearLayout) findViewById(R.id.jiaodian1);
		jiaodian2 = (LinearLayout) findViewById(R.id.jiaodian2);

		gongzuoshijian= (LinearLayout) findViewById(R.id.gongzuoshijian);
		quanbu = (LinearLayout) findViewById(R.id.quanbu);

		fuwushijian  = (LinearLayout) findViewById(R.id.fuwushijian);
		kaishi = (TextView) findViewById(R.id.kaishi);
		jieshu = (TextView) findViewById(R.id.jieshu);
		xinshui =(EditText) findViewById(R.id.xinshui);


		// Read once here; chuanshuju sends these cached values as userid and phone.
		uid = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();

		xiayibu = (Button) findViewById(R.id.xiayibu);

		yuchanshijian =(EditText) findViewById(R.id.yuchanshijian);

		overdata = (EditText) findViewById(R.id.overdata);

		startdata = (EditText) findViewById(R.id.startdata);

		yuchan = (LinearLayout) findViewById(R.id.yuchan);

		fanhui = (ImageView) findViewById(R.id.fanhuiimg);

		fanhui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		qi = (TextView) findViewById(R.id.qi);
		qiline = (TextView) findViewById(R.id.qiline);

		shiwu = (TextView) findViewById(R.id.shiwu);
		shiwuline = (TextView) findViewById(R.id.shiwuline);

		sanshi = (TextView) findViewById(R.id.sanshi);
		sanshiline = (TextView) findViewById(R.id.sanshiline);
		// Each selector option routes to onClick, which highlights it, hides its siblings'
		// underlines and stores its code.
		qi.setOnClickListener(this);
		shiwu.setOnClickListener(this);
		sanshi.setOnClickListener(this);

		shijian = (TextView) findViewById(R.id.shijian);

		xinshuileixingall = (LinearLayout) findViewById(R.id.jiaodian6);
		yue = (TextView) findViewById(R.id.yue);
		yueline= (TextView) findViewById(R.id.yueline);

		xiaoshi = (TextView) findViewById(R.id.xiaoshi);
		xiaoshiline= (TextView) findViewById(R.id.xiaoshiline);
		xinshuileixing = (TextView) findViewById(R.id.xinshuileixing);

		yue.setOnClickListener(this);
		xiaoshi.setOnClickListener(this);

		zhifufangshiall = (LinearLayout) findViewById(R.id.jiaodian4);
		wangyin = (TextView) findViewById(R.id.wangyin);
		wangyinline= (TextView) findViewById(R.id.wangyinline);

		xianjin = (TextView) findViewById(R.id.xianjin);
		xianjinline = (TextView) findViewById(R.id.xianjinline);
		wangyin.setOnClickListener(this);
		xianjin.setOnClickListener(this);

		zhifushijianall =(LinearLayout) findViewById(R.id.jiaodian5);

		manyue = (TextView) findViewById(R.id.manyue);
		manyueline= (TextView) findViewById(R.id.manyueline);
		santian = (TextView) findViewById(R.id.santian);
		santianline= (TextView) findViewById(R.id.santianline);
		qitian = (TextView) findViewById(R.id.qitian);
		qitianline= (TextView) findViewById(R.id.qitianline);
		manyue.setOnClickListener(this);
		santian.setOnClickListener(this);
		qitian.setOnClickListener(this);



		jiaodian1.setOnClickListener(this);
		startdata.setOnClickListener(this);

		jiaodian2.setOnClickListener(this);
		overdata.setOnClickListener(this);
		yuchanshijian.setOnClickListener(this);
		yuchan.setOnClickListener(this);
		xiayibu.setOnClickListener(this);

		kaishi.setOnClickListener(this);
		jieshu.setOnClickListener(this);

		Log.e("TYP",Constant.TYPE);
		// Types "2" and "6" show the due-date row instead of the work-time rows. The validation
		// under the next button follows the same split.
		if (Constant.TYPE.equals("2")) {
			shijian.setVisibility(View.GONE);
			yuchan.setVisibility(View.VISIBLE);
			quanbu.setVisibility(View.GONE);
			gongzuoshijian.setVisibility(View.GONE);

		}else if (Constant.TYPE.equals("6")) {
			shijian.setVisibility(View.GONE);
			yuchan.setVisibility(View.VISIBLE);
			quanbu.setVisibility(View.GONE);
			gongzuoshijian.setVisibility(View.GONE);

			zhifushijianall.setVisibility(View.GONE);
			zhifufangshiall.setVisibility(View.GONE);
			xinshuileixingall.setVisibility(View.GONE);
			xinshuileixing.setText("元");

		}else if (Constant.TYPE.equals("1")) {
			shijian.setVisibility(View.VISIBLE);
			yuchan.setVisibility(View.GONE);
			quanbu.setVisibility(View.VISIBLE);
			gongzuoshijian.setVisibility(View.VISIBLE);
		}else {
			shijian.setVisibility(View.VISIBLE);
			yuchan.setVisibility(View.GONE);
			quanbu.setVisibility(View.VISIBLE);
			gongzuoshijian.setVisibility(View.GONE);

		}

	}

	/**
	 * Builds the time picker for showDialog. id 1 fills kaishi (start time) and id 2 fills jieshu
	 * (end time). Android keeps a dialog built here and reuses it on later showDialog calls with
	 * the same id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {

				public void onTimeSet(TimePicker timerPicker, int hourOfDay,
						int minute) {
					// Rounds down to the half hour. For example, 14:47 becomes "14:30" and 9:12
					// becomes "9:00"; the hour is not zero-padded.
					if (minute >=0 && minute < 30) {
						fenzhong = "00";
					}else if(minute>=30 && minute <=59){
						fenzhong = "30";
					}else{
						fenzhong = "00";
					}
					kaishi.setText(hourOfDay+":"+fenzhong);

				}
			};

			// Opens at the hour and minute captured when the activity's calendar field was
			// created, in 24-hour mode.
			dialog = new TimePickerDialog(this, timeListener,
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE), true);
			break;



		case 2:
			TimePickerDialog.OnTimeSetListener timeListener1 = new TimePickerDialog.OnTimeSetListener() {

				public void onTimeSet(TimePicker timerPicker, int hourOfDay,
						int minute) {
					if (minute >=0 && minute < 30) {
						fenzhong = "00";
					}else if(minute>=30 && minute <=59){
						fenzhong = "30";
					}else{
						fenzhong = "00";
					}
					jieshu.setText(hourOfDay+":"+fenzhong);

				}
			};

			// Same half-hour rounding as the start-time listener, but the result goes to the
			// end-time label.
			dialog = new TimePickerDialog(this, timeListener1,
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE), true);
			break;


		default:
			break;
		}
		return dialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Handles selector options, the next button, the date fields and the time labels, all
	 * registered with this listener in init.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Probation selector. Blue marks the chosen option and grey the others, and only the
		// chosen option's underline stays visible.
		case R.id.qi:

			qi.setTextColor(Color.parseColor("#5cb0ff"));
			qiline.setVisibility(View.VISIBLE);
			shiwu.setTextColor(Color.parseColor("#a1a1a1"));
			shiwuline.setVisibility(View.GONE);
			sanshi.setTextColor(Color.parseColor("#a1a1a1"));
			sanshiline.setVisibility(View.GONE);
			shiyong = "7";
			break;
		case R.id.shiwu:

			qi.setTextColor(Color.parseColor("#a1a1a1"));
			qiline.setVisibility(View.GONE);
			shiwu.setTextColor(Color.parseColor("#5cb0ff"));
			shiwuline.setVisibility(View.VISIBLE);
			sanshi.setTextColor(Color.parseColor("#a1a1a1"));
			sanshiline.setVisibility(View.GONE);
			shiyong = "15";
			break;
		case R.id.sanshi:

			qi.setTextColor(Color.parseColor("#a1a1a1"));
			qiline.setVisibility(View.GONE);
			shiwu.setTextColor(Color.parseColor("#a1a1a1"));
			shiwuline.setVisibility(View.GONE);
			sanshi.setTextColor(Color.parseColor("#5cb0ff"));
			sanshiline.setVisibility(View.VISIBLE);
			shiyong = "30";
			break;
		// Pay-unit selector. The unit is also copied into the label shown beside the amount.
		case R.id.yue:
			yue.setTextColor(Color.parseColor("#5cb0ff"));
			yueline.setVisibility(View.VISIBLE);
			xiaoshi.setTextColor(Color.parseColor("#a1a1a1"));
			xiaoshiline.setVisibility(View.GONE);
			xinshuitype = "元/月";
			xinshuileixing.setText(xinshuitype);
			break;
		case R.id.xiaoshi:
			yue.setTextColor(Color.parseColor("#a1a1a1"));
			yueline.setVisibility(View.GONE);
			xiaoshi.setTextColor(Color.parseColor("#5cb0ff"));
			xiaoshiline.setVisibility(View.VISIBLE);
			xinshuitype = "元/小时";
			xinshuileixing.setText(xinshuitype);
			break;

		// Payment-timing selector, which stores codes "1", "2" and "3".
		case R.id.manyue:
			manyue.setTextColor(Color.parseColor("#5cb0ff"));
			manyueline.setVisibility(View.VISIBLE);
			santian.setTextColor(Color.parseColor("#a1a1a1"));
			santianline.setVisibility(View.GONE);
			qitian.setTextColor(Color.parseColor("#a1a1a1"));
			qitianline.setVisibility(View.GONE);
			zhifushijian = "1";
			break;
		case R.id.santian:
			manyue.setTextColor(Color.parseColor("#a1a1a1"));
			manyueline.setVisibility(View.GONE);
			santian.setTextColor(Color.parseColor("#5cb0ff"));
			santianline.setVisibility(View.VISIBLE);
			qitian.setTextColor(Color.parseColor("#a1a1a1"));
			qitianline.setVisibility(View.GONE);
			zhifushijian = "2";
			break;
		case R.id.qitian:
			manyue.setTextColor(Color.parseColor("#a1a1a1"));
			manyueline.setVisibility(View.GONE);
			santian.setTextColor(Color.parseColor("#a1a1a1"));
			santianline.setVisibility(View.GONE);
			qitian.setTextColor(Color.parseColor("#5cb0ff"));
			qitianline.setVisibility(View.VISIBLE);
			zhifushijian = "3";
			break;
		// Payment-method selector. The stored value is the display text itself, and it is sent as
		// paytype.
		case R.id.wangyin:
			wangyin.setTextColor(Color.parseColor("#5cb0ff"));
			wangyinline.setVisibility(View.VISIBLE);
			xianjin.setTextColor(Color.parseColor("#a1a1a1"));
			xianjinline.setVisibility(View.GONE);
			zhifufangshi = "网银付款";
			break;
		case R.id.xianjin:
			wangyin.setTextColor(Color.parseColor("#a1a1a1"));
			wangyinline.setVisibility(View.GONE);
			xianjin.setTextColor(Color.parseColor("#5cb0ff"));
			xianjinline.setVisibility(View.VISIBLE);
			zhifufangshi = "现金付款";
			break;
		case R.id.xiayibu:
			//获取预产时间
			String yuchantime = yuchanshijian.getText().toString();
			Log.e("", yuchantime);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Stays 0 if the text cannot be parsed as yyyy-MM-dd. The age check below then counts
			// days since the epoch and refuses the date.
			long time = 0;
			try {
				Date date = sdf.parse(yuchantime);
				time = date.getTime();
				Log.e("time", time+"---"+System.currentTimeMillis()+"===" +(System.currentTimeMillis()-24*3600*1000*30)+"+++"+(System.currentTimeMillis()-time)/(24*3600*1000l));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Maximum number of whole days the due date may lie in the past.
			final long a = 30;
			//先判断合同的类型
			if (Constant.TYPE.equals("2")) {
				if (Util.isEmpty(startdata.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择开始日期");
				}else if (Util.isEmpty(overdata.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择结束日期");
				}
				else if (Util.isEmpty(yuchanshijian.getText().toString())) {
					yuchan.setVisibility(View.VISIBLE);
					MyApplication.ToastUtil.show(getApplication(),"请选择预产时间");
				}else if ((System.currentTimeMillis()-time)/(24*3600*1000l) > a) {
					MyApplication.ToastUtil.show(getApplication(),"预产时间不能早于当前时间一个月！");
				}
				else if (Util.isEmpty(xinshui.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(), "请填写服务薪水");
				}else {
					chuanshuju();
				}
			}else if (Constant.TYPE.equals("6")) {
				if (Util.isEmpty(startdata.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择开始日期");
				}else if (Util.isEmpty(overdata.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择结束日期");
				}
				else if (Util.isEmpty(yuchanshijian.getText().toString())) {
					yuchan.setVisibility(View.VISIBLE);
					MyApplication.ToastUtil.show(getApplication(),"请选择预产时间");
				}else if ((System.currentTimeMillis()-time)/(24*3600*1000l) > a) {
					MyApplication.ToastUtil.show(getApplication(),"预产时间不能早于当前时间一个月！");
				}
				else if (Util.isEmpty(xinshui.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(), "请填写服务薪水");
				}else {
					chuanshuju();
				}
			}else if (Constant.TYPE.equals("1")) {
				if (Util.isEmpty(startdata.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择开始日期");
				}else if (Util.isEmpty(overdata.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择结束日期");
				}
				else if (Util.isEmpty(kaishi.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择开始时间");
				}else if (Util.isEmpty(jieshu.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择结束时间");
				}else if (Util.isEmpty(xinshui.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(), "请填写服务薪水");
				}else {
					chuanshuju();
				}
			}else {
				if (Util.isEmpty(startdata.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择开始日期");
				}else if (Util.isEmpty(overdata.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(),"请选择结束日期");
				}
				else if (Util.isEmpty(xinshui.getText().toString())) {
					MyApplication.ToastUtil.show(getApplication(), "请填写服务薪水");
				}else {
					chuanshuju();
				}
			}

			break;

		case R.id.jiaodian1:
			// dateTarget is set after show() returns, but the picker's callback fires only when
			// the user confirms. By then the target is already set, so the date reaches the start
			// field.
			new DatePickerDialog(DianZiHeTongShuJu.this, dateSetListener,
					dateAndTime.get(Calendar.YEAR),
					dateAndTime.get(Calendar.MONTH),
					dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			dateTarget = "2";
			break;
		case R.id.startdata:
			// The start field itself opens the same picker as its row, so a tap on either one
			// reaches updateLabel.
			new DatePickerDialog(DianZiHeTongShuJu.this, dateSetListener,
					dateAndTime.get(Calendar.YEAR),
					dateAndTime.get(Calendar.MONTH),
					dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			dateTarget = "2";
			break;

		case R.id.jiaodian2:
			// Row and field for the end date both route to updateLabel1 through target "3".
			new DatePickerDialog(DianZiHeTongShuJu.this, dateSetListener,
					dateAndTime.get(Calendar.YEAR),
					dateAndTime.get(Calendar.MONTH),
					dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			dateTarget = "3";
			break;
		case R.id.overdata:
			new DatePickerDialog(DianZiHeTongShuJu.this, dateSetListener,
					dateAndTime.get(Calendar.YEAR),
					dateAndTime.get(Calendar.MONTH),
					dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			dateTarget = "3";
			break;
		case R.id.kaishi:
			// Shows the cached start-time picker (id 1), built on the first call by
			// onCreateDialog.
			showDialog(1);
			break;
		case R.id.jieshu:
			showDialog(2);
			break;
		case R.id.yuchan:
			// Row and field for the due date both route to updateLabel2 through target "4".
			new DatePickerDialog(DianZiHeTongShuJu.this, dateSetListener,
					dateAndTime.get(Calendar.YEAR),
					dateAndTime.get(Calendar.MONTH),
					dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			dateTarget = "4";
			break;
		case R.id.yuchanshijian:
			new DatePickerDialog(DianZiHeTongShuJu.this, dateSetListener,
					dateAndTime.get(Calendar.YEAR),
					dateAndTime.get(Calendar.MONTH),
					dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			dateTarget = "4";
			break;

		default:
			break;
		}
	}
	/**
	 * Shows a progress dialog, sends every form value in one GET request, and on a reply of type 1
	 * opens HeTongZhaiYao. The progress dialog is closed in both the success and failure handlers.
	 */
	private void chuanshuju() {
		ProcessDialogUtils.showProcessDialog(DianZiHeTongShuJu.this);
		final RequestParams params = new RequestParams();
		// The first-party name, address, ID number, phone and cid come from stored preferences,
		// not from this form.
		params.put("appkey", Constant.Appkey);
		params.put("phone", phone);
		params.put("no_img", "1");
		params.put("contract_type", Constant.TYPE);
		params.put("userid", uid);
		params.put("a_name", preferencesUtil.getPreferenceName());
		params.put("a_address", preferencesUtil.getPreferenceAdress());
		params.put("a_idcard_num", preferencesUtil.getPreferenceNumberid());
		params.put("a_phone", preferencesUtil.getPreferencePhone());
		params.put("cid", preferencesUtil.getPreferenceCID());
		params.put("start_time", startdata.getText().toString());
		params.put("end_time", overdata.getText().toString());
		// Joined with a dash. When the time labels are empty, as for types that hide them, this
		// sends just "-".
		params.put("work_time", kaishi.getText().toString()+"-"+jieshu.getText().toString());
		params.put("probation", shiyong);
		params.put("pay_cn", xinshuitype);
		params.put("pay", xinshui.getText().toString());
		params.put("paytype", zhifufangshi);
		params.put("paytime_type", zhifushijian);
		params.put("edc_time",yuchanshijian.getText().toString());
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		// Only type "6" sends a poid.
		if (Constant.TYPE.equals("6")) {
			params.put("poid", preferencesUtil.getPreferencegpPOID());

		}

		Log.e("chuanshuju", "contract_type=" + Constant.TYPE);
		client.get(Constant.Ip+"create_contract_step2"	, params, new AsyncHttpResponseHandler() {
			// Closes the progress dialog only after parsing. If the reply type is not 1, or a key
			// is missing and throws JSONException, the user stays on this screen without a
			// message.
			public void onSuccess(String response) {
				super.onSuccess(response);
				if (!Util.isEmpty(response)) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						Log.e("第二步数据", jsonObject.toString());
						if (jsonObject.getInt("type") == 1) {
							//以上操作成功时执行
							String xyurl = jsonObject.getString("xyurl");

							// The ID-card value is read from the key "idcare" and passed on under
							// the extra name "idcard".
							String idcard = jsonObject.getString("idcare");

							String dizhi =  jsonObject.getString("dizhi");

							Intent intent = new Intent(DianZiHeTongShuJu.this, HeTongZhaiYao.class);
							intent.putExtra("xyurl", xyurl);
							intent.putExtra("idcard", idcard);
							intent.putExtra("dizhi", dizhi);
							// Only type "1" forwards the work-hours range to the next screen.
							if (Constant.TYPE.equals("1")) {
								intent.putExtra("gongzuoshijian", kaishi.getText().toString()+"-"+jieshu.getText().toString());
							}
							startActivity(intent);

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				ProcessDialogUtils.closeProgressDilog();
			}
			// Covers network and server errors. It closes the progress dialog and reports the
			// connection failure.
			@Override
			public void onFailure(Throwable error,
					String content) {
				//访问服务器失败时执行
				super.onFailure(error, content);
				ProcessDialogUtils.closeProgressDilog();
				Toast.makeText(DianZiHeTongShuJu.this, "网络连接失败！", Toast.LENGTH_SHORT).show();
			}
		});

	}


	private SimpleDateFormat formatter,formatter1;

	/**
	 * Writes the picked date into the start field and keeps its millis for the end-date check. A
	 * date on or after the end date already shown is refused, as the end-date check refuses it.
	 */
	private void updateLabel() {
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dataString = formatter.format(dateAndTime.getTime());
		String endString = overdata.getText().toString();
		// Plain string comparison works because both values are zero-padded yyyy-MM-dd, so text
		// order equals date order. An equal date gives 0 and is refused as well.
		if (!Util.isEmpty(endString) && dataString.compareTo(endString) >= 0) {
			MyApplication.ToastUtil.show(getApplication(), "结束时间必须大于开始时间");
			return;
		}
		startdata.setText(dataString);
		System.out.println(dateAndTime.getTimeInMillis());

		// Updated only when the date is accepted, so a refused pick leaves the previous start
		// millis in place for updateLabel1.
		startMillis = dateAndTime.getTimeInMillis();
	}

	/**
	 * Compares millis rather than text. Every pick shares the same time of day, so the same day
	 * for start and end gives equal values and is refused.
	 */
	private void updateLabel1() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dataString = formatter.format(dateAndTime.getTime());
		System.out.println(dateAndTime.getTimeInMillis());
		endMillis  = dateAndTime.getTimeInMillis();
		if (startMillis >= endMillis) {
			MyApplication.ToastUtil.show(getApplication(), "结束时间必须大于开始时间");
		}else{
			overdata.setText(dataString);
		};


	}

	/**
	 * The due date has no range check here; the next-button click checks how far in the past it
	 * lies.
	 */
	private void updateLabel2() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dataString = formatter.format(dateAndTime.getTime());
		yuchanshijian.setText(dataString);
	}

}
