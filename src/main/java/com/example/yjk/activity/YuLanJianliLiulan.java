/*
 * Shows one resume in read-only form. onCreate binds every view and reads the resume id and
 * subclass from the launching intent, plus the user id and an activity code from
 * SharedPreferencesUtil. httpMethod then fetches the resume with a single GET request. Its success
 * callback fills text fields, a tag grid, skill groups built at run time, and two ListViews for
 * the work_ll and pinglun arrays. Each ListView is stretched to its full content height so it can
 * sit inside the ScrollView. The hire button uses the stored activity code to choose which booking
 * screen to open, passing the resume id along.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.custom.vg.list.OnItemLongClickListener;
import com.example.yjk.R;
import com.example.yjk.adapter.BiaoQianAdapter;
import com.example.yjk.adapter.GuZhuAdapter;
import com.example.yjk.adapter.LvliAdapter;
import com.example.yjk.adapter.ZhangWoJiNengAdapter;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.doimg.ImageUtilsz;
import com.example.yjk.entity.GuZhuBean;
import com.example.yjk.entity.LvliBean;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.MainActivity;
import com.example.yjk.touxiang.ImageShower;
import com.example.yjk.util.Util;
import com.example.yjk.util.Utility;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuLanJianliLiulan extends Activity {
	private String Tag = "YuLanJianliLiulan";
	
	/**
	 * Tag grid. adapter1 is built over biaoqians in init, and the server's tags are added to that
	 * same list before initBiaoQianListView attaches the adapter.
	 */
	private CustomListView clv1;
	private BiaoQianAdapter adapter1;
	private LinearLayout ll_biaoqians;
	private List<String> biaoqians;
	private LinearLayout.LayoutParams layoutParams;
	private ListView listView;// 工作经历listview

	private ListView guzhuListView;

	private LvliAdapter adapter;

	private GuZhuAdapter guzhuAdapter;
	private SharedPreferencesUtil preferencesUtil;
	private ScrollView scrollView;// 竖向的view
	private String uid;
	private ImageView head, baofang;// 头像 播放按钮
	private TextView name, nianling, huji, xuqiu, pingjiatext, xinzi, shefenzhenghao, suozaichengshi, hujidi, xueli,
			shengxiao, xingzuo, jinengzhengshu, jinengtechang, ziwojieshao;// 个人信息
	private TextView xianjuzhudi, shengao;// 身高 、现世住地
	private String photo_imgd;// 头像url
	private RatingBar tuijiandu;// 推荐度
	private ImageView fanhui;// 返回
	private String scId;// 简历id
	private String yulan;
	private ArrayList<LvliBean> list;// 存放工作经历
	private ArrayList<GuZhuBean> guzhuList;// 存放雇主评价
	private AsyncHttpClient client;
	private ImageView lijizhaopin;
	/**
	 * Activity code read from preferences. The hire button handles "1" through "7"; any other
	 * value opens no screen but still finishes both activities.
	 */
	private String activity;
	private String resumeid;// 简历id
	private TextView jingyantext;// 经验与能力
	private String subclass;
	private LinearLayout zhangwojineng;
	private LinearLayout jineng_all;// 装技能的linearLayout
	/**
	 * Null until the response arrives, so tapping the play button earlier passes null. The server
	 * sends "1" when there is no video.
	 */
	private String videourl;// 视频地址
	private String telephone;// 联系电话
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// init must run before httpMethod, because the response callback writes into the views,
		// the client and the lists that init creates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yulaninfo);
		Log.e(Tag, "1");
		init();
		httpMethod();

	}

	/**
	 * Attaches adapter1 to the tag grid with 10-pixel gaps. It is called only after biaoqians has
	 * been filled from the response.
	 */
	public void initBiaoQianListView() {
		clv1.setDividerHeight(10);
		clv1.setDividerWidth(10);
		clv1.setAdapter(adapter1);
		clv1.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			}
		});
		
	    clv1.setOnItemLongClickListener(new OnItemLongClickListener() {
            
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Returning true consumes the long press, so no further long-click handling runs
                // for a tag.
                return true;
            }
        });
	}

	private void init() {
		ll_biaoqians = (LinearLayout) findViewById(R.id.yulaninfo_biaoqians);
		clv1 = (CustomListView) findViewById(R.id.yulaninfo_biaoqian);
		biaoqians = new ArrayList<String>();
		adapter1 = new BiaoQianAdapter(this, biaoqians);
		zhangwojineng = (LinearLayout) findViewById(R.id.yulaninfo_zhangwojineng);
		jineng_all = (LinearLayout) findViewById(R.id.yulaninfo_jineng_all);// 所有技能
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// All three extras may be absent. A missing id or subclass is sent as a null request
		// parameter.
		subclass = getIntent().getStringExtra("subclass");
		resumeid = getIntent().getStringExtra("id");
		yulan = getIntent().getStringExtra("yulan");

		preferencesUtil = new SharedPreferencesUtil(this);
		// uid goes into the request. activity decides where the hire button navigates.
		uid = preferencesUtil.getPreferenceId();
		activity = preferencesUtil.getPreferenceAcitvity();

		fanhui = (ImageView) findViewById(R.id.fanhuiimg);

		scrollView = (ScrollView) findViewById(R.id.gun);// 滚动布局
		jingyantext = (TextView) findViewById(R.id.jingyantext);

		scrollView.fullScroll(ScrollView.FOCUS_UP);// 滚动到顶部
		lijizhaopin = (ImageView) findViewById(R.id.lijizhaopin);
		head = (ImageView) findViewById(R.id.yulanhead);// 头像
		name = (TextView) findViewById(R.id.yulanname);// 姓名
		nianling = (TextView) findViewById(R.id.yulannianling);// 年龄

		huji = (TextView) findViewById(R.id.yulanhuji);// 户籍
		xuqiu = (TextView) findViewById(R.id.yulanxuqiu);// 需求
		baofang = (ImageView) findViewById(R.id.yulanshipin);// 播放视频
		pingjiatext = (TextView) findViewById(R.id.pingjiatext);// 雇主评价是否为空的textview
		xinzi = (TextView) findViewById(R.id.yulanxinzi);
		listView = (ListView) findViewById(R.id.lvli_listview);// 工作经历的list
		listView.setFocusable(false);
		guzhuListView = (ListView) findViewById(R.id.pingjia_listview);// 雇主评价的list

		guzhuListView.setFocusable(false);// 不获取焦点
		shefenzhenghao = (TextView) findViewById(R.id.yulanshenfenzhenginfo);// 身份证号
		suozaichengshi = (TextView) findViewById(R.id.yulansuozaichengshi);// 所在城市
		hujidi = (TextView) findViewById(R.id.yulanhujidi);// 户籍
		ziwojieshao = (TextView) findViewById(R.id.yulanziwojieshao);
		xueli = (TextView) findViewById(R.id.yulanxueli);
		shengao = (TextView) findViewById(R.id.yulanshengao);
		shengxiao = (TextView) findViewById(R.id.yulanshengxiao);

		// Opens ShiPinBoFangActivity with whatever videourl holds at tap time. The button is made
		// visible only when that value is not "1".
		baofang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(YuLanJianliLiulan.this, ShiPinBoFangActivity.class);
				intent.putExtra("videourl", videourl);
				Log.e(Tag, "videourl" + videourl);
				startActivity(intent);

			}
		});

		// Each branch starts a different booking activity with the same resumeid extra. After the
		// chain, YuLanActivity's static instance and this screen are both finished, so going back
		// skips the preview pages.
		lijizhaopin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MainActivity.reset(0);
				if (activity.equals("1")) {
					Intent intent = new Intent(YuLanJianliLiulan.this, YueSaoActivity.class);
					intent.putExtra("resumeid", resumeid);
					startActivity(intent);
				} else if (activity.equals("2")) {
					Intent intent = new Intent(YuLanJianliLiulan.this, YuErSaoActivity.class);
					intent.putExtra("resumeid", resumeid);
					startActivity(intent);

				} else if (activity.equals("3")) {

					Intent intent = new Intent(YuLanJianliLiulan.this, BuZhuJiaBaoMuActivity.class);
					intent.putExtra("resumeid", resumeid);
					startActivity(intent);

				} else if (activity.equals("4")) {
					Intent intent = new Intent(YuLanJianliLiulan.this, ZhuJiaBaoMuActivity.class);
					intent.putExtra("resumeid", resumeid);
					startActivity(intent);

				} else if (activity.equals("5")) {
					Intent intent = new Intent(YuLanJianliLiulan.this, BingHuanHuLiActivity.class);
					intent.putExtra("resumeid", resumeid);
					startActivity(intent);

				} else if (activity.equals("6")) {
					Intent intent = new Intent(YuLanJianliLiulan.this, LaoRenPeiHuActivity.class);
					intent.putExtra("resumeid", resumeid);
					startActivity(intent);

				} else if (activity.equals("7")) {
					Intent intent = new Intent(YuLanJianliLiulan.this, ChangQiXiaoShiGongActivity.class);
					intent.putExtra("resumeid", resumeid);
					startActivity(intent);

				}
				// Dereferences the static instance, so YuLanActivity must have set it before this
				// button is tapped.
				YuLanActivity.instance.finish();
				YuLanJianliLiulan.this.finish();
			}
		});

		// Passes photo_imgd, which is a different server field from the photo_img used for the
		// small avatar, to ImageShower for a full view.
		head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(YuLanJianliLiulan.this, ImageShower.class);
				intent.putExtra("photo_imgd", photo_imgd);
				startActivity(intent);
			}
		});

		xingzuo = (TextView) findViewById(R.id.yulanxingzuo);
		xianjuzhudi = (TextView) findViewById(R.id.yulanxianjuzhudi);
		jinengzhengshu = (TextView) findViewById(R.id.yulanjinengzhengshu);
		jinengtechang = (TextView) findViewById(R.id.yulanjinengtechang);
		tuijiandu = (RatingBar) findViewById(R.id.yulan_rating);

		fanhui.setOnClickListener(onclicklistener);
		// One client per screen. The two lists start empty and are only appended to by the
		// response handler.
		client = new AsyncHttpClient();
		list = new ArrayList<LvliBean>();
		guzhuList = new ArrayList<GuZhuBean>();

	}

	/**
	 * Shared click handler; only the back image is wired to it, and tapping it finishes the
	 * activity.
	 */
	View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fanhuiimg:
				finish();
				break;

			default:
				break;
			}

		}
	};

	/**
	 * Sends one GET to Constant.Ip + "resumeinfo" with the resume id, subclass, user id and app
	 * metadata. Parsing and view updates happen in the callback.
	 */
	private void httpMethod() {

		Log.e(Tag, "1");
		// Both onSuccess and onFailure close this dialog, so every completed request removes it.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		//公共部分
		params.put("appkey", Constant.Appkey);
		params.put("resumeid", resumeid);
		// jobid is always sent as "0" from this screen.
		params.put("jobid", "0");
		params.put("subclass", subclass);
		params.put("uid", uid);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e(Tag, params.toString());

		client.get(Constant.Ip + "resumeinfo", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				// Closed before parsing, so a JSONException later on cannot leave the dialog
				// showing.
				ProcessDialogUtils.closeProgressDilog();
				if (!Util.isEmpty(content)) {
					JSONObject jsObject;
					try {
						//请求后的解析
						Log.e(Tag, content.toString());
						// Every getString or getJSONArray below throws on a missing key. Control
						// then jumps to the outer catch, and the fields set before that point keep
						// their values.
						jsObject = new JSONObject(content);
						int type = jsObject.getInt("type");
						// Only type 1 counts as success. Any other type shows the server's msg
						// text in a toast.
						if (type == 1) {
							JSONObject object = jsObject.getJSONObject("data");
							
							//简历id
							scId = object.getString("id");
							
							//头像
							ImageUtilsz.setBitmap(YuLanJianliLiulan.this, head, object.getString("photo_img"));
							
							// Exact string comparison: only the value "1" hides the play button.
							// Any other string, even an empty one, shows it.
							videourl = object.getString("videourl"); //视频：如果为1，就是无视频，如果是地址，就正常播放
							Log.e(Tag, "videourl"+videourl);
							if (!videourl.equals("1")) {
								baofang.setVisibility(View.VISIBLE);
							} else {
								baofang.setVisibility(View.INVISIBLE);
							}
							
							telephone = object.getString("telephone");
							
							name.setText(object.getString("fullname"));// 姓名
							
							//基本信息部分
							
							nianling.setText(object.getString("age"));// 年龄
							Log.e(Tag, "3");
							//秀出自己
							ziwojieshao.setText(object.getString("miaoshu"));
							
							//户籍
							huji.setText(object.getString("shengfen"));
							hujidi.setText(object.getString("huji"));
							Log.e(Tag, "4");
							shefenzhenghao.setText(object.getString("idcard"));
							xianjuzhudi.setText(object.getString("nowplace_cn"));
							
							photo_imgd = object.getString("photo_imgd");
							
							//求职需求
							xuqiu.setText(object.getString("intention_jobs"));
							Log.e(Tag, "4");
							xueli.setText(object.getString("education_cn"));// 学历
							shengxiao.setText(object.getString("shengxiao"));
							xingzuo.setText(object.getString("xingzuo"));
							jinengzhengshu.setText(object.getString("certificate_cn"));
							jinengtechang.setText(object.getString("techang"));
							
							//薪资
							JSONArray array1 = object.getJSONArray("xinzi");
							// Uses append rather than setText, so the layout's own text stays in
							// front. For xinzi ["a","b","c"] the loop appends "a ", then "b ",
							// then "c", giving "a b c" with no trailing space.
							for (int i = 0; i < array1.length(); i++) {
								if (i == array1.length() - 1) {
									xinzi.append("" + array1.get(i) + "");
								} else {
									xinzi.append(array1.get(i) + " ");
								}

							}
							Log.e(Tag, "xinzi" + object.getString("xinzi"));

							// This block has its own catch, so a missing or malformed biaoqian key
							// only hides the tag section and parsing goes on to the skills.
							try {
								JSONArray array3 = object.getJSONArray("biaoqian");
								if (!Util.isEmpty(array3)) {
									ll_biaoqians.setVisibility(View.VISIBLE);
									clv1.setVisibility(View.VISIBLE);
									for (int i = 0; i < array3.length(); i++) {

										biaoqians.add(array3.getString(i));

									}
									// Adapter and listeners are attached after the list is filled.
									// The utility then sizes the grid from its children so the
									// whole grid shows inside the scroll view.
									initBiaoQianListView();
									Utility.setListViewHeightBasedOnChildren(clv1,adapter1);
								} else {
									ll_biaoqians.setVisibility(View.GONE);
									clv1.setVisibility(View.GONE);
								}

							} catch (Exception e) {
								ll_biaoqians.setVisibility(View.GONE);
							}

							// Skills are parsed inside a separate catch that swallows any
							// exception. A bad entry stops adding further groups, but the views
							// already added stay in place.
							try {
								JSONArray array4 = object.getJSONArray("jineng");
								Log.e("技能", array4.toString());
								if (Util.isEmpty(array4)) {
									zhangwojineng.setVisibility(View.GONE);
								} else {
									zhangwojineng.setVisibility(View.VISIBLE);
									for (int i = 0; i < array4.length(); i++) {
										LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										// Top margin 5 and bottom margin 15 separate each skill
										// grid from the next group title.
										params1.setMargins(0, 5, 0, 15);
										// Each jineng element is a two-item array. Index 0 is a
										// group title shown as a TextView. Index 1 is a string
										// that itself holds a JSON array of skill names.
										JSONArray pair = array4.getJSONArray(i);

										TextView tv = new TextView(YuLanJianliLiulan.this);
										tv.setText(pair.getString(0));
										tv.setLayoutParams(params);
										tv.setTextColor(Color.parseColor("#f57500"));
										
										tv.setTextSize(14);
										jineng_all.addView(tv);
										String jineng = pair.getString(1);
										// The second element arrives as text, so it is parsed
										// again here. If it is not valid JSON array text, the
										// outer catch ends the loop.
										JSONArray jinengArray = new JSONArray(jineng);

										CustomListView customListView = new CustomListView(YuLanJianliLiulan.this, null);
										customListView.setLayoutParams(params1);
										jineng_all.addView(customListView);
										List<String> jinengs = new ArrayList<>();
										for (int j = 0; j < jinengArray.length(); j++) {
											jinengs.add(jinengArray.getString(j));
										}
										ZhangWoJiNengAdapter adapter = new ZhangWoJiNengAdapter(
												YuLanJianliLiulan.this, jinengs);
										customListView.setDividerWidth(10);
										customListView.setAdapter(adapter);
										
										customListView.setOnItemClickListener(new OnItemClickListener() {

											@Override
											public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
											}
										});
										
									    customListView.setOnItemLongClickListener(new OnItemLongClickListener() {
								            
								            @Override
								            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
								                return true;
								            }
								        });
									
										// Each skill grid is sized to its children right after its
										// adapter is set, the same way as the tag grid.
										Utility.setListViewHeightBasedOnChildren(customListView, adapter);
										

									}
								}
							} catch (Exception e) {

							}

							// Must be present. A missing work_ll key throws into the outer catch,
							// so pinglun is never read.
							JSONArray array = object.getJSONArray("work_ll");

							if (array.length() > 0) {
								// Each pass adds one LvliBean, then builds a new LvliAdapter over
								// the whole list and resizes the ListView. After the last pass the
								// list shows every entry. When the array is empty, neither view's
								// visibility is changed.
								for (int i = 0; i < array.length(); i++) {
									JSONObject jsonObject = array.getJSONObject(i);
									LvliBean bean = new LvliBean();
									bean.setTime(jsonObject.getString("title"));
									bean.setDanwei(jsonObject.getString("companywz"));
									bean.setContent(jsonObject.getString("companyprofile"));
									list.add(bean);
									if (list == null) {
										jingyantext.setVisibility(View.VISIBLE);
										listView.setVisibility(View.GONE);
									} else {
										jingyantext.setVisibility(View.GONE);
										listView.setVisibility(View.VISIBLE);

										adapter = new LvliAdapter(YuLanJianliLiulan.this, list);
										listView.setAdapter(adapter);
										setListViewHeightBasedOnChildren(listView);
									}
								}
							}

							// Also required. When it is empty, neither guzhuListView nor
							// pingjiatext has its visibility changed.
							JSONArray array2 = object.getJSONArray("pinglun");

							if (array2.length() > 0) {

								for (int i = 0; i < array2.length(); i++) {
									JSONObject jsonObject = array2.getJSONObject(i);
									GuZhuBean guzhubean = new GuZhuBean();
									// optString returns an empty string for a missing key, so a
									// sparse review entry never aborts parsing.
									guzhubean.setPhone(jsonObject.optString("mobile"));
									guzhubean.setTime(jsonObject.optString("time"));
									guzhubean.setContent(jsonObject.optString("content"));

									// audition is copied into the bean only when it is not empty,
									// so the bean's zhuangtai keeps its default otherwise.
									if (!Util.isEmpty(jsonObject.optString("audition"))) {
										guzhubean.setZhuangtai(jsonObject.optString("audition"));
									}
									guzhubean.setStar(jsonObject.optString("star"));
									guzhuList.add(guzhubean);
									Log.e(Tag, "guzhuList" + guzhuList.toString());
								}

								// After the loop above has added at least one entry, the else
								// branch runs. It hides pingjiatext, builds GuZhuAdapter and
								// resizes the list.
								if (guzhuList.size() == 0 && guzhuList == null) {
									guzhuListView.setVisibility(View.GONE);
									pingjiatext.setVisibility(View.VISIBLE);
									Log.e(Tag, "guzhuListweikong");
									Log.e(Tag, "guzhuList" + guzhuList.toString());
								} else {
									pingjiatext.setVisibility(View.GONE);
									guzhuListView.setVisibility(View.VISIBLE);
									Log.e(Tag, "guzhuListbuweikong");
									guzhuAdapter = new GuZhuAdapter(YuLanJianliLiulan.this, guzhuList);
									guzhuListView.setAdapter(guzhuAdapter);
									
									setListViewHeightBasedOnChildren(guzhuListView);
								}
							}

						} else {
							// A type other than 1 skips all view updates, so the fields keep their
							// layout defaults.
							Toast.makeText(YuLanJianliLiulan.this, jsObject.getString("msg"), Toast.LENGTH_SHORT)
									.show();
						}

					} catch (JSONException e) {

						e.printStackTrace();

					}

				} else {
					// An empty response body gets a generic failure toast and no parsing.
					Toast.makeText(YuLanJianliLiulan.this, "获取信息失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				ProcessDialogUtils.closeProgressDilog();
			}

		});

	}

	/**
	 * @param listView 需要动态改变高度的列表
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		// Gives a ListView the total height of all its rows so it does not scroll on its own
		// inside the ScrollView. It returns early when no adapter is set, leaving the height
		// unchanged.
		ListAdapter listAdapter = listView.getAdapter(); // 得到小ListView的适配器
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // 遍历小ListView所有数据项的高度，并把高度加起来
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs for both sides, so each row reports its
			// natural height, which can be off for rows whose text wraps with the real width.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams(); // 获取大ListView布局参数
		// Adds one divider per row. With 3 rows of 100 pixels and a divider of 2, the height is
		// 300 + 2 × 3 = 306, and the next line raises it to 311.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount())); // 设置大ListView的高度（把所有子项的总高度加起来，再加上分隔线的总高度）
		// The extra 5 pixels keep rounding from leaving the list a little short, which would let
		// it scroll by itself.
		params.height += 5;// 避免高度不够时出现拖动
		listView.setLayoutParams(params); // 设置生效
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics. The page is recorded as "SplashScreen", and onPause makes the matching
		// session call.
		MobclickAgent.onPageStart("SplashScreen");  //统计页面
		MobclickAgent.onResume(this);  // 基础指标统计
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
