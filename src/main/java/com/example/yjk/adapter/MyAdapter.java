/*
 * Shows the seven weekdays, each with a check box, and keeps the checked state per position in a
 * static map that other classes read and write. Each row is rebuilt from the map, so a recycled
 * row shows its new position's state.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.yjk.R;

import java.util.HashMap;

/**
 * 选择星期: the days of the week, each with a CheckBox. isSelected keeps each row's checked state
 * by position; the list's item click toggles the box and records it there.
 */
public class MyAdapter extends BaseAdapter {

	private static final String[] XINGQI = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
	/**
	 * Static: every new adapter replaces it with all seven days unchecked, so it holds only the
	 * latest adapter's choices.
	 */
	public static HashMap<Integer, Boolean> isSelected;
	private Context context;

	public MyAdapter(Context context) {
		this.context = context;
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < XINGQI.length; i++) {
			// Filling every index from 0 to 6 means the unboxing in getView never meets a missing
			// key.
			isSelected.put(i, false);
		}
	}

	@Override
	public int getCount() {
		return XINGQI.length;
	}

	@Override
	public Object getItem(int position) {
		return XINGQI[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.xingqi_item, null);
			viewHolder.tv = (TextView) convertView.findViewById(R.id.xingqi_item_text);
			viewHolder.cBox = (CheckBox) convertView.findViewById(R.id.xingqi_item_check);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv.setText(XINGQI[position]);
		viewHolder.cBox.setChecked(isSelected.get(position));
		return convertView;
	}

	public static class ViewHolder {
		public TextView tv;
		public CheckBox cBox;
	}
}
