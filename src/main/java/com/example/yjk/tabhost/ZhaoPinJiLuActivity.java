/*
 * Screen that sends taps on its menu rows and banners to other activities, and checks a stored
 * user id before opening most of them. init reads the id through SharedPreferencesUtil and
 * attaches one shared click listener to every view. onResume reads the id again, so coming back
 * from the registration screen changes which branch a later tap takes. The contract and
 * private-order banners open their screens without checking the id. Pressing back twice within two
 * seconds finishes MainActivity.instance and ends the process.
 */
package com.example.yjk.tabhost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.activity.DianZiHeTongChuangJian;
import com.example.yjk.activity.Pinjialishi;
import com.example.yjk.activity.RegActivity;
import com.example.yjk.activity.Shoucangtongxun;
import com.example.yjk.activity.YueSaoSiDanActivity;
import com.example.yjk.activity.ZhaoPinLiShi;
import com.example.yjk.activity.Zhaopinbangding;
import com.example.yjk.activity.Zhengzaizhaopin;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Util;

public class ZhaoPinJiLuActivity extends Activity{
	private ImageView hetongbananer,yuesaosidanbananer;
	private RelativeLayout chongxinfabuview,zhaopinbangding,zhengzaizhaopin,pingjialishi
	,shoucangtongxun;
	/**
	 * Cached user id, where empty means not logged in. It is refreshed in onResume, so it lags
	 * only between a login on another screen and this screen resuming.
	 */
	private String uid;
	private SharedPreferencesUtil perferecesutil;
	private String Tag = "ZhaoPinJiLuActivity";
	/**
	 * Public static value that is set to "2" when the private-order banner is tapped; nothing else
	 * in this class writes it.
	 */
	public static String zcd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhaopinjilu);
		init();
	}
	private void init(){
		// init must run after setContentView, because each findViewById below looks up a view in
		// that layout; an id missing from the layout gives null, and the setOnClickListener call
		// on it would throw.
		perferecesutil = new SharedPreferencesUtil(ZhaoPinJiLuActivity.this);
		uid = perferecesutil.getPreferenceId();
		chongxinfabuview = (RelativeLayout) findViewById(R.id.chongxinfabuview);
		hetongbananer = (ImageView) findViewById(R.id.hetongbananer);
		yuesaosidanbananer = (ImageView) findViewById(R.id.yuesaosidanbananer);
		zhaopinbangding = (RelativeLayout) findViewById(R.id.zhaopinbangding);
		zhengzaizhaopin = (RelativeLayout) findViewById(R.id.zhengzaizhaopin);
		pingjialishi = (RelativeLayout) findViewById(R.id.pingjialishi);
		shoucangtongxun = (RelativeLayout) findViewById(R.id.shoucang);
		
		chongxinfabuview.setOnClickListener(onclicklistener);
		zhaopinbangding.setOnClickListener(onclicklistener);
		yuesaosidanbananer.setOnClickListener(onclicklistener);
		zhengzaizhaopin.setOnClickListener(onclicklistener);
		pingjialishi.setOnClickListener(onclicklistener);
		shoucangtongxun.setOnClickListener(onclicklistener);
		hetongbananer.setOnClickListener(onclicklistener);
	}
	/**
	 * One listener serves all seven views and picks a branch by the clicked view's id. Five of the
	 * branches share the same logged-out path, which launches RegActivity for a result.
	 */
	private View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
//			历史招聘
			case R.id.chongxinfabuview:
				if (Util.isEmpty(uid)) {
					intent = new Intent(ZhaoPinJiLuActivity.this,
							RegActivity.class);
					// Every registration launch uses request code 34. This class defines no
					// onActivityResult, so the result is never read, and the new id is picked up
					// in onResume instead.
					startActivityForResult(intent, 34);
				} else {
					Intent pingjialishi = new Intent(ZhaoPinJiLuActivity.this
							, ZhaoPinLiShi.class);
					startActivity(pingjialishi);
					

				}
				break;
			case R.id.shoucang:
				if (Util.isEmpty(uid)) {
					intent = new Intent(ZhaoPinJiLuActivity.this,
							RegActivity.class);
					startActivityForResult(intent, 34);
				} else {
					Intent intent5 = new Intent(ZhaoPinJiLuActivity.this
							, Shoucangtongxun.class);
					startActivity(intent5);
				}
				break;
//			招聘绑定
			case R.id.zhaopinbangding:
				if (Util.isEmpty(uid)) {
					intent = new Intent(ZhaoPinJiLuActivity.this,
							RegActivity.class);
					startActivityForResult(intent, 34);
				} else {
					intent = new Intent(ZhaoPinJiLuActivity.this, Zhaopinbangding.class);
					
					startActivity(intent);
				}
				break;
//			电子合同
			case R.id.hetongbananer:
				// The contract screen opens with no login check.
				Intent intent11 = new Intent(ZhaoPinJiLuActivity.this, DianZiHeTongChuangJian.class);
				startActivity(intent11);
				break;
//			月嫂私单
			case R.id.yuesaosidanbananer:
				Intent intentsidna = new Intent(ZhaoPinJiLuActivity.this 
						, YueSaoSiDanActivity.class);
				startActivity(intentsidna);
				// This is set after startActivity, but the new activity starts only after this
				// click handler returns, so it can see the value.
				zcd = "2";
				break;
//			正在招聘
			case R.id.zhengzaizhaopin:
				Log.e(Tag, "jinrutiaozhuanyemian");
				if (Util.isEmpty(uid)){
//					未登录
					intent = new Intent(ZhaoPinJiLuActivity.this, RegActivity.class);
					startActivityForResult(intent, 34);
					
				}else {
					Intent intent2 = new Intent(ZhaoPinJiLuActivity.this 
							, Zhengzaizhaopin.class);
					startActivity(intent2);
					
				}
				break;
			
//			评价历史
			case R.id.pingjialishi:
				if (Util.isEmpty(uid)){
//					未登录
					intent = new Intent(ZhaoPinJiLuActivity.this, RegActivity.class);
					startActivityForResult(intent, 34);
					
				}else {
					Intent intent4 = new Intent(ZhaoPinJiLuActivity.this, Pinjialishi.class);
					startActivity(intent4);
					
				}
				
				break;
			
			default:
				break;
			}
			
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		// The check only shows a warning; the id is still read again and the screen stays usable
		// without a network.
		if (!NetUtil.checkNet(ZhaoPinJiLuActivity.this)){
			Toast.makeText(ZhaoPinJiLuActivity.this, "当前无网络连接", Toast.LENGTH_SHORT).show();
		}
		// Picks up an id that was saved while another screen, such as RegActivity, was in front.
		uid = perferecesutil.getPreferenceId();
	}
	/**
	 * Time of the last back press that showed the exit hint. Starting at 0 means the first press
	 * always shows the hint, because the current time minus 0 is more than 2000.
	 */
	long exitTime = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Example: a press at t=10000 shows the hint and stores 10000. A second press at
			// t=11500 gives 1500, which is not over 2000, so the app exits. A second press at
			// t=12500 would show the hint again instead.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
				return true;
			} else {
				// Relies on MainActivity.instance having been set before the process is ended.
				MainActivity.instance.finish();

				System.exit(0);
			}
		}
		// Keys other than back go to the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
