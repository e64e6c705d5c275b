/*
 * Hourly-work booking screen: the user picks a city, a start time, a number of hours, an address
 * and notes, sees the price (hours times 30) and submits an order. The hour count lives in the
 * field time and is shown in et_timelong. Every city or hour change calls jisuan again to reprice.
 * Submitting checks network, start-time rules, address and a stored user id before xiadan sends an
 * HTTP GET; on success it saves the address and opens the order screen. Speech input appends to
 * the address field, and the remarks screen returns extra values through onActivityResult into
 * public static fields.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldetro.dialog.DateDialog;
import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.JsonParser;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Util;
import com.example.yjk.xiaoshigongfragment.XiaoShiGongGeiAYiInfo;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.client.params.ClientPNames;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaoShiGongActivity extends Activity implements OnClickListener {
	private ImageView back;
	private TextView xiaoshigong_jilu;
	private RelativeLayout xiaoshigong_img;
	private ImageView yuyin;
	/**
	 * Hour count, seeded in init from the first character of et_timelong's initial text and moved
	 * by one on each minus or plus press.
	 */
	private int time;
	private EditText et_timelong;
	private LinearLayout startdate;
	private TextView tv_starttime,tv_xinzi;
	private EditText tv_address,tv_remark;
	private Button bt_lijixiadan;
	private ImageView iv_jian, iv_jia,iv_jianhui,iv_jiahui;
	/**
	 * Filled from the extras the remarks screen returns in onActivityResult; being static, they
	 * outlive this instance and other classes can read them.
	 */
	public static String nianling, huji, haixuyao, mianji, renkou;
	private TextView xiaoshigong_beijing, xiaoshigong_beijingline, xiaoshigong_shanghai, xiaoshigong_shanghailine;
	/**
	 * Also sent as the city request parameter in xiadan; jisuan prices both values the same.
	 */
	private int city =0;//0代表北京 ,1代表上海
	private SpeechRecognizer mIat;
	private Toast mToast;
	/**
	 * Label of the hour count followed by the hour unit, written back into et_timelong and so sent
	 * as fuwuhour.
	 */
	private static String TIME;
	private RecognizerDialog iatDialog;
	private TextView xiaoshigong_tishi;
	/**
	 * Remarks text, set before the remarks screen opens and replaced by the value it returns.
	 */
	public static String shojuhuatext;
	private SharedPreferencesUtil preferencesUtil;
	private AsyncHttpClient client;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiaoshigong);
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		// Both the recognizer and its dialog report readiness to mInitListener, which enables the
		// voice button on success.
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
		iatDialog = new RecognizerDialog(this, mInitListener);

		init();
	}
	public void init(){
		back = (ImageView) findViewById(R.id.fanhuiimg);
		xiaoshigong_jilu = (TextView) findViewById(R.id.xiaoshigong_jilu);
		xiaoshigong_img = (RelativeLayout) findViewById(R.id.xiaoshigong_img);
		yuyin = (ImageView) findViewById(R.id.yuyin);
		startdate = (LinearLayout) findViewById(R.id.xiaoshigong_date);
		tv_starttime = (TextView) findViewById(R.id.xiaoshigong_starttime);
		iv_jian = (ImageView) findViewById(R.id.xiaoshigong_jianimg);
		iv_jia = (ImageView) findViewById(R.id.xiaoshigong_jiaimg);
		iv_jianhui = (ImageView) findViewById(R.id.xiaoshigong_jianhui);
		iv_jiahui = (ImageView) findViewById(R.id.xiaoshigong_jiahui);
		et_timelong = (EditText) findViewById(R.id.xiaoshigong_xiaoshi);
		tv_xinzi = (TextView) findViewById(R.id.xiaoshigong_xinzi);
		tv_address = (EditText) findViewById(R.id.xiaoshigong_address);
		tv_remark = (EditText) findViewById(R.id.xiaoshigong_remark);
		bt_lijixiadan = (Button) findViewById(R.id.xiaoshigong_lijixiadan);
		xiaoshigong_beijing = (TextView) findViewById(R.id.xiaoshigong_beijing);
		xiaoshigong_beijingline  = (TextView) findViewById(R.id.xiaoshigong_beijingline);
		xiaoshigong_shanghai = (TextView) findViewById(R.id.xiaoshigong_shanghai);
		xiaoshigong_shanghailine = (TextView) findViewById(R.id.xiaoshigong_shanghailine);


		xiaoshigong_tishi = (TextView) findViewById(R.id.xiaoshigong_tishi);


		xiaoshigong_img.setOnClickListener(this);
		back.setOnClickListener(this);
		xiaoshigong_jilu.setOnClickListener(this);
		yuyin.setOnClickListener(this);
		startdate.setOnClickListener(this);
		iv_jian.setOnClickListener(this);
		iv_jia.setOnClickListener(this);
		bt_lijixiadan.setOnClickListener(this);
		tv_remark.setOnClickListener(this);
		xiaoshigong_beijing.setOnClickListener(this);
		xiaoshigong_shanghai.setOnClickListener(this);

		// Only the first character is parsed, so a leading '2' gives time = 2, and jisuan below
		// then shows 2*30 = 60.
		time=Integer.parseInt(et_timelong.getText().subSequence(0,1).toString());
		preferencesUtil = new SharedPreferencesUtil(this);

		// Prefills the address from the first stored key, falling back to the second; a successful
		// order writes both.
		if (!Util.isEmpty(preferencesUtil.getPreferenceAdress())) {
			tv_address.setText(preferencesUtil.getPreferenceAdress());
		} else if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
			tv_address.setText(preferencesUtil.getPreferencesDizhi());
		}
		client = new AsyncHttpClient();
		// Lets the HTTP client follow redirects that return to an already visited URL instead of
		// failing.
		client.getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
		jisuan();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhuiimg:
			finish();
			break;
		case R.id.yuyin:
			setParam();
			boolean isShowDialog = true;
			if (isShowDialog) {
				// The dialog delivers recognized text to recognizerDialogListener, which appends
				// it to the address field.
				iatDialog.setListener(recognizerDialogListener);
				iatDialog.show();
				showTip(getString(R.string.text_begin));
			} else {
				int ret = mIat.startListening(recognizerListener);
				if (ret != ErrorCode.SUCCESS) {
					showTip("听写失败,错误码：" + ret);
				} else {
					showTip(getString(R.string.text_begin));
				}
			}
			break;
		case R.id.xiaoshigong_jilu:
			Intent intent=new Intent(XiaoShiGongActivity.this,XiaoShiGongJiLu.class);
			startActivity(intent);
			break;
		case R.id.xiaoshigong_img:
			Intent intent1=new Intent(XiaoShiGongActivity.this,XiaoShiGongShuoMing.class);
			startActivity(intent1);
			break;
		case R.id.xiaoshigong_beijing:
			// Highlights the chosen city tab and its underline, greys the other, then reprices.
			xiaoshigong_beijing.setTextColor(Color.parseColor("#6cc143"));
			xiaoshigong_beijingline.setVisibility(View.VISIBLE);
			xiaoshigong_shanghai.setTextColor(Color.parseColor("#8a8a8a"));
			xiaoshigong_shanghailine.setVisibility(View.GONE);
			city = 0;
			jisuan();
			xiaoshigong_tishi.setText("北京30元每小时，2小时起做");
			break;
		case R.id.xiaoshigong_shanghai:
			xiaoshigong_beijing.setTextColor(Color.parseColor("#8a8a8a"));
			xiaoshigong_beijingline.setVisibility(View.GONE);
			xiaoshigong_shanghai.setTextColor(Color.parseColor("#6cc143"));
			xiaoshigong_shanghailine.setVisibility(View.VISIBLE);
			city =1;
			jisuan();
			xiaoshigong_tishi.setText("上海30元每小时，2小时起做");
			break;
		case R.id.xiaoshigong_date:
			DateDialog.showDateTimePicker(this, tv_starttime);
			break;
		case R.id.xiaoshigong_jianimg:
			// No bound check here: at 2 the minus icon is hidden and at 8 the plus icon is, each
			// replaced by a grey twin that has no click listener, so time stays within 2 to 8. For
			// example, minus at 3 gives 2, ￥60, and the grey minus.
			time--;
			TIME = time+"小时";
			et_timelong.setText(TIME);
			jisuan();
			// At 2 the minus gives way to its grey version, at 8 the plus does, otherwise both
			// active icons show.
			if (time==2){
				iv_jian.setVisibility(View.GONE);
				iv_jia.setVisibility(View.VISIBLE);
				iv_jianhui.setVisibility(View.VISIBLE);
				iv_jiahui.setVisibility(View.GONE);
			}else if(time==8){
				iv_jian.setVisibility(View.VISIBLE);
				iv_jia.setVisibility(View.GONE);
				iv_jianhui.setVisibility(View.GONE);
				iv_jiahui.setVisibility(View.VISIBLE);
			}else{
				iv_jian.setVisibility(View.VISIBLE);
				iv_jia.setVisibility(View.VISIBLE);
				iv_jianhui.setVisibility(View.GONE);
				iv_jiahui.setVisibility(View.GONE);
			}
			break;
		case R.id.xiaoshigong_jiaimg:
			// Mirrors the minus case; plus at 7 gives 8, ￥240, and swaps the plus icon for its
			// grey twin.
			time++;
			TIME = time+"小时";
			et_timelong.setText(TIME);
			jisuan();
			if (time==2){
				iv_jian.setVisibility(View.GONE);
				iv_jia.setVisibility(View.VISIBLE);
				iv_jianhui.setVisibility(View.VISIBLE);
				iv_jiahui.setVisibility(View.GONE);
			}else if(time==8){
				iv_jian.setVisibility(View.VISIBLE);
				iv_jia.setVisibility(View.GONE);
				iv_jianhui.setVisibility(View.GONE);
				iv_jiahui.setVisibility(View.VISIBLE);
			}else{
				iv_jian.setVisibility(View.VISIBLE);
				iv_jia.setVisibility(View.VISIBLE);
				iv_jianhui.setVisibility(View.GONE);
				iv_jiahui.setVisibility(View.GONE);
			}
			break;
		case R.id.xiaoshigong_remark:
			Intent intent3 = new Intent(XiaoShiGongActivity.this, XiaoShiGongGeiAYiInfo.class);
			// The current remarks go into the static field before the remarks screen opens; its
			// reply comes back to onActivityResult under request code 1.
			shojuhuatext = tv_remark.getText().toString();
			startActivityForResult(intent3, 1);
			break;
		case R.id.xiaoshigong_lijixiadan:
			if (!NetUtil.checkNet(this)){
				Toast.makeText(this, "当前无网络连接", Toast.LENGTH_SHORT).show();
				return ;
			}
			if (Util.isEmpty(tv_starttime.getText().toString())){
				Toast.makeText(this, "请选择工作开始时间", Toast.LENGTH_SHORT).show();
				return ;
			}
			Calendar curr_cal = Calendar.getInstance();
			curr_cal.get(6);
			String needTime=tv_starttime.getText().toString();
			// Numeric Calendar fields: 1 year, 2 zero-based month (hence +1), 5 day of month, 11
			// hour of day, 12 minute; the string follows the pattern parseDate reads.
			String currentTime=curr_cal.get(1)+"年"+(curr_cal.get(2)+1)+"月"+curr_cal.get(5)+"日"+" "
					+curr_cal.get(11)+":"+curr_cal.get(12);
			// Today at 16:00, the cutoff that switches which start times are accepted.
			String limitTime=curr_cal.get(1)+"年"+(curr_cal.get(2)+1)+"月"+curr_cal.get(5)+"日"+" "+"16"+":"+"00";
			long nT=parseDate(needTime);
			long cT=parseDate(currentTime);
			long lT=parseDate(limitTime);
			// Before 16:00 the start must be at least 2 hours ahead: at 10:00, 11:30 is refused
			// and 12:00 passes, since exactly 2 hours is not less than the limit.
			if (cT<lT){
				if ( (nT-cT)<2*60*60*1000 || nT<cT){
					Toast.makeText(this, "选择的时间必须在当前时间2小时后", Toast.LENGTH_LONG).show();
					return ;
				}
			}else {
				if (nT<cT){
					Toast.makeText(this, "选择的时间必须在当前时间2小时后", Toast.LENGTH_LONG).show();
					return ;
				}else if (nT<lT+10*60*60*1000){
					Toast.makeText(this, "过了16点只能预约明天的时间或致电4001234567", Toast.LENGTH_LONG).show();
					return ;
				}
			}
			// With no address only a hint is shown; with one, a missing stored user id opens
			// registration instead of ordering.
			if (Util.isEmpty(tv_address.getText().toString())){
				Toast.makeText(this, "请输入您的详细地址，到门牌号为宜。", Toast.LENGTH_LONG).show();
			} else {
				if (Util.isEmpty(preferencesUtil.getPreferenceId())) {
					Intent loginintent = new Intent(this, RegActivity.class);
					startActivity(loginintent);
				} else {
					xiadan();
				}
			}
			break;
		}

	}
	/**
	 * Hours times 30 for both cities, e.g. 3 hours shows ￥90; any other city value leaves the text
	 * as it was.
	 */
	public void jisuan(){
		if (city==0){
			tv_xinzi.setText("￥"+time*30);
		} else if (city==1){
			tv_xinzi.setText("￥"+time*30);
		}
	}

	/**
	 * Shows a progress dialog, sends the order as query parameters of a GET to orderhour, and
	 * closes the dialog in onFinish, which runs after success or failure.
	 */
	public void xiadan() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("phone", preferencesUtil.getPreferencePhone());
		params.put("uid", preferencesUtil.getPreferenceId());
		params.put("start_time", tv_starttime.getText().toString());
		// Sends the label text as shown, hour unit included, not the bare number.
		params.put("fuwuhour", et_timelong.getText().toString());
		params.put("address", tv_address.getText().toString());
		params.put("notes", tv_remark.getText().toString());
		params.put("city", city+"");
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		// Hourly rate sent as a fixed 30, the same factor jisuan uses.
		params.put("fuwujiage", "30");

		client.get(Constant.Ip + "orderhour", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				if (!Util.isEmpty(content)) {
					try {
						JSONObject jsonObject = new JSONObject(content);
						// Reply is JSON with type and msg: type 1 saves the address under both
						// keys init reads and opens the order screen; any other type toasts msg,
						// and a JSON error is only logged.
						int type = jsonObject.getInt("type");
						String msg = jsonObject.getString("msg");
						if (type == 1) {
							preferencesUtil.savePreferencesDizhi(tv_address.getText().toString());
							preferencesUtil.savePreferencesAdress(tv_address.getText().toString());
							Intent intent2 = new Intent(XiaoShiGongActivity.this, XiaoShiGongDingDan.class);
							startActivity(intent2);

						} else {
							Toast.makeText(XiaoShiGongActivity.this, msg, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				ProcessDialogUtils.closeProgressDilog();
			}
		});
	}


	/**
	 * Reads the 'yyyy年MM月dd日 HH:mm' text the callers build into epoch milliseconds in the default
	 * time zone, so the three times in onClick compare directly.
	 */
	public long parseDate(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		Date d = null;
		try {
			d = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d.getTime();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the remarks screen, which returns the remarks as value and five more
		// strings as value1 to value5.
		if (requestCode == 1) {
			if(data != null){
				String value = data.getStringExtra("value");//接收带返回的值
				tv_remark.setText(value);
				shojuhuatext = value;
				String value1 = data.getStringExtra("value1");//接收带返回的值
				nianling =value1;
				String value2 = data.getStringExtra("value2");//接收带返回的值
				huji = value2;
				String value3 = data.getStringExtra("value3");//接收带返回的值
				haixuyao = value3;
				String value4 = data.getStringExtra("value4");//接收带返回的值
				mianji = value4;
				String value5 = data.getStringExtra("value5");//接收带返回的值
				renkou = value5;
			}
		}
	}
	/**
	 * Sets recognition language and other keyed parameters on mIat, including a file path for the
	 * recorded audio.
	 */
	public void setParam() {
		mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		mIat.setParameter("vad_bos", "4000");
		mIat.setParameter("vad_eos", "1000");
		mIat.setParameter("asr_ptt","1");
		mIat.setParameter("asr_audio_path", "/sdcard/iflytek/wavaudio.pcm");
	}
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {

		// Each result is appended to the address field with the cursor moved to the end, so
		// several results build one address.
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = JsonParser.parseIatResult(results.getResultString());
			tv_address.append(text);
			tv_address.setSelection(tv_address.length());
		}

		/**
		 * 识别回调错误.
		 */
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

	};
	/**
	 * Listener for direct recognition with mIat: same result handling as the dialog listener, plus
	 * tips on speech start, end and volume.
	 */
	private RecognizerListener recognizerListener = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			showTip("开始说话");
		}

		@Override
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

		@Override
		public void onEndOfSpeech() {
			showTip("结束说话");
		}

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = JsonParser.parseIatResult(results.getResultString());

			tv_address.append(text);
			tv_address.setSelection(tv_address.length());
		}

		@Override
		public void onVolumeChanged(int volume) {
			showTip("当前正在说话，音量大小：" + volume);
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}
	};
	/**
	 * Enables the voice button only when the speech engine reports a successful start.
	 */
	private InitListener mInitListener = new InitListener() {
		@Override
		public void onInit(int code) {
			if (code == ErrorCode.SUCCESS) {
				findViewById(R.id.yuyin).setEnabled(true);
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any running session before destroy releases the recognizer.
		mIat.cancel();
		mIat.destroy();
	}

	/**
	 * Reuses one Toast, so a new tip replaces the shown text instead of queuing; posting to the UI
	 * thread lets callers on any thread use it.
	 */
	private void showTip(final String message) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mToast.setText(message);
				mToast.show();
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); //统计页面
		MobclickAgent.onResume(this); //统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen"); //统计页面
		MobclickAgent.onPause(this); //统计时长
	}

	
}
