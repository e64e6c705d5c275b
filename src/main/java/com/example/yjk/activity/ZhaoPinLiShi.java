/*
 * Shows a user's posting history as a paged, pull-to-refresh list loaded from the "ksfblist"
 * endpoint, with per-row actions to repost or delete an entry. onCreate wires the views and then
 * calls connectInternet, which fetches page `pagenum` and appends the parsed rows to
 * `zhaoPinLiShiEntities`, the list the inner adapter reads from. `pagenum` and `currentPage`
 * together decide when a load-more pull starts a request. Repost fetches the posting's details and
 * opens one of seven form activities chosen by the entry's icon code. Delete confirms in a dialog,
 * calls "ksfbdel", and removes the row on success.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.MyDialog1;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.ZhaoPinLiShiEntity;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.example.yjk.view.XListView;
import com.example.yjk.view.XListView.IXListViewListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhaoPinLiShi extends Activity implements OnClickListener, IXListViewListener{


	/**
	 * Custom list view that supplies pull-to-refresh and pull-to-load-more callbacks to this
	 * activity through IXListViewListener.
	 */
	private XListView mListView;

	private ZhaoPinLiShiAdapter adapter;

	/**
	 * One client is shared by the list request and by every repost and delete request made from
	 * rows.
	 */
	private AsyncHttpClient client;

	/**
	 * Backing data for the adapter; appended on each successful page load, cleared on refresh, and
	 * shrunk by a successful delete.
	 */
	private ArrayList<ZhaoPinLiShiEntity> zhaoPinLiShiEntities;

	/**
	 * Page most recently asked for by a load-more pull; onLoadMore compares it with `pagenum` so
	 * one page is not requested twice.
	 */
	private int currentPage = 1;

	/**
	 * Next page number to request; it advances only after a page comes back with at least one row.
	 */
	private int pagenum = 1;

	/**
	 * Read from shared preferences in init and sent with every request.
	 */
	private String uid,phone;

	/**
	 * Layout shown in place of the list whenever the backing list is empty after a request
	 * finishes.
	 */
	private RelativeLayout zanwushuju;

	private SharedPreferencesUtil preferencesUtil;

	private ImageView fanhui;
	private String Tag = "ZhaoPinLiShi";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhaopinlishi);
		// init must run before connectInternet, because the request needs `client`, `uid`, `phone`
		// and the backing list that init sets up.
		init();
		connectInternet();
		
		
	}

	/**
	 * Binds the views, creates the HTTP client and data list, and reads the user identity.
	 * Load-more starts off and pull-refresh on; a successful page later turns load-more back on.
	 */
	public void init(){
		mListView = (XListView) findViewById(R.id.zhaopinlishi_listview);
		mListView.setHeaderDividersEnabled(false);
		mListView.setFooterDividersEnabled(false);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		adapter = new ZhaoPinLiShiAdapter();

		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		fanhui.setOnClickListener(this);

		client = new AsyncHttpClient();
		zhaoPinLiShiEntities = new ArrayList<ZhaoPinLiShiEntity>();
		// Tells the underlying Apache HTTP client to follow redirects even when they revisit an
		// address already seen.
		client.getHttpClient().getParams()
		.setParameter("http.protocol.allow-circular-redirects",true);

		uid  =  preferencesUtil.getPreferenceId();
		phone =  preferencesUtil.getPreferencePhone();
		
		zanwushuju = (RelativeLayout) findViewById(R.id.zanwushuju);
		mListView.setXListViewListener(this);
		mListView.setAdapter(adapter);
	}


	@Override
	public void onLoadMore() {
		// Example: page 1 returns 20 rows, so `pagenum` becomes 2. The first pull sees 1 < 2, sets
		// `currentPage` to 2 and asks for page 2. A second pull before that reply sees 2 == 2 and
		// only stops the indicator.
		if (currentPage < pagenum) {
			currentPage = pagenum;
			connectInternet();		
		} else {
			onLoad();
		}	
	}

	@Override
	public void onRefresh() {
		// Clearing and notifying first means old rows vanish at once instead of staying until the
		// new page arrives.
		if(zhaoPinLiShiEntities.size()>0&&zhaoPinLiShiEntities!=null){
			zhaoPinLiShiEntities.clear();
			adapter.notifyDataSetChanged();
		}
		Log.e(Tag, "进入刷新");
		// Resets both counters so the next request asks for page 1 and load-more checks start
		// over; load-more stays off until the reply decides.
		pagenum = 1;
		currentPage = 1;
		mListView.setPullLoadEnable(false);
		connectInternet();
	}

	/**
	 * Stops both pull indicators and sets the list header's refresh time to the current clock
	 * time, formatted for this context.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		String time = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
		mListView.setRefreshTime(time);
	}


	/**
	 * Shows the progress dialog and requests page `pagenum`. The callbacks run in this order:
	 * onSuccess or onFailure, then onFinish, which swaps list and empty view and closes the
	 * dialog.
	 */
	public void connectInternet(){
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("appkey", Constant.Appkey);
		// The page number is sent as a string, for example "1" for the first page.
		params.put("page", pagenum+"");
		params.put("phone", phone);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		client.get(Constant.Ip+"ksfblist", params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				boolean empty = Util.isEmpty(content);
				try {
					if (!empty) {
						JSONObject obj = new JSONObject(content);
						int type = obj.getInt("type");
						// Only `type` 1 is read as data; any other value disables load-more and
						// stops the indicators without changing the list.
						if (type == 1) {
							ArrayList<ZhaoPinLiShiEntity> list = new ArrayList<ZhaoPinLiShiEntity>();
							String date = obj.getString("data");
							JSONArray jsonArray = new JSONArray(date);
							for (int i = 0; i < jsonArray.length(); i++) {
								ZhaoPinLiShiEntity entity = new ZhaoPinLiShiEntity();
								JSONObject object = jsonArray.getJSONObject(i);
								entity.setJobname(object.optString("jobname"));
								entity.setFabu_time(object.optString("fabu_time"));
								entity.setJobstate_cn(object.optString("jobstate_cn"));
								entity.setJobid(object.optString("jobid"));
								entity.setBeizhu(object.optString("beizhu"));
								entity.setXinzi(object.optString("xinzi"));
								// `icon` is the numeric category code; the adapter uses it to pick
								// the row image and the repost target.
								entity.setIcon(object.optInt("icon"));
								entity.setFrom_type(object.optString("from_type"));
								list.add(entity);
							}
							if (list != null&&list.size()!=0) {
								zhaoPinLiShiEntities.addAll(list);
								// Only page 1 stops the refresh indicator here; later pages just
								// notify the adapter.
								if(pagenum==1){
									adapter.notifyDataSetChanged();
									onLoad();
								}else if(adapter!=null){
									adapter.notifyDataSetChanged();
								}
								// Fewer than 20 rows is read as the last page. For example, 13
								// rows turns load-more off, and exactly 20 leaves it on.
								if(list.size()<20){
									mListView.setPullLoadEnable(false);	
								}else{
									mListView.setPullLoadEnable(true);
								}
								// Advances to the next page only after rows were added, so an
								// empty reply keeps asking for the same page.
								pagenum++;
							}else{
								mListView.setPullLoadEnable(false);
								onLoad();
							}
						}else{
							mListView.setPullLoadEnable(false);
							onLoad();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				onLoad();
			}

			// onFinish runs after both success and failure, so the empty-view switch and dialog
			// close happen for every request.
			@Override
			public void onFinish() {
				super.onFinish();
				Log.e("总集合", zhaoPinLiShiEntities.size()+"-------"+zhaoPinLiShiEntities.toString());
				if(zhaoPinLiShiEntities.size()==0){
					zanwushuju.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
				}else{
					zanwushuju.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
				}
				ProcessDialogUtils.closeProgressDilog();
			}
		});
	}

	/**
	 * Renders `zhaoPinLiShiEntities` directly. Item ids are plain positions, so they shift
	 * whenever a row is removed.
	 */
	public class ZhaoPinLiShiAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return zhaoPinLiShiEntities.size();
		}

		@Override
		public Object getItem(int position) {
			return zhaoPinLiShiEntities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder vh;
			// Inflates and caches child views only for new rows; recycled rows reuse the
			// ViewHolder stored in the view's tag.
			if(convertView == null){
				vh  = new ViewHolder();
				convertView  = View.inflate(ZhaoPinLiShi.this, R.layout.zhaopinlishi_item,null);

				vh.iv_icon = (ImageView) convertView.findViewById(R.id.zhaopinlishi_iv_icon);
				vh.tv_time = (TextView) convertView.findViewById(R.id.zhaopinlishi_tv_date);
				vh.tv_title = (TextView) convertView.findViewById(R.id.zhaopinlishi_tv_title);
				vh.tv_money = (TextView) convertView.findViewById(R.id.zhaopinlishi_tv_money);
				vh.tv_remark = (TextView) convertView.findViewById(R.id.zhaopinlishi_tv_content);
				vh.tv_state = (TextView) convertView.findViewById(R.id.zhaopinlishi_tv_state);
				vh.bt_fabu = (Button) convertView.findViewById(R.id.zhaopinlishi_bt_fabu);
				vh.bt_delete = (Button) convertView.findViewById(R.id.zhaopinlishi_bt_delete);
				vh.tv_fromtype = (TextView) convertView.findViewById(R.id.zhaopinlishi_tv_fromtype);
			
				convertView.setTag(vh);
			}else{
				vh = (ViewHolder) convertView.getTag();
			}
			ZhaoPinLiShiEntity entity = zhaoPinLiShiEntities.get(position);
			// Captured as finals so the button listeners built below can use them after getView
			// returns.
			final  int icon = entity.getIcon();
			final String jobid = entity.getJobid();
			System.out.println(vh.tv_time == null);
			vh.tv_time.setText(entity.getFabu_time());
			vh.tv_title.setText(entity.getJobname());
			vh.tv_money.setText(entity.getXinzi());
			vh.tv_remark.setText(entity.getBeizhu());
			vh.tv_state.setText(entity.getJobstate_cn());
			vh.tv_fromtype.setText(entity.getFrom_type());
			// Maps codes 1 to 7 to category images. The same codes choose the target activity in
			// the repost handler.
			switch (icon) {
			case 1:
				vh.iv_icon.setImageResource(R.drawable.kuaisufayusao);
				break;
			case 2:
				vh.iv_icon.setImageResource(R.drawable.kuaisufabuyuersao);
				break;
			case 3:
				vh.iv_icon.setImageResource(R.drawable.kuaisufabubuzhujiabaomu);
				break;
			case 4:
				vh.iv_icon.setImageResource(R.drawable.kuaisufabuzhujiabaomu);
				break;
			case 5:
				vh.iv_icon.setImageResource(R.drawable.kuaisufabulaorenpeihu);
				break;
			case 6:
				vh.iv_icon.setImageResource(R.drawable.kuaisufabubinghuanhuli);
				break;
			case 7:
				vh.iv_icon.setImageResource(R.drawable.kuaisufabuchangqixiaoshigong);
				break;
			}

			// Repost: fetches the full posting by `jobid` from "ksfb" and opens the form activity
			// for this row's icon code, prefilled through intent extras.
			vh.bt_fabu.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ProcessDialogUtils.showProcessDialog(ZhaoPinLiShi.this);
					RequestParams params = new RequestParams();
					params.put("uid", uid);
					params.put("jobid", jobid);
					params.put("appkey", Constant.Appkey);
					params.put("appfrom", "android");
					params.put("banbenhao", Constant.BanBenHao);
					
					client.get(Constant.Ip+"ksfb", params, new AsyncHttpResponseHandler(){
						@Override
						public void onSuccess(String arg0) {
							super.onSuccess(arg0);
							System.out.println(arg0);
							ProcessDialogUtils.closeProgressDilog();
							if(!Util.isEmpty(arg0)){
								try {
									JSONObject jsonObject = new JSONObject(arg0);
									int type = jsonObject.getInt("type");
									// Only `type` 1 opens a form; other replies just close the
									// progress dialog.
									if(type == 1){
										JSONObject object = jsonObject.getJSONObject("data");
										final String district_cn = object.optString("district_cn");  
										final String yuchanqi = object.optString("yuchanqi");   //预产期
										final String contents = object.optString("contents");  //简历描述
										final String zhujia = object.optString("zhujia");  //主家
										final String babybrithday = object.optString("babybrithday");  //宝宝生日
										final String start_time = object.optString("start_time");  //开始工作时间
										final String work_hour = object.optString("work_hour");
										final String frequency = object.optString("frequency");
										final String wage_cn = object.optString("wage_cn");  //月薪
										
										Log.e("数据", arg0);
										// Each case sets a public static field on the target
										// activity class to "2" before startActivity. The extras
										// differ by category: for example, case 1 puts `yuchanqi`
										// under "age", while case 2 puts `babybrithday` under that
										// key.
										switch (icon) {  
										case 1:          
											Intent intent1 = new Intent();
											intent1.putExtra("name", district_cn);
											intent1.putExtra("age", yuchanqi);

											intent1.putExtra("data", contents);
											intent1.putExtra("wage_cn", wage_cn);
											intent1.setClass(ZhaoPinLiShi.this, YueSaoActivity.class);
											YueSaoActivity.a = "2";
											startActivity(intent1);
											break;
										case 2:
											

											Intent intent2 = new Intent();
											intent2.setClass(ZhaoPinLiShi.this, YuErSaoActivity.class);
											YuErSaoActivity.a = "2";
											intent2.putExtra("name", district_cn);
											intent2.putExtra("age", babybrithday);
											intent2.putExtra("data", contents);
											intent2.putExtra("wage_cn", wage_cn);
											startActivity(intent2);
											break;
										case 3:
											Intent intent3 = new Intent();
											intent3.setClass(ZhaoPinLiShi.this, BuZhuJiaBaoMuActivity.class);
											BuZhuJiaBaoMuActivity.prefillMode = "2";
											intent3.putExtra("name", district_cn);
											intent3.putExtra("data", contents);
											intent3.putExtra("wage_cn", wage_cn);
											startActivity(intent3);
											break;
										case 4:
											Intent intent4 = new Intent();
											intent4.setClass(ZhaoPinLiShi.this, ZhuJiaBaoMuActivity.class);
											ZhuJiaBaoMuActivity.editMode="2";
											intent4.putExtra("name", district_cn);
											intent4.putExtra("data", contents);
											intent4.putExtra("wage_cn", wage_cn);
											startActivity(intent4);
											break;
										case 5:
											Intent intent5 = new Intent();
											intent5.setClass(ZhaoPinLiShi.this, LaoRenPeiHuActivity.class);
											LaoRenPeiHuActivity.a="2";
											intent5.putExtra("name", district_cn);
											intent5.putExtra("zhujia", zhujia);
											intent5.putExtra("data", contents);
											intent5.putExtra("wage_cn", wage_cn);
											startActivity(intent5);
											break;
										case 6:
											Intent intent6 = new Intent();
											intent6.setClass(ZhaoPinLiShi.this, BingHuanHuLiActivity.class);
											BingHuanHuLiActivity.fillMode="2";
											intent6.putExtra("name", district_cn);
											intent6.putExtra("data", contents);
											intent6.putExtra("zhujia", zhujia);
											intent6.putExtra("wage_cn", wage_cn);
											startActivity(intent6);
											break;
										case 7:
											Intent intent7 = new Intent();
											intent7.setClass(ZhaoPinLiShi.this, ChangQiXiaoShiGongActivity.class);
											ChangQiXiaoShiGongActivity.editMode="2";
											intent7.putExtra("name", district_cn);
											intent7.putExtra("start_time", start_time);
											intent7.putExtra("data", contents);
											intent7.putExtra("frequency", frequency);
											// Appends an hour suffix to the raw value; for
											// example, "4" is sent as "4小时".
											intent7.putExtra("work_hour", work_hour+"小时");
											intent7.putExtra("wage_cn", wage_cn);
											startActivity(intent7);
											break;
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						// Also closes the dialog here, so it is closed on failure too, where no
						// onFailure override exists.
						@Override
						public void onFinish() {
							super.onFinish();
							ProcessDialogUtils.closeProgressDilog();
						}
					});
				}
			});
			// Delete: opens a confirmation dialog. Cancel only dismisses it; confirm sends
			// "ksfbdel" for this row's `jobid`.
			vh.bt_delete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					final Dialog dialog = new MyDialog1(ZhaoPinLiShi.this,R.style.MyDialog);
					dialog.show();
					ImageView queren = (ImageView) dialog.findViewById(R.id.queren);
					ImageView quxiao = (ImageView) dialog.findViewById(R.id.quxiao);
					TextView title = (TextView) dialog.findViewById(R.id.title);
					title.setText("确认删除？");
					quxiao.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					// The dialog stays open until the server returns `type` 1, so on failure or
					// any other type the user can retry or cancel.
					queren.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							RequestParams params = new RequestParams();
							params.put("uid", uid);
							params.put("jobid", jobid);
							params.put("appkey", Constant.Appkey);
							params.put("appfrom", "android");
							params.put("banbenhao", Constant.BanBenHao);
							client.get(Constant.Ip+"ksfbdel", params, new AsyncHttpResponseHandler(){
								@Override
								public void onSuccess(String arg0) {
									super.onSuccess(arg0);
									ProcessDialogUtils.closeProgressDilog();
									if(!Util.isEmpty(arg0)){
										try {
											JSONObject jsonObject = new JSONObject(arg0);
											int type = jsonObject.getInt("type");
											if(type == 1){
												// `position` is the index captured when this row was
												// bound, and it is used to remove the item from the
												// backing list.
												zhaoPinLiShiEntities.remove(position);
												adapter.notifyDataSetChanged();
												dialog.dismiss();
												Toast.makeText(ZhaoPinLiShi.this,"删除成功", Toast.LENGTH_SHORT).show();
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}
								// Shows a failure toast on network error; the list is left
								// unchanged.
								@Override
								public void onFailure(Throwable error, String content) {
									super.onFailure(error, content);
									Toast.makeText(ZhaoPinLiShi.this,"删除失败", Toast.LENGTH_SHORT).show();
								}
								@Override
								public void onFinish() {
									super.onFinish();
									ProcessDialogUtils.closeProgressDilog();
								}
							});
						}
					});
				}
			});
			return convertView;
		}
		/**
		 * Holds the row's child views so repeated binds avoid findViewById lookups.
		 */
		public class ViewHolder{
			public ImageView iv_icon;
			public TextView tv_state;
			public TextView tv_time;
			public TextView tv_money;
			public TextView tv_remark;

			public TextView tv_title;
			public Button bt_delete;
			public Button bt_fabu;
			public TextView tv_fromtype;
		}
	}

	/**
	 * Only the back image is registered with this listener; tapping it finishes the activity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhuiimg:
			finish();
			break;
		}
	}
	/**友盟统计**/
	@Override
	protected void onResume() {
		// Reports page start and resume to MobclickAgent under a fixed page name.
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); 
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		// Calls the same page-start method as onResume, then reports the pause to MobclickAgent.
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); 
		MobclickAgent.onPause(this);
	}
}
