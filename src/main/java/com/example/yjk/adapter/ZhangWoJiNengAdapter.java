/*
 * The same chip adapter as BiaoQianAdapter under its own type, with no change in behaviour.
 */
package com.example.yjk.adapter;

import android.content.Context;

import java.util.List;

/**
 * 掌握技能: the skills of one group, shown as chips like the résumé tags.
 */
public class ZhangWoJiNengAdapter extends BiaoQianAdapter {

	public ZhangWoJiNengAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
