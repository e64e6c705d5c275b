/*
 * Shows the candidate resumes for one job (jobid), starting from a JSON array passed in the
 * launching Intent and appending rows fetched from the autoyingpin endpoint when a refresh or the
 * delayed auto-fetch runs. The inner adapter draws each YueSaoBean from its look status code (1 to
 * 7) and its xinjian flag. Its row buttons record the chosen row in the shared fields aaposition
 * and resumeid before opening an overlay panel or another activity. Overlay confirm buttons send
 * pingluns, jobstop or create_contract_step1 requests whose success handlers update the entry at
 * aaposition and redraw. Child-activity results and the static zx_pos/zx_look pair also rewrite
 * row states.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.YueSaoBean;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.MainActivity;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.LunBoHuanChongQu;
import com.example.yjk.util.Util;
import com.example.yjk.view.RefreshableView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Zhaopinliebiao extends Activity {
	private String Tag = "Zhaopinliebiao";
	/** ListView布局 ***/
	private ListView listview;
	// 响铃震动
	private Vibrator vibrator;
	/** 异步请求完成了数据 ***/
	private ArrayList<YueSaoBean> list;
	/**
	 * User id read from preferences in init; sent with every request except the autoyingpin
	 * refresh.
	 */
	private String uid;
	private String name;
	private String phone;
	/**
	 * Count string from the last successful refresh response; handed to the handler as the GETDATA
	 * message object and parsed there as an int.
	 */
	private String count;
	private SharedPreferencesUtil perferencesutil;
	// 标志位
	private String activity;
	/** 刷新的控件 ***/
	private RefreshableView refreshableView;
	// 显示多少份简历
	private TextView countText;
	// 接收本次刷新的数量
	private int countText2;
	// 累计新简历数量
	private int countText3 = 0;
	// 解雇评价内容
	private EditText guuyongjiechutext;
	// 双约不录的内容
	private EditText shuangyuetext, bukaolvtext;
	/**
	 * Back button and manual refresh button; the refresh button is disabled on tap and enabled
	 * again only when a GETDATA message arrives.
	 */
	private ImageView fanhui, shuaxin;
	/**
	 * Both come from the launching Intent. jobid is sent with every request and forwarded to child
	 * activities.
	 */
	private String jsArray, jobid;
	/**
	 * Call-confirmation dialog built by showltDialog. Its buttons dismiss it through this field,
	 * so only the most recently built dialog is referenced.
	 */
	private AlertDialog mDialog;
	// 阿姨头像地址
	private String imgurl;
	// handler消息类型
	final static int GETDATA = 1;
	// 刷新完成
	final static int REFRESH_COMPLATE = 2;
	/**
	 * Message id that hides the xinashitiao banner. init sends it with a 10,000 ms delay.
	 */
	final static int XINASHITIAO = 5;
	/**
	 * Shared animator used to scale the overlay panels in and out, with the duration and delay
	 * below.
	 */
	AnimationController animationController;
	// duration代表持续时间，delay代表延迟时间
	long durationMillis = 100;
	/**
	 * Zero delay, so scale animations start at once.
	 */
	long delayMillis = 0;
	// dianjizhuangtai 1是双约 2是不录 3是雇佣
	// dianji 1是双约 2是不录
	private int dianjizhuangtai = 1;
	/**
	 * Star choice read by the no-show and reject confirm buttons: 1, 2 or 3 map to star "1", "3"
	 * or "5". The row buttons set it together with dianjizhuangtai.
	 */
	private int dianji = 1;
	/**
	 * Image buttons of the binding panel and the contract-choice panel; all are routed to
	 * onclicklistener.
	 */
	private ImageView zhaopinbangdingbangding, zhaopinbangdingquxiao, guyongtabangding, guyongtaquxiao, shiyongzhizhihetong, shiyongdianzihetong;
	private Button shuangyuequeding, bukaolvqueding, shuangyuequxiao, bukaolvquxiao;
	private ImageView jiepinpingjiaqueding, jiepinpingjiaquxiao;
	/** 视图布局 ***/
	private View viewzhuangtai, viewkong, viewshuangyue, viewbangding, viewbukaolv, viewjiechu, dianzihetongqianding;
	// 绑定弹窗的状态
	private int zhuangtai = 1;
	/**
	 * Toast built in onCreate with top-centre gravity and an offset of (100, 500); every message
	 * shown in this screen uses Toast.makeText instead.
	 */
	private Toast toast;
	/**
	 * Banner hidden by the XINASHITIAO message 10 seconds after init.
	 */
	private RelativeLayout xinashitiao;
	/**
	 * Star values sent as strings. bangdingstar goes with the act=bang request. jiechustar follows
	 * the three rating icons, but the dismissal request reads the rating bar value instead.
	 */
	private String bangdingstar = "1", jiechustar = "1";
	/**
	 * One client shared by all requests, so they go through the same configured HttpClient.
	 */
	private AsyncHttpClient client;
	// 提示文字
	private TextView bangdingtext, chengfatishi, bukaolvtishi;
	// 选中的position
	private int aaposition;
	/**
	 * The three dismissal-rating icons. Tapping one highlights it, greys the other two and sets
	 * both jiechustar and the rating bar.
	 */
	private ImageView butaimanyiimg, youdaitigaoimg, feichangmanyiimg;
	/**
	 * Rating bar whose float value becomes the star parameter of the dismissal request.
	 */
	private RatingBar yuesao_rating;
	// 简历ID、评论和电话
	private String resumeid, shaodehua, phoneStr;
	/**
	 * Photo URL of the row chosen for online signing; forwarded as ay_img when the contract screen
	 * opens.
	 */
	private String head_img = "";
	/**
	 * Adapter that holds the same ArrayList object as list, so changes made to list show after a
	 * refresh call.
	 */
	private JianLiAdapter adapter;
	// 父布局
	private View content;
	/**
	 * Phone and name of the row whose pay-salary button was tapped; passed to the payment screen.
	 */
	private String ayiphone;
	private String ayiname;
	// 招聘结果头像
	private ImageView zhaopinchenggongtouxiang, zhaopinshibaitouxiang;

	/**
	 * Public static row index (as a decimal string) and look code. onResume applies them once when
	 * both are non-empty, then clears both.
	 */
	public static String zx_pos = "";
	public static String zx_look = "";

	/** 处理刷新结果的Handler **/
	private Handler handler = new Handler() {
		// Runs on the main looper. Case 1 (GETDATA) adds the fetched count to the running total
		// and shows it. Case 2 redraws the list and resets the total when the object is 0. Case 5
		// hides the banner.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				countText.setVisibility(View.VISIBLE);
				// msg.obj is the count string from the response. For example, counts "3" then "2"
				// make countText3 5, and the badge and toast read 5.
				countText2 = Integer.parseInt((String) msg.obj);
				countText3 += countText2;
				// Re-enables the refresh button that the shuaxin click disabled.
				shuaxin.setClickable(true);
				countText.setText(String.valueOf(countText3));
				Toast.makeText(Zhaopinliebiao.this, "已有" + countText3 + "份新简历", Toast.LENGTH_LONG).show();
				break;
			case 2:
				// The refresh listeners always send the Integer 0 here. Any other value changes
				// nothing.
				int refreshState = (Integer) msg.obj;
				if (refreshState == 0) {
					adapter.refresh(list);
					countText.setVisibility(View.INVISIBLE);
					// Resets the running total, so the next GETDATA count starts from zero.
					countText3 = 0;
				}
				break;
			case 5:
				// Banner is only hidden, never shown again by this class.
				xinashitiao.setVisibility(View.GONE);
				break;
			}
		}
	};
	/** 创建一个线程 ***/
	private Thread thread = new Thread() {
		// Never started as a thread. onResume posts it to the handler with postDelayed, so run
		// executes on the main looper.
		@Override
		public void run() {
			// Starts the asynchronous fetch; the response arrives later in the
			// AsyncHttpResponseHandler callback.
			httpMethod();
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before init, because init looks up every view by id.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhaopinliebiao);
		init();
		toast = new Toast(Zhaopinliebiao.this);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 100, 500);
	}

	// 初始化
	private void init() {
		// Reads the user id and the activity flag. The flag later chooses which listing activity
		// the binding confirm closes.
		perferencesutil = new SharedPreferencesUtil(this);
		uid = perferencesutil.getPreferenceId();
		activity = perferencesutil.getPreferenceAcitvity();
		animationController = new AnimationController();
		list = new ArrayList<YueSaoBean>();
		content = findViewById(R.id.content);
		xinashitiao = (RelativeLayout) findViewById(R.id.xinashitiao);
		// Schedules the banner to hide 10 seconds after the screen is built.
		handler.sendEmptyMessageDelayed(XINASHITIAO, 10000);
		viewshuangyue = findViewById(R.id.shaungyue);
		// All overlay panels start hidden. Only row buttons or request results make them visible.
		viewshuangyue.setVisibility(View.GONE);
		// 爽约弹窗
		shuangyuetext = (EditText) findViewById(R.id.shuangyuetext);
		shuangyuequeding = (Button) findViewById(R.id.shuangyuequeren);
		shuangyuequxiao = (Button) findViewById(R.id.shuangyuequxiao);
		/** 解雇评价 ***/
		viewjiechu = findViewById(R.id.guyongjiechu);
		viewjiechu.setVisibility(View.GONE);
		guuyongjiechutext = (EditText) findViewById(R.id.guyongjiepintext);
		butaimanyiimg = (ImageView) findViewById(R.id.butaimanyiimg);
		youdaitigaoimg = (ImageView) findViewById(R.id.youdaitigaoimg);
		feichangmanyiimg = (ImageView) findViewById(R.id.feichangmanyiimg);
		yuesao_rating = (RatingBar) findViewById(R.id.yuesao_rating);
		jiepinpingjiaqueding = (ImageView) findViewById(R.id.jiepinpingjiaqueding);
		jiepinpingjiaquxiao = (ImageView) findViewById(R.id.jiepinpingjiaquxiao);
		viewbukaolv = findViewById(R.id.bukaolv);
		viewbukaolv.setVisibility(View.GONE);
		bukaolvtext = (EditText) findViewById(R.id.bukaolvtext);
		bukaolvqueding = (Button) findViewById(R.id.bukaolvqueren);
		bukaolvquxiao = (Button) findViewById(R.id.bukaolvquxiao);
		viewkong = findViewById(R.id.quedingxiadan);
		viewkong.setVisibility(View.GONE);
		// 雇佣绑定弹窗
		viewbangding = findViewById(R.id.zhaopinbangding);
		viewbangding.setVisibility(View.GONE);
		zhaopinchenggongtouxiang = (ImageView) findViewById(R.id.zhaopinchenggongtouxiang);
		zhaopinshibaitouxiang = (ImageView) findViewById(R.id.zhaopinshibaitouxiang);
		viewzhuangtai = findViewById(R.id.bangding);
		viewzhuangtai.setVisibility(View.GONE);
		// 电子合同弹出
		dianzihetongqianding = findViewById(R.id.dianzihetongqianding);
		dianzihetongqianding.setVisibility(View.GONE);
		guyongtabangding = (ImageView) findViewById(R.id.guyongtabangding);
		guyongtaquxiao = (ImageView) findViewById(R.id.guyongtaquxiao);
		zhaopinbangdingbangding = (ImageView) findViewById(R.id.zhaopinbangdingbangding);
		zhaopinbangdingquxiao = (ImageView) findViewById(R.id.zhaopinbangdingquxiao);
		shiyongzhizhihetong = (ImageView) findViewById(R.id.shiyongzhizhihetong);
		shiyongdianzihetong = (ImageView) findViewById(R.id.shiyongdianzihetong);
		// Fixed prompt texts for the binding, no-show and reject panels.
		StringBuffer sb = new StringBuffer(256);
		bangdingtext = (TextView) findViewById(R.id.bangdingtext);
		sb.append("雇佣该阿姨将无法通过安心帮系统寻找新工作，可防止阿姨在合同期间跳槽！");
		bangdingtext.setText(sb);
		StringBuffer sb1 = new StringBuffer(256);
		chengfatishi = (TextView) findViewById(R.id.chengfatishi);
		sb1.append("阿姨爽约了？我们会对阿姨进行惩罚，并将此次爽约记录在阿姨个人简历中显示。");
		chengfatishi.setText(sb1);
		StringBuffer sb2 = new StringBuffer(256);
		bukaolvtishi = (TextView) findViewById(R.id.bukaolvtishi);
		sb2.append("你确定拒绝该阿姨吗？拒绝后该阿姨将从您的预约列表中删除！");
		bukaolvtishi.setText(sb2);
		// 上个页面传来的数据
		jsArray = getIntent().getStringExtra("jsArray");
		// Job id from the Intent; null if the extra is absent, and then sent as such to the
		// server.
		jobid = getIntent().getStringExtra("jobid");
		/** 设置控件和监听 ***/
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		shuaxin = (ImageView) findViewById(R.id.shuaxin);
		listview = (ListView) findViewById(R.id.jianlilist);
		countText = (TextView) findViewById(R.id.numshuliang);
		// Every panel and header button shares onclicklistener, which dispatches on the view id.
		fanhui.setOnClickListener(onclicklistener);
		shiyongzhizhihetong.setOnClickListener(onclicklistener);
		shiyongdianzihetong.setOnClickListener(onclicklistener);
		shuaxin.setOnClickListener(onclicklistener);
		guyongtabangding.setOnClickListener(onclicklistener);
		guyongtaquxiao.setOnClickListener(onclicklistener);
		zhaopinbangdingbangding.setOnClickListener(onclicklistener);
		zhaopinbangdingquxiao.setOnClickListener(onclicklistener);
		shuangyuequeding.setOnClickListener(onclicklistener);
		shuangyuequxiao.setOnClickListener(onclicklistener);
		bukaolvqueding.setOnClickListener(onclicklistener);
		bukaolvquxiao.setOnClickListener(onclicklistener);
		jiepinpingjiaqueding.setOnClickListener(onclicklistener);
		jiepinpingjiaquxiao.setOnClickListener(onclicklistener);
		butaimanyiimg.setOnClickListener(onclicklistener);
		youdaitigaoimg.setOnClickListener(onclicklistener);
		feichangmanyiimg.setOnClickListener(onclicklistener);
		client = new AsyncHttpClient();
		// Lets the underlying Apache HttpClient follow redirects that lead back to an earlier URL
		// instead of failing.
		client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		/** 解析从上个页面传递的json数据 ***/
		jsonParse(jsArray);
		/** 下拉刷新 ***/
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		// 刷新接口
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			// httpMethod only queues the request, so the REFRESH_COMPLATE message is handled
			// before the response and redraws the current list. Fetched rows appear later through
			// refresh1. finishRefreshing also runs at once.
			@Override
			public void onRefresh() {
				try {
					httpMethod();
					Log.e(Tag, "正在刷新 请稍后。。。。");
					Message message = new Message();
					Message msg = Message.obtain(handler, REFRESH_COMPLATE, 0);// 0表示刷新完成
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				refreshableView.finishRefreshing();
			}
		}, 1);
		/** 设置Adapter ***/
		adapter = new JianLiAdapter(getApplicationContext(), list);
		listview.setAdapter(adapter);
		// With an empty list the empty-state view is scaled in over it until a refresh brings rows.
		if (Util.isEmpty(list)) {
			// viewkong is hidden again only by the manual refresh button once list has rows.
			animationController.scaleIn(viewkong, durationMillis, delayMillis);
		}
		/** 设置List各项被点击的事件 ***/
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// arg2 is used directly as the index into list. The detail screen returns with
			// resultCode 20, which onActivityResult handles using the returned position.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(Zhaopinliebiao.this, AYiJanLiActivity.class);
				intent.putExtra("jobid", jobid);
				intent.putExtra("isbangding", list.get(arg2).getIsbangding());
				intent.putExtra("look", list.get(arg2).getLook());
				intent.putExtra("position", arg2);
				intent.putExtra("xinjian", list.get(arg2).getXinjian());
				intent.putExtra("resumeid", list.get(arg2).getId());
				Log.e(Tag, "jobid" + jobid + "position" + arg2 + "id" + list.get(arg2).getId());
				intent.putExtra("from", 0);
				// Request code 20; the reply is matched on resultCode 20, not on this request
				// code.
				startActivityForResult(intent, 20);
			}
		});
	}

	// 双约
	public void shuangyue() {
		// Opens the no-show panel and hides the content and back button. Its confirm and cancel
		// buttons show them again.
		animationController.scaleIn(viewshuangyue, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhui.setVisibility(View.GONE);
	}

	// 不录
	public void bulaolv() {
		// Same pattern for the reject panel, which reuses bangdingstar and shaodehua.
		animationController.scaleIn(viewbukaolv, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhui.setVisibility(View.GONE);
	}

	// 解雇评价弹出
	public void jiepintanchu() {
		// Same pattern for the dismissal-rating panel; its confirm calls jiepinquedingcaozuo.
		animationController.scaleIn(viewjiechu, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhui.setVisibility(View.GONE);
	}

	// 点击事件
	View.OnClickListener onclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// One switch over the id of every button registered in init.
			switch (view.getId()) {
			/** 返回 ***/
			case R.id.fanhuiimg:
				finish();
				break;
			/** 使用纸质合同 ***/
			case R.id.shiyongzhizhihetong:
				// Paper contract: closes the contract-choice panel and shows the list, but leaves
				// the back button hidden.
				dianzihetongqianding.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.GONE);
				break;
			/** 使用电子合同 生成合同后跳转创建页面 **/
			case R.id.shiyongdianzihetong:
				dianzihetongqianding.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				// Clears the stored leixing preference before asking the server for a contract id.
				perferencesutil.savePreferencesLeixing("");
				cidshengcheng();
				break;
			case R.id.butaimanyiimg:
				// Icon/value pairs: this icon gives 1, the next gives 3, the last gives 5, each
				// also pushed into the rating bar.
				butaimanyiimg.setImageResource(R.drawable.guyongjiechufenhong);
				youdaitigaoimg.setImageResource(R.drawable.guyongjiechuhui);
				feichangmanyiimg.setImageResource(R.drawable.guyongjiechuhui);
				jiechustar = "1";
				yuesao_rating.setRating(1);
				break;
			case R.id.youdaitigaoimg:
				butaimanyiimg.setImageResource(R.drawable.guyongjiechuhui);
				youdaitigaoimg.setImageResource(R.drawable.guyongjiechulanse);
				feichangmanyiimg.setImageResource(R.drawable.guyongjiechuhui);
				jiechustar = "3";
				yuesao_rating.setRating(3);
				break;
			case R.id.feichangmanyiimg:
				butaimanyiimg.setImageResource(R.drawable.guyongjiechuhui);
				youdaitigaoimg.setImageResource(R.drawable.guyongjiechuhui);
				feichangmanyiimg.setImageResource(R.drawable.guyongjiechulvse);
				jiechustar = "5";
				yuesao_rating.setRating(5);
				break;
			// 确认绑定
			case R.id.zhaopinbangdingbangding:
				// Branch on zhuangtai, which starts at 1. Value 1 opens the binding success screen
				// and closes listing screens; value 2 stops the recruitment.
				switch (zhuangtai) {
				// 跳转到绑定成功页面
				case 1:
					perferencesutil.savePreferencesgengxin("0");
					viewzhuangtai.setVisibility(View.GONE);
					// Resets the main screen's state to 1 before leaving.
					MainActivity.reset(1);
					Intent intent;
					intent = new Intent(Zhaopinliebiao.this,Zhaopinbangding.class);
					startActivity(intent);
					// 关闭对应的页面
					if (activity.equals("1")) {
						YueSaoActivity.instance.finish();
					} else if (activity.equals("2")) {
						YuErSaoActivity.instance.finish();
					} else if (activity.equals("3")) {
						BuZhuJiaBaoMuActivity.instance.finish();
					} else if (activity.equals("4")) {
						ZhuJiaBaoMuActivity.instance.finish();
					} else if (activity.equals("5")) {
						BingHuanHuLiActivity.instance.finish();
					} else if (activity.equals("6")) {
						LaoRenPeiHuActivity.instance.finish();
					} else if (activity.equals("7")) {
						ChangQiXiaoShiGongActivity.instance.finish();
					}
					// Closes this screen after the binding screen has been started.
					finish();
					break;
				// 停止招聘
				case 2:
					perferencesutil.savePreferencesgengxin("0");
					viewzhuangtai.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					fanhui.setVisibility(View.VISIBLE);
					// Stop-recruitment request; this screen finishes only after the server answers
					// type 1.
					httptingzhi();
					break;
				}
				break;
			// 取消绑定
			case R.id.zhaopinbangdingquxiao:
				// Both zhuangtai values animate the panel out the same way and restore the list
				// and back button.
				switch (zhuangtai) {
				case 1:
					animationController.scaleOut(viewzhuangtai, durationMillis, delayMillis);
					listview.setVisibility(View.VISIBLE);
					fanhui.setVisibility(View.VISIBLE);
					break;
				case 2:
					animationController.scaleOut(viewzhuangtai, durationMillis, delayMillis);
					listview.setVisibility(View.VISIBLE);
					fanhui.setVisibility(View.VISIBLE);
					break;
				}
				break;
			// 雇佣他
			case R.id.guyongtabangding:
				// Submits act=bang with the current resumeid, bangdingstar and shaodehua.
				httpjuticaozuo();
				break;
			case R.id.guyongtaquxiao:
				fanhui.setVisibility(View.VISIBLE);
				viewbangding.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
				break;
			case R.id.shuangyuequeren:
				// Order matters: bangdingstar and shaodehua must be set before httpjuticaozuo
				// reads them. For example, dianji 2 sends star "3" with the typed text.
				perferencesutil.savePreferencesgengxin("0");
				content.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				viewshuangyue.setVisibility(View.GONE);
				if (dianji == 1) {
					bangdingstar = "1";
					Log.e(Tag, "dianji" + dianji);
					Log.e(Tag, "star" + bangdingstar);
				} else if (dianji == 2) {
					bangdingstar = "3";
					Log.e(Tag, "dianji" + dianji);
					Log.e(Tag, "star" + bangdingstar);
				} else if (dianji == 3) {
					bangdingstar = "5";
					Log.e(Tag, "dianji" + dianji);
					Log.e(Tag, "star" + bangdingstar);
				}
				// Text typed into the no-show panel becomes the msg parameter.
				shaodehua = shuangyuetext.getText().toString();
				httpjuticaozuo();
				break;
			case R.id.shuangyuequxiao:
				content.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewshuangyue, durationMillis, delayMillis);
				break;
			// 不录
			case R.id.bukaolvqueren:
				// Same flow for the reject panel: star from dianji, msg from bukaolvtext, then
				// submit.
				perferencesutil.savePreferencesgengxin("0");
				content.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				viewbukaolv.setVisibility(View.GONE);
				if (dianji == 1) {
					bangdingstar = "1";
					Log.e(Tag, "dianji" + dianji);
					Log.e(Tag, "star" + bangdingstar);
				} else if (dianji == 2) {
					bangdingstar = "3";
					Log.e(Tag, "dianji" + dianji);
					Log.e(Tag, "star" + bangdingstar);
				} else if (dianji == 3) {
					bangdingstar = "5";
					Log.e(Tag, "dianji" + dianji);
					Log.e(Tag, "star" + bangdingstar);
				}
				shaodehua = bukaolvtext.getText().toString();
				httpjuticaozuo();
				break;
			case R.id.bukaolvquxiao:
				content.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewbukaolv, durationMillis, delayMillis);
				break;
			case R.id.jiepinpingjiaqueding:
				// The panel closes before the request, so a failed request leaves no panel open.
				perferencesutil.savePreferencesgengxin("0");
				viewjiechu.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				jiepinquedingcaozuo();
				break;
			case R.id.jiepinpingjiaquxiao:
				content.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewjiechu, durationMillis, delayMillis);
				break;
			case R.id.shuaxin:
				// Disabled until the next GETDATA message re-enables it. refresh1 redraws with the
				// rows already appended.
				shuaxin.setClickable(false);
				adapter.refresh1(list);
				// The empty-state panel hides only when rows exist; with an empty list it stays.
				if (!list.isEmpty()) {
					viewkong.setVisibility(View.GONE);
				}
				// Clears the new-resume badge and total, since the user has now looked at them.
				countText.setVisibility(View.INVISIBLE);
				countText3 = 0;

				break;
			}
		}
	};

	/**
	 * Asks the server to start an electronic contract for resumeid. On type 1 it stores the
	 * returned cid and ht_type, then opens the contract creation screen. The progress dialog is
	 * closed in both onSuccess and onFailure.
	 */
	private void cidshengcheng() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("phone", perferencesutil.getPreferencePhone());
		params.put("jobid", jobid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		// resumeid must be set by a row button first; it stays whatever the last tapped row wrote.
		params.put("resumeid", resumeid);
		client.get(Constant.Ip + "create_contract_step1", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				ProcessDialogUtils.closeProgressDilog();
				// An empty body closes the dialog and does nothing else.
				if (!Util.isEmpty(arg0)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(arg0);
						int type = jsonObject.getInt("type");
						if (type == 1) {
							Toast.makeText(Zhaopinliebiao.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
							String cid = jsonObject.getString("cid");
							String ht_type = jsonObject.getString("ht_type");
							// cid goes to preferences and ht_type to the static Constant.TYPE
							// before the next screen starts, so that screen can read them.
							perferencesutil.savePreferencesCID(cid);
							Constant.TYPE = ht_type;
							Intent intenthetong = new Intent(Zhaopinliebiao.this, DianZiHeTongChuangJian.class);
							intenthetong.putExtra("pcid", cid);
							intenthetong.putExtra("ay_img", head_img);
							startActivity(intenthetong);
						} else {
							Toast.makeText(Zhaopinliebiao.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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

	/** 爽约 不录 雇佣他 的提交 ***/
	private void httpjuticaozuo() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("resumeid", resumeid);
		params.put("jobid", jobid);
		params.put("star", bangdingstar);
		params.put("act", "bang");
		// shaodehua is null unless a confirm button filled it; it is reset to null after each
		// success.
		params.put("msg", shaodehua);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		client.get(Constant.Ip + "pingluns", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				ProcessDialogUtils.closeProgressDilog();
				if (!Util.isEmpty(arg0)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(arg0);
						int type = jsonObject.getInt("type");
						if (type == 1) {
							// 成功后返回更新状态
							Toast.makeText(Zhaopinliebiao.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
							// Resets both text boxes, so the next panel opens empty.
							shaodehua = null;
							shuangyuetext.setText("");
							bukaolvtext.setText("");
							// aaposition is read when the response arrives, so it names whichever
							// row was tapped last. States 1 and 2 set look "7"; state 3 sets look
							// "5" and opens the contract choice.
							if (dianjizhuangtai == 1) {
								list.get(aaposition).setLook("7");
								adapter.refresh1(list);
							} else if (dianjizhuangtai == 2) {
								list.get(aaposition).setLook("7");
								adapter.refresh1(list);
							} else if (dianjizhuangtai == 3) {
								list.get(aaposition).setLook("5");
								adapter.refresh1(list);
								// 界面跳转
								content.setVisibility(View.GONE);
								fanhui.setVisibility(View.GONE);
								viewbangding.setVisibility(View.GONE);
								dianzihetongqianding.setVisibility(View.VISIBLE);
							}
						} else {
							Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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

	// 停止招聘
	private void httptingzhi() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("jobid", jobid);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		client.get(Constant.Ip + "jobstop", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				ProcessDialogUtils.closeProgressDilog();
				if (!Util.isEmpty(arg0)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(arg0);
						int type = jsonObject.getInt("type");
						if (type == 1) {
							Toast.makeText(Zhaopinliebiao.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
							// 重置主页状态
							MainActivity.reset(0);
							finish();
						} else {
							Toast.makeText(Zhaopinliebiao.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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

	/**
	 * 跳转页面后带参数之后执行的返回值
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Three replies: resultCode 20 from the resume detail, request 77 from chat, request 13
		// from the hire screen. Each rewrites one row and redraws.
		super.onActivityResult(requestCode, resultCode, data);
		// 拿到从详细界面带过来的对应数据
		if (resultCode == 20) {
			String zhuangtai = data.getStringExtra("zhuangtai");
			String bingding = data.getStringExtra("isbangding");
			String xinjianstate = data.getStringExtra("chakan");
			data.getIntExtra("position", 0);

			// Only binding values "1" and "2" are copied; any other value leaves the row's binding
			// unchanged.
			if (bingding.equals("1")) {
				list.get(data.getIntExtra("position", 0)).setIsbangding(bingding);
			} else if (bingding.equals("2")) {
				list.get(data.getIntExtra("position", 0)).setIsbangding(bingding);
			}
			// zhuangtai "2" sets look 2 and "4" sets look 4. "3" sets look 3 unless the row is
			// already at 4, which keeps the appointment state.
			if (zhuangtai.equals("2")) {
				list.get(data.getIntExtra("position", 0)).setLook("2");
				list.get(data.getIntExtra("position", 0)).setXinjian(xinjianstate);
				adapter.refresh(list);
			} else if (zhuangtai.equals("3")) {
				if (list.get(data.getIntExtra("position", 0)).getLook().equals("4")) {
					list.get(data.getIntExtra("position", 0)).setLook("4");
					list.get(data.getIntExtra("position", 0)).setXinjian(xinjianstate);
					adapter.refresh(list);
				} else {
					list.get(data.getIntExtra("position", 0)).setLook("3");
					list.get(data.getIntExtra("position", 0)).setXinjian(xinjianstate);
					adapter.refresh(list);
				}
			} else if (zhuangtai.equals("4")) {
				list.get(data.getIntExtra("position", 0)).setLook("4");
				list.get(data.getIntExtra("position", 0)).setXinjian(xinjianstate);
				adapter.refresh(list);
			} else if (zhuangtai.equals("5")) {
				// Keeps at most one hired row. Every row at look 5 becomes 6, then the returned
				// row becomes 5. Example: rows 0 and 3 at 5 with position 3 leave row 0 at 6 and
				// row 3 at 5.
				list.get(data.getIntExtra("position", 0)).setXinjian(xinjianstate);
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getLook().equals("5")) {
						Log.e(Tag, "name" + list.get(i).getName() + "position" + i);
						list.get(i).setLook("6");
					}
				}
				Log.e(Tag, "position" + data.getIntExtra("position", 0));
				list.get(data.getIntExtra("position", 0)).setLook("5");
				adapter.refresh(list);
			} else {
				// Any other zhuangtai leaves the list untouched and skips the redraw.
				return;
			}
			adapter.refresh(list);
			/** 聊天记录 ***/
		} else if (requestCode == 77) {
			String chakan = data.getStringExtra("chakan");
			Log.e(Tag, "chakan" + chakan);
			if (!Util.isEmpty(chakan)) {
				list.get(data.getIntExtra("postiton", 0)).setXinjian(chakan);
				adapter.refresh(list);
			}
			/** 雇佣页面返回 ***/
		} else if (requestCode == 13) {
			Log.e(Tag, "进来了   哈哈哈哈哈呵呵");
			if (!Util.isEmpty(data)) {
				Log.e(Tag, "进来了   " + data.toString());
				String bingding = data.getStringExtra("isbangding");
				data.getStringExtra("look");
				String position = data.getStringExtra("position");
				Log.e(Tag, "positionaaaa" + data.getStringExtra("position"));
				// Binding is copied only when the returned value is non-empty.
				if (!Util.isEmpty(bingding)) {
					list.get(Integer.valueOf(position)).setIsbangding(bingding);
				}
				// Same single-hired-row rule as zhuangtai "5": every look 5 row drops to 6, then
				// the returned row is set to 5.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getLook().equals("5")) {
						Log.e(Tag, "name" + list.get(i).getName() + "position" + i);
						list.get(i).setLook("6");
					}
				}
				Log.e(Tag, "position" + data.getIntExtra("position", 0));
				list.get(Integer.valueOf(position)).setLook("5");
				adapter.refresh(list);
			} else {
				return;
			}
		}
	}

	/***
	 * json数据的解析
	 */
	private void jsonParse(String str) {
		// Appends one bean per array element to list without clearing it or checking ids, so rows
		// returned again are added again. A JSONException stops parsing, and beans already added
		// stay.
		try {
			JSONArray js = new JSONArray(str);
			// The local count shadows the field of the same name and holds only the array length.
			for (int i = 0, count = js.length(); i < count; i++) {
				JSONObject js1 = js.getJSONObject(i);
				YueSaoBean peiyusaobean = new YueSaoBean();
				peiyusaobean.setId(js1.optString("id"));
				peiyusaobean.setImg(js1.optString("photosrc"));
				peiyusaobean.setName(js1.optString("fullname"));
				peiyusaobean.setNianling(js1.optString("age"));
				peiyusaobean.setPhone(js1.optString("phone"));
				peiyusaobean.setDiqu(js1.optString("huji"));
				peiyusaobean.setFenlei(js1.optString("intention_jobs"));
				peiyusaobean.setPipei(js1.optString("pipei"));
				peiyusaobean.setWage(js1.optString("xinzi"));
				// Every parsed row starts with binding "1", no chat flag ("0", icon hidden) and a
				// fixed source label.
				peiyusaobean.setIsbangding("1");
				// Kept as a string; getView turns it into the status code with Integer.valueOf.
				peiyusaobean.setLook(js1.optString("personal_look"));
				// star is read as a number. A missing or non-numeric value gives 0.
				peiyusaobean.setRating(js1.optInt("star"));
				peiyusaobean.setTuijian(js1.optString("from"));
				// 来源固定为系统匹配
				peiyusaobean.setLaiyuan("系统匹配");
				peiyusaobean.setXinjian("0");
				peiyusaobean.setContent(js1.optString("abstract"));
				list.add(peiyusaobean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/***
	 * 刷新接口的调用
	 */
	private void httpMethod() {
		// Fetches new candidates for jobid without a progress dialog or failure handler. On type 1
		// it appends the data array, redraws, broadcasts action "ok", then posts the count to the
		// handler. Any exception in parsing is swallowed.
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("jobid", jobid);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		client.get(Constant.Ip + "autoyingpin", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				Log.e(Tag, "arg0" + arg0.toString());
				if (!Util.isEmpty(arg0)) {
					try {
						JSONObject jsObject = new JSONObject(arg0);
						int type = jsObject.getInt("type");
						if (type == 1) {
							count = jsObject.getString("count");
							JSONArray js = jsObject.getJSONArray("data");
							// Re-serialises the array so the same parser serves both the Intent
							// data and the refresh data.
							jsonParse(js.toString());
							adapter.refresh1(list);
							Intent intent = new Intent();
							intent.setAction("ok");
							intent.putExtra("msg", "成功");
							// Broadcast action "ok" with msg extra; sent before the count message.
							sendBroadcast(intent);
							// count is the server's string. The handler parses it as an int and
							// adds it to the badge total.
							Message msg = Message.obtain(handler, GETDATA, count);
							handler.sendMessage(msg);
						}
					} catch (Exception e) {
					}
				}
			}
		});
	}

	/** 设置键盘监听方法 **/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 任意按键都关闭页面
		this.finish();
		// Any key finishes the screen first; the key is then still passed to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Inner, non-static adapter. Its listeners read and write the activity's shared fields
	 * (aaposition, resumeid, name, phone, head_img) and call its panel and request methods.
	 */
	public class JianLiAdapter extends BaseAdapter {
		private String Tag = "JianLiAdapter";
		private ArrayList<YueSaoBean> mList;
		private Context mContext;
		private ImageLoader asyncImageLoader;

		/**
		 * Keeps the caller's list reference rather than a copy. Images load through the shared
		 * ImageLoader instance.
		 */
		public JianLiAdapter(Context context, ArrayList<YueSaoBean> list) {
			mContext = context;
			mList = list;
			asyncImageLoader = ImageLoader.getInstance(context);
		}

		// 刷新数据
		public void refresh1(ArrayList<YueSaoBean> list) {
			// Redraws the existing rows with notifyDataSetChanged; refresh instead uses
			// notifyDataSetInvalidated.
			mList = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			// getCount already calls mList.size(), so the null check here guards only this call.
			return mList != null ? mList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			// Row id is simply the position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Listeners are attached once, when a row view is first inflated. Each reads the row
			// index from its button's tag, which is rewritten on every bind, so a recycled view
			// acts on the row it currently shows.
			ViewHolder viewHolder;
			if (convertView == null) {
				// Inflated without a parent, so root layout parameters of item_jianli are not
				// applied from the ListView.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jianli, null);
				viewHolder = new ViewHolder();
				viewHolder.name = (TextView) convertView.findViewById(R.id.yulanname);
				viewHolder.statetext = (TextView) convertView.findViewById(R.id.statetext);
				viewHolder.zhuangtai2 = (RelativeLayout) convertView.findViewById(R.id.zhuangtai2);
				viewHolder.xinjian = (ImageView) convertView.findViewById(R.id.xinjian);
				viewHolder.old = (TextView) convertView.findViewById(R.id.year);
				viewHolder.huji = (TextView) convertView.findViewById(R.id.huji);
				viewHolder.gongzuoleixing = (TextView) convertView.findViewById(R.id.gongzuoleixing);
				viewHolder.guyongta = (Button) convertView.findViewById(R.id.guyongta);
				viewHolder.zhuangtai = (ImageView) convertView.findViewById(R.id.zhuangtai);
				viewHolder.imghead = (ImageView) convertView.findViewById(R.id.zhengmian);
				viewHolder.item_jianli_content = (TextView) convertView.findViewById(R.id.item_jianli_content);
				viewHolder.laiyuan = (TextView) convertView.findViewById(R.id.laiyuan);
				viewHolder.gongzijine = (TextView) convertView.findViewById(R.id.gongzijine);
				viewHolder.quanbuayi_dianhua = (Button) convertView.findViewById(R.id.quanbuayi_dianhua);
				viewHolder.quanbuayi_dianhua1 = (Button) convertView.findViewById(R.id.quanbuayi_dianhua1);
				viewHolder.quanbuayi_dianhua3 = (Button) convertView.findViewById(R.id.quanbuayi_dianhua3);
				viewHolder.quanbuayi_shuangyue = (Button) convertView.findViewById(R.id.quanbuayi_shuangyue);
				viewHolder.quanbuayi_mianshishibai = (Button) convertView.findViewById(R.id.quanbuayi_mianshishibai);
				viewHolder.quanbuayi_zhifuxinshui = (Button) convertView.findViewById(R.id.quanbuayi_zhifuxinshui);
				viewHolder.quanbuayi_zhifuxinshui3 = (Button) convertView.findViewById(R.id.quanbuayi_zhifuxinshui3);
				viewHolder.quanbuayi_qianyuejilu = (Button) convertView.findViewById(R.id.quanbuayi_qianyuejilu);
				viewHolder.quanbuayi_zaixianqianyue = (Button) convertView.findViewById(R.id.quanbuayi_zaixianqianyue);
				viewHolder.jieguta = (Button) convertView.findViewById(R.id.jieguta);
				viewHolder.hengxiang1 = (LinearLayout) convertView.findViewById(R.id.hengxiang1);
				viewHolder.hengxiang2 = (LinearLayout) convertView.findViewById(R.id.hengxiang2);
				viewHolder.hengxiang3 = (LinearLayout) convertView.findViewById(R.id.hengxiang3);
				// Final copy so the listeners below can reach this row's views.
				final ViewHolder holder = viewHolder;
				viewHolder.quanbuayi_dianhua.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The three call buttons differ only in layout; each opens the call dialog
						// for the tagged row.
						aaposition =(Integer) holder.quanbuayi_dianhua.getTag();
						String name = mList.get(aaposition).getName();
						String phone = mList.get(aaposition).getPhone();
						showltDialog(Zhaopinliebiao.this, phone, name);
					}
				});
				viewHolder.quanbuayi_dianhua1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						aaposition =(Integer) holder.quanbuayi_dianhua1.getTag();
						String name = mList.get(aaposition).getName();
						String phone = mList.get(aaposition).getPhone();
						showltDialog(Zhaopinliebiao.this, phone, name);
					}
				});
				viewHolder.quanbuayi_dianhua3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						aaposition =(Integer) holder.quanbuayi_dianhua3.getTag();
						String name = mList.get(aaposition).getName();
						String phone = mList.get(aaposition).getPhone();
						Log.e(Tag, "name" + name + "phone" + phone);
						showltDialog(Zhaopinliebiao.this, phone, name);
					}
				});
				viewHolder.jieguta.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Records the row and its resume id, then opens the dismissal-rating panel
						// that jiepinquedingcaozuo submits.
						aaposition =(Integer) holder.jieguta.getTag();
						Log.e(Tag, "getPersonal_look" + mList.get(aaposition).getLook());
						Log.e("jobid", "jobid" + jobid);
						resumeid = mList.get(aaposition).getId();
						// 弹出解雇评价
						jiepintanchu();
					}
				});
				/** 双约 ***/
				viewHolder.quanbuayi_shuangyue.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Marks the action as no-show (state 1, star choice 1) before opening the
						// panel; httpjuticaozuo reads both later.
						dianjizhuangtai = 1;
						dianji = 1;
						aaposition =(Integer) holder.quanbuayi_shuangyue.getTag();
						Log.e("jobid", "jobid" + jobid);
						resumeid = mList.get(aaposition).getId();
						shuangyue();
					}
				});
				/** 不录 ***/
				viewHolder.quanbuayi_mianshishibai.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reject uses state 2 and star choice 2, so confirm sends star "3" and
						// success sets look "7".
						dianjizhuangtai = 2;
						dianji = 2;
						aaposition =(Integer) holder.quanbuayi_mianshishibai.getTag();
						Log.e("jobid", "jobid" + jobid);
						resumeid = mList.get(aaposition).getId();
						Log.e(Tag,"bukaolvciren" + dianji);
						bulaolv();
					}
				});
				// 支付薪水
				viewHolder.quanbuayi_zhifuxinshui.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Copies the row's phone, name, id and photo into activity fields, then
						// passes them and jobid to the payment screen.
						aaposition =(Integer) holder.quanbuayi_zhifuxinshui.getTag();
						ayiphone = mList.get(aaposition).getPhone();
						ayiname = mList.get(aaposition).getName();
						resumeid = mList.get(aaposition).getId();
						imgurl = mList.get(aaposition).getImg();
						Log.e(Tag, "name" + name + "phone" + phone);
						Intent intent = new Intent(Zhaopinliebiao.this, YueSaoZhiFuAcitvity.class);
						intent.putExtra("name", ayiname);
						intent.putExtra("phone", ayiphone);
						intent.putExtra("head_image", imgurl);
						intent.putExtra("resumeid", resumeid);
						intent.putExtra("jobid", jobid);
						startActivity(intent);
					}
				});
				viewHolder.quanbuayi_zhifuxinshui3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						aaposition =(Integer) holder.quanbuayi_zhifuxinshui3.getTag();
						ayiphone = mList.get(aaposition).getPhone();
						ayiname = mList.get(aaposition).getName();
						resumeid = mList.get(aaposition).getId();
						imgurl = mList.get(aaposition).getImg();
						Intent intent = new Intent(Zhaopinliebiao.this, YueSaoZhiFuAcitvity.class);
						intent.putExtra("name", ayiname);
						intent.putExtra("phone", ayiphone);
						intent.putExtra("head_image", imgurl);
						intent.putExtra("resumeid", resumeid);
						intent.putExtra("jobid", jobid);
						startActivity(intent);
					}
				});
				/** 签约记录 ***/
				viewHolder.quanbuayi_qianyuejilu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						aaposition =(Integer) holder.quanbuayi_qianyuejilu.getTag();
						// Opens the signing-record screen with the row's contract URL as xyurl.
						String contract_url = mList.get(aaposition).getContract_url();
						Log.e(Tag, "aaposition" + aaposition + "contract_url" + contract_url);
						Intent intenttiao = new Intent(Zhaopinliebiao.this, QianYueJiLuAcitvity.class);
						intenttiao.putExtra("xyurl", contract_url);
						startActivity(intenttiao);
					}
				});
				/** 在线签约 创建电子合同 ***/
				viewHolder.quanbuayi_zaixianqianyue.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Stores the row's name and phone in preferences, its id in a static field
						// and its photo in head_img, then requests a contract id.
						aaposition =(Integer) holder.quanbuayi_zaixianqianyue.getTag();
						name = mList.get(aaposition).getName();
						phone = mList.get(aaposition).getPhone();
						Log.e(Tag, "name" + name + "phone" + phone);
						resumeid = mList.get(aaposition).getId();
						head_img = mList.get(aaposition).getImg();
						perferencesutil.savePreferencesLeixing("");
						perferencesutil.savePreferencesAname(name);
						perferencesutil.savePreferencesAphone(phone);
						LunBoHuanChongQu.LIEBIAOHETONGCHUANGJIAN = resumeid;
						cidshengcheng();
					}
				});
				// 新简历 聊天记录
				viewHolder.xinjian.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Opens the chat history with request code 77; the reply updates this
						// row's xinjian flag.
						aaposition =(Integer) holder.xinjian.getTag();
						String resumeid = mList.get(aaposition).getId();
						Intent intent = new Intent(Zhaopinliebiao.this, LiaoTianJiLuAcitvity.class);
						intent.putExtra("jobid", jobid);
						intent.putExtra("tiaozhuan", "liebiao");
						intent.putExtra("tiaozhuan", "liebiao");
						intent.putExtra("position", aaposition);
						intent.putExtra("resumeid", resumeid);
						startActivityForResult(intent, 77);
					}
				});
				/** 雇佣他 ***/
				viewHolder.guyongta.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Opens the hire screen with request code 13 and the index as a string.
						// Binding "1" sends hasQianYue false and "2" sends true. Any other value
						// starts nothing.
						aaposition =(Integer) holder.guyongta.getTag();
						Log.e(Tag, "aaposition" + aaposition);
						name = mList.get(aaposition).getName();
						phone = mList.get(aaposition).getPhone();
						resumeid = mList.get(aaposition).getId();
						Intent qianyue_intent = new Intent(Zhaopinliebiao.this, GuYongActivity.class);
						qianyue_intent.putExtra("resumeid", resumeid);
						qianyue_intent.putExtra("jobid", jobid);
						qianyue_intent.putExtra("ayiname", name);
						qianyue_intent.putExtra("ayiphone", phone);
						qianyue_intent.putExtra("aaposition", aaposition + "");
						Log.e(Tag, "aaposition" + aaposition);
						if (mList.get(aaposition).getIsbangding().equals("1")) {
							qianyue_intent.putExtra("hasQianYue", false);
							startActivityForResult(qianyue_intent, 13);
						} else if (mList.get(aaposition).getIsbangding().equals("2")) {
							qianyue_intent.putExtra("hasQianYue", true);
							startActivityForResult(qianyue_intent, 13);
						}
					}
				});
				// Stored so a recycled convertView can hand back its holder.
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
				// Puts the placeholder into a recycled row before the new image is queued, so the
				// previous row's photo is not shown.
				viewHolder.imghead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.beimian));
			}

			// Tags are refreshed on every bind; the listeners above depend on them.
			viewHolder.quanbuayi_qianyuejilu.setTag(position);
			viewHolder.quanbuayi_zaixianqianyue.setTag(position);
			viewHolder.quanbuayi_mianshishibai.setTag(position);
			viewHolder.quanbuayi_zhifuxinshui.setTag(position);
			viewHolder.quanbuayi_zhifuxinshui3.setTag(position);
			viewHolder.quanbuayi_shuangyue.setTag(position);
			viewHolder.quanbuayi_dianhua.setTag(position);
			viewHolder.quanbuayi_dianhua1.setTag(position);
			viewHolder.quanbuayi_dianhua3.setTag(position);
			viewHolder.guyongta.setTag(position);
			viewHolder.jieguta.setTag(position);
			viewHolder.xinjian.setTag(position);

			YueSaoBean yuesaobean = (YueSaoBean) getItem(position);
			// xinjian "0" hides the chat icon, "1" shows the unread icon and "2" the read icon.
			// Other values leave the icon as the recycled view had it.
			if (!Util.isEmpty(yuesaobean.getXinjian())) {
				if (yuesaobean.getXinjian().equals("0")) {
					viewHolder.xinjian.setVisibility(View.GONE);
				} else if (yuesaobean.getXinjian().equals("1")) {
					viewHolder.xinjian.setVisibility(View.VISIBLE);
					viewHolder.xinjian.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xinjianweichakan));
				} else if (yuesaobean.getXinjian().equals("2")) {
					viewHolder.xinjian.setVisibility(View.VISIBLE);
					viewHolder.xinjian.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xinjianyichakan));
				}
			}
			// look must be a numeric string. Codes 1 to 7 choose the badge, status text and bottom
			// layout; other codes leave the recycled view's settings.
			if (!Util.isEmpty(yuesaobean.getLook())) {
				if (Integer.valueOf(yuesaobean.getLook()) == 1) {
					viewHolder.zhuangtai.setVisibility(View.VISIBLE);
					viewHolder.zhuangtai2.setVisibility(View.GONE);
					viewHolder.guyongta.setVisibility(View.INVISIBLE);
					viewHolder.zhuangtai.setImageDrawable(mContext.getResources().getDrawable(R.drawable.liebiaojiaobiao));
					dibuview(viewHolder, 1);
				} else if (Integer.valueOf(yuesaobean.getLook()) == 2) {
					viewHolder.zhuangtai.setVisibility(View.GONE);
					viewHolder.guyongta.setVisibility(View.VISIBLE);
					viewHolder.zhuangtai2.setVisibility(View.VISIBLE);
					viewHolder.statetext.setText("已查看");
					dibuview(viewHolder, 1);
				} else if (Integer.valueOf(yuesaobean.getLook()) == 3) {
					viewHolder.zhuangtai.setVisibility(View.GONE);
					viewHolder.guyongta.setVisibility(View.VISIBLE);
					viewHolder.zhuangtai2.setVisibility(View.VISIBLE);
					viewHolder.statetext.setText("已联系");
					dibuview(viewHolder, 1);
				} else if (Integer.valueOf(mList.get(position).getLook()) == 4) {
					viewHolder.zhuangtai.setVisibility(View.GONE);
					viewHolder.zhuangtai2.setVisibility(View.VISIBLE);
					viewHolder.guyongta.setVisibility(View.VISIBLE);
					viewHolder.statetext.setText("已预约");
					dibuview(viewHolder, 2);
				} else if (Integer.valueOf(mList.get(position).getLook()) == 5) {
					viewHolder.zhuangtai.setVisibility(View.GONE);
					viewHolder.guyongta.setVisibility(View.VISIBLE);
					viewHolder.zhuangtai2.setVisibility(View.VISIBLE);
					viewHolder.statetext.setText("已聘用");
					// Hired rows with a contract URL use layout 6, and without one layout 7. Both
					// swap the hire button for the dismiss button.
					if (!Util.isEmpty(mList.get(position).getContract_url())) {
						dibuview(viewHolder, 6);
					} else {
						dibuview(viewHolder, 7);
					}
				} else if (Integer.valueOf(mList.get(position).getLook()) == 6) {
					viewHolder.zhuangtai.setVisibility(View.GONE);
					viewHolder.guyongta.setVisibility(View.VISIBLE);
					viewHolder.zhuangtai2.setVisibility(View.VISIBLE);
					viewHolder.statetext.setText("已解聘");
					// Dismissed rows: layout 3 with a contract URL, layout 4 without, with the
					// hire button back.
					if (!Util.isEmpty(mList.get(position).getContract_url())) {
						dibuview(viewHolder, 3);
					} else {
						dibuview(viewHolder, 4);
					}
				} else if (Integer.valueOf(mList.get(position).getLook()) == 7) {
					viewHolder.zhuangtai.setVisibility(View.GONE);
					viewHolder.guyongta.setVisibility(View.VISIBLE);
					viewHolder.zhuangtai2.setVisibility(View.VISIBLE);
					viewHolder.statetext.setText("已放弃");
					dibuview(viewHolder, 1);
				}
			}
			if (mList != null) {
				// mList was already used above, so this check does not guard the getItem call.
				viewHolder.item_jianli_content.setText(yuesaobean.getContent());
				viewHolder.name.setText(yuesaobean.getName());
				viewHolder.old.setText(yuesaobean.getNianling());
				viewHolder.huji.setText(yuesaobean.getDiqu());
				viewHolder.laiyuan.setText(yuesaobean.getLaiyuan());
				viewHolder.gongzijine.setText("￥" + yuesaobean.getWage());
				viewHolder.gongzuoleixing.setText(yuesaobean.getFenlei());
				String url = mList.get(position).getImg();
				// No URL clears the tag and shows the placeholder. Otherwise the URL is stored as
				// the view's tag before the load is queued.
				if (null == url || url.equals("")) {
					viewHolder.imghead.setTag(null);
					viewHolder.imghead.setImageResource(R.drawable.beimian);
				} else {
					viewHolder.imghead.setTag(url);
					asyncImageLoader.addTask(url, viewHolder.imghead);
				}
			}

			return convertView;
		}

		/** 刷新adapter **/
		public void refresh(ArrayList<YueSaoBean> list) {
			// notifyDataSetInvalidated, used after row states change in results and in onResume.
			mList = list;
			notifyDataSetInvalidated();
		}

		/** 底部布局状态 ***/
		public void dibuview(ViewHolder viewHolder, int i) {
			switch (i) {
			/** 只显示简介 ***/
			case 1:
				viewHolder.item_jianli_content.setVisibility(View.VISIBLE);
				viewHolder.hengxiang1.setVisibility(View.GONE);
				viewHolder.hengxiang2.setVisibility(View.GONE);
				viewHolder.hengxiang3.setVisibility(View.GONE);
				viewHolder.guyongta.setVisibility(View.VISIBLE);
				viewHolder.jieguta.setVisibility(View.GONE);
				break;
			/** 预约 ***/
			case 2:
				viewHolder.item_jianli_content.setVisibility(View.GONE);
				viewHolder.hengxiang1.setVisibility(View.VISIBLE);
				viewHolder.hengxiang2.setVisibility(View.GONE);
				viewHolder.hengxiang3.setVisibility(View.GONE);
				viewHolder.guyongta.setVisibility(View.VISIBLE);
				viewHolder.jieguta.setVisibility(View.GONE);
				break;
			/** 解聘控件一 ***/
			case 3:
				viewHolder.item_jianli_content.setVisibility(View.GONE);
				viewHolder.hengxiang1.setVisibility(View.GONE);
				viewHolder.hengxiang2.setVisibility(View.VISIBLE);
				viewHolder.hengxiang3.setVisibility(View.GONE);
				viewHolder.guyongta.setVisibility(View.VISIBLE);
				viewHolder.jieguta.setVisibility(View.GONE);
				break;
			/** 解聘控件二 ***/
			case 4:
				viewHolder.item_jianli_content.setVisibility(View.GONE);
				viewHolder.hengxiang1.setVisibility(View.GONE);
				viewHolder.hengxiang2.setVisibility(View.GONE);
				viewHolder.hengxiang3.setVisibility(View.VISIBLE);
				viewHolder.guyongta.setVisibility(View.VISIBLE);
				viewHolder.jieguta.setVisibility(View.GONE);
				break;
			/** 聘用控件一 ***/
			case 6:
				viewHolder.item_jianli_content.setVisibility(View.GONE);
				viewHolder.hengxiang1.setVisibility(View.GONE);
				viewHolder.hengxiang2.setVisibility(View.VISIBLE);
				viewHolder.hengxiang3.setVisibility(View.GONE);
				viewHolder.guyongta.setVisibility(View.GONE);
				viewHolder.jieguta.setVisibility(View.VISIBLE);
				break;
			/** 聘用控件二 ***/
			case 7:
				viewHolder.item_jianli_content.setVisibility(View.GONE);
				viewHolder.hengxiang1.setVisibility(View.GONE);
				viewHolder.hengxiang2.setVisibility(View.GONE);
				viewHolder.hengxiang3.setVisibility(View.VISIBLE);
				viewHolder.guyongta.setVisibility(View.GONE);
				viewHolder.jieguta.setVisibility(View.VISIBLE);
				break;
			}
		}

		/**** 打电话对话框 ****/
		public void showltDialog(final Context context, String str, String name) {
			// Replaces the adapter's context with the activity, so later getView inflation also
			// uses it.
			mContext = context;
			mDialog = new AlertDialog.Builder(context).create();
			View view = LayoutInflater.from(mContext).inflate(R.layout.yuyue_dialog, null);
			// show comes before setContentView and setLayout; the width is the display width minus
			// 50 pixels.
			mDialog.show();
			mDialog.setContentView(view);
			mDialog.getWindow().setGravity(Gravity.CENTER);
			mDialog.getWindow().setLayout(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - 50,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);
			TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);
			ImageView loser = (ImageView) view.findViewById(R.id.dialog_loser);
			ImageView succes = (ImageView) view.findViewById(R.id.dialog_succes);
			dianhuanum.setText(str);
			dialogtv3.setText(" " + name);
			// The number is kept in the activity field phoneStr, which the call button reads when
			// tapped.
			phoneStr = str;
			loser.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mDialog.dismiss();
				}
			});
			succes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
					Uri uri = Uri.parse("tel:" + phoneStr);
					// Places the call directly with ACTION_CALL, which Android allows only with
					// the CALL_PHONE permission.
					Intent phoneIntent = new Intent("android.intent.action.CALL", uri);
					context.startActivity(phoneIntent);
				}
			});
		}

		/**
		 * Per-row view cache created in getView and stored as the row view's tag.
		 */
		class ViewHolder {
			TextView name, old, huji, gongzuoleixing;
			TextView statetext, laiyuan, gongzijine, item_jianli_content;
			ImageView zhuangtai, imghead, xinjian;
			Button quanbuayi_dianhua, quanbuayi_dianhua1, quanbuayi_dianhua3, quanbuayi_shuangyue, quanbuayi_mianshishibai, guyongta, quanbuayi_qianyuejilu, quanbuayi_zhifuxinshui, quanbuayi_zhifuxinshui3, quanbuayi_zaixianqianyue, jieguta;
			LinearLayout hengxiang1, hengxiang2, hengxiang3;
			RelativeLayout zhuangtai2;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
		if (!Util.isEmpty(zx_pos) && !Util.isEmpty(zx_look)) {
			Log.e(Tag, "zx_pos" + zx_pos + "zx_look" + zx_look);
			// zx_pos must be a valid decimal index into list; Integer.valueOf parses it.
			list.get(Integer.valueOf(zx_pos)).setLook(zx_look);
			// Cleared after use, so the same change is not applied on the next resume.
			zx_pos = "";
			zx_look = "";
			adapter.refresh(list);
		} else {
			Log.e(Tag, "数据为空");
		}
		handler.postDelayed(thread, 10000);
		// Same listener body as in init but registered under id 0.
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				try {
					httpMethod();
					Message message = new Message();
					Message msg = Message.obtain(handler, REFRESH_COMPLATE, 0);// 0表示刷新完成
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				refreshableView.finishRefreshing();
			}
		}, 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		// Umeng session tracking paired with onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 解雇评价确定操作
	private void jiepinquedingcaozuo() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("resumeid", resumeid);
		params.put("jobid", jobid);
		// The float rating is sent as text, so a rating of 5 is sent as "5.0".
		params.put("star", yuesao_rating.getRating() + "");
		params.put("act", "jiechu");
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e(Tag, jobid + "jobid");
		Log.e(Tag, "jiedhfasdfaslfjaskldfjasklfjasklfjasklfjaskldfjaskldfjklasdfjklsdjfklasjdf");
		params.put("msg", guuyongjiechutext.getText().toString());
		Log.e(Tag, "到这一步传递数据" + params.toString());
		client.get(Constant.Ip + "pingluns", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				Log.e("arg0", arg0);
				ProcessDialogUtils.closeProgressDilog();
				Log.e(Tag, "到这一步 关闭加载框");
				if (!Util.isEmpty(arg0)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(arg0);
						int type = jsonObject.getInt("type");
						if (type == 1) {
							Log.e(Tag, type + "type");
							Log.e(Tag, "aaposition" + aaposition);
							Toast.makeText(Zhaopinliebiao.this, "解雇成功", Toast.LENGTH_SHORT).show();
							guuyongjiechutext.setText("");
							// aaposition is read when the response arrives, so it is the last row
							// any button selected.
							list.get(aaposition).setLook("6");
							adapter.refresh1(list);
						} else {
							Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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
}
