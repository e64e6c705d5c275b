/*
 * Renders YouHuiJuan coupons into item_youhuijuan rows: name, validity text, amount and a status
 * image, with text colors chosen by the coupon's state. Each row caches its views in a ViewHolder
 * tag and is reused across positions, so getView rewrites every field it styles. refresh1 replaces
 * the backing list and triggers a redraw.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.entity.YouHuiJuan;
import com.example.yjk.util.Util;

import java.util.ArrayList;

public class YouHuiJuanAdapter extends BaseAdapter {

	private String Tag = "YueSaoAdapter";

	private Context context;

	private ArrayList<YouHuiJuan> mList;

	private ImageLoader asyncImageLoader;

	public YouHuiJuanAdapter(Context context, ArrayList<YouHuiJuan> mList) {

		asyncImageLoader = ImageLoader.getInstance(context);

		this.context = context;

		this.mList = mList;

	}

	/**
	 * Stores the given list reference, not a copy, and asks the list view to bind its rows again.
	 */
	public void refresh1(ArrayList<YouHuiJuan> mList) {
		this.mList = mList;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewgroup) {

		ViewHolder viewHolder = null;

		// Inflation and view lookup happen only for new rows; reused rows skip straight to
		// binding.
		if (convertView == null) {

			convertView = View.inflate(context, R.layout.item_youhuijuan, null);// 解析布局文件

			viewHolder = new ViewHolder();

			viewHolder.youhuijuanname = (TextView) convertView
					.findViewById(R.id.youhuiname);

			viewHolder.youxiaoqi = (TextView) convertView
					.findViewById(R.id.youxiaoqi);

			viewHolder.jine = (TextView) convertView.findViewById(R.id.jine);
			
			viewHolder. lijishiyong= (TextView) convertView.findViewById(R.id.shiyongyouhuijuan);
			
			viewHolder.imghead = (ImageView) convertView
					.findViewById(R.id.touxiang);

			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) convertView.getTag();

		}

		if (mList != null) {

			viewHolder.youhuijuanname.setText(mList.get(position).getYouhuiname());

			viewHolder.youxiaoqi.setText(mList.get(position).getYouhuiriqi());

			// The amount is wrapped in a currency sign and unit; for example, an amount of "50"
			// shows as ￥50元.
			viewHolder.jine.setText("￥"+mList.get(position).getYouhuijine()
					+ "元");
			// States "1", "2" and "3" each set the status image and give all four texts the same
			// color. An empty state or any other value leaves a reused row with the image and
			// colors of whatever coupon it showed before.
			if(!Util.isEmpty(mList.get(position).getYouhuistate())){
				if (mList.get(position).getYouhuistate().equals("1")) {
					//没有使用的优惠卷
					viewHolder.imghead.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.youhuijuanhui));
					viewHolder.youhuijuanname.setTextColor(context.getResources().getColor(R.color.youhui));
					viewHolder.jine.setTextColor(context.getResources().getColor(R.color.youhui));
					viewHolder.youxiaoqi.setTextColor(context.getResources().getColor(R.color.youhui));
					viewHolder.lijishiyong.setTextColor(context.getResources().getColor(R.color.youhui));
				}else if(mList.get(position).getYouhuistate().equals("2")){
					//过期的优惠卷
					viewHolder.imghead.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.youhuijuanguoqi));
					viewHolder.youhuijuanname.setTextColor(context.getResources().getColor(R.color.guoqi));
					viewHolder.jine.setTextColor(context.getResources().getColor(R.color.guoqi));
					viewHolder.youxiaoqi.setTextColor(context.getResources().getColor(R.color.guoqi));
					viewHolder.lijishiyong.setTextColor(context.getResources().getColor(R.color.guoqi));
				}else if(mList.get(position).getYouhuistate().equals("3")){
					//已经使用过的优惠卷
					 viewHolder.imghead.setImageDrawable(context.getResources() .getDrawable(R.drawable.youhuijuanyiyong));
				     viewHolder.lijishiyong.setTextColor(context.getResources().getColor(R.color.guoqi));
				     viewHolder.jine.setTextColor(context.getResources().getColor(R.color.guoqi));
				     viewHolder.youhuijuanname.setTextColor(context.getResources().getColor(R.color.guoqi));
				     viewHolder.youxiaoqi.setTextColor(context.getResources().getColor(R.color.guoqi));
				}
			}	
		}

		return convertView;
	}

	/**
	 * Holds the child views found once per inflated row, so later binds avoid repeated
	 * findViewById calls.
	 */
	class ViewHolder {

		TextView youhuijuanname;

		TextView youxiaoqi;

		TextView jine;
		
		TextView lijishiyong;

		ImageView imghead;
	}

}
