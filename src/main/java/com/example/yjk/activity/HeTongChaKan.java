/*
 * Lists the user's contracts in a pull-to-refresh XListView, fetched page by page from the
 * contract_list endpoint. Every onResume and every pull-down refresh clears the list and requests
 * page 1. Pull-up load-more asks for the next page only after a non-empty page has advanced
 * pagenum. Each response's visit_time is stored and sent back as the time parameter of the next
 * request. Tapping a row opens ShengChengHeTongXiangQing with that contract's URL. The create
 * button opens DianZiHeTongChuangJian unless this screen was opened with from set to "hetong".
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.adapter.HeTongChaKanAdapter;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.HeTongEntity;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.example.yjk.view.XListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同查看
 */
public class HeTongChaKan extends Activity implements XListView.IXListViewListener {

	private XListView mListView;// 合同列表
	private ArrayList<HeTongEntity> listview;// 列表实体
	private HeTongChaKanAdapter adapter;// 合同列表
	private Handler mHandler;
	/**
	 * Page last requested by load-more; onLoadMore compares it with pagenum so each page is
	 * requested once.
	 */
	private int currentPage = 1;
	private ImageView info_back;
	private ImageView zanwushuju;
	private TextView chuangjian;
	private SharedPreferencesUtil preferencesUtil;// 用户存储用户相关数据.相当于sp;
	private AsyncHttpClient client;// 请求队列
	private String time, id, phone;
	/**
	 * Next page to request. geneItems sends it and increments it only after a page that returned
	 * at least one item, so after page 1 succeeds it becomes 2.
	 */
	private int pagenum = 1;// 当前请求页数
	private String Tag = "HeTongChaKan";// 日志标示
	public static String url,cid,zhuangtai;// 合同链接,点击的cid,和状态
	public static int start=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hetongchakan);
		client = new AsyncHttpClient();
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);// httpclient设置自定义重定向策略
		System.out.println("123123123123123");
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		// 用户保存存储的数据
		id = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();
		init();
	}

	// 生明周期
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
		// Resetting here means that coming back from the detail or create screen reloads from page
		// 1 instead of adding to the old rows.
		if (listview.size() > 0 && listview != null) {
			listview.clear();
		}
		pagenum = 1;
		currentPage = 1;
		geneItems();
	}

	// 初始化控件
	private void init() {
		info_back = (ImageView) findViewById(R.id.fanhuiimg);
		listview = new ArrayList<HeTongEntity>();// 实体
		mListView = (XListView) findViewById(R.id.hetonglistview);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		adapter = new HeTongChaKanAdapter(HeTongChaKan.this, listview);
		mListView.setAdapter(adapter);
		mListView.setXListViewListener(this);
		mHandler = new Handler();
		zanwushuju = (ImageView) findViewById(R.id.zanwushuju);
		zanwushuju.setVisibility(View.GONE);
		// 返回
		info_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// 点击list列表进入合同详情
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(HeTongChaKan.this,
						ShengChengHeTongXiangQing.class);
				// Row positions are offset by one from listview indexes, so position 1 reads
				// listview.get(0).
				intent.putExtra("url", listview.get(position - 1).getUrl());
				startActivity(intent);
			}
		});
		// 创建合同
		chuangjian = (TextView) findViewById(R.id.chuangjian);
		String from=getIntent().getStringExtra("from");
		// Util.isEmpty is checked before equals. When from is "hetong", the create button is
		// hidden and gets no click listener.
		if(!Util.isEmpty(from)&&from.equals("hetong")){
			chuangjian.setVisibility(View.INVISIBLE);
		}else {
			chuangjian.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(HeTongChaKan.this,
							DianZiHeTongChuangJian.class);
					intent.putExtra("from", "hetong");
					startActivity(intent);
				}
			});			
		}

	}



	// 周期
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	// 异步加载
	private void geneItems() {
		ProcessDialogUtils.showProcessDialog(HeTongChaKan.this);// 显示数据异步加载界面
		RequestParams params = new RequestParams();
		params.put("page", pagenum + "");
		// On the first request time is still null; after that it holds the visit_time from the
		// previous response.
		params.put("time", time);
		params.put("userid", id);
		params.put("phone", phone);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("appkey", Constant.Appkey);
		client.get(Constant.Ip + "contract_list", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						System.out.println(arg0);
						Log.e("aaa", arg0);
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								// visit_time is read before type is checked, so it updates even
								// when type is not 1. A missing key throws JSONException, which
								// skips the rest of the parsing.
								time = jsonObject.getString("visit_time");

								if (type == 1) {
									ArrayList<HeTongEntity> list = new ArrayList<HeTongEntity>();
									JSONArray jsonArray = jsonObject
											.getJSONArray("data");
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object = jsonArray
												.getJSONObject(i);
										HeTongEntity entity = new HeTongEntity();
										entity.setTitle(object
												.optString("title"));
										entity.setSecond_title(object
												.optString("second_title"));
										entity.setAyName(object
												.optString("yi_name"));
										entity.setAyPhone(object
												.optString("yi_phone"));
										entity.setState(object
												.optString("contract_state"));
										entity.setState_cn(object
												.optString("contract_state_cn"));
										entity.setGzName(object
												.optString("jia_name"));
										entity.setGzPhone(object
												.optString("jia_phone"));
										entity.setUrl(object
												.optString("contract_url"));

										list.add(entity);

									}
									// An empty data array turns load-more off without changing
									// pagenum. A later onLoadMore then finds currentPage equal to
									// pagenum and does not request again.
									if (list == null || list.size() == 0) {
										mListView.setPullLoadEnable(false);
										onLoad();
									} else {
										listview.addAll(list);
										if (pagenum == 1) {
											adapter.notifyDataSetChanged();
											onLoad();
										} else if (adapter != null) {
											adapter.notifyDataSetChanged();
										}
										// Fewer than 10 items is treated as the last page: 7 items
										// turns pull-up off, while 10 items keeps it on.
										if (list.size() < 10) {
											mListView.setPullLoadEnable(false);
										} else {
											mListView.setPullLoadEnable(true);
										}
										pagenum++;
									}
								} else {
									// Any type other than 1 adds no rows and turns load-more off.
									mListView.setPullLoadEnable(false);
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}

					@Override
					public void onFinish() {
						super.onFinish();
						if (listview.size() == 0) {
							zanwushuju.setVisibility(View.VISIBLE);
							mListView.setVisibility(View.GONE);
						} else {
							zanwushuju.setVisibility(View.GONE);
							mListView.setVisibility(View.VISIBLE);
							mListView.setPullLoadEnable(true);
						}
						onLoad();
						// Closes the progress dialog opened at the start of geneItems; because it
						// sits here, the dialog closes on failure as well as success.
						ProcessDialogUtils.closeProgressDilog();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
					}

					@Override
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
					}

				});
	}

	@Override
	public void onRefresh() {
		// Pull-down refresh clears the rows and restarts at page 1, with load-more off until the
		// response decides.
		if (listview.size() > 0 && listview != null) {
			listview.clear();
		}
		Log.e(Tag, "进入刷新");
		pagenum = 1;
		currentPage = 1;
		mListView.setPullLoadEnable(false);
		geneItems();
	}

	@Override
	public void onLoadMore() {
		// Example: after page 1 succeeds, pagenum is 2 and currentPage is 1, so this requests page
		// 2. A second pull before that page returns finds both at 2 and only ends the loading
		// state.
		if (currentPage < pagenum) {
			currentPage = pagenum;
			geneItems();
		} else {
			onLoad();
		}
	}

	/**
	 * Stops both the refresh and the load-more animations and labels the header with the current
	 * time in MM-dd HH:mm form.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		Date curDate = new Date(System.currentTimeMillis());
		String currtime = sdf.format(curDate);
		mListView.setRefreshTime(currtime);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
