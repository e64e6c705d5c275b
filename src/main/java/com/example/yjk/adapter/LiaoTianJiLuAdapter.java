/*
 * Binds DuiHua chat messages to duihua_item rows, each of which holds two message views, guzhuview
 * and baomuview. The message's who value decides which one is visible. Both text views receive the
 * same content, and the time label appears only when a message's time differs from the one before
 * it. Tapping the avatar opens AYiJanLiActivity with resumeid taken from the static
 * LiaoTianJiLuAcitvity.resumeid and from set to 4.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.activity.AYiJanLiActivity;
import com.example.yjk.activity.LiaoTianJiLuAcitvity;
import com.example.yjk.entity.DuiHua;

import java.util.List;

public class LiaoTianJiLuAdapter extends BaseAdapter {
	private Context mContext;
	private List<DuiHua> mList;
	
	public LiaoTianJiLuAdapter(Context context, List<DuiHua> duihualist){
		this.mContext = context;
		this.mList =duihualist;
	}
	
	public void refresh1(List<DuiHua> mList) {
		this.mList = mList;
		this.notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		// The list must be non-null here; the constructor and refresh1 store whatever they are
		// given.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.duihua_item, null);
			viewHolder.textguzhu = (TextView) convertView.findViewById(R.id.guzhutext);
			viewHolder.textbaomu = (TextView) convertView.findViewById(R.id.baomutext);
			viewHolder.time =(TextView) convertView.findViewById(R.id.time);
			viewHolder.ayitouxiang =(ImageView) convertView.findViewById(R.id.ayitouxiang);
			viewHolder.guzhuview =convertView.findViewById(R.id.guzhuview);
			viewHolder.baomuview =convertView.findViewById(R.id.baomuview);
			// Attached once per inflated row. It reads the static resumeid at click time, so every
			// row's avatar opens the same resume.
			viewHolder.ayitouxiang.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, AYiJanLiActivity.class);
					intent.putExtra("resumeid", LiaoTianJiLuAcitvity.resumeid);
					intent.putExtra("from", 4);
					mContext.startActivity(intent);
				}
			});
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();			
		}
		
	if (mList.size()!=0 && mList!=null) {

		// who 1 shows guzhuview and hides baomuview, and who 2 does the reverse. For example, a
		// message with who 2 displays in baomuview.
		if(mList.get(position).getWho() ==1){
			
			viewHolder.guzhuview.setVisibility(View.VISIBLE);
			viewHolder.baomuview.setVisibility(View.GONE);
		} else if(mList.get(position).getWho() == 2){
			viewHolder.guzhuview.setVisibility(View.GONE);
			viewHolder.baomuview.setVisibility(View.VISIBLE);
			
		}
		
		// Consecutive messages with equal time strings share one label: for times "10:00",
		// "10:00", "10:05", the second row hides its time, and the third shows 10:05. getTime must
		// be non-null, since equals is called on it.
		if(position>=1){
			
			Log.e("time","time"+mList.get(position).getTime());
			Log.e("time","time-1"+mList.get(position-1).getTime());
			if(mList.get(position).getTime().equals(mList.get(position-1).getTime())){
				
				viewHolder.time.setVisibility(View.GONE);
			}else{
				
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(mList.get(position).getTime());
			}
		}else{
			
			// Row 0 has no previous message to compare with, so its time text is set without any
			// comparison.
			viewHolder.time.setText(mList.get(position).getTime());
		}
		
		
		// Both text views get the same text; only the one whose parent view is visible is seen.
		viewHolder.textguzhu.setText(mList.get(position).getNeirong());
		viewHolder.textbaomu.setText(mList.get(position).getNeirong());
		}
		return convertView;
	}
	private class ViewHolder{
		private TextView textguzhu,textbaomu,time;
		private View guzhuview,baomuview;
		private ImageView ayitouxiang;
		
	}
}
