/*
 * Shows a paged list of entries from the "yllist" endpoint for the subclass given in the launching
 * Intent, and opens YuLanJianliLiulan for a tapped row. onCreate stores the instance in a static
 * field, runs init to read subclass and build the client, then fetches page 1. Each click on
 * genthuan increments pagenum and fetches again. Each response is parsed into a local list in
 * onSuccess, and in onFinish that list replaces mList and the adapter only when it holds at least
 * one row.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.yjk.R;
import com.example.yjk.adapter.YueSaoAdapter;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.YueSaoBean;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuLanActivity extends Activity {
	private YueSaoAdapter adapter;
	private ArrayList<YueSaoBean> mList;
	private String subclass,time;
	private ListView listview;
	private boolean gettime =false;
	/**
	 * This page index starts at 1 and is incremented on each genthuan click; it is never
	 * decremented.
	 */
	private int pagenum = 1;
	private String Tag="YuLanActivity";
	private ImageView fanhuiimg;
	private AsyncHttpClient client;
	private RelativeLayout genthuan;
	/**
	 * Holds the most recently created instance so that other classes can reach this activity; it
	 * is assigned in onCreate.
	 */
	public static YuLanActivity instance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yulan);
		instance=this;
		init();
		http();
	}
	private void init(){
		// Read once here, then sent with every page request and compared against "51" while
		// parsing rows.
		subclass=getIntent().getStringExtra("subclass");
		Log.e(Tag, "subclass"+subclass);
		genthuan=(RelativeLayout)findViewById(R.id.genthuan);
		listview=(ListView)findViewById(R.id.yulanList);
		fanhuiimg=(ImageView)findViewById(R.id.fanhuiimg);
		client=new AsyncHttpClient();
		client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		fanhuiimg.setOnClickListener(onclicklistener);
		genthuan.setOnClickListener(onclicklistener);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent =new Intent(YuLanActivity.this,YuLanJianliLiulan.class);
				intent.putExtra("id", mList.get(arg2).getId());
				// Reads the extra from the Intent again instead of using the field; both hold the
				// same value because subclass is never reassigned.
				intent.putExtra("subclass", getIntent().getStringExtra("subclass"));
				intent.putExtra("from",3);
				startActivity(intent);
			}
		});

	}
	private void http() {
		// Rows are gathered apart from mList, so the page on screen stays until onFinish swaps it.
		final ArrayList<YueSaoBean> list=new ArrayList<YueSaoBean>();
		ProcessDialogUtils.showProcessDialog(YuLanActivity.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("subclass",subclass);
		params.put("page", pagenum + "");
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		if (gettime == true) {
			params.put("gettime", time);
		}
		Log.e(Tag, "到这一步传递数据");
		client.get(Constant.Ip + "yllist", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						Log.e("arg0", arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, "到这一步 关闭加载框");
						if (!(Util.isEmpty(arg0))) {

							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
									// Stored from every parsed reply, even when type is not 1;
									// optString gives "" when "gettime" is absent.
									time = jsonObject.optString("gettime");
								
								if (type == 1) {
									JSONArray array = jsonObject
											.getJSONArray("data");
									for (int i = 0; i < array.length(); i++) {
										JSONObject object = array
												.getJSONObject(i);
										YueSaoBean bean = new YueSaoBean();
										bean.setId(object.optString("id"));
										bean.setFlag(true);
										bean.setImg(object.optString("photosrc"));
										bean.setName(object
												.optString("fullname"));
										bean.setNianling(object
												.optString("age"));
										bean.setFenlei(object
												.optString("intention_jobs"));
										bean.setDiqu(object.optString("huji"));
										// A missing or non-numeric "star" gives a rating of 0.
										bean.setRating(object.optInt("star"));
										// Subclass "51" picks the "/小时" suffix and any other value
										// picks "/月"; for example, wage "30" with subclass "51"
										// becomes "30/小时".
										if(subclass.equals("51")){
										     bean.setWage(object.optString("wage") + "/小时");
										}else{
										bean.setWage(object.optString("wage") + "/月");
										}
										bean.setTuijian(object.optString("tuijian"));
										bean.setContent(object.optString("abstract"));
										bean.setLaiyuan(object.optString("diqu"));
										list.add(bean);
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
						// An empty page, such as after a failure or a type other than 1, leaves
						// the previous rows on screen while pagenum stays raised. For example, if
						// page 3 is empty, page 2's rows remain and the next click asks for page
						// 4.
						if(!(Util.isEmpty(list))){
							 mList=list;
							 adapter =new YueSaoAdapter(YuLanActivity.this, mList);
							 listview.setAdapter(adapter);
							 adapter.notifyDataSetChanged();
							 listview.clearFocus();//不进行投焦
						}
					}

					@Override
					public void onFailure(Throwable arg0) {//获取信息失败
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					}
					
				});
	}
	View.OnClickListener onclicklistener =new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.fanhuiimg:
				finish();
				break;
			case R.id.genthuan://更多母婴服务人员
				// Incremented before http() so the request asks for the next page.
				pagenum++;
				Log.e(Tag, "当前页数为"+pagenum);
				http();
				break;
		
			default:
				break;
			}
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this);// 统计时长
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// finish() runs for Back, and the key still goes on to the default handling in super.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(Tag, "onDestroy");
	}
	
}
