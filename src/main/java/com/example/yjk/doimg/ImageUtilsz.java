/*
 * Tags the view with the URL before handing it to ImageLoader, so the new URL replaces any older
 * tag and its picture is the one shown.
 */
package com.example.yjk.doimg;

import android.content.Context;
import android.widget.ImageView;

import com.example.yjk.asyimg.ImageLoader;

/**
 * Shows the picture at a URL in an ImageView, through the shared asyimg.ImageLoader.
 */
public class ImageUtilsz {

	public static void setBitmap(Context context, ImageView imageView, String url) {
		imageView.setTag(url);
		ImageLoader.getInstance(context).addTask(url, imageView);
	}
}
