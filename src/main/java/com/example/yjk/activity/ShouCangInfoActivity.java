/*
 * Shows a saved résumé and lets the viewer star it, call the candidate and report an interview
 * result. onCreate binds the views and then calls httpMethod, which asks the "resumeinfo" endpoint
 * for one résumé and fills the text fields, tags, skill groups, work history and reviews from its
 * JSON "data" object. Tapping the star only flips shoucangbool and act locally; favadd sends that
 * choice to "favadd" when the back image or Back key closes the screen. Before a call starts, a
 * preference flag is set, so onResume shows an interview-result prompt on return. That prompt's
 * success button stores state "4" and sends it through orderSuccess.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.example.yjk.application.MyApplication;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.GuZhuBean;
import com.example.yjk.entity.LvliBean;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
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

/**
 * Most fields are filled by init or by the résumé response, and the click handlers and later
 * requests read them from there. scId, telephone, videourl and photo_imgd stay unset until
 * httpMethod succeeds.
 */
public class ShouCangInfoActivity extends Activity
{
	/**
	 * One client, created in init, is shared by the three requests: résumé load, favourite change
	 * and state change.
	 */
	private AsyncHttpClient client;
	private String Tag = "ZhaoPinJianliLiulan";
	private ScrollView scrollView;
	/**
	 * resumeid and jobid come from the launching Intent, and uid from stored preferences.
	 * zhuangtai holds the state code sent to "change_state": "2" at creation, "3" or "4" after the
	 * interview prompt.
	 */
	String resumeid, uid, jobid, videourl, telephone, subclass, zhuangtai;
	/**
	 * scId is the "id" returned in the résumé data. It is used as the résumé id by favadd and
	 * orderSuccess, not the Intent's resumeid.
	 */
	private String phoneStr, scId, photo_imgd;
	private SharedPreferencesUtil preferencesUtil, shareFrence;
	private ImageView head, shoucang, fanhui, dianhua, baofang;
	private TextView name, nianling, huji, xuqiu, jingyantext, xinzi, dibuxinzi, shefenzhenghao, suozaichengshi, hujidi,
			ziwojieshao, xueli, shengao, shengxiao, xingzuo, xianjuzhudi, jinengzhengshu, jinengtechang, pingjiatext;
	private ListView listView, guzhuListView;
	private ArrayList<LvliBean> list;
	private LvliAdapter adapter;
	private ArrayList<GuZhuBean> guzhuList;
	private GuZhuAdapter guzhuAdapter;
	private RatingBar tuijiandu;
	private ImageLoader asyncImageLoader;
	private String act, c;
	private String huanchongfav, fav = "0", yulan;
	/**
	 * Mirrors the star icon: set from the server's "fav" value on load and flipped on each star
	 * tap. Its state picks whether act becomes "add" or "del".
	 */
	private boolean shoucangbool = false;
	private AlertDialog mDialog;
	private CustomListView clv1;
	private List<String> biaoqians;
	private BiaoQianAdapter adapter1;
	private LinearLayout zhangwojineng, jineng_all;
	private LinearLayout.LayoutParams layoutParams;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoucanginfo);
		Log.e(Tag, "1");
		zhuangtai = "2";
		init();
		httpMethod();

	}

	/**
	 * Gives the tag list spacing, its adapter and listeners. It runs only after biaoqians has been
	 * filled from the response, so the adapter sees the full list when attached.
	 */
	public void initBiaoQianListView()
	{

		clv1.setDividerHeight(10);
		clv1.setDividerWidth(10);
		clv1.setAdapter(adapter1);

		clv1.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

			}
		});

		// Returns true so a long press counts as handled and does not also fire as a click.
		clv1.setOnItemLongClickListener(new OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
			{
				return true;
			}
		});

	}

	/**
	 * Must run before httpMethod, which needs client, uid, the list fields and these view
	 * references.
	 */
	private void init()
	{
		clv1 = (CustomListView) findViewById(R.id.shoucanginfo_biaoqian);
		biaoqians = new ArrayList<String>();
		adapter1 = new BiaoQianAdapter(this, biaoqians);
		zhangwojineng = (LinearLayout) findViewById(R.id.shoucanginfo_zhangwojineng);
		jineng_all = (LinearLayout) findViewById(R.id.shoucanginfo_jineng_all);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		asyncImageLoader = ImageLoader.getInstance(this);

		resumeid = getIntent().getStringExtra("id");
		jobid = getIntent().getStringExtra("jobid");
		Log.e("传过来的信息", "resumeid" + resumeid + "jobid" + jobid);
		preferencesUtil = new SharedPreferencesUtil(this);
		// Two helpers over the same preferences. shareFrence carries the post-call dialog flag
		// between showltDialog and onResume.
		shareFrence = new SharedPreferencesUtil(getApplicationContext());
		uid = preferencesUtil.getPreferenceId();
		shoucang = (ImageView) findViewById(R.id.shoucang);
		dianhua = (ImageView) findViewById(R.id.dianhua);
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		dibuxinzi = (TextView) findViewById(R.id.xinzi);
		scrollView = (ScrollView) findViewById(R.id.gun);
		head = (ImageView) findViewById(R.id.yulanhead);
		name = (TextView) findViewById(R.id.yulanname);
		nianling = (TextView) findViewById(R.id.yulannianling);
		huji = (TextView) findViewById(R.id.yulanhuji);
		xuqiu = (TextView) findViewById(R.id.yulanxuqiu);
		pingjiatext = (TextView) findViewById(R.id.pingjiatext);
		jingyantext = (TextView) findViewById(R.id.jingyantext);
		baofang = (ImageView) findViewById(R.id.yulanshipin);
		xinzi = (TextView) findViewById(R.id.yulanxinzi);
		listView = (ListView) findViewById(R.id.lvli_listview);
		// Both lists are made non-focusable, so they do not take focus inside the ScrollView.
		listView.setFocusable(false);
		guzhuListView = (ListView) findViewById(R.id.pingjia_listview);
				guzhuListView.setFocusable(false);
		shefenzhenghao = (TextView) findViewById(R.id.yulanshenfenzhenginfo);
		suozaichengshi = (TextView) findViewById(R.id.yulansuozaichengshi);
		hujidi = (TextView) findViewById(R.id.yulanhujidi);
		ziwojieshao = (TextView) findViewById(R.id.yulanziwojieshao);
		xueli = (TextView) findViewById(R.id.yulanxueli);
		shengao = (TextView) findViewById(R.id.yulanshengao);
		shengxiao = (TextView) findViewById(R.id.yulanshengxiao);
		xingzuo = (TextView) findViewById(R.id.yulanxingzuo);
		xianjuzhudi = (TextView) findViewById(R.id.yulanxianjuzhudi);
		jinengzhengshu = (TextView) findViewById(R.id.yulanjinengzhengshu);
		jinengtechang = (TextView) findViewById(R.id.yulanjinengtechang);
		tuijiandu = (RatingBar) findViewById(R.id.yulan_rating);
		// videourl is read at tap time. This button is only visible when the loaded videourl is
		// not "1".
		baofang.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(ShouCangInfoActivity.this, ShiPinBoFangActivity.class);
				intent.putExtra("videourl", videourl);
				Log.e(Tag, "videourl" + videourl);
				startActivity(intent);

			}
		});

		head.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(ShouCangInfoActivity.this, ImageShower.class);
				intent.putExtra("photo_imgd", photo_imgd);
				startActivity(intent);

			}
		});
		fanhui.setOnClickListener(onclicklistener);

		dianhua.setOnClickListener(onclicklistener);
		shoucang.setOnClickListener(onclicklistener);
		// 请求初始
		client = new AsyncHttpClient();
		// 请求数据结果存入集合
		list = new ArrayList<LvliBean>();
		guzhuList = new ArrayList<GuZhuBean>();
	}

	/**
	 * One listener serves the back image, the phone icon and the star, and branches on the clicked
	 * view's id.
	 */
	OnClickListener onclicklistener = new OnClickListener()
	{
		@Override
		public void onClick(View arg0)
		{

			switch (arg0.getId())
			{

			case R.id.fanhuiimg:
				// Leaving through the back image first sends the current favourite choice, like
				// the Back key in onKeyDown.
				favadd();
				finish();
				break;

			case R.id.dianhua:
				// No dialog opens until the résumé load has set a non-empty telephone.
				if (!Util.isEmpty(telephone))
				{
					showltDialog(ShouCangInfoActivity.this, telephone, 1);
				}
				break;

			case R.id.shoucang:
				Log.e(Tag, "shoucangbool" + shoucangbool);
				// The star only changes local state, icon and a toast here. act is sent to the
				// server later by favadd, so repeated taps before leaving send one request.
				if (shoucangbool)
				{
					act = "del";
					MyApplication.ToastUtil.show(getApplication(), "已取消");
					shoucangbool = false;
					shoucang.setBackgroundResource(R.drawable.xingxing);
				}
				else
				{
					act = "add";
					MyApplication.ToastUtil.show(getApplication(), "收藏成功");
					shoucang.setBackgroundResource(R.drawable.xingxing1);
					shoucangbool = true;
				}
				break;

			}
		}
	};

	// 弹出拨打电话窗口/短信窗口
	public void showltDialog(Context context, String phone, int cc)
	{
		mDialog = new AlertDialog.Builder(context).create();
		View view = LayoutInflater.from(context).inflate(R.layout.yuyue_dialog, null);
		// The dialog is shown before setContentView and the window calls, so they act on a window
		// that is already showing.
		mDialog.show();
		mDialog.setContentView(view);
		mDialog.getWindow().setGravity(Gravity.CENTER);
		// Width is the screen width less 50 pixels, e.g. 1080 gives 1030, and the height wraps the
		// content.
		mDialog.getWindow().setLayout(getWindowManager().getDefaultDisplay().getWidth() - 50,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);
		TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);
		TextView dialogtv2 = (TextView) view.findViewById(R.id.dialogtv2);
		ImageView loser = (ImageView) view.findViewById(R.id.dialog_loser);
		ImageView succes = (ImageView) view.findViewById(R.id.dialog_succes);
		View hujiaobeijing = (View) view.findViewById(R.id.hujiaobeijing);

		dianhuanum.setText(phone);
		// Shows the candidate's name from the field httpMethod filled, so it is blank if the load
		// has not finished.
		dialogtv3.setText(" " + name.getText().toString());
		if (phone.equals("是否成功预约面试"))
		{
			dialogtv3.setVisibility(View.INVISIBLE);
			dialogtv2.setVisibility(View.INVISIBLE);
			hujiaobeijing.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(
					R.drawable.mianshikuang));
			loser.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.yuyueshibai));
			succes.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.yuyuechenggong));
			// Failure only records state "3" locally. Nothing is sent to the server on this
			// button.
			loser.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mDialog.dismiss();
					zhuangtai = "3";
				}
			});

			succes.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mDialog.dismiss();
					// The state is set before orderSuccess so the request carries "4".
					zhuangtai = "4";
					orderSuccess();
				}
			});

		}
		else
		{
			// Stored in a field so the click handlers below build the tel: or smsto: URI from it
			// after this method returns.
			phoneStr = phone;
			switch (cc)
			{
			case 1:
				loser.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.quxiaohujiao));
				succes.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.strathujiao));
				succes.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Setting the flag before leaving for the dialer makes onResume show the
						// interview prompt when the user comes back.
						shareFrence.saveDialog(true);
						mDialog.dismiss();
						Uri uri = Uri.parse("tel:" + phoneStr);
						// Uses the CALL action, which dials at once instead of opening the dialer
						// for confirmation.
						Intent phoneIntent = new Intent("android.intent.action.CALL", uri);
						startActivity(phoneIntent);
					}
				});
				loser.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						mDialog.dismiss();
					}
				});
				break;
			case 2:
				loser.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.quxiaohujiao));
				succes.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.strathujiao));
				succes.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The SMS branch sets the same flag, so returning from the messaging app
						// also brings up the interview prompt.
						shareFrence.saveDialog(true);
						mDialog.dismiss();
						Uri smsToUri = Uri.parse("smsto:" + phoneStr);
						Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
						startActivity(mIntent);
					}
				});
				loser.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						mDialog.dismiss();
					}
				});
				break;

			}
		}

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The flag is set by the call or SMS buttons in showltDialog. It is cleared right after
		// showing the prompt so it appears once per call.
		if (shareFrence.getDialogFlag())
		{
			showltDialog(this, "是否成功预约面试", 1);
			shareFrence.saveDialog(false);
		}
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	/**
	 * Reports zhuangtai for this résumé and jobid to "change_state". It is only called from the
	 * interview prompt's success button, so the state sent is "4". Either way, the server's "msg"
	 * is toasted.
	 */
	private void orderSuccess()
	{

		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("resumeid", scId);
		params.put("uid", uid);
		params.put("jobid", jobid);
		params.put("appkey", Constant.Appkey);
		params.put("state", zhuangtai);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		client.get(Constant.Ip + "change_state", params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(String response)
			{
				super.onSuccess(response);
				// 关闭加载进度条
				ProcessDialogUtils.closeProgressDilog();
				// An empty body is treated as failure. A body that is not valid JSON is only
				// printed, and no toast is shown.
				if (!Util.isEmpty(response))
				{
					try
					{
						JSONObject jsObject = new JSONObject(response);
						int type = jsObject.getInt("type");
						if (type == 1)
						{
							String msg = jsObject.getString("msg");
							Toast.makeText(ShouCangInfoActivity.this, msg, Toast.LENGTH_SHORT).show();

						}
						else
						{
							String msg = jsObject.getString("msg");
							Toast.makeText(ShouCangInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
						}

					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Throwable error)
			{
				super.onFailure(error);
				ProcessDialogUtils.closeProgressDilog();
			}

		});

	}

	// 填入数据
	private void httpMethod()
	{

		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("resumeid", resumeid);
		params.put("jobid", "-1");
		params.put("subclass", "0");
		params.put("uid", uid);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e(Tag, params.toString());
		client.get(Constant.Ip + "resumeinfo", params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(String response)
			{
				super.onSuccess(response);
				// 关闭加载进度条
				ProcessDialogUtils.closeProgressDilog();
				if (!Util.isEmpty(response))
				{
					try
					{
						Log.e(Tag, response.toString());
						JSONObject jsObject = new JSONObject(response);
						int type = jsObject.getInt("type");
						// type 1 means data is present. Any other value is shown to the user
						// through the server's "msg" text.
						if (type == 1)
						{
							JSONObject object = jsObject.getJSONObject("data");
							scId = object.getString("id");
							name.setText(object.getString("fullname"));
							photo_imgd = object.getString("photo_imgd");
							nianling.setText(object.getString("age"));
							String url = object.getString("photo_img");
							// A non-empty URL is saved as the view's tag and handed to the shared
							// loader. Otherwise a placeholder image is shown.
							if (url != null && !url.equals(""))
							{
								head.setTag(url);
								asyncImageLoader.addTask(url, head);
							}
							else
							{
								head.setImageResource(R.drawable.beimian);
							}
							xuqiu.setText(object.getString("intention_jobs"));
							huji.setText(object.getString("shengfen"));
							hujidi.setText(object.getString("huji"));
							shengao.setText(object.getString("stature"));
							telephone = object.getString("telephone");
							videourl = object.getString("videourl");
							ziwojieshao.setText(object.getString("miaoshu"));
							xueli.setText(object.getString("education_cn"));
							// The value "1" hides the video button, and any other value shows it.
							if (!videourl.equals("1"))
							{
								baofang.setVisibility(View.VISIBLE);
							}
							else
							{
								baofang.setVisibility(View.INVISIBLE);
							}
							Log.e(Tag, "3");
							Log.e(Tag, "4");
							shefenzhenghao.setText(object.getString("idcard"));

							xianjuzhudi.setText(object.getString("nowplace_cn"));
							Log.e(Tag, "4");
							shengxiao.setText(object.getString("shengxiao"));
							fav = object.getString("fav");
							// Only "1" means already starred. This sets both the icon and
							// shoucangbool so the first tap on the star un-stars.
							if (fav.equals("1"))
							{
								shoucang.setBackgroundResource(R.drawable.xingxing1);
								shoucangbool = true;
							}
							else
							{
								shoucang.setBackgroundResource(R.drawable.xingxing);
								shoucangbool = false;
							}
							xingzuo.setText(object.getString("xingzuo"));
							jinengzhengshu.setText(object.getString("certificate_cn"));
							jinengtechang.setText(object.getString("techang"));
							JSONArray array1 = object.getJSONArray("xinzi");
							// Salary items are written two per line with four spaces between the
							// pair. Three items a, b, c give "a    b\nc    ". For lengths 2 and 4
							// the newline after each pair is skipped, so four items give "a    bc
							// d".
							for (int i = 0; i < array1.length(); i++)
							{
								if ((i + 1) % 2 == 1)
								{
									dibuxinzi.append(array1.get(i) + "    ");
								}
								else
								{
									dibuxinzi.append((array1.get(i)) + "");
									if (array1.length() == 2 || array1.length() == 4)
									{
										continue;
									}
									dibuxinzi.append("\n");
								}
							}
							xinzi.setText(object.getString("pipei"));
							
							// Errors while building tags are caught and ignored, so a missing or
							// malformed "biaoqian" array does not stop the rest of the profile
							// from filling in.
							try
							{
								JSONArray array3 = object.getJSONArray("biaoqian");
								if (!Util.isEmpty(array3))
								{
									clv1.setVisibility(View.VISIBLE);
									for (int i = 0; i < array3.length(); i++)
									{
									    // 添加标签
										biaoqians.add(array3.getString(i));
									}
									initBiaoQianListView();
									// Sizes the tag view to its content after the adapter is set,
									// so all tags show inside the page's ScrollView.
									Utility.setListViewHeightBasedOnChildren(clv1, adapter1);
								}
								else
								{
									clv1.setVisibility(View.GONE);
								}
							}catch (Exception e)
							{
								
							}
							
							// Each "jineng" entry is a two-item array: a title string, then a
							// string holding its own JSON array of skill labels. Each entry adds
							// an orange title and a tag list below it to jineng_all. Errors here
							// are caught and ignored the same way as for tags.
							try
							{
								JSONArray array4 = object.getJSONArray("jineng");
								Log.e("技能", array4.toString());
								if (!Util.isEmpty(array4))
								{
									zhangwojineng.setVisibility(View.VISIBLE);

									for (int i = 0; i < array4.length(); i++)
									{

										LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);

										LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										// Gives each skill tag list 5 pixels above and 15 below,
										// separating one group from the next title.
										params1.setMargins(0, 5, 0, 15);

										JSONArray item = array4.getJSONArray(i);

										TextView tv = new TextView(ShouCangInfoActivity.this);
										// 技能的标题
										tv.setText(item.getString(0));
										tv.setLayoutParams(params);
										tv.setTextColor(Color.parseColor("#f57500"));
										tv.setTextSize(14);
										jineng_all.addView(tv);

										// The second item is JSON text, not a nested array, so it
										// is parsed again here.
										String jineng = item.getString(1);
										// 技能json
										JSONArray jnArray = new JSONArray(jineng);
										// 设置标签Listview
										CustomListView clv = new CustomListView(ShouCangInfoActivity.this, null);
										clv.setLayoutParams(params1);
										jineng_all.addView(clv);
										
										List<String> jinengs = new ArrayList<String>();

										for (int j = 0; j < jnArray.length(); j++)
										{
										    //技能标签
											jinengs.add(jnArray.getString(j));
										}
										ZhangWoJiNengAdapter adapter = new ZhangWoJiNengAdapter(ShouCangInfoActivity.this, jinengs);
											clv.setDividerWidth(10);
											clv.setAdapter(adapter);

											clv.setOnItemClickListener(new OnItemClickListener()
											{
												@Override
												public void onItemClick(AdapterView<?> parent, View view, int position,
														long id)
												{

												}
											});

											clv.setOnItemLongClickListener(new OnItemLongClickListener()
											{
												@Override
												public boolean onItemLongClick(AdapterView<?> parent, View view,
														int position, long id)
												{
													return true;
												}
											});
											
											// Each new tag list is sized after its adapter is set,
											// like the main tag list.
											Utility.setListViewHeightBasedOnChildren(clv, adapter);
									}

								}
								else
								{
									zhangwojineng.setVisibility(View.GONE);
								}

							}catch (Exception e)
							{
								
							}

							// Both arrays are read outside the inner try blocks. If either is
							// missing, the JSONException skips the work-history and review
							// sections below.
							JSONArray array = object.getJSONArray("work_ll");
							JSONArray array2 = object.getJSONArray("pinglun");
							if (array.length() > 0)
							{
								for (int i = 0; i < array.length(); i++)
								{
									JSONObject jsonObject = array.getJSONObject(i);
									LvliBean bean = new LvliBean();
									// The entry's "title" is stored through setTime, "companywz"
									// as the unit and "companyprofile" as the content.
									bean.setTime(jsonObject.getString("title"));
									bean.setDanwei(jsonObject.getString("companywz"));
									bean.setContent(jsonObject.getString("companyprofile"));
									list.add(bean);
								}
								if (list == null)
								{
									jingyantext.setVisibility(View.VISIBLE);
									listView.setVisibility(View.GONE);
								}
								else
								{
									jingyantext.setVisibility(View.GONE);
									listView.setVisibility(View.VISIBLE);
									adapter = new LvliAdapter(ShouCangInfoActivity.this, list);
									listView.setAdapter(adapter);
									// Both lists sit inside the ScrollView, so each gets a fixed
									// height equal to all its rows.
									setListViewHeightBasedOnChildren(listView);
								}
							}
							// 评论
							if (array2.length() > 0)
							{
								for (int i = 0; i < array2.length(); i++)
								{
									JSONObject jsonObject = array2.getJSONObject(i);
									GuZhuBean bean = new GuZhuBean();
									bean.setPhone(jsonObject.getString("mobile"));
									bean.setContent(jsonObject.getString("content"));
									// The interview status is copied only when the server sends a
									// non-empty "audition" value.
									if(!Util.isEmpty(jsonObject.getString("audition")))
										bean.setZhuangtai(jsonObject.getString("audition"));
									bean.setStar(jsonObject.getString("star"));
									guzhuList.add(bean);
								}
								if (guzhuList.size() == 0 && guzhuList == null)
								{
									guzhuListView.setVisibility(View.GONE);
									pingjiatext.setVisibility(View.VISIBLE);
									Log.e(Tag, "guzhuListweikong");
									Log.e(Tag, "guzhuList" + guzhuList.toString());
								}
								else
								{

									Log.e(Tag, "guzhuListbuweikong");
									guzhuAdapter = new GuZhuAdapter(ShouCangInfoActivity.this, guzhuList);
									guzhuListView.setAdapter(guzhuAdapter);
									pingjiatext.setVisibility(View.GONE);
									setListViewHeightBasedOnChildren(guzhuListView);
								}
							}
						}
						else
						{
							String msg = jsObject.getString("msg");
							Toast.makeText(ShouCangInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					Toast.makeText(ShouCangInfoActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Throwable error)
			{
				super.onFailure(error);
				ProcessDialogUtils.closeProgressDilog();
			}
		});

	}

	/**
	 * Sends the star choice in act for scId to "favadd". It is called just before finish(), so the
	 * response is only logged and there is no screen to update.
	 */
	private void favadd()
	{
		Log.e(Tag, "aaa");
		System.out.println("act" + act);
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		Log.e(Tag, "bbb");
		params.put("resumeid", scId);
		params.put("act", act);
		params.put("uid", uid);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e(Tag, params.toString());
		client.get(Constant.Ip + "favadd", params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(String response)
			{
				super.onSuccess(response);
				Log.e(Tag, "1111");
				// 关闭加载进度条
				ProcessDialogUtils.closeProgressDilog();
				Log.e(Tag, "2222");
				if (!Util.isEmpty(response))
				{
					try
					{
						JSONObject jsObject = new JSONObject(response);
						Log.e(Tag, response.toString());
						int type = jsObject.getInt("type");
						Log.e(Tag, type + "");
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					Log.e(Tag, "4444");
					Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Throwable error)
			{
				super.onFailure(error);
				ProcessDialogUtils.closeProgressDilog();
			}

			@Override
			public void onFinish()
			{
				super.onFinish();
				Log.e(Tag, "onFinish");
			}
		});

	}

	/**
	 * Sets the list height to the measured height of every row, plus one divider per row, plus 5
	 * pixels. For example, three 60-pixel rows with 2-pixel dividers give 180 + 6 + 5 = 191. This
	 * needs the adapter to be set first, and does nothing without one.
	 */
	private void setListViewHeightBasedOnChildren(ListView listView)
	{
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null)
		{
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++)
			{
				// listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				// 计算子项View 的宽高
				listItem.measure(0, 0);
				// 统计所有子项的总高度
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
			params.height += 5;
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		}
	}

	/**
	 * 重写返回键,按下返回键执行方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back sends the favourite choice and finishes, then still passes the key to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			favadd();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
