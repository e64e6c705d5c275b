package com.example.yjk.zhujiabaomufragment;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.activity.ZhuJiaBaoMuActivity;
import com.example.yjk.adapter.GeiAYiFramentAdapter;
import com.example.yjk.dialog.MyDialog1;
import com.example.yjk.util.JsonParser;
import com.example.yjk.util.PagerListener;
import com.example.yjk.util.Util;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 住家保姆 "给阿姨捎句话": a pager of the package's five fragments over the free-text box shurukuang,
 * with voice input and "完成", which returns value..value5 to ZhuJiaBaoMuActivity (request 12).
 * ChangQiXiaoShiGongGeiAYiInfo, XiaoShiGongGeiAYiInfo and BingHuanPeiHuGeiAYiInfo are this screen
 * with their own pages, layout, prefill and result code.
 */
public class ZhuJiaBaoMuGeiAYiInfo extends FragmentActivity {
	/** Static so the page fragments can write into them; they point at the newest instance's views. */
	public static EditText shurukuang, nianling, huji, haixuyao, mianji, renkou;
	private static final int[] TABS = { R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5 };
	private ViewPager viewPager;
	private RecognizerDialog iatDialog;

	protected int layout() {
		return R.layout.zhujiabaomugeiayiinfo;
	}

	protected Fragment[] pages() {
		return new Fragment[] { new ZhuJiaBaoMuNianLingFrament(), new ZhuJiaBaoMuHuJiFrament(),
				new ZhuJiaBaoMuQiTaFrament(), new ZhuJiaBaoMuZhuJiaMianJiFrament(),
				new ZhuJiaBaoMuZiJiaRenKouFrament() };
	}

	/** The caller's current text, shown in shurukuang. */
	protected String shojuhuatext() {
		return ZhuJiaBaoMuActivity.shojuhuatext;
	}

	protected void initFields() {
		nianling = (EditText) findViewById(R.id.nianling);
		huji = (EditText) findViewById(R.id.huji);
		mianji = (EditText) findViewById(R.id.mianji);
		renkou = (EditText) findViewById(R.id.renkou);
	}

	/** Returned in this order as "value", "value1".. */
	protected EditText[] values() {
		return new EditText[] { shurukuang, nianling, huji, haixuyao, mianji, renkou };
	}

	protected int resultCode() {
		return 12;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		shurukuang = (EditText) findViewById(R.id.shurukuang);
		haixuyao = (EditText) findViewById(R.id.haixuyao);
		initFields();
		if (!Util.isEmpty(shojuhuatext())) {
			shurukuang.setText(shojuhuatext());
		}
		Fragment[] pages = pages();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setOffscreenPageLimit(pages.length);
		viewPager.setAdapter(new GeiAYiFramentAdapter(getSupportFragmentManager(),
				new ArrayList<Fragment>(Arrays.asList(pages))));

		// One tab per page (a layout's spare tabs are hidden); the indicator is a tab slot wide
		ArrayList<View> tabArray = new ArrayList<View>();
		for (int i = 0; i < TABS.length && findViewById(TABS[i]) != null; i++) {
			View tab = findViewById(TABS[i]);
			if (i >= pages.length) {
				tab.setVisibility(View.GONE);
				continue;
			}
			final int page = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(page);
				}
			});
			tabArray.add(tab);
		}
		ImageView activeBar = (ImageView) findViewById(R.id.xuanzexuqiu);
		int imageWidth = BitmapFactory.decodeResource(getResources(), R.drawable.xuanze).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int offset = dm.widthPixels / pages.length;
		Bitmap bitImg = ((BitmapDrawable) activeBar.getDrawable()).getBitmap();
		activeBar.setImageBitmap(Util.zoomImg(bitImg, offset - 3, bitImg.getHeight()));
		viewPager.setOnPageChangeListener(new PagerListener(tabArray, activeBar, offset, imageWidth));

		iatDialog = new RecognizerDialog(this, new InitListener() {
			@Override
			public void onInit(int code) {
			}
		});
		findViewById(R.id.yuyin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iatDialog.setListener(recognizerDialogListener);
				iatDialog.show();
				Toast.makeText(ZhuJiaBaoMuGeiAYiInfo.this, getString(R.string.text_begin), Toast.LENGTH_SHORT).show();
			}
		});
		findViewById(R.id.fanhuiimg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				queRenFanHui();
			}
		});
		findViewById(R.id.wancheng).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				EditText[] values = values();
				for (int i = 0; i < values.length; i++) {
					intent.putExtra(i == 0 ? "value" : "value" + i, values[i].getText().toString());
				}
				setResult(resultCode(), intent);
				finish();
			}
		});
	}

	/** 听写结果接在输入框后面 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		public void onResult(RecognizerResult results, boolean isLast) {
			shurukuang.append(JsonParser.parseIatResult(results.getResultString()));
			shurukuang.setSelection(shurukuang.length());
		}

		public void onError(SpeechError error) {
			Toast.makeText(ZhuJiaBaoMuGeiAYiInfo.this, error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
		}
	};

	/** Leaving without "完成" asks first, and returns no result. */
	private void queRenFanHui() {
		final Dialog dialog = new MyDialog1(this, R.style.MyDialog);
		dialog.show();
		dialog.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.queren).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			queRenFanHui();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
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
