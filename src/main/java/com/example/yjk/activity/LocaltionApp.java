/*
 * Resolves the device's last known location into an address on a background thread and keeps it in
 * the static add. add is seeded from the address stored last time, so readers have a value before
 * the lookup ends.
 */
package com.example.yjk.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.MyUtil;

/**
 * 定位: 在线程中取设备最近的位置, 解析成地址放在add中, 供发布招聘时预填服务地址
 */
public class LocaltionApp {

	/** 定位到的地区, 定位完成前为上次定位的结果 */
	public static String add;

	public LocaltionApp(Context context) {
		// The application context is kept, so the thread holds no activity.
		final Context mContext = context.getApplicationContext();
		final SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(mContext);
		add = preferencesUtil.getPreferencesaddressmsg();
		new Thread(new Runnable() {
			@Override
			public void run() {
				LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
				try {
					// The network fix is tried first; the GPS fix is used only when it is null.
					Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					if (location == null) {
						location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					}
					// 地址解析会阻塞, 所以在线程中进行
					String placename = MyUtil.formatLocation(location, mContext);
					// A null result keeps the stored address.
					if (placename != null) {
						add = placename;
						preferencesUtil.savePreferencesaddressmsg(placename);
					}
				} catch (SecurityException e) {
					Log.e("LocaltionApp", "没有定位权限");
				}
			}
		}).start();
	}
}
