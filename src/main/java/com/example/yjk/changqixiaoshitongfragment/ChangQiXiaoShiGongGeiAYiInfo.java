/*
 * Supplies the hourly-worker pages and opening text to the shared ZhuJiaBaoMuGeiAYiInfo screen,
 * keeping the parent's layout and fields.
 */
package com.example.yjk.changqixiaoshitongfragment;

import android.support.v4.app.Fragment;

import com.example.yjk.activity.ChangQiXiaoShiGongActivity;
import com.example.yjk.zhujiabaomufragment.ZhuJiaBaoMuGeiAYiInfo;

/**
 * 长期小时工 "给阿姨捎句话": the ZhuJiaBaoMuGeiAYiInfo screen with this package's pages; its statics
 * (shurukuang, nianling..) are the ones the pages write. Returns value..value5 with result code 15.
 */
public class ChangQiXiaoShiGongGeiAYiInfo extends ZhuJiaBaoMuGeiAYiInfo {
	@Override
	protected Fragment[] pages() {
		// The array order is the order in which the parent receives the five pages.
		return new Fragment[] { new ChangQiXiaoShiGongNianLingFrament(), new ChangQiXiaoShiGongHuJiFrament(),
				new ChangQiXiaoShiGongQiTaFrament(), new ChangQiXiaoShiGongZhuJiaMianJiFrament(),
				new ChangQiXiaoShiGongZiJiaRenKouFrament() };
	}

	@Override
	protected String shojuhuatext() {
		// Unlike the patient-care screen, there is no fallback: whatever the activity holds, empty
		// or null, is passed on.
		return ChangQiXiaoShiGongActivity.shojuhuatext;
	}

	@Override
	protected int resultCode() {
		return 15;
	}
}
