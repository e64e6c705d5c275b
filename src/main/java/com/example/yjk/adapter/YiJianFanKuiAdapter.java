/*
 * Shows feedback entries in the yijianfankuiadapter row layout: the feedback text, its time and a
 * reply status label. The reply text sits inside a container that is hidden when there is no
 * reply. Row views are inflated only when the list view offers none to reuse, and their child
 * views are cached in a ViewHolder tag.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.entity.UserLoginResponseBody;
import com.example.yjk.util.Util;

import java.util.ArrayList;

public class YiJianFanKuiAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<UserLoginResponseBody> yjianlist;

	public YiJianFanKuiAdapter(Context c,
			ArrayList<UserLoginResponseBody> yjianlist) {
		this.context = c;
		this.yjianlist = yjianlist;
	}

	@Override
	public int getCount() {
		return yjianlist.size();
	}

	@Override
	public Object getItem(int position) {
		return yjianlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Inflation and findViewById happen only for new rows; reused rows go straight to binding.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.yijianfankuiadapter, null);
			viewHolder.yijian = (TextView) view
					.findViewById(R.id.yijian);
			viewHolder.neirong=(LinearLayout) view
					.findViewById(R.id.neirong);
			viewHolder.huifu = (TextView) view
					.findViewById(R.id.huifu);
			viewHolder.shijian = (TextView) view
					.findViewById(R.id.shijian);
			viewHolder.zhuangtai = (TextView) view
					.findViewById(R.id.huifuzhuangtai);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Visibility is set in both branches because a reused row may still carry GONE or VISIBLE
		// from the entry it showed before.
		if(Util.isEmpty(yjianlist.get(position).getReplay())){
			viewHolder.neirong.setVisibility(View.GONE);
		}else{
			viewHolder.neirong.setVisibility(View.VISIBLE);
			viewHolder.huifu.setText(yjianlist.get(position).getReplay());	
		}
		viewHolder.yijian.setText(yjianlist.get(position).getFeedback());
		viewHolder.shijian.setText(yjianlist.get(position).getAddtime());
		// getReplyinfo must not be null, since equals is called on it. The value "1" picks the
		// not-replied label, and anything else picks the replied one.
		if(yjianlist.get(position).getReplyinfo().equals("1")){
			viewHolder.zhuangtai.setText("未回复");
		}else{
			viewHolder.zhuangtai.setText("已回复");
		}

		return view;

	}

	class ViewHolder {
		// 意见反馈
		TextView yijian;
		// 回复内容
		LinearLayout neirong;
		// 回复
		TextView huifu;
		// 时间
		TextView shijian;
		// 回复状态
		TextView zhuangtai;
	}
}
