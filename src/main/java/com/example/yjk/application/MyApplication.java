/*
 * Sets up the shared image loader once per process, before any screen uses it, and offers a static
 * helper for short toasts.
 */
package com.example.yjk.application;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// 首页轮播图使用universal-image-loader
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static class ToastUtil {
		public static void show(Context context, String info) {
			// A short toast shown with whatever context is passed in.
			Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
		}
	}
}
