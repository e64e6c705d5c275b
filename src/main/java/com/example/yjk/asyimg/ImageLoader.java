/*
 * One shared loader turns URLs into bitmaps. addTask first checks the LRU cache on the caller's
 * thread. On a miss it queues a download on a pool of three daemon threads, caches the decoded
 * bitmap, and then posts to the main looper to set it. The view's tag is checked both on a cache
 * hit and again on the main thread after the download, because the view may have been rebound to
 * another URL in between.
 */
package com.example.yjk.asyimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads pictures from their URL off the main thread and keeps them in a memory cache. A picture is
 * set on its ImageView only while the view's tag still names that URL, so a reused list row does
 * not get the picture of the row it showed before. A view with no tag is tagged with the URL.
 */
public class ImageLoader {

	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static ImageLoader instance;
	/** Up to 8 MB of pictures */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	/**
	 * At most three downloads run at once and the rest wait in the pool's queue; daemon threads do
	 * not keep the process alive.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "ImageLoader");
			thread.setDaemon(true);
			return thread;
		}
	});
	private final Handler handler = new Handler(Looper.getMainLooper());

	private ImageLoader() {
	}

	/**
	 * synchronized, so two threads calling at once still get the same instance.
	 */
	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void addTask(final String url, final ImageView imageView) {
		// An existing tag is left as it is, so if the view is tagged with a different URL, this
		// call loads and caches the picture but never shows it there.
		if (imageView.getTag() == null) {
			imageView.setTag(url);
		}
		Bitmap cached = cache.get(url);
		if (cached != null) {
			if (url.equals(imageView.getTag())) {
				imageView.setImageBitmap(cached);
			}
			return;
		}
		// Two calls for the same uncached URL both download, because the cache is only filled
		// after a load finishes.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				// A failed load is not cached, so a later call for that URL tries again.
				if (bitmap == null) {
					return;
				}
				cache.put(url, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	/**
	 * Returns null on IOException, and decodeStream also gives null for data it cannot decode; the
	 * finally block closes the stream in both cases.
	 */
	private static Bitmap load(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
