/*
 * Hosts four tab screens, each started from an Intent, with DingDanActivity as tab index 2.
 * onCreate builds the tabs and stores itself in the static instance that DingDanActivity finishes
 * when exiting. It also sets up the speech SDK, and opens the orders tab when the launching intent
 * carries main2 = 2. The static reset lets other code switch tabs through the static tabHost.
 */
package com.example.yjk.tabhost;

import android.app.TabActivity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.iflytek.cloud.SpeechUtility;

public class MainActivity extends TabActivity {
	/**
	 * Static so that reset can switch tabs without an instance; it is null until initTab runs.
	 */
	static TabHost tabHost;
	private int beforetab = 0;

	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String PREFS_NAME = "hicdmatemp";
	public static boolean isForeground = false;
	public static boolean isOpen = false;
	private SharedPreferencesUtil perferencesunil;

	LocationManager locationManager;
	long exitTime = 0;
	private String Tag = "MainActivity";
	String addressmsg = "";
	/**
	 * Set in onCreate. DingDanActivity calls finish on it before ending the process.
	 */
	static MainActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		instance = this;
		perferencesunil = new SharedPreferencesUtil(MainActivity.this);
		// 调用初始化Tab的方法
		initTab();
		init();
		perferencesunil = new SharedPreferencesUtil(MainActivity.this);
		SpeechUtility.createUtility(MainActivity.this, "appid=53d5f791");
		int startTab = getIntent().getIntExtra("main2", 0);
		// main2 defaults to 0. Only the value 2 opens the orders tab; any other value stays on tab
		// 0.
		if(startTab==2){
			reset(2);
		}
		isOpen = true;
	}

	public static void setDebugMode(boolean debugEnalbed) {

	}

	/**
	 * Does nothing until initTab has assigned tabHost.
	 */
	public static void reset(int position) {
		if (tabHost != null) {
			tabHost.setCurrentTab(position);
		}
	}

	private void init() {

	}

	private void initTab() {
		tabHost = this.getTabHost();
		// 创建并初始化Tab对象
		Object[] objArray = new Object[] { ShouYeActivity.class,
				ZhaoPinJiLuActivity.class, DingDanActivity.class,
				GengDuoActivity.class };

		// Icons are listed in the same order as objArray, so index i pairs each screen with its
		// icon.
		int[] objId = new int[] { R.drawable.shouyelayout,
				R.drawable.zhaopinjilulayout, R.drawable.dingdanlayout,
				R.drawable.gengduolayout };
		// 遍历objArray，动态添加Tab
		for (int i = 0; i < objArray.length; i++) {
			// 创建Intent对象
			Intent intent = new Intent(this, (Class<?>) objArray[i]);
			// 加载tab自定义布局

			View localview = LinearLayout.inflate(MainActivity.this,
					R.layout.mainmenu_tab_item, null);
			// 设置每个tab上的图片
			ImageView imageView = (ImageView) localview
					.findViewById(R.id.tab_imageview_icon);
			imageView.setImageResource(objId[i]);
			// 将新建的tab加入到tabhost中
			tabHost.addTab(tabHost
					.newTabSpec("" + i).setIndicator(localview).setContent(
							intent));
		}
		// 设置默认开启的是第一个tab
		tabHost.setCurrentTab(0);
		// 设置tabhost的监听器
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			// 当选中的tab变换时
			@Override
			public void onTabChanged(String tabId) {
				// Tab tags are the loop index as text, so parsing the tag gives the tab position
				// stored in beforetab.
				int intTabId = Integer.parseInt(tabId);
				beforetab = intTabId;
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) { // 监控/拦截菜单键
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
