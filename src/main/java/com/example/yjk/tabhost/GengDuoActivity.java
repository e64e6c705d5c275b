/*
 * Gives every row id in hang the same click listener, and a tap opens the screen for that row; the
 * personal-info row also sets GeRenXinXi.infoFlag first. Back presses are timed, so only a second
 * press within two seconds finishes MainActivity.instance and ends the process. Umeng page timing
 * runs from onResume to onPause.
 */
package com.example.yjk.tabhost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.activity.ChangJianWenTiView;
import com.example.yjk.activity.FriendApps;
import com.example.yjk.activity.GeRenXinXi;
import com.example.yjk.activity.JiaZhengTieShi;
import com.example.yjk.activity.TongZhiChaKan;
import com.example.yjk.activity.XiTongGengXinActivity;
import com.example.yjk.activity.YiJianFanKui;
import com.umeng.analytics.MobclickAgent;

/**
 * 更多：第四个tab，个人信息、意见反馈、常见问题、家政贴士、应用推荐、系统更新和通知的入口。
 */
public class GengDuoActivity extends Activity implements View.OnClickListener {
	/**
	 * Each id here needs a matching case in onClick.
	 */
	private int[] hang = { R.id.gerenxinxi, R.id.yijianfankui, R.id.changjianwenti,
			R.id.jiazhengtieshi, R.id.yingyongtuijian, R.id.xitonggengxin, R.id.tongzhi };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gengduoactivity);
		for (int id : hang) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	/**
	 * The time of the last warning press; starting at 0 makes the first press always show the
	 * toast, since the gap is far above 2000 ms.
	 */
	long exitTime = 0;

	/** 同其他tab：按一次返回键提示，2秒内再按一次退出程序 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// With presses at t and t+1500 ms, the first shows the toast and records t, and the
			// second sees a gap of 1500, which is not above 2000, so it falls through and exits.
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
				return true;
			}
			// MainActivity is finished explicitly before System.exit ends the whole process.
			MainActivity.instance.finish();
			System.exit(0);
		}
		// Keys other than back go to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		Class<?> c = null;
		switch (v.getId()) {
		case R.id.gerenxinxi:
			// 从服务器加载个人信息
			GeRenXinXi.infoFlag = "1";
			c = GeRenXinXi.class;
			break;
		case R.id.yijianfankui:
			c = YiJianFanKui.class;
			break;
		case R.id.changjianwenti:
			c = ChangJianWenTiView.class;
			break;
		case R.id.jiazhengtieshi:
			c = JiaZhengTieShi.class;
			break;
		case R.id.yingyongtuijian:
			c = FriendApps.class;
			break;
		case R.id.xitonggengxin:
			c = XiTongGengXinActivity.class;
			break;
		case R.id.tongzhi:
			c = TongZhiChaKan.class;
			break;
		}
		// A single Intent serves every row; the switch only picks the target class.
		startActivity(new Intent(GengDuoActivity.this, c));
	}
}
