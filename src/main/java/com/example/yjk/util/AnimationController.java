/*
 * Builds a scale animation about the view's centre and pairs it with a visibility change: scaleIn
 * shows the view and then grows it from 0 to 1, while scaleOut shrinks it from 1 to 0.
 */
package com.example.yjk.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 以中心缩放的方式显示/隐藏view
 */
public class AnimationController {

	public void scaleIn(View view, long durationMillis, long delayMillis) {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale(0, 1, durationMillis, delayMillis));
	}

	public void scaleOut(View view, long durationMillis, long delayMillis) {
		view.startAnimation(scale(1, 0, durationMillis, delayMillis));
		// 隐藏时动画仍会播放完
		view.setVisibility(View.GONE);
	}

	private Animation scale(float from, float to, long durationMillis, long delayMillis) {
		ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(durationMillis);
		// The start offset delays the start and is not part of the duration; 300 ms with a 100 ms
		// delay ends 400 ms after the call.
		animation.setStartOffset(delayMillis);
		return animation;
	}
}
