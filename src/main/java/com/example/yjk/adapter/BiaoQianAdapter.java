/*
 * Adapts a list of strings to views, one biaoqian_item per entry. The list is held by reference,
 * so callers must notify the adapter after changing it.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yjk.R;

import java.util.List;

/**
 * 简历标签: one chip per tag, laid out by a CustomListView.
 */
public class BiaoQianAdapter extends BaseAdapter {

	private Context context;
	private List<String> list;

	public BiaoQianAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as it is; only its text changes.
			convertView = LayoutInflater.from(context).inflate(R.layout.biaoqian_item, null);
		}
		((TextView) convertView).setText(list.get(position));
		return convertView;
	}
}
