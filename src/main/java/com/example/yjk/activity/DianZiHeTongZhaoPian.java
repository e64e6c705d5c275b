/*
 * An empty screen that only records its live instance in a static field, so other screens can
 * reach and finish it.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 电子合同照片: the photo step of the e-contract flow. The flow now sends no_img=1 and nothing opens
 * it; DianZiHeTong still sets a to "1" and ChuangJianSucess finishes instance when it is alive.
 */
public class DianZiHeTongZhaoPian extends Activity {
	public static DianZiHeTongZhaoPian instance;
	public static String a;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Never cleared here, so it keeps pointing at the last instance created.
		instance = this;
	}
}
