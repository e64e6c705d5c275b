/*
 * Shows the signed-in user's orders as a paged pull-to-refresh list, and opens a detail or payment
 * screen for a tapped order. onResume and onRefresh clear mList and reset the page counters. http
 * then requests order_list and parses each returned page into DingDanBean objects, appends them to
 * mList and advances pagenum. onLoadMore fetches the next page only while currentPage is behind
 * pagenum, so the pair keeps one page from being requested twice. The activity and the inner
 * adapter share the same mList object, so appending rows and notifying the adapter is enough to
 * show them.
 */
package com.example.yjk.tabhost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.activity.RegActivity;
import com.example.yjk.activity.XiaoShiGongJiLu;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.DingDanBean;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Util;
import com.example.yjk.view.XListView;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list is registered as this class's XListView listener in init, so a pull-down calls
 * onRefresh and a pull-up calls onLoadMore.
 */
public class DingDanActivity extends Activity implements XListView.IXListViewListener {
	private XListView listview;
	private DingDanAdapter adapter;
	private ArrayList<DingDanBean> mList;
	/**
	 * Next page number to request. It starts at 1 and is incremented only after a page with at
	 * least one order has been added.
	 */
	private int pagenum = 1;
	/**
	 * Highest page already requested; onLoadMore compares it with pagenum. Failures set it back to
	 * pagenum - 1 so the same page can be requested again.
	 */
	private int currentPage = 1;
	private String uid;
	/**
	 * visit_time from the last response; it is sent back with every request after page 1.
	 */
	private String time;
	private AsyncHttpClient client;
	private SharedPreferencesUtil perferencesutil;
	private AnimationController animationController;
	private TextView text1, text2, text3, text4, text5;
	private View quedingdenglu, quedingxiadan;
	private ImageView img1, img2, img3, img4, img5;
	/**
	 * Sent as oname_id only when not empty. onResume resets it to empty, so reloads started there
	 * are never filtered.
	 */
	private String oname_id = "";
	private int aaposition;
	long durationMillis = 100;
	long delayMillis = 0;
	private ImageView dingdandenglu;
	private String Tag = "DingDanActivity";
	/**
	 * Time in milliseconds of the last back press that showed the exit warning; 0 until the first
	 * press.
	 */
	long exitTime = 0;
	private boolean dianji1 = false, dianji2 = false, dianji3 = false,
			dianji4 = false, dianji5 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dingdan);
		init();
	}

	/**
	 * Requests page pagenum of order_list with the user id, phone, app key and version. The
	 * handler updates mList, the paging flags and the no-orders panel. The progress dialog opened
	 * here is closed in onSuccess, onFailure and onFinish.
	 */
	private void http() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("userid", uid);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("phone", perferencesutil.getPreferencePhone());
		params.put("page", pagenum + "");
		// Page 1 is sent without time. Later pages carry the visit_time returned by the previous
		// response.
		if (pagenum != 1) {
			params.put("time", time);
		}
		if (!Util.isEmpty(oname_id)) {
			params.put("oname_id", oname_id);
		}
		Log.e(Tag, "到这一步传递数据");
		Log.e(Tag, params.toString());
		client.get(Constant.Ip + "order_list", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						// Rolls currentPage back so a later pull-up retries this page. For
						// example, a failed page 3 leaves pagenum 3 and currentPage 2, so
						// onLoadMore's check passes again.
						currentPage = pagenum - 1;
						myOnLoad();

						ProcessDialogUtils.closeProgressDilog();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Runs after both success and failure. It scales in the no-orders panel
						// when mList is empty, and hides the panel otherwise.
						if (Util.isEmpty(mList)) {
							animationController.scaleIn(quedingxiadan,
									durationMillis, delayMillis);
						} else {
							quedingxiadan.setVisibility(View.GONE);
						}
						ProcessDialogUtils.closeProgressDilog();

					}

					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						Log.e("arg0", arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, "到这一步 关闭加载框");
						if (!Util.isEmpty(arg0)) {

							try {
								JSONObject json = new JSONObject(arg0);
								int type = json.getInt("type");
								// Stored before the type check, so a response whose type is not 1
								// still updates the time sent with the next page request.
								time = json.optString("visit_time");
								if (type == 1) {
									JSONArray data = json.getJSONArray("data");
									Log.e(Tag,
											"data"
													+ json.getJSONArray("data")
															.toString());
									ArrayList<DingDanBean> list = new ArrayList<DingDanBean>();
									Log.e(Tag, "dddddddddddddddddddd");
									// optString turns missing fields into empty strings. A missing
									// oname_id makes getString throw, and the whole page is
									// dropped in the catch below.
									for (int i = 0; i < data.length(); i++) {
										JSONObject ob = data.getJSONObject(i);
										DingDanBean bean = new DingDanBean();
										bean.setOid(ob.optString("oid"));
										bean.setAddtime(ob.optString("addtime"));
										bean.setOname(ob
												.optString("oname_new"));
										bean.setOname_id(ob
												.getString(("oname_id")));
										bean.setAmount(ob.optString("amount"));
										bean.setState(ob
												.optString("state_new"));
										bean.setState_num(ob
												.optString("state_num"));
										bean.setTypename(ob
												.optString("typename"));
										bean.setDingdanid(ob
												.optString("dingdanid"));
										bean.setHave_comments(ob
												.optString("have_comments"));
										bean.setResume_id(ob
												.optString("resume_id"));
										bean.setResume_name(ob
												.optString("resume_name"));
										list.add(bean);
									}

									Log.e(Tag, "list" + list.size());
									Log.e(Tag, "list" + list.toString());
									// A non-empty page is appended to mList. An empty page turns
									// pull-up loading off and leaves pagenum unchanged.
									if (list != null && list.size() != 0) {
										mList.addAll(list);
										listview.setVisibility(View.VISIBLE);
										// On page 1, refresh1 rebinds the adapter and myOnLoad
										// stops the pull-down spinner. Later pages only notify the
										// adapter.
										if (pagenum == 1) {
											Log.e(Tag, "meiyoujinlai?"
													+ mList.size());
											adapter.refresh1(mList);

											myOnLoad();

										} else {
											if (adapter != null) {
												adapter.notifyDataSetChanged();
											}
										}
										// A page with fewer than 10 rows counts as the last one.
										// For example, 7 rows turn pull-up off, while exactly 10
										// keep it on.
										if (list.size() < 10) {
											listview.setPullLoadEnable(false);
										} else {
											listview.setPullLoadEnable(true);
										}
										// Advanced only after a non-empty page, so onLoadMore's
										// currentPage < pagenum check allows the next page only in
										// that case.
										pagenum++;
									} else {
										listview.setPullLoadEnable(false);
										adapter.notifyDataSetChanged();

										myOnLoad();
									}

								} else {
									// For a type other than 1, the current rows are kept and
									// currentPage is rolled back so the same page can be requested
									// again.
									if (adapter != null) {
										adapter.refresh1(mList);
									}
									currentPage = pagenum - 1;
									myOnLoad();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

				});
	}

	/**
	 * Binds the views, hides the login and no-orders panels, and sets the list up for
	 * pull-to-refresh with pull-up loading off until a full page arrives. It loads no data itself;
	 * onResume starts the first request.
	 */
	private void init() {
		mList = new ArrayList<DingDanBean>();
		perferencesutil = new SharedPreferencesUtil(this);
		uid = perferencesutil.getPreferenceId();
		animationController = new AnimationController();
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		text3 = (TextView) findViewById(R.id.text3);
		text4 = (TextView) findViewById(R.id.text4);
		text5 = (TextView) findViewById(R.id.text5);
		quedingdenglu = findViewById(R.id.quedingdenglu);
		quedingdenglu.setVisibility(View.GONE);
		quedingxiadan = findViewById(R.id.quedingxiadan);
		quedingxiadan.setVisibility(View.GONE);
		dingdandenglu = (ImageView) findViewById(R.id.dingdandenglu);
		dingdandenglu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				quedingdenglu.setVisibility(View.GONE);
				Intent intent = new Intent(DingDanActivity.this,
						RegActivity.class);
				// Request code 33. onResume reloads the list once the login returns.
				startActivityForResult(intent, 33);

			}
		});
		listview = (XListView) findViewById(R.id.dingdanlistview);
		listview.setHeaderDividersEnabled(false);
		Log.e(Tag, "gggggggggggggg");
		listview.setFooterDividersEnabled(false);
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		adapter = new DingDanAdapter(this, mList);
		listview.setAdapter(adapter);
		client = new AsyncHttpClient();
		// Lets the HTTP client follow a redirect that leads back to a URL it has already visited.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

		// 进入订单 查看详情
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position 0 is the list header, so items start at 1
				if (!Util.isEmpty(mList) && position >= 1
						&& position <= mList.size()) {
					// Orders with oname_id "4" open XiaoShiGongJiLu with only their dingdanid.
					// Every other order opens QueRenZhiFu with its name, amount, oid, type and
					// state.
					if (mList.get(position - 1).getOname_id().equals("4")) {
						Intent intent = new Intent(DingDanActivity.this,
								XiaoShiGongJiLu.class);
						intent.putExtra("dingdanid",
								mList.get(position - 1).getDingdanid());
						startActivity(intent);
					} else {
						Intent intent = new Intent(DingDanActivity.this,
								QueRenZhiFu.class);
						intent.putExtra("dingdanzhifu", "1");
						Constant.dingdan = "dingdan";
						intent.putExtra("zhifuname", mList.get(position - 1)
								.getOname());
						intent.putExtra("jine", mList.get(position - 1)
								.getAmount());
						intent.putExtra("oid", mList.get(position - 1).getOid());
						intent.putExtra("from", 1);// 订单进入
						intent.putExtra("zhifu", mList.get(position - 1)
								.getOname());
						intent.putExtra("typename", mList.get(position - 1)
								.getTypename());
						// state is passed only for state_num 1, 2 or 3; any other value leaves the
						// extra unset.
						if (mList.get(position - 1).getState_num().equals("1")) {
							intent.putExtra("state", "1");
						} else if (mList.get(position - 1).getState_num()
								.equals("2")) {
							intent.putExtra("state", "2");
						} else if (mList.get(position - 1).getState_num()
								.equals("3")) {
							intent.putExtra("state", "3");
						}
						intent.putExtra("oname_id", mList.get(position - 1)
								.getOname_id());
						if (mList.get(position - 1).getOname_id().equals("4")) {
							intent.putExtra("dingdanid", mList.get(position - 1)
									.getDingdanid());

							intent.putExtra("have_comments", mList
									.get(position - 1).getHave_comments());
							intent.putExtra("resume_id", mList
									.get(position - 1).getResume_id());// 简历id
							intent.putExtra("resume_name", mList
									.get(position - 1).getResume_name());// 简历姓名
						}
						startActivity(intent);
					}
				}
			}

		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// first press only warns; a second press within 2 seconds exits
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
				return true;
			}
			// MainActivity.instance is the tab host stored in its onCreate. Finishing it and then
			// calling System.exit ends the whole process.
			MainActivity.instance.finish();
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("Tag", resultCode + "");
		uid = perferencesutil.getPreferenceId();
		// After a login, onResume, which follows, clears the list and reloads page 1.
	}

	/**
	 * Stops whichever pull-down or pull-up animation is running, and stamps the header with the
	 * current clock time formatted by DateUtils.
	 */
	private void myOnLoad() {
		listview.stopRefresh();
		listview.stopLoadMore();
		String time = DateUtils.formatDateTime(this, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME);
		listview.setRefreshTime(time);
	}

	/**
	 * Clears the rows and restarts paging at page 1. Pull-up loading stays off until the reloaded
	 * first page shows whether more pages exist.
	 */
	@Override
	public void onRefresh() {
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

	/**
	 * Example: after page 1 loads, pagenum is 2 and currentPage is 1, so this requests page 2 and
	 * sets currentPage to 2. A second pull-up before that response arrives finds the two equal and
	 * only stops the footer spinner.
	 */
	@Override
	public void onLoadMore() {
		if (currentPage < pagenum) {
			currentPage = pagenum;
			http();
		} else {
			myOnLoad();
		}
	}

	/**
	 * Binds order rows to R.layout.dingdanitem and reuses inflated rows through a ViewHolder
	 * stored as the view tag.
	 */
	public class DingDanAdapter extends BaseAdapter {

		private Context mContext;
		HashMap<Integer, String> state = new HashMap<Integer, String>();
		private ArrayList<DingDanBean> mList;

		public DingDanAdapter(Context context, ArrayList<DingDanBean> list) {
			super();
			mContext = context;
			mList = list;
		}

		/**
		 * Swaps the backing list reference and redraws. The activity passes its own mList, so the
		 * reference still points at the same list.
		 */
		public void refresh1(ArrayList<DingDanBean> list) {
			mList = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position also serves as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			aaposition = position;
			// A new row is inflated and its five views are cached in a ViewHolder. Recycled rows
			// take that holder from the tag and skip findViewById.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.dingdanitem, null);
				viewHolder.leixing = (TextView) convertView
						.findViewById(R.id.dingdanmingchengtext);
				viewHolder.jine = (TextView) convertView
						.findViewById(R.id.jine);
				viewHolder.touxiang = (ImageView) convertView
						.findViewById(R.id.imgstate);
				viewHolder.zhuangtai = (TextView) convertView
						.findViewById(R.id.fakuanstate);
				viewHolder.riqi = (TextView) convertView.findViewById(R.id.riqi);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.zhuangtai.setTag(position);
			if (mList != null) {
				viewHolder.leixing.setText(mList.get(position).getOname());
				viewHolder.jine
						.setText("￥" + mList.get(position).getAmount());
				viewHolder.riqi.setText(mList.get(position).getAddtime());
				viewHolder.zhuangtai.setText(mList.get(position).getState());
				// state_num "2" shows the status text in grey; every other value shows it in
				// green.
				if (mList.get(position).getState_num().equals("2")) {
					viewHolder.zhuangtai.setTextColor(Color
							.parseColor("#949494"));
				} else {
					viewHolder.zhuangtai.setTextColor(Color
							.parseColor("#6cc143"));
				}
			}

			// Chooses the row icon from oname_id. Ids 50–52 share one icon, while 53, 56 and 54
			// each have their own. Ids 57, 58 and any other id get the default icon.
			if (mList.get(position).getOname_id().equals("50")) {
				viewHolder.touxiang.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.dingdanliebiaoyuesao));
			} else if (mList.get(position).getOname_id().equals("51")) {
				viewHolder.touxiang.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.dingdanliebiaoyuesao));

			} else if (mList.get(position).getOname_id().equals("52")) {
				viewHolder.touxiang.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.dingdanliebiaoyuesao));
			} else if (mList.get(position).getOname_id().equals("53")) {// 会员

				viewHolder.touxiang.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.dingdanliebiaovip));

			} else if (mList.get(position).getOname_id().equals("56")) {// 私单

				viewHolder.touxiang.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.dingdanliebiaosidan));

			} else if (mList.get(position).getOname_id().equals("54")) {

				viewHolder.touxiang.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.dingdanliebiaofufei));
			} else if (mList.get(position).getOname_id().equals("57")) {

				viewHolder.touxiang.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.dingdanliebiaoxinshui));
			} else if (mList.get(position).getOname_id().equals("58")) {

				viewHolder.touxiang.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.dingdanliebiaoxinshui));
			} else {

				viewHolder.touxiang.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.dingdanliebiaoxinshui));
			}

			return convertView;
		}

		private class ViewHolder {
			private TextView leixing;
			private TextView jine;
			private ImageView touxiang;
			private TextView zhuangtai;
			private TextView riqi;
		}
	}

	/**
	 * Runs each time this screen comes back. It reloads page 1 whenever a user id is stored, and
	 * otherwise hides the list and shows the login prompt. A failed network check only shows a
	 * toast, and the request is still sent.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (!NetUtil.checkNet(this)) {
			Toast.makeText(this, "当前无网络连接", Toast.LENGTH_SHORT).show();
		}

		// Clearing the filter here means every reload started from onResume lists all order types.
		oname_id = "";
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
		// Reading the id again picks up a login or logout made on another screen, including the
		// RegActivity result.
		uid = perferencesutil.getPreferenceId();
		Log.e(Tag, "uid" + uid);
		if (!Util.isEmpty(uid)) {
			if (mList.size() > 0 && mList != null) {
				mList.clear();
				adapter.notifyDataSetChanged();
			}
			pagenum = 1;
			currentPage = 1;
			http();
			Log.e("onresum", "加载了。。。。。。。。。");
		}
		if (Util.isEmpty(uid)) {
			animationController.scaleIn(quedingdenglu, durationMillis,
					delayMillis);
			listview.setVisibility(View.GONE);
		} else {
			listview.setVisibility(View.VISIBLE);
			quedingdenglu.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this); // 统计时长
	}

}
