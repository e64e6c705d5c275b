/*
 * Lets the user write a message for a specific resume, either by typing or by dictating through
 * the iFlytek speech recognizer, and sends it to the server. The resume id comes from the
 * launching intent. The title-bar right button sends the message and the left one closes the
 * screen. Recognized speech is appended to the same EditText that holds typed text, so dictation
 * and typing add up. Sending shows a progress dialog, which closes on empty input or when the
 * request ends; the screen finishes only when the server reports type 1.
 */
package com.example.yjk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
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
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给他建议 关于他的留言
 */
public class JianYiActivity extends BaseActivity implements View.OnClickListener {
	private ImageView yuyin;
	private EditText jianyi_content;
	private ImageView jianyi_yuyin;
	//给他提建议，关于他
	private String resumeid;
	// 语音听写对象
	private SpeechRecognizer mIat;
	// 语音听写UI
	private RecognizerDialog iatDialog;
	private Toast mToast;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.jianyi);
	}

	// 数据交互,获得上一个画面传过来的值
	public void dealLogicBeforeInitView() {
		// Sent unchanged as the resumeid request parameter.
		resumeid = getIntent().getStringExtra("resumeid");
	}

	public void initView() {
		// showTip reuses this single Toast, so rapid tips replace each other's text instead of
		// queueing.
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		// 初始化识别对象
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
		// 初始化听写Dialog
		iatDialog = new RecognizerDialog(this, mInitListener);

		// The title-bar views tv_title, bt_left and bt_right come from BaseActivity; the right
		// button is relabeled as the send action.
		tv_title.setText("给他建议");
		bt_right.setText("发送");
		jianyi_content = (EditText) findViewById(R.id.jianyi_content);
		jianyi_yuyin = (ImageView) findViewById(R.id.jianyi_yuyin);
		bt_left.setOnClickListener(this);
		bt_right.setOnClickListener(this);
		// All three clicks go to onClick, which dispatches on the view id.
		jianyi_yuyin.setOnClickListener(this);

	}

	// 处理初始化Activity的逻辑
	public void dealLogicAfterInitView() {

	}

	public void onResume() {

		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	// 点击事件
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right:
			sendMsg();
			break;
		case R.id.title_left:
			finish();
			break;
		case R.id.jianyi_yuyin:

			// 设置参数
			setParam();
			boolean isShowDialog = true;
			if (isShowDialog) {
				// 显示听写对话框
				iatDialog.setListener(recognizerDialogListener);
				// The dialog runs its own listening UI and delivers recognized text through
				// recognizerDialogListener.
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

			break;
		default:
			break;
		}

	}

	public void sendMsg() {
		// The progress dialog opens before validation, so the empty-input branch must close it
		// itself.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey); // 软件的key
		params.put("uid", preferencesUtil.getPreferenceId()); // 阿姨或雇主的id，从登陆里面取
		params.put("phone", preferencesUtil.getPreferencePhone());
		params.put("resumeid", resumeid); // 他的id，获得页面传过来数据
		params.put("banbenhao", Constant.BanBenHao); // 版本号
		params.put("appfrom", "android");
		// Empty content stops here with a prompt, and no request is sent.
		if (Util.isEmpty(jianyi_content.getText().toString())) {
			showToast("请您填写留言内容");
			ProcessDialogUtils.closeProgressDilog();
		} else {
			params.put("content", jianyi_content.getText().toString());
			// GET to Constant.Ip plus suggestions_to_aunt. It carries the app key, the user id and
			// phone from preferences, resumeid, the version number, the platform and the content.
			client.get(Constant.Ip + "suggestions_to_aunt", params,
					new AsyncHttpResponseHandler() {
						public void onSuccess(String content) {
							super.onSuccess(content);
							// An empty body is ignored, and a body that is not JSON only prints a
							// stack trace, so in either case the user sees no message.
							if (!Util.isEmpty(content)) {
								try {
									JSONObject object = new JSONObject(content);
									// Type 1 shows the server message and closes the screen. Any
									// other type shows the message and keeps the typed text for
									// another try.
									if (object.optInt("type") == 1) {
										showToast(object.optString("msg"));
										finish();
									} else {
										showToast(object.optString("msg"));
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}

						// onFinish runs after success or failure, so the progress dialog closes
						// however the request ends.
						public void onFinish() {
							super.onFinish();
							ProcessDialogUtils.closeProgressDilog();
						};
					});
		}
	}

	/**
	 * 初始化监听器。
	 */
	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			// The voice button is enabled only when the SDK reports a successful init; on failure
			// it keeps its state from the layout.
			if (code == ErrorCode.SUCCESS) {
				findViewById(R.id.jianyi_yuyin).setEnabled(true);
			}
		}
	};
	/**
	 * 听写UI监听器
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		public void onResult(RecognizerResult results, boolean isLast) {
			// 把识别出的文字追加到输入框，并把光标移到末尾
			String text = JsonParser.parseIatResult(results.getResultString());
			// Each result is appended, and the cursor then moves to the end, so further typing
			// continues after the dictated text.
			jianyi_content.append(text);
			jianyi_content.setSelection(jianyi_content.length());

		}

		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

	};
	/**
	 * 听写监听器。
	 */
	private RecognizerListener recognizerListener = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			// 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
			showTip("开始说话");
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}

		@Override
		public void onError(SpeechError error) {
			// Errors are shown as a toast with the SDK's plain description.
			showTip(error.getPlainDescription(true));
		}

		@Override
		public void onEndOfSpeech() {
			// 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
			showTip("结束说话");
		}

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// 把识别出的文字追加到输入框，并把光标移到末尾
			String text = JsonParser.parseIatResult(results.getResultString());
			jianyi_content.append(text);
			jianyi_content.setSelection(jianyi_content.length());
		}

		@Override
		public void onVolumeChanged(int volume) {
			// Every volume change posts a tip, which replaces the previous text in the shared
			// Toast.
			showTip("当前正在说话，音量大小：" + volume);
		}

	};

	/**
	 * 参数设置
	 */
	public void setParam() {
		// 设置听写参数
		mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		// 设置语言区域
		mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
		// 设置最大静音长度
		mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
		// 设置语音结束点和语音开始点
		mIat.setParameter(SpeechConstant.ASR_PTT, "1");
		// 设置听写结果是否带标点
		mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH,
				"/sdcard/iflytek/wavaudio.pcm");
		// 设置音频保存路径
	}

	@Override
	protected void onDestroy() {
		// After the base cleanup, the recognizer is cancelled and then destroyed, which releases
		// its session and resources.
		super.onDestroy();
		// 退出时释放连接
		mIat.cancel();
		mIat.destroy();
	}

	private void showTip(final String str) {
		// Posting to the UI thread lets showTip be called from any thread, including recognizer
		// callbacks.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});

	}

}
