package com.example.yjk.xiaoshigongfragment;

import android.support.v4.app.Fragment;

import com.example.yjk.R;
import com.example.yjk.activity.XiaoShiGongActivity;
import com.example.yjk.zhujiabaomufragment.ZhuJiaBaoMuGeiAYiInfo;

/**
 * 小时工 remark screen: the ZhuJiaBaoMuGeiAYiInfo screen with this package's four pages (no age
 * page, so value1 comes back empty); XiaoShiGongActivity reads it under request 1.
 */
public class XiaoShiGongGeiAYiInfo extends ZhuJiaBaoMuGeiAYiInfo {
	@Override
	protected int layout() {
		return R.layout.xiaoshigonggeiayiinfo;
	}

	@Override
	protected Fragment[] pages() {
		return new Fragment[] { new XiaoShiGongHuJiFrament(), new XiaoShiGongQiTaFrament(),
				new XiaoShiGongZhuJiaMianJiFrament(), new XiaoShiGongZiJiaRenKouFrament() };
	}

	@Override
	protected String shojuhuatext() {
		return XiaoShiGongActivity.shojuhuatext;
	}

	@Override
	protected int resultCode() {
		return 1;
	}
}
