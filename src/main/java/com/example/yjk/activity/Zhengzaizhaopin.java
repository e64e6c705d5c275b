/*
 * Shows the employer's list of nannies linked to their recruiting, loaded page by page from the
 * server, and lets the employer act on each one: call her, hire her, report a no-show, reject her,
 * dismiss her with a rating, sign an electronic contract or pay wages. A row button in the adapter
 * stores the chosen row in aaposition, and most also store jobid and resumeid. The button then
 * opens a scale-in panel or another screen. The panel's confirm button sends a request that reads
 * those same fields and, on success, rewrites that row's status and redraws the list. Results from
 * the detail, hire, chat and area screens either patch single rows or reload the list from page 1.
 * Voice dictation can fill the three comment boxes, and boolyuyinshuru chooses which box receives
 * the text.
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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.yjk.util.JsonParser;
import com.example.yjk.util.LunBoHuanChongQu;
import com.example.yjk.util.Util;
import com.example.yjk.view.XListView;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 正在招聘的阿姨列表界面
 */
public class Zhengzaizhaopin extends Activity implements
		XListView.IXListViewListener {
	private String Tag = "Zhengzaizhaopin";
	// TextView
	private TextView textView1, bangdingtext, chengfatishi, bukaolvtishi;
	/**
	 * Page number of the load most recently started. onLoadMore compares it with pagenum so that
	 * load-more does not ask for the same page twice. Every full reload sets both back to 1.
	 */
	private int currentPage = 1;
	/**
	 * True while an area filter chosen on the area screen is applied. While it is true, tapping
	 * the area button clears the filter and reloads instead of opening the chooser again.
	 */
	private boolean suozaiquxushaixuan = false; // 阿姨所在区域筛选

	// View
	private View  viewbukaolv, viewshuangyue, viewjiechu,
			  viewzhuangtai, jiepinbangding,
			 dianzihetongqianding, viewbangding;
	// Button
	private Button suozaiquyu, bukaolvqueding, bukaolvquxiao, shuangyuequeding,
			shuangyuequxiao;
	/**
	 * Photo URL of the row whose online-signing button was tapped last. cidshengcheng passes it to
	 * the contract screen. It stays empty until such a tap.
	 */
	private String head_img = "";

	// EditText
	private EditText bukaolvtext, shuangyuetext, guuyongjiechutext;

	// 空布局
	private View viewkong;

	// LinearLayout
	private LinearLayout lineralayout_suozaiquyu, zaixianqianyue, zhifuxinshui,
			dibulinearlayout, zhuanjiabangwozhao;

	/**
	 * mDialog2 holds the expert-help confirmation and mDialog holds the call confirmation. Each
	 * time one is shown, a new dialog replaces the field.
	 */
	private AlertDialog mDialog2, mDialog;
	// RelativeLayout
	private RelativeLayout xinashitiao;

	// ImageView
	private ImageView fanhui, jiadejiegu, zhendejieguzhiqian, butaimanyiimg,
			zhaopinchenggongtouxiang,
			zhaopinshibaitouxiang,

			youdaitigaoimg, feichangmanyiimg, jiepinpingjiaqueding,
			jiepinpingjiaquxiao, shiyongzhizhihetong, shiyongdianzihetong,
			// 确定
			zhaopinbangdingbangding,
			// 取消
			zhaopinbangdingquxiao,
			guyongtabangding,// 已雇佣 绑定
			guyongtaquxiao;
	// 语音图片
	private ImageView yuyinimg, yuyinimg2, yuyinimg3;
	/**
	 * Rating bar in the dismissal panel. The three satisfaction images set it to 1, 3 or 5, and
	 * jiepinquedingcaozuo sends its current value as the star.
	 */
	private RatingBar yuesao_rating;

	// ListView
	private XListView listview;
	/**
	 * The adapter holds the same ArrayList object as mlist. Appending to or editing mlist changes
	 * what the adapter draws once it is notified.
	 */
	private JianLiAdapter adapter;
	private ArrayList<YueSaoBean> mlist;

	// 工具类的实例化
	private AnimationController animationController;

	/**
	 * A single client sends every request on this screen. init allows circular redirects on its
	 * underlying HTTP client.
	 */
	private AsyncHttpClient client;
	private Toast mToast;
	/**
	 * bangdingstar is the star sent by httpjuticaozuo and is derived from dianji. jobid and
	 * resumeid identify the row last acted on and are read by the row-level requests. time holds
	 * the server's visit_time and is sent with every page after the first. shaodehua is the panel
	 * text sent as msg.
	 */
	private String uid, bangdingstar = "1", city = "", ayiphone,
			jobid, diqu, time, phone, name, resumeid, imgurl, jiechustar = "1",
			shaodehua, ayiname, phoneStr;
	/**
	 * Cleared once the expert-help request succeeds. Nothing in this class sets it back to true,
	 * so while this screen lives any later tap only shows the "too frequent" toast.
	 */
	private Boolean zhuanjiabangnizhaobool = true;
	/**
	 * pagenum is the next page to request and only grows after a non-empty page arrives.
	 * dianjizhuangtai and dianji record which row button opened a panel: 1 for no-show, 2 for
	 * unreliable. boolyuyinshuru picks the dictation target: 1 is the dismissal comment, 2 the
	 * no-show text, 3 the unreliable text. aaposition is the mlist index of the row last touched.
	 */
	private int pagenum = 1, zhuangtai = 1, dianjizhuangtai = 1, dianji = 1,
			boolyuyinshuru, aaposition;
	/**
	 * Duration and start delay, in milliseconds, used for every panel scale animation on this
	 * screen.
	 */
	long durationMillis = 100L;
	long delayMillis = 0L;
	// 遮罩
	private View content;

	private SpeechRecognizer mIat;// 语音识别对象
	private RecognizerDialog iatDialog;// 语音识别听写控件
	private SharedPreferencesUtil preferencesutil;

	// 延时隐藏提示条
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 5 is queued by http ten seconds after the first page arrives. It hides the
			// banner that http made visible.
			if (msg.what == 5) {
				xinashitiao.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiluzhaopinliebiao);
		// init has to run before http, because it reads uid, creates the HTTP client and builds
		// the adapter that the first response fills.
		init();
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		// The recognizer and its dialog share mInitListener. setParam configures mIat before each
		// dictation starts.
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
		iatDialog = new RecognizerDialog(this, mInitListener);
		http();
	}

	private void init() {
		animationController = new AnimationController();
		preferencesutil = new SharedPreferencesUtil(getApplicationContext());
		// An empty uid means no user id is stored. In that case the online-signing and wage
		// buttons in the bottom bar open the registration screen instead.
		uid = preferencesutil.getPreferenceId();
		// 语音图片
		yuyinimg = (ImageView) findViewById(R.id.yuyinimg);
		yuyinimg2 = (ImageView) findViewById(R.id.yuyinimg2);
		yuyinimg3 = (ImageView) findViewById(R.id.yuyinimg3);
		mlist = new ArrayList<YueSaoBean>();
		// listview
		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText("招聘列表");
		xinashitiao = (RelativeLayout) findViewById(R.id.xinashitiao);
		// The banner starts hidden. http shows it only when page 1 arrives with rows, and the
		// handler hides it again.
		xinashitiao.setVisibility(View.GONE);
		dibulinearlayout = (LinearLayout) findViewById(R.id.dibulinearlayout);
		dibulinearlayout.setVisibility(View.VISIBLE);
		// 在线签约
		zaixianqianyue = (LinearLayout) findViewById(R.id.zaixianqianyue);
		// 支付薪水
		zhifuxinshui = (LinearLayout) findViewById(R.id.zhifuxinshui);
		// 专家帮我找
		zhuanjiabangwozhao = (LinearLayout) findViewById(R.id.zhuanjiabangwozhao);
		// 所在区域
		suozaiquyu = (Button) findViewById(R.id.suozaiquyu);
		// 所在区域筛选布局
		lineralayout_suozaiquyu = (LinearLayout) findViewById(R.id.lineralayout_suozaiquyu);
		// 结聘评价
		viewjiechu = findViewById(R.id.guyongjiechu);
		// Every overlay panel starts hidden, so at first only the list, back button and bottom bar
		// are visible.
		viewjiechu.setVisibility(View.GONE);
		guuyongjiechutext = (EditText) findViewById(R.id.guyongjiepintext);
		// butaimanyiimg 不太满意
		butaimanyiimg = (ImageView) findViewById(R.id.butaimanyiimg);
		youdaitigaoimg = (ImageView) findViewById(R.id.youdaitigaoimg);
		feichangmanyiimg = (ImageView) findViewById(R.id.feichangmanyiimg);
		yuesao_rating = (RatingBar) findViewById(R.id.yuesao_rating);
		jiepinpingjiaqueding = (ImageView) findViewById(R.id.jiepinpingjiaqueding);
		jiepinpingjiaquxiao = (ImageView) findViewById(R.id.jiepinpingjiaquxiao);
		// 爽约
		viewshuangyue = findViewById(R.id.shaungyue);
		viewshuangyue.setVisibility(View.GONE);
		shuangyuetext = (EditText) findViewById(R.id.shuangyuetext);
		shuangyuequeding = (Button) findViewById(R.id.shuangyuequeren);
		shuangyuequxiao = (Button) findViewById(R.id.shuangyuequxiao);
		// 不靠谱
		viewbukaolv = findViewById(R.id.bukaolv);
		viewbukaolv.setVisibility(View.GONE);
		bukaolvtext = (EditText) findViewById(R.id.bukaolvtext);
		bukaolvqueding = (Button) findViewById(R.id.bukaolvqueren);
		bukaolvquxiao = (Button) findViewById(R.id.bukaolvquxiao);
		// 绑定
		StringBuffer sb = new StringBuffer(256);
		bangdingtext = (TextView) findViewById(R.id.bangdingtext);
		sb.append("雇佣该阿姨将无法通过懒人家政系统寻找新工作，可防止阿姨在合同期间跳槽！");
		bangdingtext.setText(sb);
		// 爽约了？
		StringBuffer sb1 = new StringBuffer(256);
		chengfatishi = (TextView) findViewById(R.id.chengfatishi);
		sb1.append("阿姨爽约了？我们会对阿姨进行惩罚，并将此次爽约记录在阿姨个人简历中显示。");
		chengfatishi.setText(sb1);
		// 不靠谱
		StringBuffer sb2 = new StringBuffer(256);
		bukaolvtishi = (TextView) findViewById(R.id.bukaolvtishi);
		sb2.append("你确定拒绝该阿姨吗？拒绝后该阿姨将从您的预约列表中删除！");
		bukaolvtishi.setText(sb2);
		// 空布局
		viewkong = findViewById(R.id.quedingxiadan);
		content = findViewById(R.id.content);
		// 电子合同确定
		dianzihetongqianding = findViewById(R.id.dianzihetongqianding);
		dianzihetongqianding.setVisibility(View.GONE);
		// The empty-list view also starts hidden. http's onFinish scales it in or out depending on
		// whether mlist has rows.
		viewkong.setVisibility(View.GONE);
		// 招聘中绑定功能
		viewbangding = findViewById(R.id.zhaopinbangding);
		viewbangding.setVisibility(View.GONE);
		jiepinbangding = findViewById(R.id.jiepinbangding);
		jiepinbangding.setVisibility(View.GONE);
		zhendejieguzhiqian = (ImageView) findViewById(R.id.zhendejieguzhiqian);
		jiadejiegu = (ImageView) findViewById(R.id.jiadejiegu);
		// 纸质合同
		shiyongzhizhihetong = (ImageView) findViewById(R.id.shiyongzhizhihetong);
		// 电子合同
		shiyongdianzihetong = (ImageView) findViewById(R.id.shiyongdianzihetong);
		// 已雇佣 ——〉绑定
		guyongtabangding = (ImageView) findViewById(R.id.guyongtabangding);
		guyongtaquxiao = (ImageView) findViewById(R.id.guyongtaquxiao);
		// 招聘中成功的失败
		zhaopinchenggongtouxiang = (ImageView) findViewById(R.id.zhaopinchenggongtouxiang);
		zhaopinshibaitouxiang = (ImageView) findViewById(R.id.zhaopinshibaitouxiang);
		// 招聘绑定
		viewzhuangtai = findViewById(R.id.bangding);
		viewzhuangtai.setVisibility(View.GONE);
		zhaopinbangdingbangding = (ImageView) findViewById(R.id.zhaopinbangdingbangding);
		zhaopinbangdingquxiao = (ImageView) findViewById(R.id.zhaopinbangdingquxiao);
		// 返回
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		listview = (XListView) findViewById(R.id.jianlilist);
		listview.setHeaderDividersEnabled(false);
		listview.setFooterDividersEnabled(false);
		// Load-more stays off until http receives a page of ten or more rows. Pull-to-refresh is
		// always on and calls onRefresh.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		// The adapter is given mlist itself, not a copy, so the network callbacks and
		// onActivityResult can edit rows directly.
		adapter = new JianLiAdapter(Zhengzaizhaopin.this, mlist);
		listview.setAdapter(adapter);
		// 点击事件
		fanhui.setOnClickListener(onclicklistener);
		yuyinimg.setOnClickListener(onclicklistener);
		yuyinimg2.setOnClickListener(onclicklistener);
		yuyinimg3.setOnClickListener(onclicklistener);
		butaimanyiimg.setOnClickListener(onclicklistener);
		youdaitigaoimg.setOnClickListener(onclicklistener);
		feichangmanyiimg.setOnClickListener(onclicklistener);
		jiepinpingjiaqueding.setOnClickListener(onclicklistener);
		jiepinpingjiaquxiao.setOnClickListener(onclicklistener);
		lineralayout_suozaiquyu.setOnClickListener(onclicklistener);
		zhuanjiabangwozhao.setOnClickListener(onclicklistener);
		zhifuxinshui.setOnClickListener(onclicklistener);
		zaixianqianyue.setOnClickListener(onclicklistener);
		shiyongzhizhihetong.setOnClickListener(onclicklistener);
		shiyongdianzihetong.setOnClickListener(onclicklistener);
		// 招聘中绑定
		zhaopinbangdingbangding.setOnClickListener(onclicklistener);
		zhaopinbangdingquxiao.setOnClickListener(onclicklistener);
		guyongtabangding.setOnClickListener(onclicklistener);
		guyongtaquxiao.setOnClickListener(onclicklistener);
		zhendejieguzhiqian.setOnClickListener(onclicklistener);
		jiadejiegu.setOnClickListener(onclicklistener);
		// 爽约 等
		shuangyuequeding.setOnClickListener(onclicklistener);
		shuangyuequxiao.setOnClickListener(onclicklistener);
		bukaolvqueding.setOnClickListener(onclicklistener);
		bukaolvquxiao.setOnClickListener(onclicklistener);
		client = new AsyncHttpClient();
		// Lets the underlying HTTP client follow redirect chains that come back to a URL it has
		// already visited.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Log.e(Tag, "onItemClick" + position);
				Intent intent = new Intent(Zhengzaizhaopin.this,
						AYiJanLiActivity.class);
				// The click position is one higher than the mlist index, so tapping position 1
				// opens mlist.get(0). The same index is sent as the position extra and comes back
				// to onActivityResult to update that row.
				intent.putExtra("jobid", mlist.get(position - 1).getJobid());
				intent.putExtra("position", position - 1);
				intent.putExtra("name", mlist.get(position - 1).getName());
				intent.putExtra("phone", mlist.get(position - 1).getPhone());
				intent.putExtra("isbangding", mlist.get(position - 1)
						.getIsbangding());
				intent.putExtra("resumeid", mlist.get(position - 1).getId());
				intent.putExtra("xinjian", mlist.get(position - 1).getXinjian());
				intent.putExtra("look", mlist.get(position - 1).getLook());
				intent.putExtra("from", 0);
				// The detail screen replies with result code 20. onActivityResult tests that
				// result code before it tests any request code.
				startActivityForResult(intent, 20);

			}
		});
	}

	// 市场爽约布局
	public void shuangyue() {
		// Scales in the no-show panel and hides the list, back button and bottom bar. Both the
		// panel's confirm button and its cancel button show those three views again.
		animationController.scaleIn(viewshuangyue, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhui.setVisibility(View.GONE);
		dibulinearlayout.setVisibility(View.GONE);
	}

	// 市场不靠谱布局
	public void bulaolv() {
		// Same pattern for the unreliable panel, whose confirm button sends the rejection through
		// httpjuticaozuo.
		animationController.scaleIn(viewbukaolv, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhui.setVisibility(View.GONE);
		dibulinearlayout.setVisibility(View.GONE);
	}

	// 结聘评价
	public void jiepintanchu() {
		// Same pattern for the dismissal rating panel, whose confirm button sends the rating
		// through jiepinquedingcaozuo.
		animationController.scaleIn(viewjiechu, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhui.setVisibility(View.GONE);
		dibulinearlayout.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 20 carries zhuangtai, the new status, and isbangding, the binding flag. Both
		// are applied to the row at the returned position. The binding flag is copied only when it
		// is "1" or "2".
		if (resultCode == 20) {
			String zhuangtai = data.getStringExtra("zhuangtai");
			String bingding = data.getStringExtra("isbangding");
			String xinjianstate = data.getStringExtra("chakan");
			Log.e(Tag, "zhuangtai" + zhuangtai);
			Log.e(Tag, "data" + data.getIntExtra("position", 0));
			data.getIntExtra("position", 0);
			if (mlist.size() > 0 && mlist != null) {
				if (bingding.equals("1")) {
					mlist.get(data.getIntExtra("position", 0)).setIsbangding(
							bingding);
				} else if (bingding.equals("2")) {
					mlist.get(data.getIntExtra("position", 0)).setIsbangding(
							bingding);
				}
				// 2:已查看, 3:已联系, 4:已预约, 5:已聘用
				if (zhuangtai.equals("2")) {
					mlist.get(data.getIntExtra("position", 0)).setLook("2");
					mlist.get(data.getIntExtra("position", 0)).setXinjian(
							xinjianstate);
					adapter.refresh(mlist);
				} else if (zhuangtai.equals("3")) {
					// A contact (3) does not move a row that is already booked (4) back down. Such
					// a row stays at 4 and only its letter flag is updated; any other row becomes
					// 3.
					if (mlist.get(data.getIntExtra("position", 0)).getLook()
							.equals("4")) {
						mlist.get(data.getIntExtra("position", 0)).setLook("4");
						mlist.get(data.getIntExtra("position", 0)).setXinjian(
								xinjianstate);
						adapter.refresh(mlist);
					} else {
						mlist.get(data.getIntExtra("position", 0)).setLook("3");
						mlist.get(data.getIntExtra("position", 0)).setXinjian(
								xinjianstate);
						adapter.refresh(mlist);
					}
				} else if (zhuangtai.equals("4")) {
					mlist.get(data.getIntExtra("position", 0)).setLook("4");
					mlist.get(data.getIntExtra("position", 0)).setXinjian(
							xinjianstate);
					adapter.refresh(mlist);
				} else if (zhuangtai.equals("5")) {
					mlist.get(data.getIntExtra("position", 0)).setLook("5");
					mlist.get(data.getIntExtra("position", 0)).setXinjian(
							xinjianstate);
					adapter.refresh(mlist);
				} else {
					// Any status other than 2 to 5 leaves the list untouched and returns before
					// the final refresh.
					return;
				}
			}
			adapter.refresh(mlist);
		} else if (requestCode == 77) {
			// Request 77 comes from the chat screen opened by a row's letter icon. The returned
			// letter state is applied only when it is non-empty.
			String chakan = data.getStringExtra("chakan");
			Log.e(Tag, "chakan" + chakan);
			if (!Util.isEmpty(chakan)) {
				mlist.get(data.getIntExtra("postiton", 0)).setXinjian(chakan);
				adapter.refresh(mlist);
			}
		} else if (requestCode == 13) {
			Log.e(Tag, "进来了   哈哈哈哈哈呵呵");
			if (!Util.isEmpty(data)) {
				Log.e(Tag, "进来了   " + data.toString());
				// Request 13 comes from the hire screen. It returns the row index as a string,
				// which is parsed with Integer.valueOf. The binding flag and the status are each
				// applied only when present.
				String bingding = data.getStringExtra("isbangding");
				String look = data.getStringExtra("look");
				String position = data.getStringExtra("position");
				Log.e(Tag, "bingding" + bingding + "look" + look + "position"
						+ position);
				if (!Util.isEmpty(bingding)) {
					mlist.get(Integer.valueOf(position)).setIsbangding(bingding);
				}
				if (!Util.isEmpty(look)) {
					mlist.get(Integer.valueOf(position)).setLook(look);
					Log.e(Tag,
							"look" + mlist.get(Integer.valueOf(position)).getLook());
				}
				adapter.refresh(mlist);
			}
		} else if (requestCode == 23) {
			Log.e(Tag, "进来了   哈哈哈哈哈呵呵");
			if (!Util.isEmpty(data)) {
				Log.e(Tag, "进来了   " + data.toString());

				// Request 23 comes from the area chooser. The filter is applied only when both
				// area and city are non-empty. The list reloads from page 1 only if it currently
				// holds rows; otherwise the new filter waits for the next load.
				diqu = data.getStringExtra("diqu");
				city = data.getStringExtra("city");
				if (!Util.isEmpty(diqu) && !Util.isEmpty(city)) {
					textView1.setText("招聘列表");
					suozaiquxushaixuan = true;
					suozaiquyu.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.suoyouquyu));
					if (mlist != null && mlist.size() > 0) {
						mlist.clear();
						adapter.notifyDataSetChanged();
						Log.e(Tag, "进来了  哈哈哈哈哈");
						pagenum = 1;
						currentPage = pagenum;
						http();
					}
				}
			}
		}

	}

	private void httpjuticaozuo() {

		// Posts a review with act bang. The star comes from bangdingstar and msg from shaodehua.
		// On type 1 the typed text is cleared and the row at aaposition changes status according
		// to dianjizhuangtai: 1 and 2 mark it 7 (abandoned), while 3 marks it 5 (hired) and opens
		// the contract choice panel.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("resumeid", resumeid);
		params.put("jobid", jobid);
		params.put("star", bangdingstar);
		params.put("act", "bang");
		params.put("msg", shaodehua);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		client.get(Constant.Ip + "pingluns", params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						// The progress dialog is closed in both onSuccess and onFailure, because
						// onFinish here only calls the parent method.
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									Toast.makeText(Zhengzaizhaopin.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
									// Clearing the message and both input boxes leaves the panels
									// empty the next time any row opens them.
									shaodehua = null;
									shuangyuetext.setText("");
									bukaolvtext.setText("");
									if (dianjizhuangtai == 1) {
										mlist.get(aaposition).setLook("7");
										// 刷新一项
										adapter.refresh1(mlist);
									} else if (dianjizhuangtai == 2) {
										mlist.get(aaposition).setLook("7");
										adapter.refresh1(mlist);
									} else if (dianjizhuangtai == 3) {
										mlist.get(aaposition).setLook("5");
										// 刷新一项
										adapter.refresh1(mlist);
										content.setVisibility(View.GONE);
										// For a hire, the list, bottom bar, back button and bind
										// panel are hidden so that only the paper-or-electronic
										// contract choice remains visible.
										dibulinearlayout
												.setVisibility(View.GONE);
										fanhui.setVisibility(View.GONE);
										viewbangding.setVisibility(View.GONE);
										dianzihetongqianding
												.setVisibility(View.VISIBLE);
										// 绑定后
									}
								} else {
									Toast.makeText(
											getApplicationContext(),
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}

					public void onFinish() {
						super.onFinish();
					};

					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					};
				});
	}

	// 结聘后确定
	private void httpjuticaozuo2() {

		// Sends a forced binding of the current jobid and resumeid through bang_force. On type 1
		// it hides the dismissal-bind panel and shows the contract choice panel; any other type
		// only shows the server's message.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("userid", uid);
		params.put("jobid", jobid);
		params.put("resumeid", resumeid);
		params.put("phone", preferencesutil.getPreferencePhone());
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		client.get(Constant.Ip + "bang_force", params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									Toast.makeText(Zhengzaizhaopin.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
									// 如果直接成功执行接下来的合同创建
									content.setVisibility(View.GONE);
									dibulinearlayout.setVisibility(View.GONE);
									jiepinbangding.setVisibility(View.GONE);
									fanhui.setVisibility(View.GONE);
									dianzihetongqianding
											.setVisibility(View.VISIBLE);
								} else {
									Toast.makeText(
											getApplicationContext(),
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}

					public void onFinish() {
						super.onFinish();
					};

					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					};
				});
	}

	private void http() {
		// 阿姨列表

		ProcessDialogUtils.showProcessDialog(this);
		// Builds the list query. page is pagenum, and city and area stay empty unless an area
		// filter is active.
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("page", pagenum + "");
		params.put("userid", uid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("city", city);
		params.put("area", diqu);
		params.put("phone", preferencesutil.getPreferencePhone());
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		// Every page after the first also carries the time value returned with the previous page.
		if (pagenum != 1) {
			params.put("time", time);
		}
		Log.e(Tag, "到这一步传递数据");

		// 阿姨列表
		client.get(Constant.Ip + "quanbuayi", params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, "到这一步 关闭加载框" + arg0.toString());

						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									// Each array element becomes one YueSaoBean. optString gives
									// an empty string for missing keys, so absent fields become ""
									// rather than failing the whole page.
									JSONArray jsonArray = jsonObject
											.getJSONArray("data");
									time = jsonObject.getString("visit_time");
									ArrayList<YueSaoBean> list = new ArrayList<YueSaoBean>();
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object = jsonArray
												.getJSONObject(i);
										YueSaoBean bean = new YueSaoBean();
										bean.setName(object
												.optString("fullname"));
										bean.setId(object.optString("id"));
										bean.setNianling(object
												.optString("age"));
										bean.setFenlei(object
												.optString("intention_jobs"));
										bean.setDiqu(object.optString("huji"));
										bean.setImg(object
												.optString("photosrc"));
										bean.setPipei(object.optString("pipei"));
										bean.setLook(object
												.optString("personal_look"));
										bean.setXinjian(object
												.optString("xinfeng"));
										bean.setJobid(object
												.optString("jobid"));
										bean.setPhone(object
												.optString("telephone"));
										bean.setYp_type(object
												.optString("yp_type"));
										bean.setLaiyuan(object
												.optString("from"));
										bean.setIsbangding(object
												.optString("isbang"));
										bean.setWage(object.optString("xinzi"));
										bean.setContent(object
												.optString("abstract"));

										bean.setContract_url(object
												.optString("contract_url"));
										list.add(bean);
									}

									Log.e(Tag, "list" + list.size());

									// A non-empty page is appended to mlist. Page 1 also shows the
									// banner, queues its hiding after 10000 ms, rebinds the
									// adapter and stops the pull spinner.
									if (list != null && list.size() != 0) {
										mlist.addAll(list);
										if (pagenum == 1) {
											Log.e(Tag, "mlist" + mlist.size());
											xinashitiao
													.setVisibility(View.VISIBLE);

											dibulinearlayout
													.setVisibility(View.VISIBLE);
											adapter.notifyDataSetChanged();
											Zhengzaizhaopin.this.handler.sendEmptyMessageDelayed(5,
													10000);
											adapter.refresh(mlist);
											myOnLoad();
										} else {
											if (adapter != null)
												adapter.notifyDataSetChanged();
										}

										// A page with fewer than ten rows counts as the last page.
										// For example, 25 rows arrive as 10, 10 and 5, and the
										// third page turns load-more off.
										if (list.size() < 10) {
											listview.setPullLoadEnable(false);
										} else {
											listview.setPullLoadEnable(true);
										}
										// pagenum is incremented only here, after a non-empty
										// page. An empty page leaves it unchanged and turns
										// load-more off.
										pagenum++;
									} else {
										listview.setPullLoadEnable(false);
										myOnLoad();
									}
								} else {
									// A reply whose type is not 1 turns load-more off and leaves
									// the rows already loaded in place.
									listview.setPullLoadEnable(false);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

					}

					public void onFinish() {
						super.onFinish();
						Log.e(Tag, "mlist" + mlist.size());

						// Runs after both success and failure. The empty-state view scales in
						// whenever mlist ends up with no rows, and scales out otherwise.
						if (Util.isEmpty(mlist)) {
							animationController.scaleIn(viewkong,
									durationMillis, delayMillis);
						} else {
							animationController.scaleOut(viewkong,
									durationMillis, delayMillis);
						}
					};

					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
						// A failed request stops both spinners, and pagenum keeps its value.
						myOnLoad();
					};
				});

	}

	// 结束数据加载等待
	private void myOnLoad() {
		// Ends both the pull-to-refresh and load-more spinners and stamps the header with the
		// current time of day.
		listview.stopRefresh();
		listview.stopLoadMore();
		String time = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
		listview.setRefreshTime(time);
	}

	private void cidshengcheng() {

		// Starts step one of an electronic contract for jobid and resumeid. On type 1 the returned
		// cid is saved to preferences, ht_type is written into Constant.TYPE, and the contract
		// screen opens with the cid and head_img.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("phone", preferencesutil.getPreferencePhone());
		params.put("jobid", jobid);
		params.put("resumeid", resumeid);
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
		Log.e(Tag, "params" + params.toString());
		Log.e(Tag, "jobid" + jobid);
		client.get(Constant.Ip + "create_contract_step1", params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									Toast.makeText(Zhengzaizhaopin.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
									String cid = jsonObject.getString("cid");
									String ht_type = jsonObject
											.getString("ht_type");
									preferencesutil.savePreferencesCID(cid);
									Constant.TYPE = ht_type;
									Intent intenthetong = new Intent(
											Zhengzaizhaopin.this,
											DianZiHeTongChuangJian.class);
									intenthetong.putExtra("pcid", cid);
									intenthetong.putExtra("ay_img", head_img);
									startActivity(intenthetong);

								} else {
									Toast.makeText(Zhengzaizhaopin.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}

					public void onFinish() {
						super.onFinish();
					};

					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					};
				});
	}

	// 不再需要服务
	private void httptingzhi() {
		// Calls jobstop for this user. On type 1 it calls MainActivity.reset(0) and closes this
		// screen; otherwise it only shows the server's message.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("jobid", "-1");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		client.get(Constant.Ip + "jobstop", params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(String arg0) {
						super.onSuccess(arg0);
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(arg0)) {
							try {
								JSONObject jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									Toast.makeText(Zhengzaizhaopin.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
									MainActivity.reset(0);
									finish();
								} else {
									Toast.makeText(Zhengzaizhaopin.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}

					public void onFinish() {
						super.onFinish();
					};

					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					};
				});
	}

	@Override
	public void onRefresh() {

		// Empties the list before reloading so that page 1 replaces the old rows instead of being
		// appended to them.
		if (mlist.size() > 0 && mlist != null) {
			mlist.clear();
			adapter.notifyDataSetChanged();
		}
		Log.e(Tag, "进入刷新");
		pagenum = 1;
		currentPage = pagenum;
		// Load-more stays off during the reload. http turns it back on if page 1 has ten or more
		// rows.
		listview.setPullLoadEnable(false);
		http();

	}

	@Override
	public void onLoadMore() {
		// After page 1 loads, pagenum is 2 and currentPage is 1, so load-more fetches page 2 and
		// sets currentPage to 2. If that request fails, pagenum stays 2, so a further load-more
		// only stops the spinner until a refresh resets both values.
		if (currentPage < pagenum) {
			currentPage = pagenum;
			http();
		} else {
			myOnLoad();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the page start and the resume to the analytics agent. onPause reports the
		// matching pause.
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
		// On return, the list is reloaded from page 1 only when the row at aaposition still holds
		// the resume last acted on. An aaposition outside mlist skips this check.
		if (mlist != null && mlist.size() > 0 && !Util.isEmpty(resumeid)
				&& aaposition < mlist.size()) {
			if (mlist.get(aaposition).getId().equals(resumeid) // 判断当前选中的条目
			) {
				mlist.clear();
				adapter.notifyDataSetChanged();
				Log.e(Tag, "进来了  哈哈哈哈哈");
				pagenum = 1;
				currentPage = pagenum;
				http();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onPause(this);
	}

	View.OnClickListener onclicklistener = new View.OnClickListener() {

		public void onClick(final View v) {
			switch (v.getId()) {
			case R.id.fanhuiimg:
				finish();
				break;
			case R.id.shiyongdianzihetong:
				// Electronic contract chosen: the panel closes, the list comes back, and the
				// nanny's name and phone are saved. These were set by the last hire or signing tap
				// and are used before cidshengcheng is called.
				dianzihetongqianding.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);

				preferencesutil.savePreferencesLeixing("");
				preferencesutil.savePreferencesAname(name);
				preferencesutil.savePreferencesAphone(phone);
				cidshengcheng();// 电子合同状态的生成
				break;
			case R.id.shiyongzhizhihetong:// 雇主使用纸质合同
				// Paper contract chosen: only the contract panel closes. No request is sent.
				dianzihetongqianding.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				break;

			case R.id.butaimanyiimg:
				// Each satisfaction image highlights itself, greys the other two, and sets
				// jiechustar and the rating bar to 1, 3 or 5.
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
			case R.id.zhaopinbangdingbangding:
				// Depends on the zhuangtai field. In case 1 the screen opens Zhaopinbangding and
				// closes itself. In case 2 it calls httptingzhi. Both cases first save gengxin as
				// "0".
				switch (zhuangtai) {
				case 1:
					preferencesutil.savePreferencesgengxin("0");
					viewzhuangtai.setVisibility(View.GONE);
					content.setVisibility(View.VISIBLE);
					dibulinearlayout.setVisibility(View.VISIBLE);
					fanhui.setVisibility(View.VISIBLE);
					Intent intent = new Intent(Zhengzaizhaopin.this,
							Zhaopinbangding.class);
					startActivity(intent);
					finish();
					break;
				case 2:
					preferencesutil.savePreferencesgengxin("0");
					content.setVisibility(View.VISIBLE);
					dibulinearlayout.setVisibility(View.VISIBLE);
					fanhui.setVisibility(View.VISIBLE);
					viewzhuangtai.setVisibility(View.GONE);
					httptingzhi();
					break;
				default:
					break;
				}
				break;

			case R.id.zhaopinbangdingquxiao:
				// Cancelling scales the bind panel out and shows the list, back button and bottom
				// bar again, whatever the value of zhuangtai.
				switch (zhuangtai) {
				case 1:
					animationController.scaleOut(viewzhuangtai, durationMillis,
							delayMillis);
					fanhui.setVisibility(View.VISIBLE);
					content.setVisibility(View.VISIBLE);
					dibulinearlayout.setVisibility(View.VISIBLE);
					break;
				case 2:
					animationController.scaleOut(viewzhuangtai, durationMillis,
							delayMillis);
					fanhui.setVisibility(View.VISIBLE);
					content.setVisibility(View.VISIBLE);
					dibulinearlayout.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
				break;
			case R.id.lineralayout_suozaiquyu:// 所在区域
				// The area button toggles. If a filter is active, it clears city and area,
				// restores the button image and reloads from page 1. If no filter is active, it
				// opens the area chooser with request 23.
				if (suozaiquxushaixuan == true) {
					suozaiquxushaixuan = false;
					textView1.setText("招聘列表");
					city = "";
					diqu = "";
					suozaiquyu.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.zhikanfujin));
					if (mlist.size() > 0 && mlist != null) {
						mlist.clear();
						adapter.notifyDataSetChanged();
					}
					Log.e(Tag, "进来了  哈哈哈哈哈");
					pagenum = 1;
					currentPage = pagenum;
					http();
				} else {
					Intent intent = new Intent(Zhengzaizhaopin.this,
							QuXuXuanZeActivity.class);
					startActivityForResult(intent, 23);
				}

				break;
			case R.id.zaixianqianyue:
				// The bottom-bar signing and wage buttons need a stored uid; without one, both
				// open the registration screen.
				if (!Util.isEmpty(uid)) {
					Intent intent = new Intent(Zhengzaizhaopin.this,
							DianZiHeTongChuangJian.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(Zhengzaizhaopin.this,
							RegActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.zhifuxinshui:
				if (!Util.isEmpty(uid)) {
					Intent intent = new Intent(Zhengzaizhaopin.this,
							ZhiFuXinShuiActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(Zhengzaizhaopin.this,
							RegActivity.class);
					startActivity(intent);
				}
				break;


			case R.id.zhuanjiabangwozhao:
				// After one successful expert-help request, further taps only show a "too
				// frequent" toast instead of the dialog.
				if (zhuanjiabangnizhaobool) {// 请勿频繁操作
					showltDialog2(Zhengzaizhaopin.this);
				} else {
					Toast.makeText(getApplicationContext(), "请勿频繁操作",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.guyongtabangding:// 已雇佣 确定绑定
				// Maps the action code to a star value: dianji 1 gives "1", 2 gives "3" and 3
				// gives "5". For example, the unreliable button sets dianji to 2, so the request
				// sends star "3".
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
				httpjuticaozuo();
				break;
			case R.id.guyongtaquxiao:// 已雇佣 点击取消
				viewbangding.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
				break;
			case R.id.yuyinimg2:
				boolyuyinshuru = 2;
				yuyinfangfa();
				break;
			case R.id.shuangyuequeren:
				// No-show confirm: restores the list views, hides the panel, derives the star from
				// dianji, takes the typed text as the message and sends the request.
				preferencesutil.savePreferencesgengxin("0");
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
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
				// 爽约的请求
				shaodehua = shuangyuetext.getText().toString();
				httpjuticaozuo();
				break;
			case R.id.shuangyuequxiao:
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewshuangyue, durationMillis,
						delayMillis);
				break;
			case R.id.yuyinimg3:
				boolyuyinshuru = 3;
				yuyinfangfa();
				break;
			// 不靠谱
			case R.id.bukaolvqueren:
				// Unreliable confirm follows the same steps as the no-show confirm, but reads its
				// message from the unreliable panel's text box.
				preferencesutil.savePreferencesgengxin("0");
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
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
				// 不靠谱的请求
				shaodehua = bukaolvtext.getText().toString();
				httpjuticaozuo();
				break;
			case R.id.bukaolvquxiao:
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewbukaolv, durationMillis,
						delayMillis);
				break;
			case R.id.zhendejieguzhiqian:
				// Confirming in the dismissal-bind panel sends the forced binding. The other image
				// in that panel only closes it.
				jiepinbangding.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				httpjuticaozuo2();
				break;
			case R.id.jiadejiegu:
				jiepinbangding.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				break;
			case R.id.yuyinimg:
				boolyuyinshuru = 1;
				yuyinfangfa();
				break;
			case R.id.jiepinpingjiaqueding:// 结聘评价确认
				// Dismissal confirm: saves gengxin as "0", closes the rating panel, restores the
				// list views and sends the rating with jiepinquedingcaozuo.
				preferencesutil.savePreferencesgengxin("0");
				viewjiechu.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				jiepinquedingcaozuo();
				break;
			case R.id.jiepinpingjiaquxiao:
				content.setVisibility(View.VISIBLE);
				dibulinearlayout.setVisibility(View.VISIBLE);
				fanhui.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewjiechu, durationMillis,
						delayMillis);
				break;
			default:
				break;
			}
		}

	};

	// 解聘确认并提交评价
	private void jiepinquedingcaozuo() {
		// Sends a review with act jiechu for jobid and resumeid. star is the rating bar's float
		// value turned into text, so a rating of 3 is sent as "3.0", and msg is the typed comment.
		// On type 1 the row at aaposition becomes 6 (dismissed) and the comment box is cleared.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("resumeid", resumeid);
		params.put("jobid", jobid);
		params.put("star", yuesao_rating.getRating() + "");
		params.put("act", "jiechu");
		Log.e(Tag, jobid + "jobid");
		Log.e(Tag, "jiedhfasdfaslfjaskldfjasklfjasklfjasklfjaskldfjaskldfjklasdfjklsdjfklasjdf");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("msg", guuyongjiechutext.getText().toString());
		Log.e(Tag, "到这一步传递数据" + params.toString());
		client.get(Constant.Ip + "pingluns", params,
				new AsyncHttpResponseHandler() {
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
									Toast.makeText(Zhengzaizhaopin.this, "解雇成功",
											Toast.LENGTH_SHORT).show();
									guuyongjiechutext.setText("");
									mlist.get(aaposition).setLook("6");
									adapter.refresh1(mlist);// 可以刷新一个条目、

								} else {
									Toast.makeText(
											getApplicationContext(),
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}

					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					};
				});
	}

	/**
	 * Draws one row per YueSaoBean. The row's status picks the labels and which button strip is
	 * shown. The row's buttons write the outer activity's aaposition, jobid, resumeid, name and
	 * phone, and then open panels or screens that read those fields.
	 */
	public class JianLiAdapter extends BaseAdapter {
		private String Tag = "JianLiAdapter";
		private Context mContext;
		private ArrayList<YueSaoBean> mList;

		/**
		 * Caches a row's child views so that a recycled row does not look them up again.
		 */
		class ViewHolder {
			TextView name, old, huji, gongzuoleixing, gongzijine, item_jianli_content, laiyuan, statetext;
			Button quanbuayi_qianyuejilu, quanbuayi_zaixianqianyue,jieguta;
			Button quanbuayi_mianshishibai, quanbuayi_zhifuxinshui,
					quanbuayi_zhifuxinshui3;
			Button quanbuayi_dianhua, quanbuayi_dianhua1, quanbuayi_dianhua3;
			Button quanbuayi_shuangyue, guyongta;
			ImageView imghead, zhuangtai ,xinjian;
			LinearLayout hengxiang1, hengxiang2, hengxiang3;
			RelativeLayout zhuangtai2;
		}

		/**
		 * Shared image loader that fills the head photos from their URLs in the background.
		 */
		private ImageLoader asyncImageLoader;

		public JianLiAdapter(Context context, ArrayList<YueSaoBean> list) {
			mContext = context;
			mList = list;
			asyncImageLoader = ImageLoader.getInstance(context);
		}

		// 刷新一项
		public void refresh1(ArrayList<YueSaoBean> list) {
			// Rebinds the list and asks for a redraw that keeps the current rows. Network
			// callbacks use it after changing one row's status.
			this.mList = list;
			notifyDataSetChanged();
		}

		public int getCount() {
			return mList.size();
		}

		/**
		 * Returns null only when no list has been set. An index outside the list is passed
		 * straight to ArrayList.get.
		 */
		public Object getItem(int position) {
			return mList != null ? mList.get(position) : null;
		}

		/**
		 * The row id is simply its position.
		 */
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses a recycled row when one is given, re-tags every button with the current position,
		 * then fills in the letter icon, the source color, the status strip and the text fields.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			// Listeners are attached only when a row is first inflated. They read the row index
			// from the button's tag at click time, so a recycled row acts on the position it
			// currently shows.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_jianli, null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView
						.findViewById(R.id.yulanname);
				holder.statetext = (TextView) convertView
						.findViewById(R.id.statetext);
				holder.zhuangtai2 = (RelativeLayout) convertView
						.findViewById(R.id.zhuangtai2);

				holder.xinjian = (ImageView) convertView.findViewById(R.id.xinjian);
				holder.old = (TextView) convertView.findViewById(R.id.year);
				holder.huji = (TextView) convertView.findViewById(R.id.huji);
				holder.gongzuoleixing = (TextView) convertView
						.findViewById(R.id.gongzuoleixing);
				holder.guyongta = (Button) convertView
						.findViewById(R.id.guyongta);
				holder.zhuangtai = (ImageView) convertView
						.findViewById(R.id.zhuangtai);
				holder.imghead = (ImageView) convertView
						.findViewById(R.id.zhengmian);
				holder.item_jianli_content = (TextView) convertView
						.findViewById(R.id.item_jianli_content);
				holder.laiyuan = (TextView) convertView
						.findViewById(R.id.laiyuan);
				holder.gongzijine = (TextView) convertView
						.findViewById(R.id.gongzijine);
				holder.quanbuayi_dianhua = (Button) convertView
						.findViewById(R.id.quanbuayi_dianhua);
				holder.quanbuayi_dianhua1 = (Button) convertView
						.findViewById(R.id.quanbuayi_dianhua1);
				holder.quanbuayi_dianhua3 = (Button) convertView
						.findViewById(R.id.quanbuayi_dianhua3);
				holder.quanbuayi_shuangyue = (Button) convertView
						.findViewById(R.id.quanbuayi_shuangyue);
				holder.quanbuayi_mianshishibai = (Button) convertView
						.findViewById(R.id.quanbuayi_mianshishibai);
				holder.quanbuayi_zhifuxinshui = (Button) convertView
						.findViewById(R.id.quanbuayi_zhifuxinshui);
				holder.quanbuayi_zhifuxinshui3 = (Button) convertView
						.findViewById(R.id.quanbuayi_zhifuxinshui3);
				holder.quanbuayi_qianyuejilu = (Button) convertView
						.findViewById(R.id.quanbuayi_qianyuejilu);
				holder.quanbuayi_zaixianqianyue = (Button) convertView
						.findViewById(R.id.quanbuayi_zaixianqianyue);
				holder.jieguta = (Button) convertView.findViewById(R.id.jieguta);
				// hengxiang
				holder.hengxiang1 = (LinearLayout) convertView
						.findViewById(R.id.hengxiang1);
				holder.hengxiang2 = (LinearLayout) convertView
						.findViewById(R.id.hengxiang2);
				holder.hengxiang3 = (LinearLayout) convertView
						.findViewById(R.id.hengxiang3);
				holder.quanbuayi_dianhua
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// Each of the three call buttons opens the same call confirmation
								// for the tapped row's phone and name.
								aaposition = (Integer) holder.quanbuayi_dianhua
										.getTag();
								String name = mList.get(aaposition).getName();
								String phone = mList.get(aaposition).getPhone();
								Log.e(Tag, "name" + name + "phone" + phone);
								showltDialog(mContext, phone, name);
							}
						});
				holder.quanbuayi_dianhua1
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								aaposition = (Integer) holder.quanbuayi_dianhua1
										.getTag();
								String name = mList.get(aaposition).getName();
								String phone = mList.get(aaposition).getPhone();
								Log.e(Tag, "name" + name + "phone" + phone);
								showltDialog(mContext, phone, name);
							}
						});
				holder.quanbuayi_dianhua3
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								aaposition = (Integer) holder.quanbuayi_dianhua3
										.getTag();
								String name = mList.get(aaposition).getName();
								String phone = mList.get(aaposition).getPhone();
								Log.e(Tag, "name" + name + "phone" + phone);
								showltDialog(mContext, phone, name);
							}
						});
				holder.jieguta
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The dismiss button records the row, jobid and resumeid and opens the
						// rating panel. It leaves dianji and dianjizhuangtai unchanged.
						aaposition = (Integer) holder.jieguta
								.getTag();
						
						Log.e(Tag, "getPersonal_look"+mList.get(aaposition).getLook());
						jobid = mList.get(aaposition).getJobid();
						Log.e("jobid", "jobid" + jobid );
						resumeid = mList.get(aaposition).getId(); // 阿姨的简历id
						jiepintanchu();
					}
				});
				// 爽约
				holder.quanbuayi_shuangyue
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// Marks the no-show action, so the confirm button later sends star
								// "1" and success marks the row 7.
								dianjizhuangtai = 1;
								dianji = 1;
								aaposition = (Integer) holder.quanbuayi_shuangyue
										.getTag();
								jobid = mList.get(aaposition).getJobid();
								Log.e("jobid", "jobid" + jobid);
								resumeid = mList.get(aaposition).getId(); // 阿姨的简历id
								shuangyue();

							}
						});
				// 不靠谱
				holder.quanbuayi_mianshishibai
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// Marks the unreliable action, so the confirm button later sends
								// star "3" and success also marks the row 7.
								dianjizhuangtai = 2;
								dianji = 2;
								aaposition = (Integer) holder.quanbuayi_mianshishibai
										.getTag();
								jobid = mList.get(aaposition).getJobid();
								Log.e("jobid", "jobid" + jobid);
								resumeid = mList.get(aaposition).getId(); // 阿姨的简历id
								Log.e(Tag, "bukaolvciren" + dianji);
								bulaolv();
							}
						});

				holder.quanbuayi_zhifuxinshui
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

								// Both wage buttons open the payment screen with the row's name,
								// phone, photo, resume id and job id, and they store those values
								// in the activity fields.
								aaposition = (Integer) holder.quanbuayi_zhifuxinshui
										.getTag();

								jobid = mList.get(aaposition).getJobid();
								ayiphone = mList.get(aaposition).getPhone();
								ayiname = mList.get(aaposition).getName();
								resumeid = mList.get(aaposition).getId(); // 阿姨的简历id
								imgurl = mList.get(aaposition).getImg();
								Intent intent = new Intent(
										Zhengzaizhaopin.this,
										YueSaoZhiFuAcitvity.class);
								intent.putExtra("name", ayiname);
								intent.putExtra("phone", ayiphone);
								intent.putExtra("head_image", imgurl);
								intent.putExtra("resumeid", resumeid);
								intent.putExtra("jobid", jobid);
								startActivity(intent);

							}
						});
				// 已聘用
				holder.quanbuayi_zhifuxinshui3
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

								aaposition = (Integer) holder.quanbuayi_zhifuxinshui3
										.getTag();

								jobid = mList.get(aaposition).getJobid();
								ayiphone = mList.get(aaposition).getPhone();
								ayiname = mList.get(aaposition).getName();
								resumeid = mList.get(aaposition).getId(); // 阿姨的简历id
								imgurl = mList.get(aaposition).getImg();
								Intent intent = new Intent(
										Zhengzaizhaopin.this,
										YueSaoZhiFuAcitvity.class);
								intent.putExtra("name", ayiname);
								intent.putExtra("phone", ayiphone);
								intent.putExtra("head_image", imgurl);
								intent.putExtra("resumeid", resumeid);
								intent.putExtra("jobid", jobid);
								startActivity(intent);

							}
						});
				// 签约记录
				holder.quanbuayi_qianyuejilu
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

								// Opens the signing record screen with the row's contract URL.
								// This button also updates jobid.
								aaposition = (Integer) holder.quanbuayi_qianyuejilu
										.getTag();
								jobid = mList.get(aaposition).getJobid();
								String contract_url = mList.get(aaposition)
										.getContract_url();
								Log.e(Tag, "aaposition" + aaposition
										+ "contract_url" + contract_url);
								Intent intenttiao = new Intent(
										Zhengzaizhaopin.this,
										QianYueJiLuAcitvity.class);
								intenttiao.putExtra("xyurl", contract_url);
								startActivity(intenttiao);
							}
						});
				holder.quanbuayi_zaixianqianyue
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// Online signing stores the row's identity and photo, saves the
								// name and phone to preferences, and records resumeid in
								// LunBoHuanChongQu.LIEBIAOHETONGCHUANGJIAN. Then cidshengcheng
								// starts the contract.
								aaposition = (Integer) holder.quanbuayi_zaixianqianyue
										.getTag();
								jobid = mList.get(aaposition).getJobid();
								name = mList.get(aaposition).getName();
								phone = mList.get(aaposition).getPhone();
								resumeid = mList.get(aaposition).getId(); // 阿姨的简历id
								head_img = mList.get(aaposition).getImg();

								preferencesutil.savePreferencesLeixing("");
								preferencesutil.savePreferencesAname(name);
								preferencesutil.savePreferencesAphone(phone);
								LunBoHuanChongQu.LIEBIAOHETONGCHUANGJIAN = resumeid;
								cidshengcheng();
							}
						});
				// 是否有新封提示
				holder.xinjian.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Opens the chat history with request 77 and passes the position so the
						// returned letter state lands on this row. The local jobid and resumeid
						// shadow the activity fields and leave them unchanged.
						aaposition = (Integer) holder.xinjian
								.getTag();
						String jobid = mlist
								.get(aaposition)
								.getJobid();
						String resumeid = mList.get(aaposition)
								.getId();
						Intent intent = new Intent(
								Zhengzaizhaopin.this,
								LiaoTianJiLuAcitvity.class);
						intent.putExtra("jobid", jobid);
						intent.putExtra("tiaozhuan", "liebiao");
						intent.putExtra("position",
								aaposition);
						intent.putExtra("resumeid",
								resumeid);
						startActivityForResult(intent, 77);

					}
				});
				// 雇佣她
				holder.guyongta.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Opens the hire screen with request 13. hasQianYue is false when the
						// binding flag is "1" and true when it is "2"; for any other flag the tap
						// records the row but opens nothing.
						aaposition = (Integer) holder.guyongta.getTag();
						// 选中条目
						Log.e(Tag, "aaposition" + aaposition);
						jobid = mList.get(aaposition).getJobid();
						name = mList.get(aaposition).getName();
						phone = mList.get(aaposition).getPhone();
						resumeid = mList.get(aaposition).getId(); // 阿姨的简历id
						Intent qianyue_intent = new Intent(
								Zhengzaizhaopin.this, GuYongActivity.class);
						qianyue_intent.putExtra("resumeid", resumeid);
						qianyue_intent.putExtra("jobid", jobid);
						qianyue_intent.putExtra("ayiname", name);
						qianyue_intent.putExtra("ayiphone", phone);
						qianyue_intent.putExtra("aaposition", aaposition + "");
						Log.e(Tag, "aaposition" + aaposition);

						if (mList.get(aaposition).getIsbangding().equals("1")) {
							qianyue_intent.putExtra("hasQianYue", false);
							startActivityForResult(qianyue_intent, 13);
						} else if (mList.get(aaposition).getIsbangding()
								.equals("2")) {
							qianyue_intent.putExtra("hasQianYue", true);
							startActivityForResult(qianyue_intent, 13);
						}
					}
				});
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				// A recycled row is reset to the placeholder photo so the previous row's photo
				// does not stay visible while the new one loads.
				holder.imghead.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.beimian));

			}
			// Tags are set on every bind, not only at inflation, because the click listeners read
			// the position from these tags.
			holder.quanbuayi_qianyuejilu.setTag(position);
			holder.quanbuayi_zaixianqianyue.setTag(position);
			holder.quanbuayi_mianshishibai.setTag(position);
			holder.quanbuayi_zhifuxinshui.setTag(position);
			holder.quanbuayi_zhifuxinshui3.setTag(position);
			holder.quanbuayi_shuangyue.setTag(position);
			holder.quanbuayi_dianhua.setTag(position);
			holder.quanbuayi_dianhua1.setTag(position);
			holder.quanbuayi_dianhua3.setTag(position);
			holder.guyongta.setTag(position);
			holder.jieguta.setTag(position);
			holder.xinjian.setTag(position);

			YueSaoBean yuesaobean = (YueSaoBean) getItem(position);
			// Letter flag "0" hides the icon, "1" shows the unread icon and "2" the read icon. An
			// empty flag or any other value leaves the recycled row's icon as it was.
			if (!Util.isEmpty(yuesaobean.getXinjian())) {
				if (yuesaobean.getXinjian().equals("0")) {
					holder.xinjian.setVisibility(View.GONE);
				} else if (yuesaobean.getXinjian().equals("1")) {
					holder.xinjian.setVisibility(View.VISIBLE);
					holder.xinjian.setImageDrawable(mContext.getResources()
							.getDrawable(R.drawable.xinjianweichakan));
				} else if (yuesaobean.getXinjian().equals("2")) {
					holder.xinjian.setVisibility(View.VISIBLE);
					holder.xinjian.setImageDrawable(mContext.getResources()
							.getDrawable(R.drawable.xinjianyichakan));
				}
			}
			// 来源类型决定来源标签的背景色
			if (yuesaobean.getYp_type().equals("1")) {
				// A source type other than 1, 2 or 3 keeps whatever background the recycled row
				// already had.
				holder.laiyuan.setBackgroundColor(mContext.getResources()
						.getColor(R.color.xitongtuijian));
			} else if (yuesaobean.getYp_type().equals("2")) {
				holder.laiyuan.setBackgroundColor(mContext.getResources()
						.getColor(R.color.laoshituijian));
			} else if (yuesaobean.getYp_type().equals("3")) {
				holder.laiyuan.setBackgroundColor(mContext.getResources()
						.getColor(R.color.zhudongtoudi));
			}
			/**
			 * 2：已查看 3：已联系 4：已预约 5：已聘用 6：已解聘 7：已放弃
			 */
			if (!Util.isEmpty(yuesaobean.getLook())) {
				// The status string is parsed as an integer. 1 shows the corner badge with the
				// plain layout, 2, 3 and 7 show only a status label, and 4 to 6 also switch the
				// bottom button strip.
				if (Integer.valueOf(yuesaobean.getLook()) == 1) {
					holder.zhuangtai.setVisibility(View.VISIBLE);
					holder.zhuangtai2.setVisibility(View.GONE);
					holder.guyongta.setVisibility(View.INVISIBLE);
					holder.zhuangtai.setImageDrawable(mContext.getResources()
							.getDrawable(R.drawable.liebiaojiaobiao));
					// 默认赋值
					dibuview(holder, 1);

				} else if (Integer.valueOf(yuesaobean.getLook()) == 2) {
					// 已查看
					holder.zhuangtai.setVisibility(View.GONE);
					holder.guyongta.setVisibility(View.VISIBLE);
					holder.zhuangtai2.setVisibility(View.VISIBLE);
					holder.statetext.setText("已查看");
					dibuview(holder, 1);
				} else if (Integer.valueOf(yuesaobean.getLook()) == 3) {
					// 已联系
					holder.zhuangtai.setVisibility(View.GONE);
					holder.guyongta.setVisibility(View.VISIBLE);
					holder.zhuangtai2.setVisibility(View.VISIBLE);
					holder.statetext.setText("已联系");
					dibuview(holder, 1);
				} else if (Integer.valueOf(mList.get(position).getLook()) == 4) {
					// 已预约
					holder.zhuangtai.setVisibility(View.GONE);
					holder.zhuangtai2.setVisibility(View.VISIBLE);
					holder.guyongta.setVisibility(View.VISIBLE);
					holder.statetext.setText("已预约");
					dibuview(holder, 2);
				} else if (Integer.valueOf(mList.get(position).getLook()) == 5) {
					// 已聘用
					holder.zhuangtai.setVisibility(View.GONE);
					holder.guyongta.setVisibility(View.VISIBLE);
					holder.zhuangtai2.setVisibility(View.VISIBLE);
					holder.statetext.setText("已聘用");
					// A hired row with a contract URL uses mode 6, and one without a URL uses mode
					// 7. Both modes replace the hire button with the dismiss button.
					if(!Util.isEmpty(mList.get(position).getContract_url())){
						dibuview(holder, 6);
					}else{
						dibuview(holder, 7);
					}
					
				} else if (Integer.valueOf(mList.get(position).getLook()) == 6) {
					// 已解聘
					holder.zhuangtai.setVisibility(View.GONE);
					holder.guyongta.setVisibility(View.VISIBLE);
					holder.zhuangtai2.setVisibility(View.VISIBLE);
					holder.statetext.setText("已解聘");
					// A dismissed row uses mode 3 when it has a contract URL and mode 4 when it
					// does not.
					if(!Util.isEmpty(mList.get(position).getContract_url())){
						dibuview(holder, 3);
					}else{
						dibuview(holder, 4);
					}
				} else if (Integer.valueOf(mList.get(position).getLook()) == 7) {
					// 已放弃
					holder.zhuangtai.setVisibility(View.GONE);
					holder.guyongta.setVisibility(View.VISIBLE);
					holder.zhuangtai2.setVisibility(View.VISIBLE);
					holder.statetext.setText("已放弃");
					dibuview(holder, 1);

				}
			}
			if (mList != null) {
				holder.item_jianli_content.setText(yuesaobean.getContent());
				holder.name.setText(yuesaobean.getName());
				holder.old.setText(yuesaobean.getNianling());
				holder.huji.setText(yuesaobean.getDiqu());
				// 来源
				holder.laiyuan.setText(yuesaobean.getLaiyuan());
				holder.gongzijine.setText("￥" + yuesaobean.getWage());
				holder.gongzuoleixing.setText(yuesaobean.getFenlei());
				String url = mList.get(position).getImg();
				// An empty or null URL sets the tag to null and shows the placeholder; any other
				// URL is handed to the loader with the view tagged by that URL.
				if (url == null || url.equals("")) {
					holder.imghead.setTag(null);
					holder.imghead.setImageResource(R.drawable.beimian);
				} else {
					holder.imghead.setTag(url);
					asyncImageLoader.addTask(url, holder.imghead);
				}
			}
			return convertView;
		}

		public void refresh(ArrayList<YueSaoBean> listTemp) {
			// Rebinds the list and calls notifyDataSetInvalidated. onActivityResult and the first
			// page load use this.
			mList = listTemp;
			notifyDataSetInvalidated();
		}

		/**
		 * Mode 1 shows the summary text and the hire button. Mode 2 shows strip 1. Modes 3 and 6
		 * show strip 2. Modes 4 and 7 show strip 3. Modes 6 and 7 swap the hire button for the
		 * dismiss button. Any other mode changes nothing.
		 */
		public void dibuview(ViewHolder holder, int i) {
			// 按状态切换条目底部的按钮区
			switch (i) {
			case 1:
				holder.item_jianli_content.setVisibility(View.VISIBLE);
				holder.hengxiang1.setVisibility(View.GONE);
				holder.hengxiang2.setVisibility(View.GONE);
				holder.hengxiang3.setVisibility(View.GONE);
				holder.guyongta.setVisibility(View.VISIBLE);
				holder.jieguta.setVisibility(View.GONE);
				break;
			// 已预约
			case 2:
				holder.item_jianli_content.setVisibility(View.GONE);
				holder.hengxiang1.setVisibility(View.VISIBLE);
				holder.hengxiang2.setVisibility(View.GONE);
				holder.hengxiang3.setVisibility(View.GONE);
				holder.guyongta.setVisibility(View.VISIBLE);
				holder.jieguta.setVisibility(View.GONE);
				break;
			case 3:
				holder.item_jianli_content.setVisibility(View.GONE);
				holder.hengxiang1.setVisibility(View.GONE);
				holder.hengxiang2.setVisibility(View.VISIBLE);
				holder.hengxiang3.setVisibility(View.GONE);
				holder.guyongta.setVisibility(View.VISIBLE);
				holder.jieguta.setVisibility(View.GONE);
				break;
			case 4:
				holder.item_jianli_content.setVisibility(View.GONE);
				holder.hengxiang1.setVisibility(View.GONE);
				holder.hengxiang2.setVisibility(View.GONE);
				holder.hengxiang3.setVisibility(View.VISIBLE);
				holder.guyongta.setVisibility(View.VISIBLE);
				holder.jieguta.setVisibility(View.GONE);
				break;
			case 6:
				holder.item_jianli_content.setVisibility(View.GONE);
				holder.hengxiang1.setVisibility(View.GONE);
				holder.hengxiang2.setVisibility(View.VISIBLE);
				holder.hengxiang3.setVisibility(View.GONE);
				holder.guyongta.setVisibility(View.GONE);// 已聘用 互换位置了
				holder.jieguta.setVisibility(View.VISIBLE);
				break;
			case 7:
				holder.item_jianli_content.setVisibility(View.GONE);
				holder.hengxiang1.setVisibility(View.GONE);
				holder.hengxiang2.setVisibility(View.GONE);
				holder.hengxiang3.setVisibility(View.VISIBLE);
				holder.guyongta.setVisibility(View.GONE);
				holder.jieguta.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}

		}

		/**
		 * Builds the call confirmation: it shows the number and name, keeps the number in
		 * phoneStr, and on confirm dismisses the dialog and starts a CALL intent for that number.
		 */
		public void showltDialog(Context context, String weixintext,
				final String name) {
			mContext = context;
			mDialog = new AlertDialog.Builder(context).create();
			View view = LayoutInflater.from(context).inflate(
					R.layout.yuyue_dialog, null);
			mDialog.show();
			mDialog.setContentView(view);
			mDialog.getWindow().setGravity(Gravity.CENTER);
			// The dialog is made 50 pixels narrower than the screen and wraps its content
			// vertically.
			mDialog.getWindow()
					.setLayout(
							((Activity) context).getWindowManager()
									.getDefaultDisplay().getWidth() - 50,
							ViewGroup.LayoutParams.WRAP_CONTENT);
			TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);
			TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);
			ImageView loser = (ImageView) view.findViewById(R.id.dialog_loser);
			ImageView succes = (ImageView) view.findViewById(R.id.dialog_succes);

			dianhuanum.setText(weixintext);
			dialogtv3.setText(" " + name);
			phoneStr = weixintext;

			loser.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					mDialog.dismiss();
				}
			});

			succes.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					mDialog.dismiss();
					// The tel: URI is built from phoneStr, which holds the number given to the
					// most recent call dialog.
					Uri uri = Uri.parse("tel:" + phoneStr);
					Intent phoneIntent = new Intent("android.intent.action.CALL",
							uri);
					context.startActivity(phoneIntent);
				}
			});

		}

	}

	// 专家帮我找
	public void showltDialog2(Context context) {

		// Builds the expert-help confirmation with the same sizing as the call dialog. Confirm
		// dismisses it and sends the request, and cancel only dismisses it.
		mDialog2 = new AlertDialog.Builder(context).create();
		View view = LayoutInflater.from(context).inflate(
				R.layout.zhuanjianbangnizhao, null);
		mDialog2.show();
		mDialog2.setContentView(view);
		mDialog2.getWindow().setGravity(Gravity.CENTER);
		mDialog2.getWindow().setLayout(
				getWindowManager().getDefaultDisplay().getWidth() - 50,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ImageView chenggong = (ImageView) view.findViewById(R.id.dialog_succes);
		ImageView shibai = (ImageView) view.findViewById(R.id.dialog_loser);
		shibai.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mDialog2.dismiss();
			}
		});
		chenggong.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mDialog2.dismiss();
				zhuanjiabangwozhao();
			}
		});
	}

	/**
	 * Sends the expert-help request for this user. On type 1 it shows the server's message and
	 * clears zhuanjiabangnizhaobool so the dialog cannot be opened again. Any other type only
	 * shows the message.
	 */
	private void zhuanjiabangwozhao() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("phone", preferencesutil.getPreferencePhone());
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		Log.e(Tag, "到这一步传递数据" + params.toString());
		client.get(Constant.Ip + "helpyou", params,
				new AsyncHttpResponseHandler() {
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
									Toast.makeText(getApplicationContext(),
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
									zhuanjiabangnizhaobool = false;
								} else {
									Toast.makeText(getApplicationContext(),
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}

					public void onFailure(Throwable arg0) {
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					};
				});
	}

	// 语音输入
	private void yuyinfangfa() {

		// Configures the recognizer, then shows the dictation dialog with
		// recognizerDialogListener. Before this is called, boolyuyinshuru must already name the
		// target box.
		setParam();
		boolean isShowDialog = true;
		if (isShowDialog) {
			// 显示听写对话框
			iatDialog.setListener(recognizerDialogListener);
			iatDialog.show();
			showTip(getString(R.string.text_begin));
		} else {
			// 不显示听写对话框
			int ret = mIat.startListening(recognizerListener);
			if (ret != 0) {
				showTip("听写失败,错误码：" + ret);
			} else {
				showTip(getString(R.string.text_begin));
			}
		}
	};

	/**
	 * 初始化监听。
	 */
	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			// On successful initialisation, only the voice image selected by boolyuyinshuru is
			// enabled again.
			if (code == 0) {
				if (boolyuyinshuru == 1) {
					findViewById(R.id.yuyinimg).setEnabled(true);
				} else if (boolyuyinshuru == 2) {
					findViewById(R.id.yuyinimg2).setEnabled(true);
				} else if (boolyuyinshuru == 3) {
					findViewById(R.id.yuyinimg3).setEnabled(true);
				}
			}
		}
	};

	/**
	 * Posts to the UI thread so the method can be called from any thread. The single shared toast
	 * has its text replaced, so quick successive tips do not stack up.
	 */
	private void showTip(final String str) {
		Zhengzaizhaopin.this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
	}

	/**
	 * 听写监听器。
	 */
	private RecognizerListener recognizerListener = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			showTip("开始说话");
		}

		@Override
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

		@Override
		public void onEndOfSpeech() {
			showTip("结束说话");
		}

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// The parsed text is appended to the box chosen by boolyuyinshuru and the cursor moves
			// to its end, so several result chunks join into one message.
			String text = JsonParser.parseIatResult(results.getResultString());
			if (boolyuyinshuru == 1) {
				guuyongjiechutext.append(text);
				guuyongjiechutext.setSelection(guuyongjiechutext.length());
			} else if (boolyuyinshuru == 2) {
				shuangyuetext.append(text);
				shuangyuetext.setSelection(shuangyuetext.length());
			} else if (boolyuyinshuru == 3) {
				bukaolvtext.append(text);
				bukaolvtext.setSelection(bukaolvtext.length());
			}

		}

		@Override
		public void onVolumeChanged(int volume) {
			showTip("当前正在说话，音量大小：" + volume);
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}
	};

	/**
	 * 听写UI监听器
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		public void onResult(RecognizerResult results, boolean isLast) {

			// Same routing as the listener without a dialog: 1 goes to the dismissal comment, 2 to
			// the no-show text and 3 to the unreliable text. Any other value drops the text.
			String text = JsonParser.parseIatResult(results.getResultString());
			if (boolyuyinshuru == 1) {
				guuyongjiechutext.append(text);
				guuyongjiechutext.setSelection(guuyongjiechutext.length());
			} else if (boolyuyinshuru == 2) {
				shuangyuetext.append(text);
				shuangyuetext.setSelection(shuangyuetext.length());
			} else if (boolyuyinshuru == 3) {
				bukaolvtext.append(text);
				bukaolvtext.setSelection(bukaolvtext.length());
			}
		}

		/**
		 * 识别回调错误.
		 */
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

	};

	/**
	 * 参数设置
	 */
	public void setParam() {
		// 设置语言
		mIat.setParameter("language", "zh_cn");
		mIat.setParameter("vad_bos", "4000");
		mIat.setParameter("vad_eos", "1000");
		// 设置标点符号
		mIat.setParameter("asr_ptt", "1");
		// Gives the recognizer a fixed file path on external storage as its audio path.
		mIat.setParameter("asr_audio_path",
				"/sdcard/iflytek/wavaudio.pcm");
	}

}
