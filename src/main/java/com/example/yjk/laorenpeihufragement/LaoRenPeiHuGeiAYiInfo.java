/*
 * Collects a care request across three ViewPager pages (the three fragments) plus a free-text
 * field, and hands it back to the caller. The text fields are public statics, so the page
 * fragments write into them directly, and a fragment's choice lands in both its own field and
 * shurukuang. Tab clicks and swipes move the pager and a sliding indicator bar. A voice button
 * runs iFlytek dictation, whose results are appended to shurukuang. wancheng returns the four
 * fields with result code 14, while the back key and back icon ask for confirmation before
 * finishing.
 */
package com.example.yjk.laorenpeihufragement;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.activity.LaoRenPeiHuActivity;
import com.example.yjk.adapter.GeiAYiFramentAdapter;
import com.example.yjk.dialog.MyDialog1;
import com.example.yjk.util.JsonParser;
import com.example.yjk.util.PagerListener;
import com.example.yjk.util.Util;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LaoRenPeiHuGeiAYiInfo extends FragmentActivity {
	private String Tag = "LaoRenPeiHuGeiAYiInfo";
   
	private ViewPager viewPager = null;
	private View tab1 = null;
	private View tab2 = null;
	private View tab3 = null;
	private ImageView fanhui;
	private TextView wancheng;
	/**
	 * Static so the page fragments can reach these fields; initTab assigns them, and each new
	 * instance of this activity overwrites them.
	 */
	public static EditText shurukuang;
	public static EditText xingbie;
	
	private ImageView yuyin;
	
	public static String shurukuang_str = "";
	private Bundle Bundle;
	private String mDownloadResult = "";
	private ArrayList<View> tabArray = null;
	private ImageView activeBar = null;
	
	public static EditText beikanhu;
	public static EditText haixuyao;
	
	/**
	 * imageWidth is the unscaled width of the xuanze drawable; offset is one third of the screen
	 * width, the distance the indicator bar moves per page.
	 */
	private int imageWidth, offset;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laorenpeihugeiayiinfo);
		
		activeBar = (ImageView) findViewById(R.id.xuanzexuqiu);
		imageWidth = BitmapFactory.decodeResource(getResources(),R.drawable.xuanze).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Example: a 1080 px wide screen gives an offset of 360, so the indicator bitmap is passed
        // to Util.zoomImg with width 357 and its own height.
        offset = screenWidth / 3;
        Bitmap bitImg = ((BitmapDrawable)activeBar.getDrawable()).getBitmap();
        Bitmap bitmap = Util.zoomImg(bitImg, offset - 3, bitImg.getHeight());
        activeBar.setImageBitmap(bitmap);
        // Order matters: initTab calls viewPager.setOffscreenPageLimit, so the pager must exist
        // first, and setListener needs the tab views and the offset values set above.
        initViewPager();
		initTab();
		setListener();
		
		mIat = SpeechRecognizer.createRecognizer(LaoRenPeiHuGeiAYiInfo.this, mInitListener);
		iatDialog = new RecognizerDialog(LaoRenPeiHuGeiAYiInfo.this, mInitListener);
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		
		// A non-empty shojuhuatext replaces the huichuan text that initTab put into shurukuang.
		if (!Util.isEmpty(LaoRenPeiHuActivity.shojuhuatext)) {
			shurukuang.setText(LaoRenPeiHuActivity.shojuhuatext);
		}
	}
	
	private void initTab() {
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		wancheng = (TextView) findViewById(R.id.wancheng);
		shurukuang = (EditText) findViewById(R.id.shurukuang);
		
		shurukuang.setText(LaoRenPeiHuActivity.huichuan);
		
		xingbie = (EditText) findViewById(R.id.xingbie);
		beikanhu = (EditText) findViewById(R.id.beikanhu);
		haixuyao = (EditText) findViewById(R.id.haixuyao);
		
		yuyin = (ImageView) findViewById(R.id.yuyin);
		
		tab1 = findViewById(R.id.tab1);
		// A limit of 4 is more than the three pages, so every fragment stays alive and keeps its
		// radio state as the user moves between pages.
		viewPager.setOffscreenPageLimit(4);
		tab2 = findViewById(R.id.tab2);
		tab3 = findViewById(R.id.tab3);

		tabArray = new ArrayList<View>();
		tabArray.add(tab1);
		tabArray.add(tab2);
		tabArray.add(tab3);

		
		
		yuyin.setOnClickListener(onclicklistener);
		fanhui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// This is the same confirm dialog as the back key: quxiao only closes it, and
				// queren closes it and finishes without setting a result.
				final Dialog dialog = new MyDialog1(LaoRenPeiHuGeiAYiInfo.this, R.style.MyDialog); 
	        	dialog.show();
	        	// queren and quxiao are reassigned each time a dialog is shown, so they always
	        	// point at the latest dialog's buttons.
	        	queren = (ImageView)dialog.findViewById(R.id.queren);
	        	quxiao = (ImageView)dialog.findViewById(R.id.quxiao);
	        	quxiao.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}});
	        	queren.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						finish();
					}});
			}
		});
		
		wancheng.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intenet = new Intent();
				intenet.putExtra("value", shurukuang.getText().toString());
				intenet.putExtra("value1", xingbie.getText().toString());
				intenet.putExtra("value2", beikanhu.getText().toString());
				intenet.putExtra("value3", haixuyao.getText().toString());
				// The caller reads result code 14 and the keys value to value3: value is the free
				// text, and value1 to value3 are the three pages' fields.
				setResult(14, intenet);
				finish();
			}
		});
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		ArrayList<Fragment> fragmentArray = new ArrayList<Fragment>();
		fragmentArray.add(new LaoRenPeiHuXingBieFrament());
		fragmentArray.add(new LaoRenPeiHuBeiKanHuFrament());
		fragmentArray.add(new LaoRenPeiHuHaiXuYaoFrament());
		// Page order 0, 1, 2 matches tab1, tab2 and tab3 and the indices that TabListener sets.
		viewPager.setAdapter(new GeiAYiFramentAdapter(
				getSupportFragmentManager(), fragmentArray));
		viewPager.setCurrentItem(0);
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		TabListener tl = new TabListener(viewPager);
		tab1.setOnClickListener(tl);
		tab2.setOnClickListener(tl);
		tab3.setOnClickListener(tl);
		// PagerListener gets the tab views, the indicator bar, the offset and imageWidth, so it
		// can slide the bar by one offset per page.
		viewPager.setOnPageChangeListener(new PagerListener(tabArray,
				activeBar, offset, imageWidth));
	}
	/**
	 * Handles the voice button: setParam configures the recognizer, then the dictation dialog
	 * opens and its results go to recognizerDialogListener.
	 */
	View.OnClickListener onclicklistener = new View.OnClickListener() {
		int	ret = 0;
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fanhuiimg:
				finish();
				break;
			case R.id.yuyin: {
				setParam();
				boolean isShowDialog = true;
				if (isShowDialog) {
					// 显示听写对话框
					iatDialog.setListener(recognizerDialogListener);
					iatDialog.show();
					showTip(getString(R.string.text_begin));
				} else {
					// 不显示听写对话框
					ret = mIat.startListening(recognizerListener);
					if (ret != 0) {
						showTip("听写失败,错误码：" + ret);
					} else {
						showTip(getString(R.string.text_begin));
					}
				}
			}
				break;
			default:
				break;
			}
		}
	};
	
	private ImageView queren;
	private ImageView quxiao;
	
	/**
	 * 切换选项卡
	 * 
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
				System.out.println(shurukuang.getText().toString());
				break;
			case R.id.tab2:
				viewPager.setCurrentItem(1);
				System.out.println(shurukuang.getText().toString());
				break;
			case R.id.tab3:
				viewPager.setCurrentItem(2);
				System.out.println(shurukuang.getText().toString());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * mIat and iatDialog are created in onCreate; onDestroy releases mIat.
	 */
	private SpeechRecognizer mIat;
	private RecognizerDialog iatDialog;
	private Toast mToast;
	
	/**
	 * 初始化监听器。
	 */
	private InitListener mInitListener = new InitListener() {
		@Override
		public void onInit(int code) {
			Log.d(Tag, "SpeechRecognizer init() code = " + code);
			if (code == 0) {
				 findViewById(R.id.yuyin).setEnabled(true);
			}
		}
	};
	
	@SuppressLint("SdCardPath")
	public void setParam() {

		String lag = "en_us";
		if (lag.equals("en_us")) {
			// 设置语言
			mIat.setParameter("language", "en_us");
		} else {
			// 设置语言
			mIat.setParameter("language", "zh_cn");
			// 设置语言区域
			mIat.setParameter("accent", "en_us");
		}
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mIat.setParameter("vad_bos", "4000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音
		mIat.setParameter("vad_eos", "1000");
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter("asr_ptt", "1");
		// 设置音频保存路径
		mIat.setParameter("asr_audio_path",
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
	 * Posts to the UI thread so recognizer callbacks can call it from any thread. Reusing one
	 * Toast means a new tip replaces the one already shown instead of queuing behind it.
	 */
	private void showTip(final String str) {
		runOnUiThread(new Runnable() {
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
	}
	
	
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
			
			// Each result piece is parsed from its JSON string and appended, so several callbacks
			// for one utterance build up the text; the cursor then moves to the end.
			String text = JsonParser.parseIatResult(results.getResultString());
			shurukuang.append(text);
			shurukuang.setSelection(shurukuang.length());
		}

		@Override
		public void onVolumeChanged(int volume) {
			showTip("当前正在说话，音量大小：" + volume);
		}
	};
	
	/**
	 * 听写UI监听器
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener(){
		// Handles results delivered through the dialog the same way as
		// recognizerListener.onResult.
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity closes only if queren is pressed;
		// other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Dialog dialog = new MyDialog1(LaoRenPeiHuGeiAYiInfo.this, R.style.MyDialog); 
        	dialog.show();
        	queren = (ImageView)dialog.findViewById(R.id.queren);
        	quxiao = (ImageView)dialog.findViewById(R.id.quxiao);
        	quxiao.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}});
        	queren.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}});
        	// 由确认对话框决定是否退出
        	return true;
		}
	return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Umeng page tracking: onPageEnd here pairs with onPageStart in onResume under the same
		// page name.
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}
}
