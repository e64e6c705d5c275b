/*
 * Feedback screen that, on creation, loads the user's earlier feedback entries and their replies
 * from the feedback endpoint into a list. It also lets the user type or dictate new text and send
 * it to feedback_save. Requests are identified by uid and phone read from SharedPreferencesUtil in
 * onCreate and read again in onResume. Dictation uses the iFlytek speech SDK: the voice button
 * opens a RecognizerDialog, and each recognized piece is parsed by JsonParser and appended to the
 * input box. Umeng analytics is told of each resume and pause.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.adapter.YiJianFanKuiAdapter;
import com.example.yjk.application.MyApplication;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.UserLoginResponseBody;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YiJianFanKui extends Activity implements OnClickListener {
	private EditText neirong;
	private TextView fasong;
	private ImageView fanhui, yuyinimg;
	private AsyncHttpClient client;
	/**
	 * Filled by shoudao, which runs once from onCreate; entries are only added, never removed.
	 */
	private ArrayList<UserLoginResponseBody> yjianlist;
	private SharedPreferencesUtil preferencesUtil;
	private String uid;
	private String phone;
	private ListView listview;
	/**
	 * One reused Toast, so successive tips replace each other's text instead of queueing new
	 * toasts.
	 */
	private Toast mToast;
	/**
	 * mIat and iatDialog are both created in onCreate with the same mInitListener.
	 */
	private SpeechRecognizer mIat;
	private RecognizerDialog iatDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yijianfankui);
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
		iatDialog = new RecognizerDialog(YiJianFanKui.this, mInitListener);
		neirong = (EditText) findViewById(R.id.neirong);
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		listview = (ListView) findViewById(R.id.yijianfankuilistview);
		yjianlist = new ArrayList<UserLoginResponseBody>();
		client = new AsyncHttpClient();
		uid = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();
		// Lets the HTTP client follow a redirect back to an already visited URL instead of failing
		// on it.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		// init must come before setListener, which uses the fasong view that init looks up; the
		// other order would throw NullPointerException.
		init();
		shoudao();
		setListener();
	}

	// 获取列表
	private void shoudao() {
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("phone", phone);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e("Tag", "params" + params.toString());
		client.get(Constant.Ip + "feedback", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						System.out.println(content);
						boolean empty = Util.isEmpty(content);
						try {
							// An empty response skips parsing; the adapter is still built in
							// onFinish with whatever the list holds.
							if (!empty) {
								JSONObject jsonObject = new JSONObject(content);
								// getInt and getJSONArray throw if the key is missing; entries
								// added before such an exception stay in the list.
								int type = jsonObject.getInt("type");
								if (type == 1) {
									JSONArray jsonArray = jsonObject
											.getJSONArray("data");
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object = jsonArray
												.getJSONObject(i);
										UserLoginResponseBody bean = new UserLoginResponseBody();
										// optString gives an empty string for any missing field,
										// so each bean is created even from partial entries.
										bean.setFeedback(object
												.optString("feedback"));
										bean.setAddtime(object
												.optString("addtime"));
										bean.setReplyinfo(object
												.optString("replyinfo"));
										bean.setReplay(object
												.optString("replay"));
										yjianlist.add(bean);
									}
								}

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Built in onFinish so the list is shown after success and failure alike;
						// after a failure it is empty.
						YiJianFanKuiAdapter adapter = new YiJianFanKuiAdapter(
								YiJianFanKui.this, yjianlist);
						listview.setAdapter(adapter);
					}

					@Override
					public void onFailure(Throwable error) {
						super.onFailure(error);
						ProcessDialogUtils.closeProgressDilog();
					}
				});
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
		// Read again here so requests use the currently stored user after returning to this
		// screen.
		uid = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();
	}

	private void init() {
		fasong = (TextView) findViewById(R.id.fasong);
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		yuyinimg = (ImageView) findViewById(R.id.yuyinimg);
		fanhui.setOnClickListener(this);
		yuyinimg.setOnClickListener(this);
	}

	private void setListener() {
		fasong.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When Util.isEmpty reports the text empty, nothing is sent and no message is
				// shown.
				boolean empty = Util.isEmpty(neirong.getText().toString());
				if (!empty) {
					http();
				}
			}
		});
	}

	private void http() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("phone", phone);
		// Read at send time, so it is whatever the box holds, typed or dictated, when the send
		// button is pressed.
		params.put("feedback", neirong.getText().toString());
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e("Tag", "params" + params.toString());
		client.get(Constant.Ip + "feedback_save", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						System.out.println(content);
						// The dialog is closed before parsing so it disappears even if the reply
						// is not valid JSON.
						ProcessDialogUtils.closeProgressDilog();
						boolean empty = Util.isEmpty(content);
						if (!empty) {
							try {
								JSONObject jsonObject = new JSONObject(content);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									// Both branches show the server's msg; optString gives an
									// empty toast when msg is missing.
									MyApplication.ToastUtil.show(
											getApplicationContext(),
											jsonObject.optString("msg"));
									System.out.println(content);
									// Only a saved feedback empties the box; a refusal or a
									// failed request keeps the text to send again.
									neirong.setText("");
								} else {
									MyApplication.ToastUtil.show(
											getApplicationContext(),
											jsonObject.optString("msg"));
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

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhuiimg:
			finish();
			break;
		case R.id.yuyinimg:
			yuyinfangfa();
			break;
		default:
			break;
		}
	}

	private void yuyinfangfa() {
		// Parameters are reapplied to mIat on every press of the voice button.
		setParam();
		boolean isShowDialog = true;
		if (isShowDialog) {
			// The dialog reports through recognizerDialogListener, which appends recognized text
			// to the input box.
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
	}

	private InitListener mInitListener = new InitListener() {
		@Override
		public void onInit(int code) {
			if (code == ErrorCode.SUCCESS) {
				// Enables the voice button only after the SDK reports successful initialization;
				// this listener is given to both the recognizer and the dialog.
				findViewById(R.id.yuyinimg).setEnabled(true);
			}
		}
	};

	private void showTip(final String str) {
		// runOnUiThread lets speech callbacks call this from any thread; it runs at once when
		// already on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
	}

	/***
	 * 听写监听器。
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
			// isLast is ignored, so every partial result is appended as it arrives; the cursor
			// then moves to the end so further dictation follows the new text.
			String text = JsonParser.parseIatResult(results.getResultString());
			neirong.append(text);
			neirong.setSelection(neirong.length());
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
	 * 听写UI监听器
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// Handled the same way as recognizerListener.onResult: each piece is appended and the
			// cursor moved to the end.
			String text = JsonParser.parseIatResult(results.getResultString());
			neirong.append(text);
			neirong.setSelection(neirong.length());
		}

		@Override
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}
	};

	public void setParam() {
		// zh_cn selects Mandarin; VAD_BOS and VAD_EOS set the silence limits in milliseconds
		// before and after speech; ASR_PTT 1 asks for punctuation; ASR_AUDIO_PATH names the file
		// where recorded audio is saved.
		mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
		mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
		mIat.setParameter(SpeechConstant.ASR_PTT, "1");
		mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH,
				"/sdcard/iflytek/wavaudio.pcm");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		// Pairs with MobclickAgent.onResume in onResume so Umeng can track the session.
		MobclickAgent.onPause(this);
	}
}
