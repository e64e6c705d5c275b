/*
 * Serves a list of fragments, held by reference, to a ViewPager: page i is list entry i, and the
 * count is the list size.
 */
package com.example.yjk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 给阿姨捎句话: the requirement pages, one fragment each.
 */
public class GeiAYiFramentAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> list;

	public GeiAYiFramentAdapter(FragmentManager fm, ArrayList<Fragment> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public Fragment getItem(int i) {
		return list.get(i);
	}

	@Override
	public int getCount() {
		return list.size();
	}
}
