/*
 * Shows saved resumes as shoucang_item rows with call, delete and video buttons. getView binds the
 * text fields and enables the video button when shipin is "1". It queues the photo on the
 * ImageLoader or falls back to the beimian placeholder. Delete first asks for confirmation in a
 * MyDialog1. On confirm, deleteShouCang sends a GET to Constant.Ip + "favadd" with act=del, and
 * when the JSON reply's type is 1 it removes the item locally and notifies the list view. The call
 * button opens a yuyue_dialog through showltDialog, which starts an ACTION_CALL on confirm.
 */
package com.example.yjk.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.activity.ShiPinBoFangActivity;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.MyDialog1;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.BangDingBean;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouCangAdapter extends BaseAdapter {
	/**
	 * Replaced by the Context passed to showltDialog, so after a call dialog later inflations,
	 * toasts and intents use that context.
	 */
	private Context context;
	private ArrayList<BangDingBean> mList;
	/**
	 * Configured to allow circular redirects; every delete request goes through this client.
	 */
	private AsyncHttpClient client;
	/**
	 * Source of the uid sent with delete requests.
	 */
	private SharedPreferencesUtil preferencesUtil;
	private ImageLoader asyncImageLoader;
	private String Tag = "ShouCangAdapter";

	public ShouCangAdapter(Context context, ArrayList<BangDingBean> mList) {
		this.context = context;
		this.mList = mList;
		client = new AsyncHttpClient();
		client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		preferencesUtil = new SharedPreferencesUtil(context);
		asyncImageLoader = ImageLoader.getInstance(context);
	}

	public void refresh1(ArrayList<BangDingBean> mList) {
		this.mList = mList;
		this.notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// The list must be non-null; getView's later null check comes after several reads of it.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.shoucang_item, null);

			viewHolder = new ViewHolder();
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.old = (TextView) convertView.findViewById(R.id.age);
			viewHolder.huji = (TextView) convertView.findViewById(R.id.huji);
			viewHolder.biaoqian = (TextView) convertView.findViewById(R.id.biaoqian);
			viewHolder.xinshui = (TextView) convertView.findViewById(R.id.shoucang_jine);
			viewHolder.imghead = (ImageView) convertView.findViewById(R.id.zhengmian);
			viewHolder.shipin = (Button) convertView.findViewById(R.id.shoucang_shipin);
			viewHolder.shoucang_delete = (Button) convertView.findViewById(R.id.shoucang_delete);
			viewHolder.dianhuaxiao = (Button) convertView.findViewById(R.id.shoucang_dianhua);
			viewHolder.state = (TextView) convertView.findViewById(R.id.shoucang_state);


			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();	
			// Reset to the placeholder so a reused row does not show the previous item's photo
			// while the new one loads.
			viewHolder.imghead.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.beimian));
		}

		// The call listener reads the row's position from this tag at click time, and the tag is
		// rewritten on every bind.
		viewHolder.dianhuaxiao.setTag(position);
		// Final copy so the anonymous listener can capture the holder.
		final ViewHolder holder = viewHolder;
		viewHolder.dianhuaxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int aaposition = (Integer) holder.dianhuaxiao.getTag();
				String name = mList.get(aaposition).getFullname();
				String phone = mList.get(aaposition).getPhone();
				showltDialog(context, phone, name);
			}
		});
		// New listeners are built on each bind, so they capture the position this row currently
		// shows.
		viewHolder.shoucang_delete.setOnClickListener(new View.OnClickListener() {//收藏删除

			@Override
			public void onClick(View arg0) {
				final Dialog dialog = new MyDialog1(context, R.style.MyDialog);
				dialog.show();
				ImageView queren = (ImageView) dialog.findViewById(R.id.queren);
				ImageView quxiao = (ImageView) dialog
						.findViewById(R.id.quxiao);
				TextView title = (TextView) dialog.findViewById(R.id.title);
				title.setText("确认删除？");
				quxiao.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
				queren.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Sends the item's id as resumeid, together with the bound position, which
						// the success callback uses to remove the row.
						ShouCangAdapter.this.deleteShouCang(
								mList.get(position).getId(),
								position);
						dialog.dismiss();
					}

				});
			}
		});

		if (mList != null) {

			viewHolder.name.setText(mList.get(position).getFullname());/* 阿姨名字 */
			viewHolder.old.setText((mList.get(position).getAge()));/* 阿姨年龄 */
			viewHolder.huji.setText((mList.get(position).getHuji()));/* 籍贯 */
			viewHolder.biaoqian.setText(mList.get(position).getIntention_jobs());/* 期望工作 */
			viewHolder.xinshui.setText(mList.get(position).getXinzi());/* 期望工资 */
			viewHolder.state.setText(mList.get(position).getState());/* 状态 */
			Log.e(Tag, mList.get(position).getShipin());
			// shipin must be non-null, since equals is called on it. "1" makes the button
			// clickable with the buttonclick_shipin background and a listener that opens
			// ShiPinBoFangActivity with videourl. Any other value sets the wushipin background and
			// makes the button non-clickable.
			if(mList.get(position).getShipin().equals("1")){  /* 1是有视频 */

				viewHolder.shipin.setClickable(true);/* 视频能否点击  */
				viewHolder.shipin.setBackgroundResource(R.drawable.buttonclick_shipin);/* 有视频 */
				viewHolder.shipin.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						Intent intent22 = new Intent(context,ShiPinBoFangActivity.class);
						intent22.putExtra("videourl", mList.get(position).getVideourl());
						context.startActivity(intent22);
					}

				});
			}else{
				viewHolder.shipin.setBackgroundResource(R.drawable.wushipin);
				viewHolder.shipin.setClickable(false);/* 视频能否点击  */
			}

			String url = mList.get(position).getPhotosrc();/* 阿姨头像 */
			if (url != null && !url.equals("")) {
				viewHolder.imghead.setTag(url);
				asyncImageLoader.addTask(url, viewHolder.imghead);
			}else{
				// Clears the URL tag left by an earlier item, so a reused row carries no photo URL
				// when it has none.
				viewHolder.imghead.setTag(null);
				viewHolder.imghead.setImageResource(R.drawable.beimian);
			}
		}

		return convertView;
	}
	/**
	 * Shows a progress dialog and sends the delete as a GET with appkey, resumeid, act=del,
	 * appfrom=android and the stored uid. Both onSuccess and onFinish close the progress dialog.
	 */
	public void deleteShouCang(String resumeid, final int position) {
		Log.e(Tag,"aaa");
		ProcessDialogUtils.showProcessDialog(context);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("resumeid", resumeid);
		params.put("act", "del");
		params.put("appfrom", "android");
		params.put("uid", preferencesUtil.getPreferenceId());
		client.get(Constant.Ip + "favadd", params,new AsyncHttpResponseHandler() {

					public void onSuccess(String response) {
						super.onSuccess(response);
						ProcessDialogUtils.closeProgressDilog();
						// An empty response changes nothing and shows no toast. A reply that is
						// not JSON, or lacks type, is only printed. For example, a reply with type
						// 1 removes the item and shows 删除成功, and type 0 shows 删除失败.
						if (!Util.isEmpty(response)) {

							try {
								JSONObject json = new JSONObject(response);
								int temp = json.getInt("type");
								if (temp==1) {
									Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
									// Removal is by the index captured at bind time.
									// notifyDataSetChanged then rebinds the rows, so later items
									// move up and get fresh position tags and listeners.
									mList.remove(position);
									notifyDataSetChanged();
								}else{
									Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					public void onFinish() {
						super.onFinish();
						ProcessDialogUtils.closeProgressDilog();
					}
				});

	}

	/**
	 * The dialog that was opened last, kept so the listeners can dismiss it.
	 */
	private AlertDialog mDialog;
	/**
	 * Phone number of the dialog that was opened last; the confirm listener dials this value.
	 */
	private String phoneStr;

	/**
	 * Replaces the adapter's context field with c. The cast below requires that context to be an
	 * Activity.
	 */
	public void showltDialog(final Context c, String phone, String name) {
		this.context = c;
		mDialog = new AlertDialog.Builder(context).create();
		View view  = LayoutInflater.from(context).inflate(R.layout.yuyue_dialog, null);
		// setContentView runs after show() so the custom layout replaces the content AlertDialog
		// sets up when it is first shown.
		mDialog.show();
		mDialog.setContentView(view);
		mDialog.getWindow().setGravity(Gravity.CENTER);
		// The width is the display width minus 50 pixels; for example, a 1080-pixel display gives
		// a 1030-pixel dialog. The height wraps the content.
		mDialog.getWindow().setLayout(((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		
		TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);
		TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);
		ImageView loser = (ImageView)view.findViewById(R.id.dialog_loser);
		ImageView succes = (ImageView)view.findViewById(R.id.dialog_succes);
		dianhuanum.setText(phone);
		// The name is shown with one leading space.
		dialogtv3.setText(" "+name);
		phoneStr = phone;
		loser.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		succes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				Uri uri = Uri.parse("tel:" + phoneStr);
				// ACTION_CALL dials the number directly, without the dialer screen, and needs the
				// CALL_PHONE permission.
				Intent phoneIntent = new Intent(Intent.ACTION_CALL, uri);
				c.startActivity(phoneIntent);
			}
		});

	}
	/**
	 * Holds the views looked up once per inflated row; getView reattaches the button listeners on
	 * every bind.
	 */
	class ViewHolder {
		TextView name;
		Button dianhuaxiao;
		TextView old;
		TextView huji;
		TextView biaoqian;
		TextView xinshui;
		ImageView imghead;
		Button shipin;
		TextView state;
		Button shoucang_delete;
	}
}
