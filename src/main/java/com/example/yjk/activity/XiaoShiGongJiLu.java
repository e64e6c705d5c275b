/*
 * Shows a paged, pull-to-refresh list of hourly-worker records from the hours_list endpoint and
 * lets the user act on each row. connectInternet sends pagenum, the user's uid and phone, an
 * optional dingdanid filter and the last server visit_time, then appends the parsed entities to
 * zhaoPinLiShiEntities. onRefresh and onLoadMore decide which page is asked for, and the inner
 * adapter draws rows straight from that shared list. Each row's buttons are chosen from parentid,
 * cancel, jlid, have_comments and ispay, and lead to payment, resume, rating, call or SMS dialogs,
 * or the hours_del cancel request. onResume reloads from page 1 whenever the screen returns.
 */
package com.example.yjk.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.MyDialog1;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.ZhaoPinLiShiEntity;
import com.example.yjk.util.Util;
import com.example.yjk.view.XListView;
import com.example.yjk.view.XListView.IXListViewListener;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for both title-bar buttons and as the XListView listener for
 * pull-to-refresh and load-more.
 */
public class XiaoShiGongJiLu extends BaseActivity implements OnClickListener,IXListViewListener {

	/**
	 * Pull-to-refresh is always on; the load-more footer is switched on and off by
	 * connectInternet.
	 */
	private XListView mListView ;
	/**
	 * Reads zhaoPinLiShiEntities directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	private XiaoShiGongJiLuAdapter adapter ;
	/**
	 * The last page number that onLoadMore passed on to a request; compared with pagenum so that
	 * each new page is asked for only once.
	 */
	private int currentPage = 1 ;
	/**
	 * Incremented only after a non-empty page arrives. An empty or failed page leaves it
	 * unchanged; as currentPage already equals it, that page is asked for again only after a
	 * pull-to-refresh starts over from page 1.
	 */
	private int pagenum = 1 ;
	/**
	 * Rows from every page received since the last refresh; onRefresh clears it and each non-empty
	 * reply appends to it.
	 */
	private ArrayList<ZhaoPinLiShiEntity> zhaoPinLiShiEntities ;
	private ImageLoader imageLoader ;
	private String uid,phone ;
	private RelativeLayout zanwushuju ;
	/**
	 * Holds only the dialog most recently opened by showltDialog; its confirm and cancel buttons
	 * dismiss it through this field.
	 */
	private AlertDialog mDialog;
	/**
	 * Number shown in the latest call or SMS dialog; the confirm listeners read this field when
	 * clicked, not when the dialog is built.
	 */
	private String phoneStr ;
	/**
	 * Optional order filter taken from the launching intent; once cleared by the right title
	 * button, requests cover every record.
	 */
	private String dingdanid ;
	/**
	 * Position of the row whose rating screen was opened, used again in onActivityResult because
	 * the result carries no position.
	 */
	private int item ;
	/**
	 * visit_time from the last successful reply, sent back as the time parameter; the first
	 * request sends it empty.
	 */
	private String time = "" ;
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.xiaoshigongjilu);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// A shared loader instance; rows queue avatar downloads on it in getView.
		imageLoader = ImageLoader.getInstance(XiaoShiGongJiLu.this);
		// Read before initView so that the right title button is wired only when a filter was
		// passed.
		dingdanid = getIntent().getStringExtra("dingdanid") ;
	}

	@Override
	public void initView() {
		mListView = (XListView) findViewById(R.id.xiaoshigongjilu_listview);
		mListView.setHeaderDividersEnabled(false) ;
		mListView.setFooterDividersEnabled(false);
		// Starts disabled; it is turned on only after a reply brings a full page of 10 rows.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		
		adapter = new XiaoShiGongJiLuAdapter() ;
		// Must exist before the adapter is attached and before the first refresh, since getCount
		// and onRefresh both read it.
		zhaoPinLiShiEntities = new ArrayList<ZhaoPinLiShiEntity>() ;
		uid = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();
		zanwushuju = (RelativeLayout) findViewById(R.id.zanwushuju);
		mListView.setXListViewListener(this);
		mListView.setAdapter(adapter);
		bt_left.setOnClickListener(this);
		tv_title.setText("小时工记录");
		// Without a dingdanid the right button gets no listener here, so title_right clicks never
		// reach onClick.
		if (!Util.isEmpty(dingdanid)){
			bt_right.setText("全部");
			bt_right.setOnClickListener(this);
		}
	}

	@Override
	public void dealLogicAfterInitView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
			finish();
			break;
		case R.id.title_right:
			// Clearing the filter and then calling onRefresh restarts from page 1 without
			// dingdanid, so the list is rebuilt with every record.
			dingdanid = "";
			onRefresh();
			break;
		default:
			break;
		}
	}
	

	/**
	 * 联网请求数据
	 */
	public void connectInternet(){
		// One progress dialog per request; onFinish closes it whether the request succeeded or
		// failed.
		ProcessDialogUtils.showProcessDialog(XiaoShiGongJiLu.this);
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("appkey", Constant.Appkey);
		// The page sent is pagenum, not currentPage; onLoadMore only uses currentPage to avoid
		// repeating a request.
		params.put("page",   pagenum + "");
		params.put("phone", phone);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("time", time);
		// The filter is added only while dingdanid is non-empty, so after the right button clears
		// it the server receives no dingdanid.
		if (!Util.isEmpty(dingdanid)){
			params.put("dingdanid", dingdanid);
		}
		// The handler's callbacks change views and the shared list directly, which relies on them
		// being delivered on the UI thread where this handler was created.
		client.get(Constant.Ip + "hours_list", params, new AsyncHttpResponseHandler(){
			public void onSuccess(String content) {
				super.onSuccess(content);
				if (!Util.isEmpty(content)) {
					Log.e("content", content);
					try {
						JSONObject obj = new JSONObject(content);
						// A missing or non-numeric type makes getInt throw; the catch below
						// swallows it, and onFinish still runs.
						int type = obj.getInt("type");
						if (type == 1) {
							ArrayList<ZhaoPinLiShiEntity> list = new ArrayList<ZhaoPinLiShiEntity>();
							String date = obj.getString("data");
							// Replaced on every type-1 reply, even an empty page; optString yields
							// an empty string when the key is absent.
							time = obj.optString("visit_time") ;
							JSONArray jsonArray = new JSONArray(date);
							// Key names differ from setter names: cancel fills both state and
							// cancel, dingdanhao fills oid, and oid fills dingdanid. The adapter
							// relies on this, sending getOid to payment and getDingdanid to
							// rating.
							for (int i = 0; i < jsonArray.length(); i++) {
								ZhaoPinLiShiEntity entity = new ZhaoPinLiShiEntity();
								JSONObject object = jsonArray.getJSONObject(i);
								entity.setJobname(object.optString("jobname"));
								entity.setFabu_time(object.optString("fabu_time"));
								entity.setXinzi(object.optString("wage_per"));
								entity.setFrom_type(object.optString("from_type"));
								entity.setAyname(object.optString("b_name"));
								entity.setFuwu_time(object.optString("start_time"));
								entity.setFuwushichang(object.optString("fuwuhour"));
								entity.setZongxinzi(object.optString("wage"));
								entity.setDingdanid(object.optString("oid"));
								entity.setResumeid(object.optString("resumeid"));
								entity.setOhid(object.optString("ohid"));
								entity.setHave_comments(object.optString("have_comments"));
								entity.setState(object.optString("cancel"));
								entity.setJlid(object.optString("jlid"));
								entity.setPhotosrc(object.optString("photosrc"));
								entity.setOid(object.optString("dingdanhao"));
								entity.setJiage(object.optString("jiage"));
								entity.setCancel(object.optString("cancel"));
								entity.setMingcheng1(object.optString("mingcheng1"));
								entity.setMingcheng2(object.optString("mingcheng2"));
								entity.setIspay(object.optString("ispay"));
								entity.setTelephone(object.optString("telephone"));
								entity.setDanjia(object.optString("danjia"));
								entity.setXiaoshi(object.optString("xiaoshi"));
								entity.setParentid(object.optString("parentid"));
								list.add(entity);
							}
							// Only a non-empty page changes the shared list or advances pagenum.
							if (list != null && list.size() != 0) {
								zhaoPinLiShiEntities.addAll(list);
								// The first page stops the pull-to-refresh header through onLoad;
								// later pages only redraw.
								if (pagenum == 1) {
									adapter.notifyDataSetChanged();
									onLoad();
								} else {
									if (adapter != null) {
										adapter.notifyDataSetChanged();
									}
								}
								// A page shorter than 10 is treated as the last one. For example,
								// 7 rows disables load-more, while exactly 10 enables it so that
								// the next page can be pulled.
								if (list.size() < 10){
									mListView.setPullLoadEnable(false);
								}else{
									mListView.setPullLoadEnable(true);
								}
								// After page 1 arrives pagenum becomes 2 while currentPage is
								// still 1, which is what lets the next onLoadMore go through.
								pagenum++;
							} else {
								// An empty page leaves pagenum and the existing rows unchanged and
								// stops both indicators.
								mListView.setPullLoadEnable(false);
								onLoad();
							}
						} else {
							// A type other than 1 disables load-more and stops the pull indicator.
							mListView.setPullLoadEnable(false);
							onLoad();
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// A network failure stops the indicators but keeps the rows already shown and the
				// current pagenum.
				onLoad();
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				Log.e("总集合", zhaoPinLiShiEntities.size()+"-------"+zhaoPinLiShiEntities.toString());
				if (zhaoPinLiShiEntities.size() == 0 ){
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

	@Override
	public void onRefresh() {
		if (zhaoPinLiShiEntities.size() > 0 && zhaoPinLiShiEntities != null) {
			zhaoPinLiShiEntities.clear();
			adapter.notifyDataSetChanged();
		}
		pagenum = 1;
		currentPage = 1;
		mListView.setPullLoadEnable(false);
		connectInternet();
	}
	
	@Override
	public void onLoadMore() {
		if (currentPage < pagenum) {
			currentPage = pagenum;
			connectInternet();
		} else {
			onLoad();
		}
	}
	
	/**
	 * Stops both the header and the footer animations and stamps the header with the current time
	 * of day.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		// This local variable hides the time field; the field sent to the server is not touched
		// here.
		String time = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
		mListView.setRefreshTime(time);
	}

	/**
	 * Has no data of its own; every count, item and row is read from the activity's
	 * zhaoPinLiShiEntities.
	 */
	public class XiaoShiGongJiLuAdapter extends BaseAdapter{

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
			// The id is just the position, so it changes when rows are cleared or reloaded.
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder vh ;
			// Inflates and looks up child views once per new row view; recycled views bring their
			// holder back through the tag.
			if (convertView == null){
				vh = new ViewHolder();
				convertView = View.inflate(XiaoShiGongJiLu.this, R.layout.xiaoshigongjilu_item, null);
				vh.tv_title = (TextView) convertView.findViewById(R.id.xiaoshigongjilu_tv_title);
				vh.tv_money = (TextView) convertView.findViewById(R.id.xiaoshigongjilu_tv_money);
				vh.tv_fuwudate = (TextView) convertView.findViewById(R.id.xiaoshigongjilu_tv_fuwudate);
				vh.tv_name = (TextView) convertView.findViewById(R.id.xiaoshigongjilu_tv_name);
				vh.tv_fuwutime = (TextView) convertView.findViewById(R.id.xiaoshigongjilu_tv_time);
				vh.tv_xinzi = (TextView) convertView.findViewById(R.id.xiaoshigongjilu_tv_xinzi);
				vh.cancle = (LinearLayout) convertView.findViewById(R.id.xiaoshigongjilu_cancle);
				vh.dianhua = (RelativeLayout) convertView.findViewById(R.id.xiaoshigongjilu_dianhua);
				vh.duanxin = (RelativeLayout) convertView.findViewById(R.id.xiaoshigongjilu_duanxin);
				vh.xinshui = (RelativeLayout) convertView.findViewById(R.id.xiaoshigongjilu_xinshui);
				vh.pingjia = (RelativeLayout) convertView.findViewById(R.id.xiaoshigongjilu_pingjia);
				vh.delete = (RelativeLayout) convertView.findViewById(R.id.xiaoshigongjilu_delete);
				vh.touxiang = (ImageView) convertView.findViewById(R.id.xiaoshigongjilu_img);
				vh.bottom_bt = (LinearLayout) convertView.findViewById(R.id.xiaoshigongjilu_button);
				vh.iv_xinshui = (ImageView) convertView.findViewById(R.id.xiaoshigongjilu_ivxinshui);
				vh.iv_pingjia = (ImageView) convertView.findViewById(R.id.xiaoshigongjilu_ivpingjia);
				vh.iv_delete = (ImageView) convertView.findViewById(R.id.xiaoshigongjilu_ivdelete);
				vh.line = (ImageView) convertView.findViewById(R.id.xiaoshigongjilu_line);
				vh.iv_cancle = (ImageView) convertView.findViewById(R.id.xiaoshigongjilu_ivcancle);
				vh.content = (LinearLayout) convertView.findViewById(R.id.xiaoshigongjilu_ll_content);
				vh.iv_haspay = (ImageView) convertView.findViewById(R.id.xiaoshigongjilu_haspay);
				convertView.setTag(vh);
			}else{
				vh = (ViewHolder) convertView.getTag();
			}
			
			// Rows are recycled, so any visibility, image, clickability or listener that a branch
			// below does not set keeps whatever the previous row left there.
			final ZhaoPinLiShiEntity entity = zhaoPinLiShiEntities.get(position);
			entity.getIcon();
			entity.getJobid();
			vh.tv_title.setText(entity.getJobname());
			vh.tv_money.setText(entity.getXinzi());
			vh.tv_fuwudate.setText("服务时间："+entity.getFuwu_time());
			vh.tv_fuwutime.setText("服务时长："+entity.getFuwushichang());
			vh.tv_name.setText(entity.getAyname());
			vh.tv_xinzi.setText("总  薪  资："+entity.getZongxinzi());
			// A positive parentid selects the branch with only a pay button or a paid mark; the
			// value is parsed as an int, so it must be numeric.
			if(Integer.parseInt(entity.getParentid())>0){
				if(entity.getIspay().equals("1")){
					vh.line.setVisibility(View.VISIBLE);
					vh.cancle.setVisibility(View.VISIBLE);
					vh.bottom_bt.setVisibility(View.GONE);
					vh.iv_haspay.setVisibility(View.GONE);
					vh.cancle.setClickable(true);
					vh.iv_cancle.setImageResource(R.drawable.ayijianlizhifuxinshui);
					// Opens the payment screen with fixed extras; jine comes from jiage, and oid
					// holds the dingdanhao value stored during parsing.
					vh.cancle.setOnClickListener(new OnClickListener() {								
						@Override
						public void onClick(View v) {
							Intent intent=new Intent(XiaoShiGongJiLu.this, QueRenZhiFu.class);
							intent.putExtra("oid",entity.getOid());
							intent.putExtra("jine", entity.getJiage());
							intent.putExtra("from", 1);
							intent.putExtra("zhifu",entity.getMingcheng2());
							intent.putExtra("zhifuname",entity.getMingcheng2());
							intent.putExtra("typename", entity.getMingcheng1());
							intent.putExtra("state", "");
							intent.putExtra("dingdanzhifu", "1");
							intent.putExtra("oname_id", "4");
							startActivity(intent);
						}
					});
				}else if(entity.getIspay().equals("2")){
					vh.line.setVisibility(View.GONE);
					vh.cancle.setVisibility(View.GONE);
					vh.bottom_bt.setVisibility(View.GONE);
					vh.iv_haspay.setVisibility(View.VISIBLE);
				}
				// Empty photo paths fall back to a default image; otherwise a background is set
				// first and the loader fills the image asynchronously.
				if (!Util.isEmpty(entity.getPhotosrc())){
					vh.touxiang.setBackgroundResource(R.drawable.homebaisebeijingxiao);
					imageLoader.addTask(entity.getPhotosrc(), vh.touxiang);
				}else{
					vh.touxiang.setImageResource(R.drawable.beimian);
				}
				vh.content.setClickable(true);
				// A tap on the row body opens the resume identified by jlid, with from set to 5.
				vh.content.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(XiaoShiGongJiLu.this , AYiJanLiActivity.class) ;
						intent.putExtra("from", 5);
						intent.putExtra("resumeid", entity.getJlid());
						startActivity(intent);
					}
				});
			}else{
				// State holds the server's cancel value; "1" draws a cancelled row with no actions
				// and a non-clickable body.
				if (entity.getState().equals("1")) {
					vh.line.setVisibility(View.GONE);
					vh.cancle.setVisibility(View.GONE);
					vh.bottom_bt.setVisibility(View.GONE);
					vh.touxiang.setImageResource(R.drawable.beimian);
					vh.content.setClickable(false);
					vh.iv_haspay.setVisibility(View.GONE);
				} else {
					vh.line.setVisibility(View.VISIBLE);// 分割线
					// A jlid of "0" draws a row offering only the cancel button, with a default
					// avatar.
					if (entity.getJlid().equals("0")) {
						vh.touxiang.setImageResource(R.drawable.touxiang1);
						vh.content.setClickable(false);
						vh.iv_haspay.setVisibility(View.GONE);
						vh.cancle.setVisibility(View.VISIBLE);
						vh.bottom_bt.setVisibility(View.GONE);
						vh.iv_cancle.setImageResource(R.drawable.quxiao1);
						vh.cancle.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Shows a confirm dialog; only its confirm button sends hours_del
								// for this row's ohid.
								final Dialog dialog = new MyDialog1(XiaoShiGongJiLu.this, R.style.MyDialog);
								dialog.show();
								ImageView queren = (ImageView) dialog.findViewById(R.id.queren);
								ImageView quxiao = (ImageView) dialog.findViewById(R.id.quxiao);
								TextView title = (TextView) dialog.findViewById(R.id.title);
								title.setText("确认取消？");
								quxiao.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
									}
								});
								queren.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										RequestParams params = new RequestParams();
										params.put("appkey", Constant.Appkey);
										params.put("uid", uid);
										params.put("phone", phone);
										params.put("ohid", entity.getOhid());
										params.put("appfrom", "android");
										params.put("banbenhao", Constant.BanBenHao);
										client.get(Constant.Ip+ "hours_del", params, new AsyncHttpResponseHandler() {
															public void onSuccess(String arg0) {
																super.onSuccess(arg0);
																ProcessDialogUtils.closeProgressDilog();
																if (!Util.isEmpty(arg0)) {
																	try {
																		JSONObject obj = new JSONObject(arg0);
																		int type = obj.getInt("type");
																		// On type 1 the row is marked cancelled locally
																		// (state "1" and a replaced name) and redrawn, so it
																		// falls into the cancelled branch without a reload.
																		// Any other type leaves the dialog open and shows
																		// nothing.
																		if (type == 1) {
																			Toast.makeText(XiaoShiGongJiLu.this, "取消成功", Toast.LENGTH_SHORT).show();
																			dialog.dismiss();
																			entity.setState("1");
																			entity.setAyname("已取消");
																			adapter.notifyDataSetChanged();
																		}
																	} catch (JSONException e) {
																		e.printStackTrace();
																	}
																}
															}
															public void onFailure(Throwable error, String content) {
																super.onFailure(error, content);
																// On failure the confirm dialog stays open, so the
																// user can retry or dismiss it.
																Toast.makeText(XiaoShiGongJiLu.this,"取消失败", Toast.LENGTH_SHORT).show();
															}
															
															public void onFinish() {
																super.onFinish();
																ProcessDialogUtils.closeProgressDilog();
															}
											
										});
									}
								});
							}
						});
					} else {
						// A row with a real jlid gets the bottom button bar; have_comments is
						// checked before ispay to decide which buttons are active.
						vh.cancle.setVisibility(View.GONE);
						vh.bottom_bt.setVisibility(View.VISIBLE);
						if (!Util.isEmpty(entity.getPhotosrc())){
							vh.touxiang.setBackgroundResource(R.drawable.homebaisebeijingxiao);
							imageLoader.addTask(entity.getPhotosrc(), vh.touxiang);
						}else{
							vh.touxiang.setImageResource(R.drawable.beimian);
						}
						vh.content.setClickable(true);
						vh.content.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(XiaoShiGongJiLu.this, AYiJanLiActivity.class);
								intent.putExtra("from", 5);
								intent.putExtra("resumeid", entity.getJlid());
								startActivity(intent);
							}
						});
						vh.dianhua.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Type 1 opens the call dialog and type 2 the SMS dialog, both
								// using the row's telephone and name.
								showltDialog(XiaoShiGongJiLu.this,entity.getTelephone(),1,entity.getAyname());
							}
						});
						vh.duanxin.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								showltDialog(XiaoShiGongJiLu.this,entity.getTelephone(),2,entity.getAyname());
							}
						});
						// A rated row ("1") disables the delete button and whitens it. xinshui
						// opens XiaoShiGongZhuiJia with the entity serialized in a bundle, and
						// pingjia opens the resume.
						if (entity.getHave_comments().equals("1")) {
							vh.iv_pingjia.setImageResource(R.drawable.yipingjia);
							vh.iv_delete.setImageResource(R.drawable.quxiaohui);
							vh.iv_xinshui.setImageResource(R.drawable.zhuijia);
							vh.pingjia.setClickable(true);
							vh.xinshui.setClickable(true);
							vh.delete.setClickable(false);

							vh.pingjia.setBackgroundResource(R.drawable.rzhmgerenxinxi);
							vh.xinshui.setBackgroundResource(R.drawable.rzhmgerenxinxi);
							// delete 背景设置白色
							vh.delete.setBackgroundColor(getResources().getColor(R.color.baise));

							// 追加
							vh.xinshui.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									Intent intent = new Intent(XiaoShiGongJiLu.this, XiaoShiGongZhuiJia.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("entity", entity);
									intent.putExtra("bundle", bundle);
									startActivity(intent);
								}
							});
							// 评价
							vh.pingjia.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									Intent intent = new Intent(XiaoShiGongJiLu.this, AYiJanLiActivity.class);
									intent.putExtra("from", 5);
									intent.putExtra("resumeid", entity.getJlid());
									startActivity(intent);
								}
							});
						} else if(entity.getIspay().equals("1")){
							vh.xinshui.setClickable(true);
							vh.pingjia.setClickable(false);
							vh.delete.setClickable(true);
							vh.iv_haspay.setVisibility(View.GONE);
							//p背景设置白色
							vh.pingjia.setBackgroundColor(getResources().getColor(R.color.baise));
							
							vh.xinshui.setBackgroundResource(R.drawable.rzhmgerenxinxi);
							vh.delete.setBackgroundResource(R.drawable.rzhmgerenxinxi);

							vh.iv_pingjia.setImageResource(R.drawable.fuwuhui);
							vh.iv_delete.setImageResource(R.drawable.quxiao1);
							vh.iv_xinshui.setImageResource(R.drawable.ayijianlizhifuxinshui);
							
							vh.xinshui.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									Intent intent = new Intent(XiaoShiGongJiLu.this, XiaoShiGongZhuiJia.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("entity", entity);
									intent.putExtra("bundle", bundle);
									startActivity(intent);
								}
							});
							
							vh.delete.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									final Dialog dialog = new MyDialog1(XiaoShiGongJiLu.this, R.style.MyDialog);
									dialog.show();
									ImageView queren = (ImageView) dialog.findViewById(R.id.queren);
									ImageView quxiao = (ImageView) dialog.findViewById(R.id.quxiao);
									TextView title = (TextView) dialog.findViewById(R.id.title);
									title.setText("确认取消？");
									quxiao.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
									queren.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											RequestParams params = new RequestParams();
											params.put("appkey", Constant.Appkey);
											params.put("uid", uid);
											params.put("phone", phone);
											params.put("ohid", entity.getOhid());
											params.put("appfrom", "android");
											params.put("banbenhao", Constant.BanBenHao);
											client.get(Constant.Ip+ "hours_del",params,new AsyncHttpResponseHandler(){
																public void onSuccess(String arg0) {
																	super.onSuccess(arg0);
																	ProcessDialogUtils.closeProgressDilog();
																	if (!Util.isEmpty(arg0)) {
																		try {
																			JSONObject obj = new JSONObject(arg0);
																			int type = obj.getInt("type");
																			if (type == 1) {
																				Toast.makeText(XiaoShiGongJiLu.this,"取消成功", Toast.LENGTH_SHORT).show();
																				dialog.dismiss();
																				entity.setState("1");
																				entity.setAyname("已取消");
																				adapter.notifyDataSetChanged();
																			}
																		} catch (JSONException e) {
																			e.printStackTrace();
																		}
																	}
																}
																
																public void onFailure(Throwable error, String content) {
																	super.onFailure(error, content);
																	Toast.makeText(XiaoShiGongJiLu.this,"取消失败", Toast.LENGTH_SHORT).show();
																}
																
																public void onFinish() {
																	super.onFinish();
																	ProcessDialogUtils.closeProgressDilog();
																}
											});
										}
									});
								}
							});
						}else if (entity.getIspay().equals("2")) {
							vh.xinshui.setClickable(true);
							vh.pingjia.setClickable(true);
							vh.delete.setClickable(false);
							vh.iv_haspay.setVisibility(View.VISIBLE);
							vh.pingjia.setBackgroundResource(R.drawable.rzhmgerenxinxi);
							vh.xinshui.setBackgroundResource(R.drawable.rzhmgerenxinxi);
							// delete 背景设置白色
							vh.delete.setBackgroundColor(getResources().getColor(R.color.baise));
							
							vh.iv_pingjia.setImageResource(R.drawable.fuwu);
							vh.iv_delete.setImageResource(R.drawable.quxiaohui);
							vh.iv_xinshui.setImageResource(R.drawable.zhuijia);
							
							// 追加
							vh.xinshui.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									Intent intent = new Intent(XiaoShiGongJiLu.this, XiaoShiGongZhuiJia.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("entity", entity);
									intent.putExtra("bundle", bundle);
									startActivity(intent);
								}
							});
							// 评价
							vh.pingjia.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									Intent intent = new Intent(XiaoShiGongJiLu.this, PingJiaActivity.class);
									intent.putExtra("resume_id", entity.getResumeid());
									intent.putExtra("dingdanid", entity.getDingdanid()) ;
									// Records the row position before the rating screen starts,
									// because onActivityResult only gets the result intent.
									item = position ;
									startActivityForResult(intent, 0);
								}
							});
						}
					}
				}
			}
			return convertView;
		}
		
		public class ViewHolder{
			public TextView tv_title , tv_money , tv_fuwudate , tv_name ,tv_fuwutime , tv_xinzi;
			public RelativeLayout dianhua , duanxin , xinshui , pingjia ,delete ;
			public LinearLayout bottom_bt ,cancle,content;
			public ImageView iv_pingjia,iv_xinshui,iv_delete,touxiang,line,iv_cancle,iv_haspay;
		}
		
		/**
		 * Builds a custom call or SMS confirmation dialog; a type other than 1 or 2 shows the
		 * layout with no text changes and no listeners.
		 */
		public void showltDialog(final Context context,final String phoneNumber ,final int type , String name) {
			mDialog = new AlertDialog.Builder(context).create();
			View view = LayoutInflater.from(context).inflate(R.layout.yuyue_dialog, null);
			// show() must come before setContentView, because an AlertDialog installs its own
			// content when first shown and would replace a layout set earlier.
			mDialog.show();
			mDialog.setContentView(view);
			mDialog.getWindow().setGravity(Gravity.CENTER);
			// The width is the screen width minus 50 pixels, and the height wraps the content.
			mDialog.getWindow().setLayout((getWindowManager().getDefaultDisplay().getWidth()-50), LayoutParams.WRAP_CONTENT);
			
			TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);
			TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);
			TextView dialogtv2 = (TextView) view.findViewById(R.id.dialogtv2);
			ImageView loser = (ImageView) view.findViewById(R.id.dialog_loser);
			ImageView succes = (ImageView) view.findViewById(R.id.dialog_succes);
			View hujiaobeijing = (View) view.findViewById(R.id.hujiaobeijing);
			dianhuanum.setText(phoneNumber);
			dialogtv3.setText(" "+name);
			// Stored in the shared field so the confirm listener can read it later.
			phoneStr = phoneNumber;
			switch (type) {
			case 1:
				dialogtv2.setText("是否呼叫");
				hujiaobeijing.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.hujiaokuang));
				loser.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.quxiaohujiao));
				succes.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.strathujiao));
				succes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 关闭dialog，发起通话
						mDialog.dismiss();
						Uri uri = Uri.parse("tel:"+ phoneStr);// 激活系统应用下的android.intent.action.CALL
						// ACTION_CALL places the call at once, without the dialer's confirmation
						// step, and needs the CALL_PHONE permission.
						Intent phoneIntent = new Intent("android.intent.action.CALL", uri);
						startActivity(phoneIntent);
					}
				});
				loser.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
				break;
			case 2:
				dialogtv2.setText("是否发短信");
				hujiaobeijing.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.duanxi));
				loser.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.quxiaohujiao));
				succes.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.faduanxinqueren));
				succes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 关闭dialog，启动短信面板
						mDialog.dismiss();
						// 固定写法，通过uri与action启动页面
						Uri smsToUri = Uri.parse("smsto:" + phoneStr);
						// ACTION_SENDTO with an smsto: URI opens a messaging app with the
						// recipient already filled in.
						Intent mIntent = new Intent(Intent.ACTION_SENDTO,smsToUri);
						startActivity(mIntent);
					}
				});
				loser.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
				break;
			}
		}
	}
	
	/**
	 * Every return to the screen, including the first start after initView, reloads from page 1.
	 * Results from the payment, rating and other screens therefore show up after a fresh fetch.
	 */
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");//"SplashScreen"为页面名称
		// Starts the analytics session that onPause closes.
		MobclickAgent.onResume(this);
		onRefresh();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); //统计页面
		// Closes the analytics session begun in onResume.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 2 with isFinish true marks the row at item as rated, so it redraws in
		// the have_comments branch.
		if(resultCode == 2){
			Boolean isFinish = data.getBooleanExtra("isFinish", false);
			if (isFinish){
				zhaoPinLiShiEntities.get(item).setHave_comments("1");
				adapter.notifyDataSetChanged();
			}
		}
	}

}
