/*
 * Lists the current user's employment bindings and lets the user end one with a rating and a
 * message. onCreate runs init, which wires the views, listeners and HTTP client, and then http,
 * which fetches the "banglist" page. http's onFinish either installs a JiepinpingjiaAdapter or
 * animates in the empty panel. A row's button stores that row's jobid and resumeid in activity
 * fields and opens the dismissal panel. Confirming it sends them with the rating and message to
 * "pingluns", and on success the list is reloaded through http. The adapter and the requests share
 * mList, jobid, resumeid and aaposition through the enclosing activity.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.BangDingBean;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiePinPingJiaActivity extends Activity {
	private View content;
	private JiepinpingjiaAdapter adapter;
	private ImageView fanhuiimg;
    private AnimationController animationController;
    private View viewjiechu;
    private View view;
    private ImageView butaimanyiimg, youdaitigaoimg,feichangmanyiimg;
    /**
     * resumeid and jobid are copied from the tapped row by the adapter's click listener and stay
     * null until a row button has been tapped.
     */
    private String resumeid;
    private String jobid;
    private EditText guuyongjiechutext;
    private RatingBar yuesao_rating;
    private ImageView zhaopinbangdingbangding, zhaopinbangdingquxiao;
    /**
     * Replaced by a new list at the start of each request; http's onSuccess appends one bean per
     * element of the response's data array.
     */
    private ArrayList<BangDingBean> mList;
    private AsyncHttpClient client;
    private SharedPreferencesUtil preferencesutil;
    /**
     * Never changed here, so only page 1 is ever requested.
     */
    private int pagenum = 1;
    private ListView listview;
    private String uid;
    /**
     * Set to "1", "3" or "5" by the three face buttons, alongside the rating bar.
     */
    private String star = "1";
    private String Tag = "JiePinPingJiaActivity";
    /**
     * Index of the row whose dismissal button was last tapped, read from that button's tag.
     */
    private int aaposition;
    /**
     * Overwritten each time getView binds a row whose status is 5 or 6, so it holds the status of
     * the last such row drawn.
     */
    public int jiechuzhuangtai;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiepinpingjia);
		// init must run first because http reads client and uid, which init sets.
		init();
		http();
	}

	private void init() {
		animationController = new AnimationController();
		preferencesutil = new SharedPreferencesUtil(getApplicationContext());
		uid = preferencesutil.getPreferenceId();
		view = findViewById(R.id.quedingxiadan);
		// The empty-list panel starts hidden and is shown only by http's onFinish.
		view.setVisibility(View.GONE);
		content = findViewById(R.id.content);
		guuyongjiechutext = (EditText) findViewById(R.id.guyongjiepintext);
		zhaopinbangdingbangding = (ImageView) findViewById(R.id.zhaopinbangdingbangding);
		zhaopinbangdingquxiao = (ImageView) findViewById(R.id.zhaopinbangdingquxiao);
		viewjiechu = findViewById(R.id.guyongjiechu);
		yuesao_rating = (RatingBar) findViewById(R.id.yuesao_rating);
		butaimanyiimg = (ImageView) findViewById(R.id.butaimanyiimg);
		youdaitigaoimg = (ImageView) findViewById(R.id.youdaitigaoimg);
		feichangmanyiimg = (ImageView) findViewById(R.id.feichangmanyiimg);
		fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
		viewjiechu.setVisibility(View.GONE);
		listview = (ListView) findViewById(R.id.jiepinpingjialistview);
		client = new AsyncHttpClient();
		// Lets the Apache client follow a redirect chain that returns to an address it has already
		// visited, instead of failing.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		fanhuiimg.setOnClickListener(onclicklistener);
		butaimanyiimg.setOnClickListener(onclicklistener);
		youdaitigaoimg.setOnClickListener(onclicklistener);
		feichangmanyiimg.setOnClickListener(onclicklistener);
		zhaopinbangdingbangding.setOnClickListener(onclicklistener);
		zhaopinbangdingquxiao.setOnClickListener(onclicklistener);

	}

	private View.OnClickListener onclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.fanhuiimg:
				finish();
				break;
			// Each face button highlights itself, greys the other two and moves the rating bar to
			// match, e.g. the middle face gives rating 3.
			case R.id.butaimanyiimg:
				butaimanyiimg.setImageResource(R.drawable.guyongjiechufenhong);
				youdaitigaoimg.setImageResource(R.drawable.guyongjiechuhui);
				feichangmanyiimg.setImageResource(R.drawable.guyongjiechuhui);
				star = "1";
				yuesao_rating.setRating(1);
				break;
			case R.id.youdaitigaoimg:
				butaimanyiimg.setImageResource(R.drawable.guyongjiechuhui);
				youdaitigaoimg.setImageResource(R.drawable.guyongjiechulanse);
				feichangmanyiimg.setImageResource(R.drawable.guyongjiechuhui);
				star = "3";
				yuesao_rating.setRating(3);
				break;
			case R.id.feichangmanyiimg:
				butaimanyiimg.setImageResource(R.drawable.guyongjiechuhui);
				youdaitigaoimg.setImageResource(R.drawable.guyongjiechuhui);
				feichangmanyiimg.setImageResource(R.drawable.guyongjiechulvse);
				star = "5";
				yuesao_rating.setRating(5);
				break;
			
			case R.id.zhaopinbangdingbangding:
				preferencesutil.savePreferencesgengxin("0");
				// The panel is hidden and the list shown again before the request is sent, so the
				// progress dialog appears over the list.
				viewjiechu.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				httpjuticaozuo();
				break;
			// Cancel only animates the panel away; jobid and resumeid keep the values of the last
			// tapped row.
			case R.id.zhaopinbangdingquxiao:
				content.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewjiechu, durationMillis,
						delayMillis);
			}

		}
	};
	/**
	 * All scale animations here last 100 ms and start without delay.
	 */
	long durationMillis = 100;
	long delayMillis = 0;

	/**
	 * Reached only from a row's button, after that row's jobid and resumeid have been stored.
	 */
	public void guyongjiechu() {
		animationController.scaleIn(viewjiechu, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
	}

	/**
	 * Any key, not only Back, closes the activity before default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		finish();
		return super.onKeyDown(keyCode, event);
	}

	private void http() {
		// A fresh list for each load, so beans from an earlier load are not kept; httpjuticaozuo
		// relies on this reassignment happening before the request starts.
		mList = new ArrayList<BangDingBean>();
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams(); // 创建不带参数的请求实体
		params.put("appkey", Constant.Appkey);// appkey
		params.put("page", pagenum + "");
		params.put("uid", uid);
		Log.e(Tag, "到这一步传递数据");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		client.get(Constant.Ip + "banglist", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						Log.e("arg0", arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, "到这一步 关闭加载框");
						// Responses whose type is not 1 add nothing; if parsing throws midway, the
						// beans parsed so far stay in mList.
						if (!Util.isEmpty(arg0)) {
							try {

								JSONObject jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									JSONArray array = jsonObject
											.getJSONArray("data");

									for (int i = 0; i < array.length(); i++) {
										JSONObject obj = array
												.getJSONObject(i);
										BangDingBean bean = new BangDingBean();
										// optString returns "" for a missing key, so fields such
										// as personal_look are never null when set here.
										bean.setId(obj.optString("id"));
										bean.setFullname(obj
												.optString("fullname"));
										bean.setAge(obj.optString("age"));
										bean.setIntention_jobs(obj.optString("intention_jobs"));
										bean.setHuji(obj.optString("huji"));
										bean.setPhotosrc(obj
												.optString("photosrc"));
										bean.setJobname(obj.optString("jobs_name"));
										bean.setFabu_time(obj.optString("fabu_time"));
										bean.setJobid(obj.optString("jobid"));
										bean.setPersonal_look(obj.optString("personal_look"));
										mList.add(bean);
										Log.e(Tag, "bean" + i + bean.toString());
									}
									Log.e(Tag, ",list" + mList.toString());
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Log.e(Tag, "onfinish  现在在这个方法中");
						if (!Util.isEmpty(mList)) {
							Log.e(Tag, "不为空");
							// A new adapter is built on every load rather than refreshing the
							// existing one.
							adapter = new JiepinpingjiaAdapter(
									JiePinPingJiaActivity.this, mList);
							listview.setAdapter(adapter);
						} else {
							Log.e(Tag,  "list为空，  进入弹出框页面");
							animationController.scaleIn(view, durationMillis,delayMillis);					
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
	 * Ends the binding for the stored jobid and resumeid, using the current rating bar value and
	 * message text.
	 */
	private void httpjuticaozuo() {
		mList = new ArrayList<BangDingBean>();
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams(); // 创建不带参数的请求实体
		params.put("appkey", Constant.Appkey);// appkey
		params.put("uid", uid);
		params.put("resumeid", resumeid);
		params.put("jobid", jobid);
		// The rating bar's float is sent as text, e.g. tapping the middle face sends "3.0".
		params.put("star", yuesao_rating.getRating() + "");
		params.put("act", "jiechu");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		Log.e(Tag, jobid + "jobid");
		params.put("msg", guuyongjiechutext.getText().toString());
		Log.e(Tag, "到这一步传递数据" + params.toString());
		client.get(Constant.Ip + "pingluns", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						Log.e("arg0", arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, "到这一步 关闭加载框");
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									Log.e(Tag, type + "type");
									Log.e(Tag, "aaposition" + aaposition);
									Toast.makeText(JiePinPingJiaActivity.this,
											"解雇成功", Toast.LENGTH_SHORT).show();	
									// On success the message box is cleared so the next dismissal
									// starts empty.
									guuyongjiechutext.setText("");
									mList = null;
									
									// http reassigns mList to a new empty list before returning,
									// so the refresh1 call below gets that list and clears the
									// rows. The reloaded data arrives later through the new
									// adapter built in onFinish.
									http();
									
									adapter.refresh1(mList);;
									
				
								} else {
									// On failure the server's msg is shown; if msg is missing,
									// getString throws and the catch below handles it.
									Toast.makeText(getApplicationContext(),
											jsonObject.getString("msg"), Toast.LENGTH_SHORT)
											.show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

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
	 * A non-static inner adapter so that its click listener can write jobid, resumeid and
	 * aaposition on the activity and open the dismissal panel.
	 */
	public class JiepinpingjiaAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<BangDingBean> list;
		ImageLoader asyncImageLoader;
		private String Tag = "JiepinpingjiaAdapter";

		public JiepinpingjiaAdapter(Context context,
				ArrayList<BangDingBean> list) {
			this.context = context;
			this.list = list;
			Log.e(Tag, "1111111111");
			asyncImageLoader = ImageLoader.getInstance(context);
		}

		/**
		 * Swaps in the given list and redraws; the list must not be null, since getCount calls
		 * size on it.
		 */
		public void refresh1(ArrayList<BangDingBean> mLists) {
			this.list = mLists;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				Log.e(Tag, "333333");
				convertView = View.inflate(context,
						R.layout.jiepinpingjiaadapter, null);
				holder = new ViewHolder();
				holder.quanzhibaomu = (TextView) convertView
						.findViewById(R.id.quanzhibaomu);
				holder.data = (TextView) convertView.findViewById(R.id.data);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.old = (TextView) convertView.findViewById(R.id.age);
				holder.huji = (TextView) convertView.findViewById(R.id.huji);
				holder.biaoqian = (TextView) convertView
						.findViewById(R.id.biaoqian);
				holder.imghead = (ImageView) convertView
						.findViewById(R.id.zhengmian);
				holder.guyongjiechu = (TextView) convertView.findViewById(R.id.guyongjiechu);
				// The listener is attached once per inflated view and reads the position tag when
				// clicked, so a recycled view always acts for the row it currently shows.
				final ViewHolder clickHolder = holder;
				holder.guyongjiechu.setOnClickListener(new View.OnClickListener() {
					@Override
						public void onClick(View view){				
								// The tag is the position set on every bind below, so it matches
								// the row now shown.
								aaposition = (Integer) clickHolder.guyongjiechu.getTag();
								// This indexes the adapter's own list, which holds the rows
								// currently on screen.
								jobid = list.get(aaposition).getJobid();
								Log.e("jobid", "jobid" + jobid);
								resumeid = list.get(aaposition).getId();
			
								guyongjiechu();
							}
					});
				convertView.setTag(holder);
			} else {

				// A recycled view first gets the default head so the previous row's photo is not
				// shown while the new one loads.
				holder = (ViewHolder) convertView.getTag();
				// 使用默认头像
				holder.imghead.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.beimian));
			}
			
			Log.e(Tag, "2222222");
			Log.e(Tag, "2222222" + aaposition);
			Log.e(Tag,"LOOK"+list.get(position).getPersonal_look());
			// Status "5" shows an enabled "雇佣解除" button, and "6" shows a disabled "已解雇" one. Any
			// other value leaves the button's text, background and enabled state as the inflated
			// or recycled view had them.
			if (list.get(position).getPersonal_look().equals("5")){				
				jiechuzhuangtai = 5;
				Log.e(Tag, "44444");
				holder.guyongjiechu
						.setBackgroundDrawable(context.getResources().getDrawable(
								R.drawable.shuangyue));
				holder.guyongjiechu.setEnabled(true);
				holder.guyongjiechu.setText("雇佣解除");
			}else if(list.get(position).getPersonal_look().equals("6")){					
				jiechuzhuangtai = 6; 
				Log.e(Tag, "66666666666");
				holder.guyongjiechu
						.setBackgroundDrawable(context.getResources().getDrawable(
								R.drawable.dianji));
				holder.guyongjiechu.setText("已解雇");
				holder.guyongjiechu.setEnabled(false);		
			}
			Log.e(Tag, "77777777777");
			// Refreshed on every bind, because a recycled view may have shown a different position
			// before.
			holder.guyongjiechu.setTag(position);

			if (list != null) {
				Log.e(Tag, "88888888888");
				holder.quanzhibaomu.setText(list.get(position).getJobname());
				holder.data.setText(list.get(position).getFabu_time());
				holder.name.setText(list.get(position).getFullname());
				holder.old.setText(list.get(position).getAge());
				holder.huji.setText(list.get(position).getHuji());
				holder.biaoqian.setText(list.get(position).getIntention_jobs());

				// A non-empty url is set as the image view's tag and queued on the shared
				// ImageLoader; a null or empty url gets the default head at once.
				final String url = list.get(position).getPhotosrc();
				// 判断图片是否为空
				if (url != null && !url.equals("")) {
					holder.imghead.setTag(url);
					asyncImageLoader.addTask(url, holder.imghead);
				} else {
					holder.imghead.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.beimian));

				}

			}
			return convertView;
		}

		class ViewHolder {
			TextView quanzhibaomu;
			TextView data;
			TextView name;
			TextView old;
			TextView huji;
			TextView biaoqian;
			ImageView imghead;
			TextView guyongjiechu;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the page to Umeng analytics under the name "SplashScreen" along with the
		// activity's resume.
		MobclickAgent.onPageStart("SplashScreen"); 
		MobclickAgent.onResume(this);
		
	}
	@Override
	protected void onPause() {
		// Umeng is notified of the pause together with the same page name.
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); 
		MobclickAgent.onPause(this);
		
	}
}
