/*
 * Activity that hosts five fragment pages in a ViewPager, switched by five tab views and tracked
 * by a sliding indicator bar, plus an input box that iFlytek speech dictation appends to. The
 * pages read and write this class's public static EditTexts, so onCreate assigns them in initTab
 * before any page builds its view. The finish button returns the input box and the five field
 * texts to the caller as extras with result code 10. Back and the return image ask for
 * confirmation and finish without setting a result. The recognizer is created in onCreate and
 * released in onDestroy.
 */
package com.example.yjk.yuersaofragment;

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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.activity.YuErSaoActivity;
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

public class YuErSaoGeiAYiInfo extends FragmentActivity{
	private ViewPager viewPager = null;
	
	private View tab1 = null;
	private View tab2 = null;
	private String Tag = "YuErSaoGeiAYiInfo";
	private View tab3 = null;
	/**
	 * Holds the last startListening return code, which is checked right after it is set.
	 */
	int ret = 0;
	private View tab4 = null;
	private View tab5 = null;
	/**
	 * Tabs kept in the same order as the pages and handed to PagerListener together with the bar
	 * metrics.
	 */
	private ArrayList<View> tabArray = null;
	// 动画图片
	private ImageView activeBar = null;
	// 动画图片偏移量
	private int offset;
	private int imageWidth;// 滑动图片宽度
	/**
	 * Static so the page fragments can rewrite these fields directly; each points at the views of
	 * the most recently created instance.
	 */
	public static EditText nianling;
	public static EditText huji;
	public static EditText haixuyao;
	public static EditText baobaoshu;
	public static EditText leixing;
	private ImageView queren;
	private ImageView quxiao;
	private ImageView fanhui;
	private TextView wancheng;
	public static EditText shurukuang;
	private ImageView yuyin;
	private View view;
	private SpeechRecognizer mIat ;
	private RecognizerDialog iatDialog ;
	private Toast mToast;
	public static String shurukuang_str = "";
	private SharedPreferences mSharedPreferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuersaogeiayiinfo);
		activeBar = (ImageView) findViewById(R.id.xuanzexuqiu);
		// 默认隐藏软键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// 获取图片的宽度
		imageWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.xuanze).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		mSharedPreferences = getSharedPreferences(
				"com.iflytek.setting", MODE_PRIVATE);
		// Integer division splits the screen into five tab slots and drops any remainder pixels.
		offset = (int) ((screenW) / 5);// 设置滑动条的宽度为屏幕宽度的1/5
		// 获得activeBar的图片
		Bitmap bitImg = ((BitmapDrawable) activeBar.getDrawable()).getBitmap();
		// The bar is scaled to three pixels narrower than one slot and keeps its height: on a
		// 1080-pixel screen offset is 216, so the bar becomes 213 wide.
		Bitmap b = Util.zoomImg(bitImg, offset - 3, bitImg.getHeight());
		activeBar.setImageBitmap(b);
		// 初始化ViewPager
		initViewPager();
		// 初始化Tab
		initTab();
		// 设置监听器
		setListener();
		// The headless recognizer and the dialog share mInitListener, which enables the voice
		// button once initialisation succeeds.
		mIat = SpeechRecognizer.createRecognizer(
				YuErSaoGeiAYiInfo.this, mInitListener); 
		iatDialog = new RecognizerDialog(YuErSaoGeiAYiInfo.this, mInitListener);
		mToast = Toast.makeText(YuErSaoGeiAYiInfo.this,"",Toast.LENGTH_SHORT);
		// This runs after initTab has assigned shurukuang, and it prefills the box when
		// Util.isEmpty reports the text non-empty.
		if (!Util.isEmpty(YuErSaoActivity.shojuhuatext)) {
			shurukuang.setText(YuErSaoActivity.shojuhuatext);
		}
	}
	/**
	 * 初始化控件
	 */
	private void initTab() {
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		wancheng = (TextView) findViewById(R.id.wancheng);
		shurukuang = (EditText) findViewById(R.id.yuersaoshurukuang);
		nianling = (EditText) findViewById(R.id.nianling);
		huji = (EditText) findViewById(R.id.huji);
		haixuyao = (EditText) findViewById(R.id.haixuyao);
		leixing = (EditText) findViewById(R.id.leixing);
		baobaoshu = (EditText) findViewById(R.id.baobaoshu);
		yuyin = (ImageView) findViewById(R.id.yuyin);
		tab1 = findViewById(R.id.tab1);
		tab2 = findViewById(R.id.tab2);
		tab3 = findViewById(R.id.tab3);
		tab4 = findViewById(R.id.tab4);
		tab5 = findViewById(R.id.tab5);
		tabArray = new ArrayList<View>();
		tabArray.add(tab1);
		tabArray.add(tab2);
		tabArray.add(tab3);
		tabArray.add(tab4);
		tabArray.add(tab5);
		yuyin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Parameters are reapplied on every tap, so preference changes take effect on the
				// next dictation.
				setParam();  
				// The dialog mode is used when the preference is absent. Its results go to
				// recognizerDialogListener, while the other path reports through
				// recognizerListener.
				boolean isShowDialog = mSharedPreferences.getBoolean(
						getString(R.string.pref_key_iat_show), true);  
				if (isShowDialog) {  
					// 显示听写对话框  
					iatDialog.setListener(recognizerDialogListener);  
					iatDialog.show();  
					showTip(getString(R.string.text_begin));  
				} else {  
					// 不显示听写对话框  
					ret = mIat.startListening(recognizerListener);  
					// A non-success code means listening did not start, and that code is shown to
					// the user.
					if (ret != ErrorCode.SUCCESS) {  
						showTip("听写失败,错误码：" + ret);  
					} else {  
						showTip(getString(R.string.text_begin));  
					}  
				}
			}
		});
		fanhui.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Confirming finishes without a result; cancelling only closes the dialog.
				final Dialog dialog1 = new MyDialog1(YuErSaoGeiAYiInfo.this, R.style.MyDialog);
				dialog1.show();
				queren = (ImageView) dialog1.findViewById(R.id.queren);
				quxiao = (ImageView) dialog1.findViewById(R.id.quxiao);
				quxiao.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog1.dismiss();
					}
				});
				queren.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog1.dismiss();
						finish();
					}
				});
			}
		});
		wancheng.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intenet = new Intent();
				// The caller receives the input box under "value" and the five page fields under
				// "value1" to "value5".
				intenet.putExtra("value", shurukuang.getText().toString());
				intenet.putExtra("value1", nianling.getText().toString());
				intenet.putExtra("value2", huji.getText().toString());
				intenet.putExtra("value3", haixuyao.getText().toString());
				intenet.putExtra("value4", leixing.getText().toString());
				intenet.putExtra("value5", baobaoshu.getText().toString());
				setResult(10, intenet);
				finish();
				System.out.println("11111111111111111");
			}
		});
	}

	/**
	 * 初始化Pager
	 */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// A limit of 5 keeps all five pages alive, so each fragment builds its view and runs its
		// restore logic without being visited, and no page is torn down while paging.
		viewPager.setOffscreenPageLimit(5);
		// 创建数据源
		ArrayList<Fragment> fragmentArray = new ArrayList<Fragment>();
		// This page order must match TabListener's indexes 0 to 4 and the order of tabArray.
		fragmentArray.add(new YuErSaoNianLingFrament());
		fragmentArray.add(new YuErSaoHuJiFrament());
		fragmentArray.add(new YuErSaoHaiXuYaoYuErSaoFrament());
		fragmentArray.add(new YuErSaoLeiXingFrament());
		fragmentArray.add(new YuErSaoBaoBaoShuFrament());
		// 设置适配器实现页面转换效果
		 viewPager.setAdapter(new GeiAYiFramentAdapter(
		 getSupportFragmentManager(), fragmentArray));
		// 这里设置默认从第一页进入
		viewPager.setCurrentItem(0);
	}
	
	/**
	 * 设置语音听写的参数
	 * 
	 */
	@SuppressLint("SdCardPath")
	public void setParam(){
		// Any value other than "en_us" is taken as a Chinese accent and passed straight through as
		// ACCENT, with "mandarin" when the preference is unset.
		String lag = mSharedPreferences.getString("iat_language_preference","mandarin");
		if(lag.equals("en_us")){
			//设置语音识别为英文
			mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
			
		}else{
			mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			//设置语言区域		
			mIat.setParameter(SpeechConstant.ACCENT,lag);	
			
		}
		// 设置语音前端点：静音超时时间，即用户多长时间不说话则当做超时处理  
		mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));
		
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
		mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "1000"));
		
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));
		
		// 设置音频保存路径
		mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, 
				"/sdcard/iflytek/wavaudio.pcm");
	}
	/**
	 * 设置事件监听
	 */
	private void setListener() {
		// 创建监听器
		TabListener tl = new TabListener(viewPager);
		// One shared listener serves all five tabs and dispatches on the clicked view's id.
		tab1.setOnClickListener(tl);
		tab2.setOnClickListener(tl);
		tab3.setOnClickListener(tl);
		tab4.setOnClickListener(tl);
		tab5.setOnClickListener(tl);
		// 为ViewPager设置监听器，当页面改变的时候，Tab键被选中
		viewPager.setOnPageChangeListener(new PagerListener(tabArray,
				activeBar, offset,imageWidth));
	}

	/**
	 * 点击Tab跳转事件监听器
	 */
	
	public class TabListener implements OnClickListener {

		/**
		 * Shadows the activity's field of the same name; setListener passes in the same pager.
		 */
		private ViewPager viewPager = null;

		public TabListener(ViewPager v) {
			this.viewPager = v;
		}

		@Override
		public void onClick(View v) {
			// Unknown ids fall to default and leave the page unchanged.
			switch (v.getId()) {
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
			default:
				break;
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, so the activity closes only through the confirm
		// button; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Dialog dialog1 = new MyDialog1(YuErSaoGeiAYiInfo.this,
					R.style.MyDialog);
			dialog1.show();
			queren = (ImageView) dialog1.findViewById(R.id.queren);
			quxiao = (ImageView) dialog1.findViewById(R.id.quxiao);
			quxiao.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog1.dismiss();
				}
			});
			queren.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					finish();
				}
			});
			// 由确认对话框决定是否退出
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {  
		super.onDestroy();  
		// 退出时释放连接  
		mIat.cancel();  
		mIat.destroy();  
	}
	private void showTip(final String str) {
		// Posting to the UI thread lets recognizer callbacks call this. Reusing one Toast replaces
		// the visible text instead of queueing a new toast per call.
		runOnUiThread(new Runnable() {
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
	}
	
	/** 
	 * 听写监听器。 
	 */  
	private RecognizerListener recognizerListener = new RecognizerListener(){  
  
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
            // Every result chunk is appended, not only the one flagged isLast, so the text builds
            // up as results arrive, and the cursor moves to the end after each.
            String text = JsonParser.parseIatResult(results.getResultString());  
            shurukuang.append(text);  
            shurukuang.setSelection(shurukuang.length());
        }  
  
        @Override  
        public void onVolumeChanged(int volume) {  
            // This fires repeatedly while the user speaks, so the tip is refreshed with each
            // volume level.
            showTip("当前正在说话，音量大小：" + volume);  
        }  
  
        @Override  
        public void onEvent(int eventType, int arg1, int arg2, String msg) {  
        }  
    };  
  
    /** 
     * 初始化监听器。 
     */  
    private InitListener mInitListener = new InitListener() {  
  
        @Override  
        public void onInit(int code) {  
            // Every init code is logged at error level, whether it succeeded or not.
            Log.e(Tag, "SpeechRecognizer init() code = " + code);  
            if (code == ErrorCode.SUCCESS) {  
            	// Only success enables the button; on failure it keeps the state the layout gave
            	// it.
            	findViewById(R.id.yuyin).setEnabled(true);  
            }  
        }  
    };  
    /** 
    * 听写UI监听器 
    */  
    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener(){  
      
        // Same append and cursor logic as recognizerListener, for the dialog path.
        public void onResult(RecognizerResult results, boolean isLast) {  
        	String text = JsonParser.parseIatResult(results.getResultString());  
            shurukuang.append(text);  
            shurukuang.setSelection(shurukuang.length());
        }  
        /** 
        * 识别回调错误. 
        */  
        public void onError(SpeechError error) {  
        	showTip(error.getPlainDescription(true));  
        }  
    };  
	@Override
	protected void onPause() {
		super.onPause();
		// Page time is recorded under the name "SplashScreen"; onPageEnd here pairs with
		// onPageStart in onResume.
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
