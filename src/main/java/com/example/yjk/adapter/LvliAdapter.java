/*
 * Binds each LvliBean of a list to a lvli_item row showing its time, employer and content. Rows
 * are recycled with a ViewHolder kept in the view's tag, so the three child views are looked up
 * only when a row is first inflated.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.entity.LvliBean;

import java.util.ArrayList;

/**
 * 工作经历: one row per job, with its time, employer and what was done.
 */
public class LvliAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference; after changing it, the caller must call notifyDataSetChanged for the rows
	 * to update.
	 */
	private ArrayList<LvliBean> list;

	public LvliAdapter(Context context, ArrayList<LvliBean> list) {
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
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.lvli_item, null);
			viewHolder.time = (TextView) convertView.findViewById(R.id.lvli_time);
			viewHolder.danwei = (TextView) convertView.findViewById(R.id.lvli_danwei);
			viewHolder.content = (TextView) convertView.findViewById(R.id.lvli_content);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row always carries its holder, because every row made above sets one as
			// its tag.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.time.setText(list.get(position).getTime());
		viewHolder.danwei.setText(list.get(position).getDanwei());
		viewHolder.content.setText(list.get(position).getContent());
		return convertView;
	}

	private class ViewHolder {
		private TextView time, danwei, content;
	}
}
