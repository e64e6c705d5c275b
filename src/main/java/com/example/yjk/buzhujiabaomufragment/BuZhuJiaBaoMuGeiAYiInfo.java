/*
 * Screen that collects a request in six EditTexts and hands them back to its caller. A ViewPager
 * holds five fragments, switched either by swiping or by tapping one of five tab views, while a
 * bar image scaled to one tab's width is passed with the tabs to a PagerListener. A voice button
 * runs iFlytek dictation, with or without its dialog, and appends the recognized text to
 * shurukuang. The finish button returns all six texts with result code 31, while the back key and
 * the back image only finish after a confirmation dialog and return no data.
 */
package com.example.yjk.buzhujiabaomufragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.activity.BuZhuJiaBaoMuActivity;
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

public class BuZhuJiaBaoMuGeiAYiInfo extends FragmentActivity{
	private ViewPager viewPager=null;
	private View tab1=null;
	private View tab2=null;
	private View tab3=null;
	private View tab4=null;
	private View tab5=null;
	/**
	 * Static so code outside this activity can reach the inputs; they are bound in initTab on each
	 * onCreate and keep pointing at the last created instance's views.
	 */
	public static EditText shurukuang , nianling , huji , haixuyao , mianji , renkou;
	private ImageView yuyin;
	private ImageView fanhui;
	private ImageView queren;
	private ImageView quxiao;
	private TextView wancheng;
	private SharedPreferences mSharedPreferences;
	/**
	 * Return code of the last startListening call; zero means listening started.
	 */
	int ret=0;
	private String Tag = "BuZhuJiaBaoMuGeiAYiInfo";
	private ArrayList<View> tabArray=null;
	private ImageView activeBar=null;
	/**
	 * Width in pixels of one tab, a fifth of the screen width, handed to PagerListener.
	 */
	private int offset;					
	/**
	 * Width of the decoded xuanze drawable, also handed to PagerListener.
	 */
	private int imageWidth;				
	public static String shurukuang_str = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhujiabaomugeiayiinfo);
		activeBar=(ImageView) findViewById(R.id.xuanzexuqiu);
		// Keeps the soft keyboard hidden when the screen opens, even though it holds several
		// EditTexts.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		/**
		 * 显示定制的听写界面 讯飞语音使用
		 */
		mSharedPreferences =getSharedPreferences("com.iflytek.setting",Activity.MODE_PRIVATE);
		// Decodes the whole drawable only to read its width.
		imageWidth=BitmapFactory.decodeResource(getResources(), R.drawable.xuanze).getWidth();
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth=dm.widthPixels;
		// 每个页卡占屏幕宽度的五分之一
		offset=screenWidth/5;
		// The bar is scaled to three pixels less than one tab and keeps its height; with a
		// 1080-pixel-wide screen offset is 216 and the bar becomes 213 wide.
		Bitmap bitImg=((BitmapDrawable) activeBar.getDrawable()).getBitmap();
		Bitmap bitmap=Util.zoomImg(bitImg, offset-3, bitImg.getHeight());
		activeBar.setImageBitmap(bitmap);
		// Order matters: setListener needs viewPager from initViewPager, the tabs from initTab,
		// and offset and imageWidth computed above.
		initViewPager();
		initTab();
		setListener();
		mIat = SpeechRecognizer.createRecognizer(BuZhuJiaBaoMuGeiAYiInfo.this, mInitListener);
		iatDialog = new RecognizerDialog(BuZhuJiaBaoMuGeiAYiInfo.this, mInitListener);	
		mToast = Toast.makeText(this,"", Toast.LENGTH_SHORT);
		
		// Runs after initTab because shurukuang is only bound there; an empty value leaves the
		// field as laid out.
		if(!Util.isEmpty(BuZhuJiaBaoMuActivity.shojuhuatext)){
			shurukuang.setText(BuZhuJiaBaoMuActivity.shojuhuatext);
		}
	}

	/**
	 * 初始化布局
	 */
	private void initTab() {
		fanhui=(ImageView) findViewById(R.id.fanhuiimg);
		wancheng=(TextView) findViewById(R.id.wancheng);
		shurukuang=(EditText) findViewById(R.id.shurukuang);
		nianling=(EditText) findViewById(R.id.nianling);
		huji=(EditText) findViewById(R.id.huji);
		haixuyao=(EditText) findViewById(R.id.haixuyao);
		mianji=(EditText) findViewById(R.id.mianji);
		renkou=(EditText) findViewById(R.id.renkou);
		yuyin=(ImageView) findViewById(R.id.yuyin);
		tab1=findViewById(R.id.tab1);
		tab2=findViewById(R.id.tab2);
		tab3=findViewById(R.id.tab3);
		tab4=findViewById(R.id.tab4);
		tab5=findViewById(R.id.tab5);
		tabArray=new ArrayList<View>();
		tabArray.add(tab1);
		tabArray.add(tab2);
		tabArray.add(tab3);
		tabArray.add(tab4);
		tabArray.add(tab5);
		
		yuyin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Parameters are applied on every tap, so preference changes take effect on the
				// next dictation.
				setParam();
				// The preference defaults to true, so the dialog path is used unless the setting
				// was stored as false.
				boolean isShowDialog = mSharedPreferences.getBoolean(
						getString(R.string.pref_key_iat_show), true);
				if (isShowDialog) {
					iatDialog.setListener(recognizerDialogListener);
					iatDialog.show();
					showTip(getString(R.string.text_begin));
				}else{
					// Without the dialog, results arrive through recognizerListener instead of
					// recognizerDialogListener; both append to shurukuang the same way.
					ret=mIat.startListening(recognizerListener);
					if(ret!=0){
						showTip("听写失败,错误码："+ret);
					}else{
						showTip(getString(R.string.text_begin));
					}
				}
			}
		});
		fanhui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap, and the queren and quxiao fields are rebound
				// to its buttons.
				final Dialog myDialog1 = new MyDialog1(BuZhuJiaBaoMuGeiAYiInfo.this,R.style.MyDialog);
				myDialog1.show();
				queren=(ImageView) myDialog1.findViewById(R.id.queren);
				quxiao= (ImageView) myDialog1.findViewById(R.id.quxiao);
				quxiao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						myDialog1.dismiss();			
					}
				});
				queren.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						myDialog1.dismiss();
						finish();
					}
				});
			}
		});
		wancheng.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intenet=new Intent();
				// Extras "value" to "value5" carry shurukuang, nianling, huji, haixuyao, mianji
				// and renkou in that order.
				intenet.putExtra("value", shurukuang.getText().toString());
				intenet.putExtra("value1", nianling.getText().toString());
				intenet.putExtra("value2", huji.getText().toString());
				intenet.putExtra("value3", haixuyao.getText().toString());
				intenet.putExtra("value4", mianji.getText().toString());
				intenet.putExtra("value5", renkou.getText().toString());
				setResult(31, intenet);
				finish();
			}
		});
	}

	
	/**初始化fragment
	 * 获取到viewpager控件，与fragment绑定，并实现滑动效果
	 */
	private void initViewPager(){
		viewPager=(ViewPager) findViewById(R.id.viewpager);
		// ViewPager keeps this many pages on each side of the current one, so with five pages all
		// fragments stay created while the user swipes.
		viewPager.setOffscreenPageLimit(5);
		ArrayList<Fragment> fragmentArray=new ArrayList<Fragment>();
		Fragment fg1=new BuZhuJiaBaoMuNianLingFrament();
		Fragment fg2=new BuZhuJiaBaoMuHuJiFrament();
		Fragment fg3=new BuZhuJiaBaoMuQiTaFrament();
		Fragment fg4=new BuZhuJiaBaoMuZhuJiaMianJiFrament();
		Fragment fg5=new BuZhuJiaBaoMuZiJiaRenKouFrament();
		fragmentArray.add(fg1);
		fragmentArray.add(fg2);
		fragmentArray.add(fg3);
		fragmentArray.add(fg4);
		fragmentArray.add(fg5);
		FragmentManager fm=getSupportFragmentManager();
		viewPager.setAdapter(new GeiAYiFramentAdapter(fm,fragmentArray));
		viewPager.setCurrentItem(0);
	}



	
	
 	/**
	 *  初始化监听器 ---讯飞语音用
	 */
	private InitListener mInitListener = new InitListener() {
		@Override
		public void onInit(int code) {
			Log.e(Tag, "SpeechRecognizer init() code = " + code);
			// Only the success code enables the voice button; any other code is just logged.
			if (code == ErrorCode.SUCCESS) {
				findViewById(R.id.yuyin).setEnabled(true);
			}
		}
	};
	 
	/**
	 * 听写监听器 --讯飞语音用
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
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// Every result chunk is appended as it arrives; isLast is ignored, so text builds up
			// across partial results and across repeated dictations.
			String text = JsonParser.parseIatResult(results.getResultString());
			shurukuang.append(text);
			shurukuang.setSelection(	//并将光标移至输入框的最后
					shurukuang.length());
		}
		@Override
		public void onVolumeChanged(int volume) {
			showTip("当前正在说话，音量大小：" + volume);
		}
	};


 
	/**
	 *  听写监听器 ---讯飞语音用
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		// Same handling as the listener above, used when dictation runs inside the dialog.
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = JsonParser.parseIatResult(results.getResultString());
			shurukuang.append(text);
			shurukuang.setSelection(	//并将光标移至输入框的最后
					shurukuang.length());	
		}
		/**
		 * @param error 识别错误
		 */
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}
	};


	private Toast mToast;
	private SpeechRecognizer mIat;				//语音听写对象
	private RecognizerDialog iatDialog;			//语音听写UI
	
	
	
			
	/**讯飞语音参数
	 */
	@SuppressLint("SdCardPath")
	public void setParam() {
		// Reads the same preference file as the voice button; missing keys fall back to the
		// defaults written here.
		String lag = mSharedPreferences.getString("iat_language_preference",
				"mandarin");
		// For "en_us" only the language is set; any other stored value is used as the Chinese
		// accent, "mandarin" when nothing is stored.
		if (lag.equals("en_us")) {
			// 设置语言
			mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
		} else {
			// 设置语言
			mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			// 设置语言区域
			mIat.setParameter(SpeechConstant.ACCENT, lag);
		}
		// 设置语音前端点
		mIat.setParameter(SpeechConstant.VAD_BOS,
				mSharedPreferences.getString("iat_vadbos_preference", "4000"));
		// 设置语音后端点
		mIat.setParameter(SpeechConstant.VAD_EOS,
				mSharedPreferences.getString("iat_vadeos_preference", "1000"));
		// 设置标点符号
		mIat.setParameter(SpeechConstant.ASR_PTT,
				mSharedPreferences.getString("iat_punc_preference", "1"));
		// 音频保存路径
		mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, "/sdcard/iflytek/wavaudio.pcm");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any dictation in progress before releasing the recognizer.
		mIat.cancel();
		mIat.destroy();
	}
	
	/**
	 * 提示 -  讯飞
	 * @param str
	 */
	private void showTip(final String str) {
		// Posts to the UI thread so it can be called from any thread; the single reused Toast
		// replaces its text instead of queuing new toasts.
		runOnUiThread(new Runnable() {
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
	}
	
		
	/**页卡监听
	 */
	private void setListener(){
		// One listener instance serves all five tabs and tells them apart by view id.
		TabListener tb=new TabListener(viewPager);
		tab1.setOnClickListener(tb);
		tab2.setOnClickListener(tb);
		tab3.setOnClickListener(tb);
		tab4.setOnClickListener(tb);
		tab5.setOnClickListener(tb);
		viewPager.setOnPageChangeListener(new PagerListener(tabArray, activeBar, offset, imageWidth));
	}
	
	
	/**页卡点击事件监听
	 */
	public class TabListener implements View.OnClickListener{
		private ViewPager viewPager=null;
		public TabListener(ViewPager v){
			viewPager=v;
		}
		@Override
		public void onClick(View view) {
			// Tab ids map to pages 0 to 4 in the order the fragments were added in initViewPager;
			// any other id is ignored.
			switch(view.getId()){
			case R.id.tab1:
				viewPager.setCurrentItem(0);
				break;
			case R.id.tab2:
				viewPager.setCurrentItem(1);
				break;
			case R.id.tab3:
				viewPager.setCurrentItem(2);
				break;
			case R.id.tab4:
				viewPager.setCurrentItem(3);
				break;
			case R.id.tab5:
				viewPager.setCurrentItem(4);
				break;
			}
		}
		
	}

	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens the same confirmation dialog as the back image.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Dialog myDialog1 = new MyDialog1(BuZhuJiaBaoMuGeiAYiInfo.this,R.style.MyDialog);
			myDialog1.show();
			queren=(ImageView) myDialog1.findViewById(R.id.queren);
			quxiao= (ImageView) myDialog1.findViewById(R.id.quxiao);
			quxiao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {		
					myDialog1.dismiss();
				}
			});
			queren.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					myDialog1.dismiss();
					finish();
				}
			});
			// Consuming the key stops the default back handling, so the activity closes only
			// through the queren button.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * onPause方法
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Page start and end are reported under the same name as in onResume, so each pause ends
		// the page that the matching resume started.
		MobclickAgent.onPageEnd("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
	}
	
}
