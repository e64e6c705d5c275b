/*
 * Lets the user pick a person from a server-side contact list, paged and searchable, and hands the
 * choice back to the caller. Tapping a row returns that entry's phone and name with result code
 * 26. The back image and the back key return empty strings with the same code. Paging keeps two
 * counters. pagenum is the next page to request and rises after each non-empty page. currentPage
 * is the page load-more last asked for, so a pull triggers a request only when pagenum has moved
 * ahead. After page 1, requests also send the "visit_time" from the previous response.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.adapter.TongXunLuAdapter;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.TongXunLu;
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

public class TongXunLuAcityity extends Activity implements XListView.IXListViewListener {
	private View viewkong;
	private XListView listview;
	private TongXunLuAdapter adapter;
	private ArrayList<TongXunLu> mList;
	private ImageView fanhuiimg, sousuoimg;
	private EditText sousuotext;

	private TextView textview1;
	/**
	 * visit_time taken from the latest type 1 response and sent with every request except page 1.
	 */
	private String time;
	private int pagenum = 1;
	/**
	 * Page last requested via load-more; compared with pagenum in onLoadMore to avoid asking for
	 * the same page twice.
	 */
	private int currentPage = 1;

	private AsyncHttpClient client;
	private String Tag = "Shoucangtongxun";
	private SharedPreferencesUtil preferencesutil;
	/**
	 * search_key is empty until a search runs; onRefresh keeps it, so a refresh repeats the last
	 * search.
	 */
	private String uid, search_key = "";

	private AnimationController animationController;
	long durationMillis = 100;
	long delayMillis = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tongxunlu1);

		init();
		// The first load happens once here; onResume does not reload.
		http();
	}

	private void init() {
		animationController = new AnimationController();

		preferencesutil = new SharedPreferencesUtil(getApplicationContext());
		uid = preferencesutil.getPreferenceId();
		textview1 = (TextView) findViewById(R.id.textView1);
		textview1.setText("全部阿姨");

		viewkong = findViewById(R.id.quedingxiadan);
		sousuotext = (EditText) findViewById(R.id.sousuotext);
		sousuoimg = (ImageView) findViewById(R.id.sousuoimg);
		fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
		listview = (XListView) findViewById(R.id.pingjialishilistview);
		listview.setHeaderDividersEnabled(false);
		listview.setFooterDividersEnabled(false);

		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);

		client = new AsyncHttpClient();
		client.getHttpClient()
				.getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

		fanhuiimg.setOnClickListener(onclicklistener);

		mList = new ArrayList<TongXunLu>();

		// The adapter is bound to the empty list up front, so every later notifyDataSetChanged has
		// an adapter to update.
		adapter = new TongXunLuAdapter(this, mList);
		listview.setAdapter(adapter);

		sousuoimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// An empty search box is ignored; a non-empty one resets both counters and
				// replaces the results.
				if (!Util.isEmpty(sousuotext.getText().toString())) {
					if (mList.size() > 0 && mList != null) {
						mList.clear();
						adapter.notifyDataSetChanged();
					}

					Log.e(Tag, "进入刷新");
					pagenum = 1;
					currentPage = 1;
					search_key = sousuotext.getText().toString();
					listview.setPullLoadEnable(false);
					http();
				}

			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent();
				// Positions are offset by one, so position 1 reads mList.get(0); the chosen phone
				// and name go back with result code 26.
				intent.putExtra("phone", mList.get(position-1).getPhone());
				intent.putExtra("name", mList.get(position-1).getFullname());
				TongXunLuAcityity.this.setResult(26, intent);
				finish();

			}
		});

	}

	private View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fanhuiimg:

				// Back still sets result 26, but with empty phone and name, so the caller can tell
				// nothing was chosen.
				Intent intent = new Intent();
				intent.putExtra("phone", "");
				intent.putExtra("name", "");
				TongXunLuAcityity.this.setResult(26, intent);
				finish();
				break;

			}

		}
	};

	private void http() {
		ProcessDialogUtils.showProcessDialog(TongXunLuAcityity.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("page", pagenum + "");
		params.put("uid", uid);
		params.put("search_key", search_key);
		params.put("phone", preferencesutil.getPreferencePhone());
		// Page 1 carries no time; if page 1 answered visit_time T, the page 2 request includes
		// time=T.
		if (pagenum != 1)
			params.put("time", time);

		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);

		client.get(Constant.Ip + "contacts", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						// The progress dialog is closed here on success and in onFailure
						// otherwise.
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(arg0)) {
							// 将数据解析成json 格式;
							try {
								JSONObject jsonObject = new JSONObject(arg0);

								int type = jsonObject.getInt("type");
								if (type == 1) {
									JSONArray jsonArray = jsonObject
											.getJSONArray("data");
									// getString throws if visit_time is absent, which abandons the
									// response before any row is added.
									time = jsonObject.getString("visit_time");
									ArrayList<TongXunLu> list = new ArrayList<TongXunLu>();

									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object = jsonArray
												.getJSONObject(i);

										TongXunLu bean = new TongXunLu();
										bean.setFullname(object
												.optString("fullname"));

										bean.setIntention_jobs(object
												.optString("intention_jobs"));

										bean.setPhone(object.optString("phone"));
										bean.setPhotosrc(object
												.optString("photosrc"));

										list.add(bean);

									}

									if (list != null && list.size() != 0) {
										mList.addAll(list);
										// Page 1 also ends the refresh animation through myOnLoad.
										if (pagenum == 1) {
											adapter.notifyDataSetChanged();
											myOnLoad();
										} else {
											if (adapter != null) {
												adapter.notifyDataSetChanged();
											}
										}
										// Fewer than 10 rows marks the last page; 4 rows disables
										// load-more, while 10 keeps it on.
										if (list.size() < 10) {
											listview.setPullLoadEnable(false);
										} else {
											listview.setPullLoadEnable(true);
										}
										// pagenum advances only after a non-empty page, which is
										// what lets onLoadMore see currentPage < pagenum.
										pagenum++;
									} else {
										listview.setPullLoadEnable(false);
										myOnLoad();
									}

								} else {
									// A type other than 1 disables load-more and keeps the current
									// rows.
									listview.setPullLoadEnable(false);
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}

					@Override
					public void onFinish() {
						super.onFinish();

						// Chooses between animating in the empty-state view and hiding it, after
						// success or failure alike.
						if (Util.isEmpty(mList)) {

							animationController.scaleIn(viewkong,
									durationMillis, delayMillis);
						} else {
							viewkong.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
						// On failure the indicators stop and pagenum is left unchanged.
						myOnLoad();
					}

				});

	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// Clears the rows and resets both counters to 1; search_key is kept.
		if (mList.size() > 0 && mList != null) {
			mList.clear();
			adapter.notifyDataSetChanged();
		}

		Log.e(Tag, "进入刷新");
		pagenum = 1;
		currentPage = 1;
		listview.setPullLoadEnable(false);
		http();
	}

	@Override
	public void onLoadMore() {
		// Example: page 1 returns 10 rows, so pagenum is 2 and currentPage is 1, and the pull
		// requests page 2. If page 2 returns nothing, pagenum stays 2 and later pulls only stop
		// the indicator.
		if (currentPage < pagenum) {
			currentPage = pagenum;
			http();
		} else {
			myOnLoad();
		}

	}

	private void myOnLoad() {
		listview.stopRefresh();
		listview.stopLoadMore();

		String time = DateUtils.formatDateTime(this, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME);
		listview.setRefreshTime(time);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key returns empty values with code 26, as the back image does, before passing
		// the event on.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
			Intent intent = new Intent();
			intent.putExtra("phone", "");
			intent.putExtra("name", "");
			TongXunLuAcityity.this.setResult(26, intent);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
