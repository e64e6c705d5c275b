/*
 * A full-screen activity with no title bar that shows one photo. The title feature and fullscreen
 * flag are set before setContentView, which requestWindowFeature requires.
 */
package com.example.yjk.touxiang;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.yjk.R;
import com.example.yjk.doimg.ImageUtilsz;

/**
 * Shows the photo whose URL is in the extra "photo_imgd" over the whole screen; a tap closes it.
 * The extra is null when the résumé had not loaded yet, and the screen then stays black.
 */
public class ImageShower extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.imageshower);
		ImageView photo = (ImageView) findViewById(R.id.imageshower_photo);
		String url = getIntent().getStringExtra("photo_imgd");
		if (url != null) {
			// Goes through ImageUtilsz, so a photo that is already cached appears at once, and
			// otherwise it arrives later on the main thread.
			ImageUtilsz.setBitmap(this, photo, url);
		}
		// The listener is set even when there is no URL, so a tap always closes the screen.
		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
