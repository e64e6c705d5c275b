/*
 * Hosts a two-page editor for a request: a ViewPager with a certificate page and a needs page,
 * plus the free-text box shurukuang. The three EditTexts are public static so the pages' fragments
 * can write into them directly. A voice button runs iFlytek dictation, either through its dialog
 * or headless, and each recognized chunk is appended to shurukuang. Tapping wancheng returns all
 * three texts to the caller with result code 9. The back key and the back image both ask for
 * confirmation before finishing without a result.
 */
package com.example.yjk.yuesaofragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.activity.YueSaoActivity;
import com.example.yjk.adapter.GeiAYiFramentAdapter;
import com.example.yjk.dialog.MyDialog1;
import com.example.yjk.util.JsonParser;
import com.example.yjk.util.PagerListener;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@SuppressLint("CutPasteId") 
public class YueSaoGeiAYiInfo extends FragmentActivity {

	private String Tag = "YueSaoGeiAYiInfo";
	private ViewPager viewPager = null;
	/**
	 * The three static EditTexts are assigned in initTab and written by the fragments' listeners.
	 * They point at the views of whichever instance of this activity last ran initTab.
	 */
	public static EditText shurukuang;
	public static EditText zhengshu;
	public static EditText haixuyao;
	private ImageView fanhui;
	private ImageView yuyin;
	private TextView wancheng;
	private Bundle Bundle;
	private View tab1 = null;
	private View tab2 = null;
	public static String shurukuang_str = "";
	private ArrayList<View> tabArray = null;
	private ImageView activeBar = null;
	private ImageView queren;
	private ImageView quxiao;
	private int imageWidth;
	private int offset;
	private Toast mToast;
	private RelativeLayout tab;
	public static String age = "age:";
	
	private SpeechRecognizer mIat; // 语音识别对象
	private RecognizerDialog iatDialog; // 听写Dialog
	private SharedPreferences mSharedPreferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuesaogeiayiinfo);
		activeBar = (ImageView) findViewById(R.id.xuanzexuqiu);
		// This width is the width of the xuanze drawable's bitmap. It is passed, together with
		// offset, to PagerListener in setListener.
		imageWidth = BitmapFactory.decodeResource(this.getResources(),R.drawable.xuanze).getWidth();// 滑动块宽度
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// setParam reads its preferences from this file, and the voice button reads the
		// show-dialog flag from it.
		mSharedPreferences = getSharedPreferences("com.iflytek.setting",
				MODE_PRIVATE);

		// Each of the two tabs gets half the screen. For example, on a 1080 px wide screen offset
		// is 540, and the bar bitmap is scaled to a target width of 537 at its original height.
		offset = screenWidth / 2; // 计算偏移量：屏幕宽度的一半 
		// The cast requires the layout to give xuanzexuqiu a bitmap drawable; any other drawable
		// type throws ClassCastException here.
		BitmapDrawable bitmapDrawable = (BitmapDrawable)activeBar.getDrawable();
		
		Bitmap bitImg = bitmapDrawable.getBitmap();
		Bitmap bitmap = Util.zoomImg(bitImg, offset-3, bitImg.getHeight());
		activeBar.setImageBitmap(bitmap);
		
		// Order matters. initViewPager creates viewPager, and initTab creates tab1, tab2 and
		// tabArray; setListener needs all of these plus offset and imageWidth.
		initViewPager();
		initTab();
		setListener();
		// Both the recognizer and its dialog report to mInitListener, which enables the voice
		// button once init succeeds.
		mIat = SpeechRecognizer.createRecognizer(YueSaoGeiAYiInfo.this,mInitListener);
		iatDialog = new RecognizerDialog(YueSaoGeiAYiInfo.this, mInitListener);
		// A single Toast is reused, so showTip replaces its text instead of queuing a new toast
		// for each tip.
		mToast = Toast.makeText(YueSaoGeiAYiInfo.this, "", Toast.LENGTH_SHORT);
		
		// This runs after initTab, so the check for s there sees only the layout's initial text,
		// not this prefilled value.
		if (!Util.isEmpty(YueSaoActivity.shojuhuatext)){
			shurukuang.setText(YueSaoActivity.shojuhuatext);
		}
		
		
		
	}

	private void initTab() {
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		wancheng = (TextView) findViewById(R.id.wancheng);
		shurukuang = (EditText) findViewById(R.id.shurukuang);
		
		// s is set only on an exact match of the whole text. Because s is static, otherwise it
		// keeps whatever value it already had.
		if(shurukuang.getText().toString().equals("需要证书，")){
			s="1";
		}
		shurukuang.setSelection(shurukuang.getText().length());
		zhengshu = (EditText) findViewById(R.id.zhengshu);
		haixuyao = (EditText) findViewById(R.id.haixuyao);
		yuyin = (ImageView) findViewById(R.id.yuyin);
		tab1 = findViewById(R.id.tab1);
		tab2 = findViewById(R.id.tab2);
		tabArray = new ArrayList<View>();
		tabArray.add(tab1);
		tabArray.add(tab2);

		yuyin.setOnClickListener(onclicklistener);
		// Shows the same confirm dialog as the back key: quxiao only closes the dialog, and queren
		// closes it and finishes without setting a result.
		fanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Dialog dialog = new MyDialog1(YueSaoGeiAYiInfo.this,R.style.MyDialog);
				dialog.show();
				queren = (ImageView) dialog.findViewById(R.id.queren);
				quxiao = (ImageView) dialog.findViewById(R.id.quxiao);
				quxiao.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				queren.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						YueSaoGeiAYiInfo.this.finish();
					}
				});

			}
		});

		wancheng.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The caller must check for result code 9 and read the extras value, value1 and
				// value2. These hold shurukuang, zhengshu and haixuyao respectively.
				Intent intenet = new Intent();
				intenet.putExtra("value", shurukuang.getText().toString());
				intenet.putExtra("value1", zhengshu.getText().toString());
				intenet.putExtra("value2", haixuyao.getText().toString());
				YueSaoGeiAYiInfo.this.setResult(9, intenet);
				YueSaoGeiAYiInfo.this.finish();
			}
		});
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		ArrayList<Fragment> fragmentArray = new ArrayList<Fragment>();
		// Page 0 is the certificate fragment and page 1 is the needs fragment; TabListener's
		// indices depend on this order.
		fragmentArray.add(new YueSaoZhengShuFrament());
		fragmentArray.add(new YueSaoAndNeedFrament());
		viewPager.setAdapter(new GeiAYiFramentAdapter(
				getSupportFragmentManager(), fragmentArray));
		viewPager.setCurrentItem(0);
	}

	private void setListener() {
		TabListener tl = new TabListener(viewPager);
		tab1.setOnClickListener(tl);
		tab2.setOnClickListener(tl);
		// PagerListener receives the tabs, the bar and both widths, so it can move the bar as
		// pages change.
		viewPager.setOnPageChangeListener(new PagerListener(tabArray, activeBar,
				offset, imageWidth));
	}

	/**
	 * Maps tab1 to page 0 and tab2 to page 1; clicks from any other view id are ignored.
	 */
	public class TabListener implements View.OnClickListener {
		private ViewPager viewPager = null;

		public TabListener(ViewPager v) {
			viewPager = v;
		}

		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.tab1:
				viewPager.setCurrentItem(0);
				break;
			case R.id.tab2:
				viewPager.setCurrentItem(1);
				break;
			default:
				break;
			}
		}

	}

	public static String s;
	
	/**
	 * Dictation parameters are applied before either path starts. The stored preference chooses
	 * between the SDK dialog (the default) and headless listening; a non-SUCCESS start code is
	 * shown in a toast.
	 */
	View.OnClickListener onclicklistener = new View.OnClickListener() {
		int ret = 0;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.yuyin:
				setParam();
				// 判断是否弹出听写Dialog
				boolean isShowDialog = mSharedPreferences.getBoolean(
						getString(R.string.pref_key_iat_show), true);
				if (isShowDialog) {
					// 显示听写Dialog
					iatDialog.setListener(recognizerDialogListener);
					iatDialog.show();
					showTip(getString(R.string.text_begin));
				} else {
					 ret = mIat.startListening(recognizerListener);
					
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
	};

	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			Log.e(Tag, "SpeechRecognizer init() code = " + code);
			// The voice button is enabled only on a successful init code; any other code is just
			// logged.
			if (code == ErrorCode.SUCCESS) {
				findViewById(R.id.yuyin).setEnabled(true);
			}
		}
	};

	/**
	 * Used only on the headless path. Every result chunk is appended whether or not isLast is set,
	 * so a multi-part result builds up in shurukuang.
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

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {

			// The result JSON is parsed to plain text and added at the end of the existing input,
			// not in place of it.
			String text = JsonParser.parseIatResult(results.getResultString());
			shurukuang.append(text);
			shurukuang.setSelection(shurukuang.length());// 将光标移动到字符串最后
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
		// Does the same as the headless onResult: each parsed chunk is appended and the cursor is
		// moved to the end.
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = JsonParser.parseIatResult(results.getResultString());
			shurukuang.append(text);
			shurukuang.setSelection(shurukuang.length());// 将光标移动到字符串最后
		}

		/**
		 * 识别回调错误.
		 */
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

	};

	/**
	 * Only logs the raw result string; every other callback does nothing.
	 */
	private RecognizerListener mRecoListener = new RecognizerListener() {

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			Log.d("Result:", results.getResultString());
		}

		@Override
		public void onError(SpeechError error) {
			error.getPlainDescription(true);
		}

		@Override
		public void onBeginOfSpeech() {
		}

		@Override
		public void onVolumeChanged(int volume) {
		}

		@Override
		public void onEndOfSpeech() {
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}
	};

	@SuppressLint("SdCardPath")
	public void setParam() {
		// Defaults apply when a preference is missing: language "mandarin" selects zh_cn with that
		// accent, and only "en_us" switches to English without an accent.
		String lag = mSharedPreferences.getString("iat_language_preference",
				"mandarin");
		if (lag.equals("en_us")) {
			// 设置语言
			mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
		} else {

			mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			// 设置语言区域
			mIat.setParameter(SpeechConstant.ACCENT, lag);
		}
		// 设置语音前端点
		mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString(
				"iat_vadbos_preference", "4000"));
		// 设置语音后端点
		mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString(
				"iat_vadeos_preference", "1000"));
		// 设置标点符号
		mIat.setParameter(SpeechConstant.ASR_PTT,
				mSharedPreferences.getString("iat_punc_preference", "1"));
		// 设置音频保存路径
		mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH,
				"/sdcard/iflytek/wavaudio.pcm");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 退出时释放连接
		mIat.cancel();
		mIat.destroy();
	}

	/**
	 * Posts to the UI thread, so recognizer callbacks can call it from any thread.
	 */
	private void showTip(final String str) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows the confirm dialog; returning true keeps super from finishing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			final Dialog dialog = new MyDialog1(YueSaoGeiAYiInfo.this,
					R.style.MyDialog);
			dialog.show();
			queren = (ImageView) dialog.findViewById(R.id.queren);
			quxiao = (ImageView) dialog.findViewById(R.id.quxiao);
			quxiao.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			queren.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					YueSaoGeiAYiInfo.this.finish();
				}
			});
			return true;
		}
		// Keys other than back keep their default handling.
		return super.onKeyDown(keyCode, event);

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this); // 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPageEnd in onPause, under the same page name.
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
	}


}
