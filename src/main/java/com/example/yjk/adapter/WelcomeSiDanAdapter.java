/*
 * Pages a fixed list of views. instantiateItem adds a view to the pager and returns the view
 * itself as the page key, and destroyItem removes it again.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of the private-order guide, one inflated view each.
 */
public class WelcomeSiDanAdapter extends PagerAdapter {

	private List<View> views;

	public WelcomeSiDanAdapter(List<View> views, Context context) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The identity check works because the key returned for each page is its own view.
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
