/*
 * Fills in the hooks of ZhuJiaBaoMuGeiAYiInfo for the patient-care form: which layout and pages to
 * show, where the opening text comes from, which fields are read back, and under which result
 * code.
 */
package com.example.yjk.binghuanpeihufragement;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.example.yjk.R;
import com.example.yjk.activity.BingHuanHuLiActivity;
import com.example.yjk.util.Util;
import com.example.yjk.zhujiabaomufragment.ZhuJiaBaoMuGeiAYiInfo;

/**
 * 病患护理 "给阿姨捎句话", as LaoRenPeiHuGeiAYiInfo: sex and care-need pages (its layout, third tab
 * hidden) over shurukuang; returns value, value1 xingbie, value2 beikanhu, value3 haixuyao to
 * BingHuanHuLiActivity (request 13).
 */
public class BingHuanPeiHuGeiAYiInfo extends ZhuJiaBaoMuGeiAYiInfo {
	/**
	 * Static, so these point at the views bound by the most recently created screen until another
	 * instance binds them again.
	 */
	public static EditText xingbie, beikanhu;

	@Override
	protected int layout() {
		return R.layout.laorenpeihugeiayiinfo;
	}

	@Override
	protected Fragment[] pages() {
		return new Fragment[] { new BingHuanPeiHuXingBieFrament(), new BingHuanPeiHuBeiKanHuFrament() };
	}

	@Override
	protected String shojuhuatext() {
		// Uses huichuan whenever Util.isEmpty says shojuhuatext is empty.
		return Util.isEmpty(BingHuanHuLiActivity.shojuhuatext) ? BingHuanHuLiActivity.huichuan
				: BingHuanHuLiActivity.shojuhuatext;
	}

	@Override
	protected void initFields() {
		xingbie = (EditText) findViewById(R.id.xingbie);
		beikanhu = (EditText) findViewById(R.id.beikanhu);
	}

	@Override
	protected EditText[] values() {
		// The position in this array decides which result extra each field lands in, so reordering
		// it changes what the caller receives.
		return new EditText[] { shurukuang, xingbie, beikanhu, haixuyao };
	}

	@Override
	protected int resultCode() {
		return 13;
	}
}
