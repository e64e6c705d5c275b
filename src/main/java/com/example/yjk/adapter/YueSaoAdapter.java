/*
 * Lists YueSaoBean profiles in item_yuesao rows, each with photo, name, age, region, category,
 * wage, description, source, an optional area line and a publish button. Pressing that button
 * first calls MainActivity.reset(0). It then returns the row's id as the "resumeid" extra with
 * result code 11 to YuLanActivity.instance, and finishes that activity. Photos are queued on the
 * ImageLoader after their url is stored as the image view's tag. Rows are reused through a
 * ViewHolder tag.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.activity.YuLanActivity;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.entity.YueSaoBean;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.MainActivity;
import com.example.yjk.util.Util;

import java.util.ArrayList;

public class YueSaoAdapter extends BaseAdapter {

	private String Tag = "YueSaoAdapter";

	private Context context;

	private ArrayList<YueSaoBean> mList;

	private ImageLoader asyncImageLoader;

	private SharedPreferencesUtil preferencesUtil;

	private String activity;

	public YueSaoAdapter(Context context, ArrayList<YueSaoBean> mList) {
		asyncImageLoader = ImageLoader.getInstance(context);
		// 初始化sharePreferences
		preferencesUtil = new SharedPreferencesUtil(context);
		// The preference value is read once here, so later changes to it are not seen by this
		// adapter instance.
		activity = preferencesUtil.getPreferenceAcitvity();
		this.context = context;
		this.mList = mList;

	}

	/**
	 * Keeps the caller's list reference and redraws; getCount and the click handler both read this
	 * field.
	 */
	public void refresh1(ArrayList<YueSaoBean> mList) {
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

	public View getView(final int position, View convertView,
			ViewGroup viewgroup) {

		ViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_yuesao, null);
			// 解析布局文件

			viewHolder = new ViewHolder();

			viewHolder.name = (TextView) convertView.findViewById(R.id.yulanname);

			viewHolder.old = (TextView) convertView.findViewById(R.id.year);

			viewHolder.huji = (TextView) convertView.findViewById(R.id.huji);

			viewHolder.xinshui = (TextView) convertView
					.findViewById(R.id.xinshuitext);

			viewHolder.gongzuoleixing = (TextView) convertView
					.findViewById(R.id.gongzuoleixing);

			viewHolder.imghead = (ImageView) convertView
					.findViewById(R.id.yulantouxiang);
			// 条目来源
			viewHolder.from = (TextView) convertView
					.findViewById(R.id.yulan_item_type);
			viewHolder.content = (TextView) convertView
					.findViewById(R.id.yulan_item_content);
			//立即发布
			viewHolder.yulan_item_fabu = (Button) convertView
					.findViewById(R.id.yulan_item_fabu);

			viewHolder.tv_area = (TextView) convertView
					.findViewById(R.id.tv_area);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// Resets a reused row's photo to the placeholder so the previous profile's picture is
			// not shown while the new one loads.
			viewHolder.imghead.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.beimian));
		}

		if (mList != null) {
			// -----------------添加图片
			String url = mList.get(position).getImg();

			// A null or empty url keeps the placeholder. Otherwise the url goes on the view's tag
			// before the load task is queued.
			if (url != null && !url.equals("")) {
				viewHolder.imghead.setTag(url);
				asyncImageLoader.addTask(url, viewHolder.imghead);
			} else {
				viewHolder.imghead.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.beimian));
			}

			viewHolder.name.setText(mList.get(position).getName());

			viewHolder.old.setText(mList.get(position).getNianling());

			viewHolder.huji.setText(mList.get(position).getDiqu());
			
			viewHolder.gongzuoleixing.setText(mList.get(position).getFenlei());

			viewHolder.xinshui.setText(mList.get(position).getWage());
			//简介
			viewHolder.content.setText(mList.get(position).getContent());
			//来自
			viewHolder.from.setText(mList.get(position).getTuijian());
			//地区
			if(!Util.isEmpty(mList.get(position).getLaiyuan())){
				viewHolder.tv_area.setVisibility(View.VISIBLE);
				viewHolder.tv_area.setText(mList.get(position).getLaiyuan());
			}else{
				viewHolder.tv_area.setVisibility(View.GONE);
			}
			
		}
			//立即发布事件
			viewHolder.yulan_item_fabu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainActivity.reset(0);
					Intent intent = new Intent(); 
					intent.putExtra("resumeid", mList.get(position).getId());
			        // YuLanActivity.instance must be set when the button is pressed, since
			        // setResult and finish are called on it directly.
			        YuLanActivity.instance.setResult(11, intent);
			        YuLanActivity.instance.finish();
				}
			});
		return convertView;
	}

	class ViewHolder {

		TextView name;

		TextView old;

		TextView huji;

		TextView xinshui;

		TextView gongzuoleixing;

		ImageView imghead;
		//来自
		TextView from;
		//立即发布
		Button yulan_item_fabu;
		//详细描述
		TextView content;
		
		//地区
		TextView tv_area;

	}

}
