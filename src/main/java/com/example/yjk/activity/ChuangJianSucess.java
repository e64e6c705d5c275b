/*
 * Closes the employer-contract flow after a private order or contract is created: the confirm
 * button and the back key both run queding, which logs analytics events and then finishes this
 * screen plus every earlier screen of the flow that still holds a static instance.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.example.yjk.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 私单生成成功,合同生成成功页面
 *
 */
public class ChuangJianSucess extends Activity {

	/**
	 * Confirm button; its only job is to trigger queding.
	 */
	private Button queren;
	private String event_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chuangjianchenggong);
		init();
	}

	private void init() {
		queren = (Button) findViewById(R.id.queren);
		queren.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				queding();
			}
		});
	}

	/**
	 * Chooses its path from the static flag set by ChuangJianSiDanAcitvity: "SIDANJINRU" means the
	 * flow began as a private order, so both the order and contract counts are logged; any other
	 * value logs only the contract count.
	 */
	public void queding() {
		if (ChuangJianSiDanAcitvity.SIDA.equals("SIDANJINRU")) {
			//来自私单
			event_id = "私单前台生成量";
			HashMap<String,String> sidanmap=new HashMap<String,String>();
			sidanmap.put("shouye","私单生成量");
			//sidanmap,这里是一个HashMap,用来存入后台需要统计时传过去的key-value对值。
			MobclickAgent.onEvent(this,event_id,sidanmap);
			
			event_id = "合同前台生成量";
			HashMap<String,String> hetongmap=new HashMap<String,String>();
			hetongmap.put("shouye","合同生成量");
			//hetongmap,这里是一个HashMap,用来存入后台需要统计时传过去的key-value对值。
			MobclickAgent.onEvent(this,event_id,hetongmap);
			
			
			
			// The private-order path also closes the order-creation screen, reading its instance
			// without a null check.
			ChuangJianSiDanAcitvity.instance.finish();
			finish();
			//下面一个页面
			//合同名称页面
			if (DianZiHeTongChuangJian.instance != null)
				DianZiHeTongChuangJian.instance.finish();
			if (DianZiHeTong.instance != null)
				DianZiHeTong.instance.finish();
			if (DianZiHeTongZhaoPian.instance != null)
				DianZiHeTongZhaoPian.instance.finish();
			if (DianZiHeTongShuJu.instance != null)
				DianZiHeTongShuJu.instance.finish();
			if (HeTongZhaiYao.instance != null)
				HeTongZhaiYao.instance.finish();

			if (HeTongXiangQing.instance != null)
				HeTongXiangQing.instance.finish();
		} else {

			// 如果是来自合同
			event_id = "合同前台生成量";
			HashMap<String,String> hetongmap=new HashMap<String,String>();
			hetongmap.put("shouye","合同生成量");
			//hetongmap,这里是一个HashMap,用来存入后台需要统计时传过去的key-value对值。
			MobclickAgent.onEvent(this,event_id,hetongmap);
				
			
			
			
			
			// Each earlier screen is finished only if its static instance is set, because the user
			// may not have opened all of them.
			finish();
			// 下面一个页面合同名称页面
			if (DianZiHeTongChuangJian.instance != null)
				DianZiHeTongChuangJian.instance.finish();
			if (DianZiHeTong.instance != null)
				DianZiHeTong.instance.finish();
			if (DianZiHeTongZhaoPian.instance != null)
				DianZiHeTongZhaoPian.instance.finish();
			if (DianZiHeTongShuJu.instance != null)
				DianZiHeTongShuJu.instance.finish();
			if (HeTongZhaiYao.instance != null)
				HeTongZhaiYao.instance.finish();

			if (HeTongXiangQing.instance != null)
				HeTongXiangQing.instance.finish();
		}
	}

	/**
	 * Back is routed through queding, so leaving by the key logs the same events and closes the
	 * same screens as pressing confirm.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			queding();
		}
		return false;
	}

}
