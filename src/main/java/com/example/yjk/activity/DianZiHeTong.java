/*
 * Collects the employer's details for an electronic contract and shows the caregiver's name, phone
 * and photo at the top. onCreate builds the speech recognizer and the preference helper, then init
 * wires the views and fills the fields from SharedPreferences. The header is taken from cached
 * preferences when an "ay_img" extra is passed; otherwise getInfo fetches it from the server.
 * Voice dictation appends recognized text to the address field only. The next-step button
 * validates each field in turn, saves the valid ones to preferences, and opens DianZiHeTongShuJu
 * once all four pass.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.JsonParser;
import com.example.yjk.util.Util;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子合同信息填写 雇主信息
 * 
 * 
 */
public class DianZiHeTong extends Activity {
	/**
	 * Set in onCreate so ChuangJianSucess can finish this screen when the contract is done.
	 */
	public static Activity instance = null;
	/**
	 * 语音识别
	 * */
	// 语音听写对象
	private SpeechRecognizer mIat;
	// 语音听写UI
	private RecognizerDialog iatDialog;
	private String Tag = "DianZiHeTong";
	// Toast
	private Toast mToast;
	/**
	 * These four statics are written only at the end of init, so they hold the prefilled values,
	 * not later edits.
	 */
	public static String xingming;
	public static String dizhi;
	public static String shenfenzheng;
	public static String dianhua;
	private ImageLoader asyncImageLoader;
	private String ay_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dianzihetong);
		// One reusable Toast lets showTip replace the current message instead of queueing a new
		// toast for each callback.
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		// 使用SpeechRecognizer对象，可根据回调消息自定义界面;
		mIat = SpeechRecognizer.createRecognizer(DianZiHeTong.this,
				mInitListener);
		// 使用UI听写功能，请根据sdk文件目录下的notice.txt,放置布局文件和图片资源
		iatDialog = new RecognizerDialog(DianZiHeTong.this, mInitListener);
		// Must be created before init and before the cached caregiver name and phone are read.
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		instance = this;

		ay_name=preferencesUtil.getPreferenceAname();
		ay_phone=preferencesUtil.getPreferenceAphone();
		ay_img = getIntent().getStringExtra("ay_img");
		init();
		Log.e("aaa","jajajajajajajajajaj"+ay_img);
		// An empty extra means no header data was handed over, so it is fetched; init has already
		// run, so the header views exist in both branches.
		if(Util.isEmpty(ay_img)){
			getInfo();
		}else{
			dianzihetong_name.setText(ay_name);
			dianzihetong_phone.setText(ay_phone);
			asyncImageLoader.addTask(ay_img,dianzihetong_head);
		}
	}

	/**
	 * 初始化监听器。录音
	 */
	// 听写监听器
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// Each dictation fragment is parsed to plain text and appended, and the cursor moves
			// to the end so later fragments follow it.
			String text = JsonParser.parseIatResult(results.getResultString());
			adress.append(text);
			adress.setSelection(adress.length());
		}

		/**
		 * 识别回调错误.
		 */
		@Override
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

	};
	/**
	 * Listener for recognition without the dialog. It is passed to startListening and reports
	 * progress and volume through showTip.
	 */
	private RecognizerListener recognizerListener = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			// 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
			showTip("开始说话");
		}

		@Override
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

		@Override
		public void onEndOfSpeech() {
			// 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
			showTip("结束说话");
		}

		/*
		 * 无论是云端还是本地听写结果均走此回调
		 */
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = JsonParser.parseIatResult(results.getResultString());
			adress.append(text);
			adress.setSelection(adress.length());
		}

		@Override
		public void onVolumeChanged(int volume) {
			showTip("当前正在说话，音量大小：" + volume);
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}
	};
	private ImageView dianzihetong_head, yuyin, fanhui;
	private TextView title;
	private TextView dianzihetong_name, dianzihetong_phone;
	private EditText name, adress, numberid, phone;
	private Button xiayibu;
	private SharedPreferencesUtil preferencesUtil;
	private AsyncHttpClient client;
	private String ay_name, ay_phone;

	/**
	 * 显示消息
	 * 
	 * @param str
	 */
	private void showTip(final String str) {
		// Speech callbacks may arrive off the main thread, so the toast is updated on the UI
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
	}

	private void init() {
		title = (TextView) findViewById(R.id.textView1);
		// Constant.TYPE codes 1 to 5 pick the contract title; any other value keeps the layout's
		// default text.
		if(Constant.TYPE.equals("1")){
			title.setText("保姆合同");
		}else if(Constant.TYPE.equals("2")){
			title.setText("月嫂合同");
		}else if(Constant.TYPE.equals("3")){
			title.setText("育儿嫂合同");
		}else if(Constant.TYPE.equals("4")){
			title.setText("老人陪护合同");
		}else if(Constant.TYPE.equals("5")){
			title.setText("病患陪护合同");
		}
		DianZiHeTongZhaoPian.a = "1";
		// The client allows circular redirects; getInfo uses it.
		client = new AsyncHttpClient();
		client.getHttpClient().getParams()
		.setParameter("http.protocol.allow-circular-redirects", true);
		asyncImageLoader = ImageLoader.getInstance(DianZiHeTong.this);
		dianzihetong_head = (ImageView) findViewById(R.id.dianzihetong_head);
		dianzihetong_name = (TextView) findViewById(R.id.dianzihetong_name);
		dianzihetong_phone = (TextView) findViewById(R.id.dianzihetong_phone);
		yuyin = (ImageView) findViewById(R.id.yuyin);
		name = (EditText) findViewById(R.id.aname);
		adress = (EditText) findViewById(R.id.adress);
		numberid = (EditText) findViewById(R.id.numberid);
		phone = (EditText) findViewById(R.id.phone);
		phone.setText(preferencesUtil.getPreferencePhone());
		xiayibu = (Button) findViewById(R.id.xiayibu);
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		yuyin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e(Tag, "111111");
				setParam();
				Log.e(Tag, "22222");
				boolean isShowDialog = true;
				if (isShowDialog) {
					Log.e(Tag, "111111");
					// 显示听写对话框
					iatDialog.setListener(recognizerDialogListener);
					iatDialog.show();
					showTip(getString(R.string.text_begin));
				} else {
					// 不显示听写对话框
					int ret = mIat.startListening(recognizerListener);
					if (ret != ErrorCode.SUCCESS) {
						showTip("听写失败,错误码：" + ret);
					} else {
						showTip(getString(R.string.text_begin));
					}
				}
			}
		});
		fanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		if (!Util.isEmpty(preferencesUtil.getPreferenceName())) {
			name.setText(preferencesUtil.getPreferenceName());
		}

		// Prefers one saved address key and falls back to the other; a submit writes the same text
		// to both.
		if (!Util.isEmpty(preferencesUtil.getPreferenceAdress())) {
			adress.setText(preferencesUtil.getPreferenceAdress());
		} else if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
			adress.setText(preferencesUtil.getPreferencesDizhi());
		}

		if (!Util.isEmpty(preferencesUtil.getPreferenceNumberid())) {
			numberid.setText(preferencesUtil.getPreferenceNumberid());
		}
		if (!Util.isEmpty(preferencesUtil.getPreferencePhone())) {
			phone.setText(preferencesUtil.getPreferencePhone());
		}

		xingming = name.getText().toString();
		dizhi = adress.getText().toString();
		shenfenzheng = numberid.getText().toString();
		dianhua = phone.getText().toString();
		xiayibu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Checks run in a fixed order: name, address, ID number, phone. Each field that
				// passes is saved before the next check, so a later failure still keeps the
				// earlier fields saved.
				if (!Util.isEmpty(name.getText().toString())) {
					// A name needs at least two characters; a one-character name is rejected.
					if (name.getText().toString().length() >= 2) {
						preferencesUtil.savePreferencesName(name.getText()
								.toString());
					} else {
						Toast.makeText(getApplicationContext(), "姓名输入格式不正确",
								Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					Toast.makeText(getApplicationContext(), "请输入名字",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (!Util.isEmpty(adress.getText().toString())) {
					// An address needs more than two characters, so three is the minimum.
					if (adress.getText().toString().length() > 2) {
						preferencesUtil.savePreferencesAdress(adress.getText()
								.toString());
						preferencesUtil.savePreferencesDizhi(adress.getText()
								.toString());
					} else {
						Toast.makeText(getApplicationContext(), "地址输入格式不正确",
								Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					Toast.makeText(getApplicationContext(), "请输入地址",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (!Util.isEmpty(numberid.getText().toString())) {
					// Only the length is checked: 16 to 18 characters pass, for example 17 does
					// and 15 does not.
					if (numberid.getText().toString().length() >= 16
							&& numberid.getText().toString().length() <= 18) {
						preferencesUtil.savePreferencesNumberid(numberid
								.getText().toString());
					} else {
						Toast.makeText(getApplicationContext(), "身份证号输入格式不正确",
								Toast.LENGTH_SHORT).show();
						return;
					}

				} else {
					Toast.makeText(getApplicationContext(), "请输入身份证号",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (!Util.isEmpty(phone.getText().toString())) {
					// The phone must be exactly 11 characters. Only then is it saved and the data
					// screen opened.
					if (phone.getText().toString().length() == 11) {
						preferencesUtil.savePreferencesPhone(phone.getText()
								.toString());
						Intent intent = new Intent(DianZiHeTong.this,
								DianZiHeTongShuJu.class);
						startActivity(intent);
					} else {
						Toast.makeText(getApplicationContext(), "手机号输入格式不正确",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(getApplicationContext(), "请输入手机号",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
		});
	}

	/**
	 * 语音听写参数设置
	 */
	public void setParam() {
		// 设置语言
		mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mIat.setParameter(SpeechConstant.VAD_BOS, "4000");

		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音，范围{0~10000}
		mIat.setParameter(SpeechConstant.VAD_EOS, "1000");

		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter(SpeechConstant.ASR_PTT, "1");

		// 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
		mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH,
				"/sdcard/iflytek/wavaudio.pcm");
	}

	/**
	 * The voice button is enabled only when the recognizer reports successful initialization.
	 */
	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			Log.d(Tag, "SpeechRecognizer init() code = " + code);
			if (code == ErrorCode.SUCCESS) {
				findViewById(R.id.yuyin).setEnabled(true);
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The recognizer is cancelled before it is destroyed, so any listening session stops
		// first.
		mIat.cancel();
		mIat.destroy();
	}
	/**
	 * Shows a progress dialog, then requests "ayi_info" with the app key, user id, phone,
	 * platform, version and cid.
	 */
	public void getInfo() {
		ProcessDialogUtils.showProcessDialog(DianZiHeTong.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", preferencesUtil.getPreferenceId());
		params.put("phone", preferencesUtil.getPreferencePhone());
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("cid", preferencesUtil.getPreferenceCID());

		client.get(Constant.Ip + "ayi_info", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						if (!Util.isEmpty(content)) {
							Log.e("content", content);
							try {
								JSONObject jsonObject = new JSONObject(content);
								// Only type 1 updates the header. getInt throws if "type" is
								// missing, and that is caught below; optString gives an empty
								// string for absent keys.
								if (jsonObject.getInt("type") == 1) {
									ay_name = jsonObject
											.optString("ayi_name");
									ay_phone=jsonObject.optString("ayi_phone");
									ay_img = jsonObject.optString("photosrc");
									if (!Util.isEmpty(ay_img)) {
										asyncImageLoader.addTask(ay_img,
												dianzihetong_head);
									}
								}
							} catch (JSONException e) {

								e.printStackTrace();
							}
						}
					}

					// onFinish runs after success or failure, so the dialog always closes. On
					// failure it saves and shows the name and phone already read from preferences
					// in onCreate.
					@Override
					public void onFinish() {
						super.onFinish();
						preferencesUtil.savePreferencesAname(ay_name);
						preferencesUtil.savePreferencesAphone(ay_phone);
						dianzihetong_name.setText(ay_name);
						dianzihetong_phone.setText(ay_phone);
						ProcessDialogUtils.closeProgressDilog();
					}

				});
	}
}
