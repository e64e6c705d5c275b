package com.example.yjk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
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
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.YueSaoSiDan;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.Util;
import com.example.yjk.view.XListView;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私单列表
 * 
 * 
 */
public class SiDanLieBiaoAcitvity extends Activity implements
		XListView.IXListViewListener {
	private XListView listview;
	private YueSaoSiDanAdapter adapter;
	private ArrayList<YueSaoSiDan> mlist;
	private String Tag = "Zhengzaizhaopin";
	private SharedPreferencesUtil preferencesutil;
	private AsyncHttpClient client;
	private String uid;
	private String resumeid;
	private String oid;
	private String jobid;
	/**
	 * 当前页数
	 */
	private int currentPage = 1;
	private int shuaxin = 1;// 1为同意上户，2为拒绝上户
	private ImageView fanhui;
	private View viewkong;
	private View content;
	long durationMillis = 100;
	long delayMillis = 0;
	private int pagenum = 1;
	/**
	 * time 时间
	 */
	private String time = "";
	/**
	 * 宽度
	 */
	private int width;
	private AnimationController animationController;
	private AlertDialog mDialog;// 确定上户对话框
	/**
	 * 合同id
	 */
	private String cid;
	/**
	 * 金额
	 */
	private String jine;
	/**
	 * 三单状态
	 */
	private String csompleteness;
	/**
	 * 上户 1为上户，2为拒绝上户
	 */
	private int shanggangstate = 1;
	private int aaposition;
	/**
	 * poid
	 */
	private String poid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sidanliebiao);
		init();
	}

	private void init() {
		width = getWindowManager().getDefaultDisplay().getWidth() - 50;
		animationController = new AnimationController();
		preferencesutil = new SharedPreferencesUtil(this);
		uid = preferencesutil.getPreferenceId();
		Log.e(Tag, "aaaaaaaaaa");
		viewkong = findViewById(R.id.quedingxiadan);
		content = findViewById(R.id.content);
		viewkong.setVisibility(View.GONE);
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		listview = (XListView) findViewById(R.id.jianlilist);
		listview.setHeaderDividersEnabled(false);
		listview.setFooterDividersEnabled(false);
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		fanhui.setOnClickListener(onclicklistener);
		Log.e(Tag, "bbbbbbbbbb");
		client = new AsyncHttpClient();
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 36 is both the request code used for the payment screen and the result code it is
		// expected to return; other results leave the list untouched.
		if (resultCode == 36) {
			String zhifuwancheng = data.getStringExtra("zhifuwancheng");
			String weizhi = data.getStringExtra("position");
			String oid = data.getStringExtra("oid");
			// A returned oid moves the row to completeness "2", and a non-empty "zhifuwancheng"
			// moves it further to "3", so the next tap on the continue button opens the next step.
			if (!Util.isEmpty(oid)) {
				mlist.get(Integer.valueOf(weizhi)).setCsompleteness("2");
				if (!Util.isEmpty(zhifuwancheng) && !Util.isEmpty(oid)) {
					mlist.get(Integer.valueOf(weizhi)).setCsompleteness("3");
				}
				mlist.get(Integer.valueOf(weizhi)).setOid(oid);
			}
			adapter.refresh(mlist);
		}
	}

	/**
	 * 获取私单列表
	 */
	private void http() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("page", pagenum + "");
		params.put("userid", uid);
		params.put("time", time);
		params.put("phone", preferencesutil.getPreferencePhone());
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e(Tag, "到这一步传递数据");
		Log.e(Tag, params.toString());
		client.get(Constant.Ip + "sidan_list", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, arg0.toString());
						Log.e(Tag, "到这一步 关闭加载框");
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject obj = new JSONObject(arg0);
								int s = obj.getInt("type");
								if (s == 1) {
									JSONArray array = obj.getJSONArray("data");
									Log.e(Tag, obj.getJSONArray("data")
											.toString());
									JSONObject tempobj;
									YueSaoSiDan temp;
									ArrayList<YueSaoSiDan> list = new ArrayList<YueSaoSiDan>();
									for (int i = 0; i < array.length(); i++) {
										tempobj = array.getJSONObject(i);
										temp = new YueSaoSiDan();
										temp.setName(tempobj.optString("b_name"));
										temp.setPoid(tempobj.optString("poid"));
										// This runs once per row, so after the loop the stored
										// POID is the last row's poid.
										preferencesutil
												.savePreferencePOID(tempobj
														.optString("poid"));
										temp.setYuchanqi(tempobj
												.optString("yuchanqi"));
										temp.setAddtime(tempobj
												.optString("addtime"));
										// This is overwritten on every row, so "time" ends as the
										// last row's addtime and is sent as the cursor with the
										// next page request.
										time = tempobj.optString("addtime");
										temp.setPo_state(tempobj
												.optString("po_state"));
										temp.setContract_url(tempobj
												.optString("contract_url"));
										temp.setOid(tempobj.optString("oid"));
										temp.setCsompleteness(tempobj
												.optString("completeness"));
										temp.setCid(tempobj.optString("cid"));
										temp.setAmount(tempobj
												.optString("amount"));
										Log.e(Tag, temp.toString());
										list.add(temp);
									}
									Log.e(Tag, "list" + list.size());
									// An empty page ends the refresh or load spinners and leaves
									// pagenum where it was, so load-more cannot request the same
									// page again.
									if (list == null || list.size() == 0) {
										listview.setPullLoadEnable(false);
										myOnLoad();
									} else {
										mlist.addAll(list);
										// The first page builds a new adapter over mlist. Later
										// pages were already appended to that same list, so a
										// notify is enough.
										if (pagenum == 1) {
											Log.e(Tag,
													"meiyoujinlai?"
															+ mlist.size());
											adapter = new YueSaoSiDanAdapter(
													SiDanLieBiaoAcitvity.this,
													mlist);
											adapter.notifyDataSetChanged();
											listview.setAdapter(adapter);
											myOnLoad();

										} else {
											if (adapter != null) {
												adapter.notifyDataSetChanged();

											}
										}
										// The server is taken to return up to 10 rows per page. A
										// shorter page means the last page was reached, so
										// pull-to-load is switched off.
										if (list.size() < 10) {
											listview.setPullLoadEnable(false);
										} else {
											listview.setPullLoadEnable(true);
										}
										// pagenum runs one ahead of the page just loaded.
										// onLoadMore compares currentPage with it to avoid sending
										// the same request twice.
										pagenum++;
									}
								} else {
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
						// This also runs after a failure. When nothing has been loaded, the empty
						// or error view is scaled in.
						if (Util.isEmpty(mlist)) {
							Log.e(Tag, "哈哈 ，网络出现问题了，加载不出来数据");
							animationController.scaleIn(viewkong,
									durationMillis, delayMillis);
						}
					}

					@Override
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					}
				});

	}

	/**
	 * Sends the accept (act=1) or refuse (act=2) decision for the row at aaposition. poid and
	 * aaposition must be set before this is called.
	 */
	private void shanggangqueren() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("act", shanggangstate + "");// 1为上户，2为拒绝上户
		params.put("poid", poid);
		params.put("phone", preferencesutil.getPreferencePhone());
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e(Tag, "到这一步传递数据");
		Log.e(Tag, params.toString());
		client.get(Constant.Ip + "sidanstate_operate", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, arg0.toString());
						Log.e(Tag, "到这一步 关闭加载框");
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject obj = new JSONObject(arg0);
								int type = obj.getInt("type");
								if (type == 1) {
									// The new states match the adapter's labels: "6" shows as
									// checked in, and "4" as not checked in.
									if (shanggangstate == 1) {
										mlist.get(aaposition).setPo_state("6");
										adapter.refresh(mlist);
									} else if (shanggangstate == 2) {
										mlist.get(aaposition).setPo_state("4");
										adapter.refresh(mlist);

									}
								} else {
									// On any type other than 1, the server's msg is shown and the
									// row keeps its state.
									Toast.makeText(SiDanLieBiaoAcitvity.this,
											obj.getString("msg").toString(),
											Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}

					@Override
					public void onFinish() {
						super.onFinish();

					}

					@Override
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					}
				});

	}

	// 结束刷新，加载,更新时间
	private void myOnLoad() {
		listview.stopRefresh();
		listview.stopLoadMore();
		String time = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
		listview.setRefreshTime(time);
	}

	/**
	 * A pull-down refresh starts again from page 1. The cleared mlist is the same object the
	 * adapter holds, so the next first page rebuilds the adapter over it.
	 */
	@Override
	public void onRefresh() {
		if (mlist.size() > 0 && mlist != null) {
			mlist.clear();
			if (adapter != null)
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

		// A load only goes out when a newer page is pending. Otherwise the footer spinner is just
		// stopped.
		if (currentPage < pagenum) {
			currentPage = pagenum;
			http();
		} else {
			myOnLoad();
		}
	}

	/**
	 * The list is rebuilt from page 1 every time the screen becomes visible, including on return
	 * from the contract or payment screens.
	 */
	protected void onResume() {
		super.onResume();
		Log.e(Tag, "hahahhaa");
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
		// This is a new list object. The adapter built on the next first page points at it, not at
		// the old list.
		mlist = new ArrayList<YueSaoSiDan>();
		pagenum = 1;
		http();

	};

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this);
	};

	/**
	 * 点击的view的监听器 实现接口 OnCLickListener
	 */
	View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.fanhuiimg:// 返回
				finish();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * yuesaosidanadapter
	 * 
	 * 
	 */
	public class YueSaoSiDanAdapter extends BaseAdapter {
		private String Tag = "JianLiAdapter";
		private ArrayList<YueSaoSiDan> mList;
		private Context mContext;

		public YueSaoSiDanAdapter(Context context, ArrayList<YueSaoSiDan> list) {
			this.mContext = context;
			this.mList = list;
		}

		/**
		 * notifyDataSetChanged keeps the current row views, unlike refresh, which invalidates
		 * them.
		 */
		public void refresh1(ArrayList<YueSaoSiDan> list) {
			mList = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return mList != null ? mList.get(arg0) : null;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup arg2) {
			ViewHolder holder;
			if (convertview == null) {
				convertview = LayoutInflater.from(mContext).inflate(
						R.layout.item_yuesaosidan, null);
				holder = new ViewHolder();
				holder.name = (TextView) convertview.findViewById(R.id.name);
				holder.yuchanqi = (TextView) convertview
						.findViewById(R.id.yuchanqi);// 预产期
				holder.chakanhetong = (TextView) convertview
						.findViewById(R.id.chakanhetong);
				holder.zhuangtaibool = (TextView) convertview
						.findViewById(R.id.zhuangtaibool);
				holder.zhuangtairiqi = (TextView) convertview
						.findViewById(R.id.zhuangtairiqi);
				holder.querentext = (TextView) convertview
						.findViewById(R.id.querentext);// 确认
				holder.jujuetext = (TextView) convertview
						.findViewById(R.id.jujuetext);// 拒绝
				holder.jixuchungjiatext = (TextView) convertview
						.findViewById(R.id.jixuchungjiatext);
				holder.shanggangview = (View) convertview
						.findViewById(R.id.shanggangview);
				holder.jixuchuangjianview = (View) convertview
						.findViewById(R.id.jixuchuangjianview);
				// The listeners are attached only when a row view is inflated. They read the row
				// index from the view tag, which is reset on every bind, so a recycled view acts
				// on the row it currently shows.
				holder.chakanhetong.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// aaposition is a field of the activity, shared by all rows. The network
						// callbacks later update whichever row was tapped last.
						aaposition = (Integer) holder.chakanhetong.getTag();
						String cid = mList.get(aaposition).getCid();
						if (!Util.isEmpty(cid)) {
							Intent intent = new Intent(
									SiDanLieBiaoAcitvity.this,
									HeTongXiangQingAcitvity.class);
							intent.putExtra("cid", cid);
							intent.putExtra("flag", "1");
							intent.putExtra("url", Constant.Ip
									+ "contract_show/?appkey=" + Constant.Appkey
									+ "&userid="
									+ preferencesutil.getPreferenceId()
									+ "&phone="
									+ preferencesutil.getPreferencePhone()
									+ "&cid=" + cid);
							startActivity(intent);
						} else {
							Toast.makeText(SiDanLieBiaoAcitvity.this, "暂无合同",
									Toast.LENGTH_SHORT).show();
						}

					}
				});

				// 确认上户
				holder.querentext.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						aaposition = (Integer) holder.querentext.getTag();
						shuaxin = 1;
						shanggangstate = 1;
						poid = mList.get(aaposition).getPoid();
						shanggangqueren();

					}
				});
				// 拒绝
				holder.jujuetext.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						aaposition = (Integer) holder.jujuetext.getTag();
						poid = mList.get(aaposition).getPoid();
						shuaxin = 2;
						shanggangstate = 2;
						shanggangqueren();

					}
				});
				// 继续创建三单
				holder.jixuchungjiatext.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						aaposition = (Integer) holder.jixuchungjiatext.getTag();
						poid = mList.get(aaposition).getPoid();
						oid = mList.get(aaposition).getOid();
						cid = mList.get(aaposition).getCid();
						jine = mList.get(aaposition).getAmount();
						Log.e(Tag, "cidooooooooooooooooo" + cid);
						csompleteness = mList.get(aaposition)
								.getCsompleteness();
						Log.e(Tag,
								"继续创建的对象"
										+ mList.get(aaposition).toString());

						// preferencesutil and Constant.TYPE are set before any screen opens,
						// because the next screens read them. An empty completeness does nothing.
						if (!Util.isEmpty(csompleteness)) {
							preferencesutil.savePreferencePOID(poid);
							Constant.TYPE = "6";
							preferencesutil.savePreferencesCID(cid);
							// Completeness "1" and "2" both open payment and differ only in
							// dingdanzhifu ("0" or "1"). They use request code 36 so
							// onActivityResult can update this row.
							if (csompleteness.equals("1")) {
								Intent intent = new Intent(
										SiDanLieBiaoAcitvity.this,
										QueRenZhiFu.class);
								intent.putExtra("zhifu", "月嫂私单保证金");
								intent.putExtra("jine", jine);
								intent.putExtra("poid", poid);
								intent.putExtra("oid", oid);
								intent.putExtra("position", aaposition);
								intent.putExtra("dingdanzhifu", "0");
								startActivityForResult(intent, 36);
							} else if (csompleteness.equals("2")) {
								Intent intent = new Intent(
										SiDanLieBiaoAcitvity.this,
										QueRenZhiFu.class);
								intent.putExtra("zhifu", "月嫂私单保证金");
								intent.putExtra("jine", jine);
								intent.putExtra("poid", poid);
								intent.putExtra("position", aaposition);
								intent.putExtra("oid", oid);
								intent.putExtra("dingdanzhifu", "1");
								startActivityForResult(intent, 36);
							} else if (csompleteness.equals("3")) {
								Intent intent = new Intent(
										SiDanLieBiaoAcitvity.this,
										DianZiHeTong.class);
								intent.putExtra("poid", poid);
								startActivity(intent);
							} else if (csompleteness.equals("4")) {
								Intent intent = new Intent(
										SiDanLieBiaoAcitvity.this,
										HeTongXiangQing.class);
								intent.putExtra("poid", poid);
								startActivity(intent);
							}
						}
					}
				});
				convertview.setTag(holder);

			} else {
				holder = (ViewHolder) convertview.getTag();
			}
			// Tags are reset on every bind so that recycled views report their current position.
			holder.querentext.setTag(position);
			holder.jixuchungjiatext.setTag(position);
			holder.jujuetext.setTag(position);
			holder.chakanhetong.setTag(position);
			YueSaoSiDan temp;
			temp = (YueSaoSiDan) getItem(position);
			if (mList != null) {
				holder.name.setText(temp.getName());
				holder.yuchanqi.setText(temp.getYuchanqi());
				String sidanzhuangtai = temp.getPo_state();
				// A null or empty state, or a code not listed here, leaves the visibility from the
				// row this view last showed.
				if (!Util.isEmpty(sidanzhuangtai)) {
					// 1为未处理，2已确定，3已拒绝
					if (sidanzhuangtai.equals("1")) {
						holder.zhuangtaibool.setText("未确认");
						holder.chakanhetong.setVisibility(View.VISIBLE);
						holder.shanggangview.setVisibility(View.GONE);
						holder.jixuchuangjianview.setVisibility(View.GONE);
					} else if (sidanzhuangtai.equals("2")) {
						holder.zhuangtaibool.setText("已确认");
						holder.chakanhetong.setVisibility(View.VISIBLE);
						holder.shanggangview.setVisibility(View.VISIBLE);
						holder.jixuchuangjianview.setVisibility(View.GONE);
					} else if (sidanzhuangtai.equals("3")) {
						holder.zhuangtaibool.setText("已拒绝");
						holder.chakanhetong.setVisibility(View.VISIBLE);
						holder.shanggangview.setVisibility(View.GONE);
						holder.jixuchuangjianview.setVisibility(View.GONE);
					} else if (sidanzhuangtai.equals("4")) {
						holder.zhuangtaibool.setText("未上户");
						holder.chakanhetong.setVisibility(View.VISIBLE);
						holder.shanggangview.setVisibility(View.GONE);
						holder.jixuchuangjianview.setVisibility(View.GONE);
					} else if (sidanzhuangtai.equals("0")) {
						holder.zhuangtaibool.setText("创建中");
						holder.chakanhetong.setVisibility(View.GONE);
						holder.shanggangview.setVisibility(View.GONE);
						holder.jixuchuangjianview.setVisibility(View.VISIBLE);
					} else if (sidanzhuangtai.equals("6")) {
						holder.zhuangtaibool.setText("已上户");
						holder.shanggangview.setVisibility(View.GONE);
						holder.chakanhetong.setVisibility(View.VISIBLE);
						holder.jixuchuangjianview.setVisibility(View.GONE);
					}
				}
				holder.zhuangtairiqi.setText(temp.getAddtime());
			}
			return convertview;
		}

		/**
		 * @param mList
		 */
		public void refresh(ArrayList<YueSaoSiDan> mList) {
			this.mList = mList;
			notifyDataSetInvalidated();
		}

		class ViewHolder {
			TextView name;
			TextView yuchanqi;// 预产期
			TextView chakanhetong;
			TextView zhuangtaibool;// 状态
			TextView zhuangtairiqi;// 状态时间
			TextView querentext;
			TextView jujuetext;
			TextView jixuchungjiatext;
			View shanggangview;
			View jixuchuangjianview;
		}
	}

	/**
	 * 拒绝上户
	 */
	private void httpjujue() {
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("phone", preferencesutil.getPreferencePhone());
		params.put("poid", poid);
		params.put("userid", preferencesutil.getPreferenceId());
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e(Tag, "到这一步传递数据");
		Log.e("poid", "poid" + poid);
		Log.e(Tag, params.toString());
		client.get(Constant.Ip + "po_refuse", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						Log.e(Tag, "到这一步 关闭加载框");
						Log.e(Tag, "arg0" + arg0.toString());
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject obj = new JSONObject(arg0);
								Log.e(Tag, arg0.toString());
								int type = obj.getInt("type");
								if (type == 1) {
									Log.e(Tag, arg0.toString() + "成功");
									mlist.get(aaposition).setPo_state("3");// 已拒绝
									adapter.refresh1(mlist);

								} else if (type == 0) {
									Log.e(Tag, arg0.toString() + "失败");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}

					@Override
					public void onFinish() {
						super.onFinish();

					}

					@Override
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
					}
				});

	}

	/**
	 * Asks the user to confirm accepting (shuaxin 1) or refusing (shuaxin 2) a check-in. Accepting
	 * opens payment, and refusing calls httpjujue.
	 */
	private void showDialog() {
		mDialog = new AlertDialog.Builder(SiDanLieBiaoAcitvity.this).create();
		View view = LayoutInflater.from(this).inflate(R.layout.quedingyingpin,
				null);
		// setContentView is called after show(), once the dialog window exists. The width is the
		// screen width minus 50 px, computed in init().
		mDialog.show();
		mDialog.setContentView(view);
		mDialog.getWindow().setGravity(Gravity.CENTER);
		mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) view.findViewById(R.id.context_msg);
		if (shuaxin == 1) {
			text.setText("确定同意上户？");
		} else if (shuaxin == 2) {
			text.setText("确定拒绝上户？");
		}
		Button queding = (Button) view.findViewById(R.id.queding);
		Button quxiao = (Button) view.findViewById(R.id.quxiao);
		queding.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (shuaxin == 1) {
					Intent intent = new Intent(SiDanLieBiaoAcitvity.this,
							QueRenZhiFu.class);
					intent.putExtra("poid", poid);
					Log.e(Tag, "poid" + poid
							+ "intent" + intent.getStringExtra("poid"));
					startActivity(intent);
				} else if (shuaxin == 2) {
					httpjujue();
				}
				mDialog.dismiss();
			}
		});

		quxiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});
	}
}
