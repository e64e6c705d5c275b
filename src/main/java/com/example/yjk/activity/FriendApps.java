/*
 * Shows a list of recommended apps fetched from the friend_apps endpoint. onCreate wires the views
 * in init and then calls http. http starts with a fresh empty mList and fills it from the data
 * array when the reply has type 1. In onFinish it either attaches a FriendAppAdapter or animates
 * in the empty view. The back image finishes the screen and the call image opens a confirm dialog
 * that dials a number. onResume and onPause report page start and end to MobclickAgent.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.adapter.FriendAppAdapter;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.AppBean;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.Util;
import com.example.yjk.view.XListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友情推荐应用列表
 */
public class FriendApps extends Activity{
	private XListView listview;
	private ArrayList<AppBean> mList;
	private FriendAppAdapter adapter;
	private SharedPreferencesUtil preferencesutil;
	private String uid;
	private int pagenum =1;
	private AsyncHttpClient client;
	private String Tag="Shoucangtongxun";
	private TextView textview1;
	private ImageView call;
	private ImageView fanhuiimg;
	private AnimationController animationController; 
	private View viewkong;
	/**
	 * Duration and delay, in milliseconds, for scaling in the empty view when the list has nothing
	 * to show.
	 */
	long durationMillis=100;
	long delayMillis=0;
	private AlertDialog mDialog;
	private String phoneStr;
	private android.view.View.OnClickListener onclicklistener = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fanhuiimg:
				finish();
				break;
			case R.id.call:
				showltDialog(FriendApps.this, "4000-000-000", "安心帮");
				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoucangtongxun1);
		init();
		http();
	}
	private void init() {
		animationController = new AnimationController();
		preferencesutil = new SharedPreferencesUtil(getApplicationContext());
		uid = preferencesutil.getPreferenceId();
		textview1 = (TextView) findViewById(R.id.textView1);
		textview1.setText("友情推荐");
		viewkong = (View) findViewById(R.id.quedingxiadan);
		call = (ImageView) findViewById(R.id.call);
		call.setVisibility(View.GONE);
		fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
		listview = (XListView) findViewById(R.id.pingjialishilistview);
		// Pull-to-refresh and load-more are both off, so the list is loaded once, in onCreate,
		// with no paging.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(false);
		client = new AsyncHttpClient();
		client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		fanhuiimg.setOnClickListener(onclicklistener);
		call.setOnClickListener(onclicklistener);
	}
	public void showltDialog(Context context, String number, String name) {
		mDialog = new AlertDialog.Builder(context).create();
		View view = LayoutInflater.from(context).inflate(R.layout.yuyue_dialog, null);
		// The dialog is shown before setContentView so its window exists. The custom layout then
		// replaces the default alert content, and the window is sized to the screen width minus 50
		// pixels.
		mDialog.show();
		mDialog.setContentView(view);

		mDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		mDialog.getWindow().setLayout(getWindowManager().getDefaultDisplay().getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);
		TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);
		ImageView loser = (ImageView) view.findViewById(R.id.dialog_loser);
		ImageView succes = (ImageView) view.findViewById(R.id.dialog_succes);

		dianhuanum.setText(number);
		dialogtv3.setText(" " + name);
		// Kept in a field because the confirm listener reads it when tapped, after this method has
		// returned.
		phoneStr = number;
		
		loser.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		succes.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				Uri uri = Uri.parse("tel:"+phoneStr);
				// ACTION_CALL dials straight away without showing the dialer screen, which
				// requires the CALL_PHONE permission.
				Intent phoneIntent = new Intent("android.intent.action.CALL",uri);
				startActivity(phoneIntent);
			}
		});
	}
	/**
	 * 数据请求
	 */
	private void http() {
		// A new list is made for each request, before the call, so onFinish never sees null and a
		// failed request leaves it empty.
		mList = new ArrayList<AppBean>();
		ProcessDialogUtils.showProcessDialog(FriendApps.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		client.get(Constant.Ip+"friend_apps", params, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				ProcessDialogUtils.closeProgressDilog();
				if (!Util.isEmpty(arg0)) {
					try {
						JSONObject jsonObject = new JSONObject(arg0);
						int type = jsonObject.getInt("type");
						if (type == 1) {
							JSONArray jsonArray = jsonObject.getJSONArray("data");
							// Missing fields become empty strings through optString. A non-object
							// entry or a missing data array throws and ends parsing, and entries
							// already added are kept.
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object = jsonArray.getJSONObject(i);
								AppBean bean = new AppBean();
								bean.setImgurl(object.optString("imgurl"));
								bean.setDownload_link(object.optString("download_link"));
								bean.setShort_info(object.optString("short_info"));
								bean.setName(object.optString("app_name"));
								mList.add(bean);
								Log.e(Tag, bean.toString());
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs after success or failure. A failed request, an empty array, or a
				// type other than 1 all leave the list empty and show the empty view.
				if(!Util.isEmpty(mList)){
					adapter = new FriendAppAdapter(FriendApps.this,mList);
	        		listview.setAdapter(adapter);
				}else{
					animationController.scaleIn(viewkong, durationMillis, delayMillis);
				}
			}
			
			@Override
			public void onFailure(Throwable arg0) {
				// Only closes the progress dialog; the empty-view handling is left to onFinish.
				super.onFailure(arg0);
				ProcessDialogUtils.closeProgressDilog();
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		/**
		 *统计渠道信息
		 */
		 MobclickAgent.onPageStart("SplashScreen");
		 MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		/**
		 *统计渠道信息
		 */
		 MobclickAgent.onPageEnd("SplashScreen");
		 MobclickAgent.onPause(this);
	}
}
