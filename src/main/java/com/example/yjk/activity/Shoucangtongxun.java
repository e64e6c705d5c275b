/*
 * Shows the user's saved list of workers, fetched page by page from the "favoritelist" endpoint
 * into a pull-to-refresh XListView. A header icon offers to dial a fixed service number. Every
 * onResume calls onRefresh, which clears mList, resets pagenum to 1 and calls http(). onLoadMore
 * raises pagenum and calls http() again, so pages accumulate in mList. The adapter and the
 * row-click handler share that list. When a request finishes, the adapter is created on page 1 if
 * there is data, or an empty-state view is animated in; the progress dialog and list indicators
 * are then closed. Tapping a row opens a detail screen with that entry's id.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.adapter.ShouCangAdapter;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.BangDingBean;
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

public class Shoucangtongxun extends Activity implements XListView.IXListViewListener {
	private View viewkong;
	private XListView listview;
	private ShouCangAdapter adapter;
	/**
	 * Accumulates rows across pages; the adapter is built on this same list, so clearing it or
	 * appending to it followed by notifyDataSetChanged updates the screen.
	 */
	private ArrayList<BangDingBean> mList;
	private ImageView fanhuiimg, call;
	private TextView textview1, shoucang_jine;
	/**
	 * 1-based page sent by the next http(); onRefresh resets it to 1 and onLoadMore increments it.
	 */
	private int pagenum = 1;

	private AsyncHttpClient client;
	private String Tag = "Shoucangtongxun";
	private SharedPreferencesUtil preferencesutil;
	private String uid;

	/*
	 * 提示拨号dialog
	 */
	private AlertDialog mDialog;
	/**
	 * Number captured by the latest showltDialog call and read when the confirm icon is tapped.
	 */
	private String phoneStr;

	private AnimationController animationController;
	/**
	 * Duration and delay handed to scaleIn when the empty-state view appears.
	 */
	long durationMillis = 100;
	long delayMillis = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoucangtongxun1);

		init();

	}

	private void init() {
		animationController = new AnimationController();

		preferencesutil = new SharedPreferencesUtil(getApplicationContext());
		uid = preferencesutil.getPreferenceId();

		textview1 = (TextView) findViewById(R.id.textView1);
		textview1.setText("收藏通讯");

		viewkong = findViewById(R.id.quedingxiadan);

		call = (ImageView) findViewById(R.id.call);
		call.setVisibility(View.VISIBLE);
		fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
		listview = (XListView) findViewById(R.id.pingjialishilistview);
		// Load-more starts disabled; it is enabled only after a page returns exactly 10 rows.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);

		mList = new ArrayList<BangDingBean>();

		client = new AsyncHttpClient();
		// Lets the HTTP client follow redirect chains that revisit a URL.
		client.getHttpClient()
				.getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

		fanhuiimg.setOnClickListener(onclicklistener);
		call.setOnClickListener(onclicklistener);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent intent = new Intent(Shoucangtongxun.this,
						ShouCangInfoActivity.class);
				intent.putExtra("jobid", "0");
				// Positions are offset by one when indexing mList, so the row at position 1 reads
				// mList.get(0); position1 passes that same zero-based index on.
				intent.putExtra("id", mList.get(position-1).getId());
				intent.putExtra("from", 2);

				intent.putExtra("position1", position-1);
				startActivity(intent);

			}
		});

	}

	private View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fanhuiimg:
				finish();
				break;
			case R.id.call:
				// Opens the confirm dialog with a fixed number and label rather than data from the
				// list.
				showltDialog(Shoucangtongxun.this, "4000-000-000", "示例服务");
				break;
			}

		}
	};

	/**
	 * Builds a custom dialog from the yuyue_dialog layout that shows the number and name. The
	 * cancel icon only dismisses it; the confirm icon dismisses it and dials phoneStr.
	 */
	public void showltDialog(Context context, String str, String name) {
		mDialog = new AlertDialog.Builder(context).create();

		View view = LayoutInflater.from(context).inflate(
				R.layout.yuyue_dialog, null);

		// The custom view is set after show(), because AlertDialog installs its own layout when
		// first shown and would replace a view set earlier.
		mDialog.show();

		mDialog.setContentView(view);
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);

		// 先得到宽度

		int width = getWindowManager().getDefaultDisplay().getWidth();

		// Dialog width is the screen width minus 50 pixels; a 720-pixel-wide display gives a
		// 670-pixel dialog.
		dialogWindow.setLayout(width - 50, LayoutParams.WRAP_CONTENT);

		TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);

		TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);

		ImageView loser = (ImageView) view.findViewById(R.id.dialog_loser);
		ImageView succes = (ImageView) view.findViewById(R.id.dialog_succes);

		dianhuanum.setText(str);

		dialogtv3.setText(" " + name);

		phoneStr = str;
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

				// ACTION_CALL places the call directly instead of opening the dialer, which needs
				// the CALL_PHONE permission at run time.
				Uri uri = Uri.parse("tel:" + phoneStr);
				Intent phoneIntent = new Intent(
						"android.intent.action.CALL", uri);

				// 启动
				startActivity(phoneIntent);
			}
		});

	}

	/**
	 * Requests page pagenum with the app key, uid, stored phone, platform and version. Rows of a
	 * type 1 response become BangDingBean objects appended to mList. Display updates happen in
	 * onFinish.
	 */
	private void http() {
		ProcessDialogUtils.showProcessDialog(Shoucangtongxun.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("page", pagenum + "");
		params.put("uid", uid);
		params.put("phone", preferencesutil.getPreferencePhone());

		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);

		client.get(Constant.Ip + "favoritelist", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						Log.e("arg0", arg0);

						Log.e(Tag, "到这一步 关闭加载框");
						// An empty body skips parsing; onFinish still runs and decides between the
						// list and the empty view.
						if (!Util.isEmpty(arg0)) {
							// 将数据解析成json 格式;
							try {
								JSONObject jsonObject = new JSONObject(arg0);

								int type = jsonObject.getInt("type");
								// Only type 1 is parsed; any other type leaves mList unchanged.
								if (type == 1) {
									JSONArray jsonArray = jsonObject
											.getJSONArray("data");

									ArrayList<BangDingBean> list = new ArrayList<BangDingBean>();

									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object = jsonArray
												.getJSONObject(i);

										BangDingBean bean = new BangDingBean();
										bean.setId(object.optString("id"));
										bean.setFullname(object
												.optString("fullname"));

										bean.setAge(object.optString("age"));

										bean.setIntention_jobs(object
												.optString("intention_jobs"));
										bean.setHuji(object.optString("huji"));
										bean.setPhotosrc(object
												.optString("photosrc"));
										bean.setXinzi(object.optString("xinzi"));
										bean.setStar(object.optString("star"));
										// optInt yields 0 when "shipin" is missing or not numeric,
										// so the bean holds "0" in that case.
										bean.setShipin(object.optInt("shipin")
												+ "");
										bean.setPhone(object.optString("phone"));
										bean.setVideourl(object
												.optString("videourl"));
										bean.setState(object.optString("state"));

										list.add(bean);

									}
									// Rows are appended only after the whole array parses. A
									// JSONException midway therefore adds none of this page's
									// rows.
									mList.addAll(list);

									// Exactly 10 rows is taken as a full page that may have more
									// behind it; 7 rows, for example, disables load-more.
									if (list.size() == 10) {
										listview.setPullLoadEnable(true);
									} else {
										listview.setPullLoadEnable(false);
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

						// onFinish runs after both success and failure, so this is the single
						// place where the list or the empty view is shown.
						if (!Util.isEmpty(mList)) {
							// The adapter is created only for page 1; later pages reuse it and
							// just notify.
							if (pagenum == 1) {
								adapter = new ShouCangAdapter(
										Shoucangtongxun.this, mList);
								listview.setAdapter(adapter);
							}
							adapter.notifyDataSetChanged();
							Log.e("arg0", mList.size() + "");
						} else {

							animationController.scaleIn(viewkong,
									durationMillis, delayMillis);

						}
						ProcessDialogUtils.closeProgressDilog();
						// Ends the pull-to-refresh and load-more animations and stamps the refresh
						// time.
						myOnLoad();
					}

					@Override
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
					
						// Closes the progress dialog on failure; onFinish closes it as well.
						ProcessDialogUtils.closeProgressDilog();
					}

				});

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);

		// Every resume reloads from page 1, so coming back from the detail screen shows the
		// current favorites.
		onRefresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// Clearing before the request empties the list at once instead of showing stale rows while
		// loading.
		if (mList.size() > 0 && mList != null) {
			mList.clear();
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}

		Log.e(Tag, "进入刷新");
		pagenum = 1;
		// Load-more stays off until the new page 1 proves to be full.
		listview.setPullLoadEnable(false);
		http();
	}

	@Override
	public void onLoadMore() {
		// No guard here, so each load-more pull requests the next page.
		pagenum++;
		http();
	}

	private void myOnLoad() {
		listview.stopRefresh();
		listview.stopLoadMore();

		// FORMAT_SHOW_TIME renders only the time of day for the refresh label.
		String time = DateUtils.formatDateTime(this, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME);
		listview.setRefreshTime(time);
	}

}
