/*
 * Binds UserLoginResponseBody job entries to kuaishufabuadapter rows, showing a status text
 * derived from jobstate, the posting time and the job name. The list arrives through setData,
 * which stores it without notifying the list view. A refresh only happens when something else
 * triggers one, and setData must run before the view first asks for a count. The constructor
 * builds an AsyncHttpClient whose underlying client allows circular redirects.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.entity.UserLoginResponseBody;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;

/*
 * @description:
 *  我发布的职位 快速发布 适配器
 */
public class KuaiSuFaBuAdapter extends BaseAdapter {
	/**
	 * Overwritten on every getView call, so it holds the job id of the row bound most recently,
	 * not of any selected row.
	 */
	private String jobId;
	private LayoutInflater inflater;
	private Context context;
	private AsyncHttpClient client;

	private ArrayList<UserLoginResponseBody> kuaisufabulist;
	private SharedPreferencesUtil preferencesUtil;

	/**
	 * Static, so these values are shared by every instance of the adapter.
	 */
	public static String s5, s6;
	public static String s1, s2, s3, s4,
			s7;

	/**
	 * Keeps the context for inflating rows; the inflater field built here is not the one getView
	 * uses, since getView calls LayoutInflater.from again.
	 */
	public KuaiSuFaBuAdapter(Context c) {
		this.context = c;
		inflater = LayoutInflater.from(c);
		client = new AsyncHttpClient();
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
	}

	public void setData(ArrayList<UserLoginResponseBody> kuaisufabulist) {
		this.kuaisufabulist = kuaisufabulist;
	}

	@Override
	public int getCount() {
		// Fails if setData has not been called yet, because the list is only assigned there.
		return kuaisufabulist.size();
	}

	@Override
	public Object getItem(int arg0) {
		return kuaisufabulist.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(final int position, View convertView, ViewGroup arg2) {
		System.out.println("2222222222");
		ViewHolder viewHolder = null;
		if (convertView == null) {

			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.kuaishufabuadapter, null);
			viewHolder.zhaopinzhuangtai = (TextView) convertView
					.findViewById(R.id.zhaopinzhuangtai);/*
														 * 招聘状态
														 */
			viewHolder.faburiqi = (TextView) convertView
					.findViewById(R.id.faburiqi);/* 发布日期 */
			viewHolder.zhaopinzhiwei = (TextView) convertView
					.findViewById(R.id.zhaozhujiabaomu);/* 招聘职位 */
			viewHolder.functions = (TextView) convertView.findViewById(R.id.tv_functions);
			viewHolder.chongxinfabu = (TextView) convertView
					.findViewById(R.id.chongxinfabu);/* 重新发布 */

			convertView.setTag(viewHolder);

			System.out.println("3333333333333");
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// jobstate is compared as a string: "1", "2" and "3" map to their own texts, and any other
		// value falls through to 招聘成功. For example, jobstate "4" shows 招聘成功. jobstate must be
		// non-null, since equals is called on it.
		if (kuaisufabulist.get(position).getJobstate().equals("1")) {/* 招聘中 */
			viewHolder.zhaopinzhuangtai.setText("招聘中");

		} else if (kuaisufabulist.get(position).getJobstate().equals("2")) {/*
																		 * 招聘超时
																		 * 
																		 */
			viewHolder.zhaopinzhuangtai.setText("招聘超时");

		} else if (kuaisufabulist.get(position).getJobstate().equals("3")) {/* 招聘停止 */
			viewHolder.zhaopinzhuangtai.setText("招聘停止");
		} else {/* 招聘成功		 * */
			viewHolder.zhaopinzhuangtai.setText("招聘成功");
		}

		viewHolder.faburiqi.setText(kuaisufabulist.get(position).getFabu_time());/* 发布日期 */
		viewHolder.zhaopinzhiwei.setText(kuaisufabulist.get(position)
				.getJobname());/* 招聘职位 */
		// Only the last bound row's id survives here, because every bind overwrites it.
		jobId = kuaisufabulist.get(position).getJobid();

		// Every row, whatever its state, shows chongxinfabu and has functions set non-clickable.
		viewHolder.chongxinfabu.setVisibility(View.VISIBLE);
		viewHolder.functions.setClickable(false);
		return convertView;
	}

	protected void startActivity(Intent intent) {
	}

	class ViewHolder {
		public TextView functions  ;
		public TextView  coating;
		TextView zhaopinzhuangtai;
		TextView faburiqi;
		public TextView chongxinfabu;
		TextView zhaopinzhiwei;

	}

}
