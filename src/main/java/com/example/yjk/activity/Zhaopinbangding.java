/*
 * Shows a paged, pull-to-refresh list of caregiver records from the new_wodeayi endpoint and lets
 * the user act on each row: call, open salary payment, start or view a contract, hire, or dismiss
 * with a rating and a typed or spoken note. Row buttons in the inner adapter copy the chosen row's
 * index, jobid and resumeid into activity fields. The overlay panels and request methods then read
 * those fields, so a row button must run before its confirm action. Each request shows a progress
 * dialog and calls an endpoint under Constant.Ip. On type 1 it changes the row's personal_look or
 * removes the row, then redraws the adapter.
 */
package com.example.yjk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Implements the XListView refresh and load-more callbacks, so onRefresh and onLoadMore below
 * drive paging through http().
 */
public class Zhaopinbangding extends Activity implements XListView.IXListViewListener {
	private ImageView fanhuiimg, jiepinpingjiaqueding, jiepinpingjiaquxiao,
			butaimanyiimg, youdaitigaoimg, feichangmanyiimg,
			zhaopinbangding, bangdingqueding, bangdingquxiao;
	/**
	 * Next page number for http() to request. It is reset to 1 on refresh or reload and
	 * incremented only after a page that returned at least one row.
	 */
	private int pagenum = 1;
	private RecognizerDialog iatDialog;
	private ImageView yuyinimg, yuyinimg2, yuyinimg3;
	private Toast mToast;
	private SharedPreferencesUtil perferencesutil;
	private Button shuangyuequeding, shuangyuequxiao, bukaolvqueding,
			bukaolvquxiao;
	private EditText shuangyuetext, bukaolvtext, guuyongjiechutext;
	private TextView chengfatishi,bangdingtext,bukaolvtishi;
	/**
	 * bangdingstar is the star string sent by httpjuticaozuo. jiechustar is set by the three
	 * satisfaction images, but the dismissal request reads the rating bar instead of this field.
	 */
	private String uid, shaodehua, jobid, resumeid, bangdingstar = "1",
			jiechustar = "1";
	/**
	 * dianji picks bangdingstar in the confirm handlers (1 gives "1", 2 gives "3", 3 gives "5").
	 * dianjizhuangtai picks how httpjuticaozuo changes the list after success: 1 or 2 remove the
	 * row, 3 marks it personal_look "5". Both start at 1.
	 */
	private int dianjizhuangtai = 1, dianji = 1;
	/**
	 * Index into mList of the row whose button was pressed last. Every row button listener writes
	 * it; the request callbacks, onResume and the hire launch read it. It defaults to 0.
	 */
	int aaposition;
	private AnimationController animationController = new AnimationController();
	/**
	 * Shared timing values passed to every AnimationController scaleIn and scaleOut call in this
	 * class.
	 */
	long durationMillis = 100, delayMillis = 0;
	private RatingBar yuesao_rating;
	private View content, viewkong, viewbangding, viewshuangyue, viewjiechu,
			viewbukaolv, dianzihetongqianding, jiepinbangding;
	private AsyncHttpClient client;
	private ImageView zhendejieguzhiqian, jiadejiegu, shiyongzhizhihetong,
			shiyongdianzihetong;
	/**
	 * name and phone hold the selected row's values for the contract and hire flows. ayiname,
	 * ayiphone and imgurl are filled only for the salary-payment launch.
	 */
	private String ayiname, ayiphone, name, phone, imgurl;
	private ArrayList<BangDingBean> mList;
	private XListView listview;
	private BangDingAdapter adapter;
	private String Tag = "Zhaopinbangding";
	private AlertDialog mDialog;
	private String phoneStr;
	/**
	 * Last page number handed to http() by load-more. onLoadMore sends a request only when this
	 * lags pagenum, which blocks a second load-more before the previous page has arrived.
	 */
	private int currentPage = 1;
	private String head_img = "";//包含 阿姨头像地址

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhaopinbangding);
		// One Toast is created up front and reused by showTip, which only changes its text before
		// each show.
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		// The recognizer must exist before yuyinfangfa calls setParam on it. Both the recognizer
		// and the dialog report readiness to mInitListener.
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
		iatDialog = new RecognizerDialog(this, mInitListener);
		// init reads uid from preferences, so it has to run before this check. With an empty uid
		// no list request is sent and the list stays empty.
		init();
		if (!Util.isEmpty(uid)) {
			http();
		}

	}

	@SuppressWarnings("deprecation")
	private void init() {
		// The adapter gets this same ArrayList instance, so later addAll, clear and remove calls
		// on mList change what the adapter shows once it is notified.
		mList = new ArrayList<BangDingBean>();
		fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
		listview = (XListView) findViewById(R.id.zhaopinbangdinglistview);
		listview.setHeaderDividersEnabled(false);
		listview.setFooterDividersEnabled(false);
		// Load-more starts off. http() turns it on only after a page of 10 or more rows.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		adapter = new BangDingAdapter(this, mList);
		listview.setAdapter(adapter);

		yuyinimg = (ImageView) findViewById(R.id.yuyinimg);
		yuyinimg2 = (ImageView) findViewById(R.id.yuyinimg2);
		yuyinimg3 = (ImageView) findViewById(R.id.yuyinimg3);
		viewkong = findViewById(R.id.quedingxiadan);
		viewkong.setVisibility(View.GONE);
		viewbangding = findViewById(R.id.bangding);
		viewbangding.setVisibility(View.GONE);
		viewshuangyue = findViewById(R.id.shaungyue);
		viewshuangyue.setVisibility(View.GONE);
		viewjiechu = findViewById(R.id.guyongjiechu);
		viewjiechu.setVisibility(View.GONE);
		viewbukaolv = findViewById(R.id.bukaolv);
		content = findViewById(R.id.content);
		dianzihetongqianding = findViewById(R.id.dianzihetongqianding);
		dianzihetongqianding.setVisibility(View.GONE);
		jiepinbangding = findViewById(R.id.jiepinbangding);
		jiepinbangding.setVisibility(View.GONE);
		zhendejieguzhiqian = (ImageView) findViewById(R.id.zhendejieguzhiqian);
		jiadejiegu = (ImageView) findViewById(R.id.jiadejiegu);
		shiyongzhizhihetong = (ImageView) findViewById(R.id.shiyongzhizhihetong);
		shiyongdianzihetong = (ImageView) findViewById(R.id.shiyongdianzihetong);
		yuesao_rating = (RatingBar) findViewById(R.id.yuesao_rating);
		guuyongjiechutext = (EditText) findViewById(R.id.guyongjiepintext);
		jiepinpingjiaqueding = (ImageView) findViewById(R.id.jiepinpingjiaqueding);
		jiepinpingjiaquxiao = (ImageView) findViewById(R.id.jiepinpingjiaquxiao);
		butaimanyiimg = (ImageView) findViewById(R.id.butaimanyiimg);
		youdaitigaoimg = (ImageView) findViewById(R.id.youdaitigaoimg);
		feichangmanyiimg = (ImageView) findViewById(R.id.feichangmanyiimg);
		chengfatishi=(TextView) findViewById(R.id.chengfatishi);
		bangdingtext=(TextView) findViewById(R.id.bangdingtext);
		bukaolvtishi=(TextView) findViewById(R.id.bukaolvtishi);
		
		zhendejieguzhiqian.setOnClickListener(onclicklistener);
		jiadejiegu.setOnClickListener(onclicklistener);
		StringBuffer sb=new StringBuffer(256);
		sb.append("雇佣该阿姨将无法通过晴川服务系统寻找新工作，可防止阿姨在合同期间跳槽！");
		bangdingtext.setText(sb);
		StringBuffer sb1=new StringBuffer(256);
		sb1.append("阿姨爽约了？我们会对阿姨进行惩罚，并将此次爽约记录在阿姨个人简历中显示。");
		chengfatishi.setText(sb1);
		StringBuffer sb2=new StringBuffer(256);
		sb2.append("你确定拒绝该阿姨吗？拒绝后该阿姨将从您的预约列表中删除！");
		bukaolvtishi.setText(sb2);
		viewbukaolv.setVisibility(View.GONE);
		bangdingqueding = (ImageView) findViewById(R.id.zhaopinbangdingbangding);
		bangdingquxiao = (ImageView) findViewById(R.id.zhaopinbangdingquxiao);
		shuangyuequeding = (Button) findViewById(R.id.shuangyuequeren);
		shuangyuequxiao = (Button) findViewById(R.id.shuangyuequxiao);
		bukaolvqueding = (Button) findViewById(R.id.bukaolvqueren);
		bukaolvquxiao = (Button) findViewById(R.id.bukaolvquxiao);
		shuangyuetext = (EditText) findViewById(R.id.shuangyuetext);
		bukaolvtext = (EditText) findViewById(R.id.bukaolvtext);

		perferencesutil = new SharedPreferencesUtil(this);
		uid = perferencesutil.getPreferenceId();// 登录ID
		butaimanyiimg.setOnClickListener(onclicklistener);
		youdaitigaoimg.setOnClickListener(onclicklistener);
		feichangmanyiimg.setOnClickListener(onclicklistener);
		jiepinpingjiaqueding.setOnClickListener(onclicklistener);
		fanhuiimg.setOnClickListener(onclicklistener);
		bangdingqueding.setOnClickListener(onclicklistener);
		bangdingquxiao.setOnClickListener(onclicklistener);
		shuangyuequeding.setOnClickListener(onclicklistener);
		shuangyuequxiao.setOnClickListener(onclicklistener);
		bukaolvqueding.setOnClickListener(onclicklistener);
		yuyinimg.setOnClickListener(onclicklistener);
		yuyinimg2.setOnClickListener(onclicklistener);
		yuyinimg3.setOnClickListener(onclicklistener);
		bukaolvquxiao.setOnClickListener(onclicklistener);
		shiyongzhizhihetong.setOnClickListener(onclicklistener);
		shiyongdianzihetong.setOnClickListener(onclicklistener);
		jiepinpingjiaquxiao.setOnClickListener(onclicklistener);
		client = new AsyncHttpClient();
		// Sets the Apache HttpClient parameter that lets the client follow a redirect back to a
		// URL it has already visited.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {
				Intent intent = new Intent(Zhaopinbangding.this,
						AYiJanLiActivity.class);
				// Row positions are one ahead of the data, so row 1 maps to mList.get(0). The
				// detail screen gets that row's jobid, name, phone, bind state and resume id.
				intent.putExtra("jobid", mList.get(arg2 - 1).getJobid());
				intent.putExtra("name", mList.get(arg2 - 1).getFullname());
				intent.putExtra("phone", mList.get(arg2 - 1).getPhone());
				intent.putExtra("isbangding", mList.get(arg2 - 1).getIsbangding());
				intent.putExtra("resumeid", mList.get(arg2 - 1).getId());
				intent.putExtra("look", "2");
				intent.putExtra("from", 0);
				startActivity(intent);
			}
		});
	}

	/**
	 * One listener serves the header button and every button in the overlays, dispatching on view
	 * id. Confirm buttons hide their overlay, restore the list and back button, then send a
	 * request. Cancel buttons animate the overlay out and send nothing.
	 */
	OnClickListener onclicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.fanhuiimg:
				finish();
				break;
			// Saves name and phone, as last set by the zaixianqianyue or guyongta row buttons,
			// then creates the contract record. cidshengcheng uses jobid and resumeid from the
			// same earlier selection.
			case R.id.shiyongdianzihetong://使用电子合同
				dianzihetongqianding.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
				perferencesutil
						.savePreferencesLeixing("");
				perferencesutil.savePreferencesAname(name);// 昵称
				perferencesutil.savePreferencesAphone(phone);	
				cidshengcheng();
				
				break;
			case R.id.shiyongzhizhihetong://使用纸质合同
				dianzihetongqianding.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
				break;
			// The three satisfaction images act as a single choice. The tapped one gets its
			// colored image and the others go grey. The rating bar is set to 1, 3 or 5, and
			// jiepinquedingcaozuo sends that value.
			case R.id.butaimanyiimg:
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
				perferencesutil.savePreferencesgengxin("0");
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
				viewbangding.setVisibility(View.GONE);
				Log.e(Tag, "bangdingdianjishijian");
				// Maps dianji to a star string. For any value outside 1 to 3, bangdingstar keeps
				// what it held, which is "1" at start.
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
				// No note is read in this case, so msg carries whatever shaodehua holds. That is
				// null at start and after any earlier successful request.
				httpjuticaozuo();
				break;
			case R.id.zhaopinbangdingquxiao:
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewbangding, durationMillis,
						delayMillis);
				break;

			case R.id.yuyinimg2:
				yuyinfangfa();
				break;

			case R.id.shuangyuequeren:
				perferencesutil.savePreferencesgengxin("0");
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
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
				// The note goes into shaodehua before the request because httpjuticaozuo reads the
				// field, not a parameter. Its success callback clears both text boxes and
				// shaodehua.
				shaodehua = shuangyuetext.getText().toString();
				httpjuticaozuo();
				break;
			case R.id.shuangyuequxiao:
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewshuangyue, durationMillis,
						delayMillis);
				break;
			case R.id.yuyinimg3:
				yuyinfangfa();
				break;

			case R.id.bukaolvqueren:
				perferencesutil.savePreferencesgengxin("0");
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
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
				fanhuiimg.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewbukaolv, durationMillis,
						delayMillis);
				break;
			// Confirming sends the bang_force request. On success its callback shows the panel for
			// choosing a paper or electronic contract.
			case R.id.zhendejieguzhiqian:
				jiepinbangding.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
				httpjuticaozuo2();
				break;
			case R.id.jiadejiegu:
				jiepinbangding.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
				break;
			case R.id.yuyinimg:
				yuyinfangfa();
				break;
			// Sends the dismissal using the current rating bar value and the note in
			// guuyongjiechutext.
			case R.id.jiepinpingjiaqueding:
				perferencesutil.savePreferencesgengxin("0");
				viewjiechu.setVisibility(View.GONE);
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
				jiepinquedingcaozuo();
				break;
			case R.id.jiepinpingjiaquxiao:
				content.setVisibility(View.VISIBLE);
				fanhuiimg.setVisibility(View.VISIBLE);
				animationController.scaleOut(viewjiechu, durationMillis,
						delayMillis);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * These overlay methods share one pattern: scale a panel in and hide the list and back button.
	 * The matching confirm or cancel case in onclicklistener restores both.
	 */
	public void bangdingtanchu() {
		animationController.scaleIn(viewbangding, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhuiimg.setVisibility(View.GONE);
	}

	public void jiepintanchu() {
		animationController.scaleIn(viewjiechu, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhuiimg.setVisibility(View.GONE);
	}

	public void shuangyue() {
		animationController.scaleIn(viewshuangyue, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhuiimg.setVisibility(View.GONE);
	}

	public void bulaolv() {
		animationController.scaleIn(viewbukaolv, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhuiimg.setVisibility(View.GONE);
	}

	public void jiepinbangding() {
		animationController.scaleIn(jiepinbangding, durationMillis, delayMillis);
		content.setVisibility(View.GONE);
		fanhuiimg.setVisibility(View.GONE);
	}

	/**
	 * isShowDialog is fixed to true, so the dialog path runs and results arrive in
	 * recognizerDialogListener. All three voice buttons append into the same dismissal note field,
	 * guuyongjiechutext.
	 */
	private void yuyinfangfa() {
		setParam();
		boolean isShowDialog = true;
		if (isShowDialog) {
			// 显示听写对话框
			iatDialog.setListener(recognizerDialogListener);
			iatDialog.show();
			showTip(getString(R.string.text_begin));
		} else {
			int ret = mIat.startListening(recognizerListener);
			if (ret != 0) {
				showTip("听写失败,错误码：" + ret);
			} else {
				showTip(getString(R.string.text_begin));
			}
		}

	}

	private SpeechRecognizer mIat;
	private InitListener mInitListener = new InitListener() {
		@Override
		public void onInit(int code) {
			// Only code 0 enables the first voice button. Any other code leaves its enabled state
			// as it was.
			if (code == 0) {
				findViewById(R.id.yuyinimg).setEnabled(true);
			}
		}
	};

	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		public void onResult(RecognizerResult results, boolean isLast) {
			// JsonParser turns the recognizer's JSON result string into text. Each partial result
			// is appended and the cursor is moved to the end, so the next result follows it.
			String text = JsonParser.parseIatResult(results.getResultString());
			guuyongjiechutext.append(text);
			guuyongjiechutext.setSelection(guuyongjiechutext.length());
		}

		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

	};

	/**
	 * Posts to the UI thread, so recognizer callbacks can call it from any thread.
	 */
	private void showTip(final String str) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
	}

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
			String text = JsonParser.parseIatResult(results.getResultString());
			guuyongjiechutext.append(text);
			guuyongjiechutext.setSelection(guuyongjiechutext.length());
		}

		@Override
		public void onVolumeChanged(int volume) {
			showTip("当前正在说话，音量大小：" + volume);
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}

	};

	public void setParam() {
		// 设置语言
		mIat.setParameter("language", "zh_cn");

		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mIat.setParameter("vad_bos", "4000");

		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音
		mIat.setParameter("vad_eos", "1000");

		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter("asr_ptt", "1");

		// 设置音频保存路径
		mIat.setParameter("asr_audio_path",
				"/sdcard/iflytek/wavaudio.pcm");
	}

	/**
	 * Requests page pagenum of the user's caregiver list. On type 1 it parses each data element
	 * into a BangDingBean with optString, so a missing key becomes an empty string and does not
	 * stop the parse. The jobs_name value goes to setQuanzhibaomu and isbang goes to
	 * setIsbangding.
	 */
	private void http() {
		ProcessDialogUtils.showProcessDialog(Zhaopinbangding.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("page", pagenum + "");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("phone", perferencesutil.getPreferencePhone());
		Log.e(Tag, "到这一步传递数据");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		client.get(Constant.Ip + "new_wodeayi", params,
				new AsyncHttpResponseHandler() {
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
								// Any type other than 1 is treated as no more data: load-more is
								// turned off and mList keeps its rows.
								if (type == 1) {
									JSONArray jsonArray = jsonObject.getJSONArray("data");
									Log.e("json", jsonArray.length()+ "--------------------" + jsonArray.toString());
									ArrayList<BangDingBean> list = new ArrayList<BangDingBean>();
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object = jsonArray.getJSONObject(i);
										BangDingBean bean = new BangDingBean();
										bean.setFullname(object.optString("fullname"));
										bean.setId(object.optString("id"));
										bean.setJobid(object.optString("jobid"));
										bean.setFabu_time(object.optString("fabu_time"));
										bean.setAge(object.optString("age"));
										bean.setIntention_jobs(object.optString("intention_jobs"));
										bean.setCid(object.optString("cid"));
										bean.setPhone(object.optString("phone"));
										bean.setQuanzhibaomu(object.optString("jobs_name"));
										bean.setXinzi(object.optString("xinzi"));
										bean.setPersonal_look(object.optString("personal_look"));
										bean.setHuji(object.optString("huji"));
										bean.setStar(object.optString("star"));
										bean.setPhotosrc(object.optString("photosrc"));
										bean.setIsbangding(object.optString("isbang"));
										bean.setContract_url(object.optString("contract_url"));
										list.add(bean);
									}
									Log.e(Tag, "list" + list.size() + "");
									// A non-empty page is appended. Only the first page also stops
									// the pull-refresh header through myOnLoad.
									if (list != null && list.size() != 0) {
										mList.addAll(list);
										Log.e("mlist", mList.size() + "");
										if (pagenum == 1) {
											Log.e(Tag,"meiyoujinlai?" + mList.size()+ "");
											adapter.notifyDataSetChanged();
											myOnLoad();
										} else if (adapter != null) {
											adapter.notifyDataSetChanged();
										}
										// Fewer than 10 rows marks the last page. For example, 7
										// rows turn load-more off, while exactly 10 keep it on, so
										// one further request may return an empty page.
										if (list.size() < 10) {
											listview.setPullLoadEnable(false);
										} else {
											listview.setPullLoadEnable(true);
										}
										// Incremented only here, so a failed, rejected or empty
										// response does not advance the page.
										pagenum++;
									} else {
										listview.setPullLoadEnable(false);
										myOnLoad();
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
						// Runs after both success and failure, so the empty-state panel appears
						// whenever the list has no rows, including after a network error on the
						// first page.
						if (Util.isEmpty(mList)) {
							animationController.scaleIn(viewkong,durationMillis, delayMillis);
						} else {
							viewkong.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFailure(Throwable arg0) {
						ProcessDialogUtils.closeProgressDilog();
						myOnLoad();
					}

				});

	}

	/**
	 * Sends the bang_force request for the row chosen last (jobid, resumeid). On type 1 the list
	 * is hidden, the contract choice panel is shown, and the row's personal_look becomes "7".
	 * getView has no branch for "7", so it leaves that row's bottom buttons as they were.
	 */
	private void httpjuticaozuo2() {

		ProcessDialogUtils.showProcessDialog(Zhaopinbangding.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("userid", uid);
		params.put("jobid", jobid);
		params.put("resumeid", resumeid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("phone", perferencesutil.getPreferencePhone());
		Log.e(Tag, "到这一步传递数据" + params.toString());
		client.get(Constant.Ip + "bang_force", params,
				new AsyncHttpResponseHandler() {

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
									 Toast.makeText(Zhaopinbangding.this,jsonObject.getString("msg"),	Toast.LENGTH_SHORT).show();
									content.setVisibility(View.GONE);
									jiepinbangding.setVisibility(View.GONE);
									dianzihetongqianding.setVisibility(View.VISIBLE);
									mList.get(aaposition).setPersonal_look("7");
									adapter.refresh1(mList);
								} else {
									Toast.makeText(getApplicationContext(),jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
	
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Log.e("onFailure", "onFailureonFailureonFailureonFailure");
					}

					@Override
					public void onFailure(Throwable arg0) {
						ProcessDialogUtils.closeProgressDilog();
						Log.e("onFailure", "onFailureonFailureonFailureonFailure");
					}

				});
	}

	/**
	 * Ends both the pull-refresh and load-more indicators. It then stamps the header with the
	 * current time, formatted by DateUtils as a time of day.
	 */
	private void myOnLoad() {
		listview.stopRefresh();
		listview.stopLoadMore();
		String time = DateUtils.formatDateTime(Zhaopinbangding.this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
		listview.setRefreshTime(time);
	}

	@SuppressWarnings("deprecation")
	private void httpjuticaozuo() {
		ProcessDialogUtils.showProcessDialog(Zhaopinbangding.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("resumeid", resumeid);
		params.put("jobid", jobid);
		params.put("star", bangdingstar);
		params.put("act", "bang");
		Log.e(Tag, jobid + "jobid");
		params.put("msg", shaodehua);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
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
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									Toast.makeText(Zhaopinbangding.this,jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
									// Clearing shaodehua here stops an old note from going out
									// with the next bind confirm, which reads no text box.
									shaodehua = null;
									shuangyuetext.setText("");
									bukaolvtext.setText("");
									// With dianjizhuangtai 1 or 2 the row at aaposition is
									// removed. Removing index 2 of 3 rows leaves 2 and the empty
									// panel stays hidden; removing the only row brings it in. With
									// 3 the row stays and is marked personal_look "5", which
									// getView draws with the dismiss button.
									if (dianjizhuangtai == 1) {
										mList.remove(aaposition);
										adapter.refresh1(mList);
										if (mList.size() == 0) {
											animationController.scaleIn(viewkong,durationMillis, delayMillis);
										}

									} else if (dianjizhuangtai == 2) {
										mList.remove(aaposition);
										adapter.refresh1(mList);
										if (mList.size() == 0) {
											animationController.scaleIn(viewkong,durationMillis, delayMillis);
										}

									} else if (dianjizhuangtai == 3) {
										mList.get(aaposition).setPersonal_look("5");
										adapter.refresh1(mList);
									}
								} else {
									Toast.makeText(getApplicationContext(),	jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Log.e("onFailure", "onFailureonFailureonFailureonFailure");
					}

					@Override
					public void onFailure(Throwable arg0) {
						ProcessDialogUtils.closeProgressDilog();
						Log.e("onFailure", "onFailureonFailureonFailureonFailure");
					}

				});
	}

	@SuppressWarnings("deprecation")
	private void jiepinquedingcaozuo() {
		ProcessDialogUtils.showProcessDialog(Zhaopinbangding.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("resumeid", resumeid);
		params.put("jobid", jobid);
		params.put("star", yuesao_rating.getRating() + "");
		params.put("act", "jiechu");
		Log.e(Tag, jobid + "jobid");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		Log.e(Tag, "jiedhfasdfaslfjaskldfjasklfjasklfjasklfjaskldfjaskldfjklasdfjklsdjfklasjdf");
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
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(arg0);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									Log.e(Tag, type + "type");
									Log.e(Tag, "aaposition" + aaposition);
									Toast.makeText(Zhaopinbangding.this, "解雇成功",Toast.LENGTH_SHORT).show();
									guuyongjiechutext.setText("");
									// personal_look "6" makes getView show the hire button instead
									// of dismiss. It picks the bottom layout by whether
									// contract_url is empty.
									mList.get(aaposition).setPersonal_look("6");
									adapter.refresh1(mList);
								} else {
									Toast.makeText(getApplicationContext(),	jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

	

						}
					}

					// Only the progress dialog is closed here. The note text and the row's state
					// are left unchanged.
					@Override
					public void onFailure(Throwable arg0) {
						ProcessDialogUtils.closeProgressDilog();
					}

				});
	}

	/**
	 * Binds mList rows to the zhaopinbangdingadapter layout. Its mList field shadows the
	 * activity's list but is the same instance unless refresh or refresh1 is given another one. So
	 * the listeners inside see the same rows the activity edits.
	 */
	public class BangDingAdapter extends BaseAdapter {
		private String Tag = "YueSaoAdapter";
		private Context context;
		private ImageLoader asyncImageLoader;
		private ArrayList<BangDingBean> mList;

		public BangDingAdapter(Context context, ArrayList<BangDingBean> mList) {
			this.context = context;
			this.mList = mList;
			asyncImageLoader = ImageLoader.getInstance(context);
		}

		/**
		 * refresh calls notifyDataSetInvalidated, while refresh1 calls notifyDataSetChanged.
		 * onActivityResult uses refresh; the request callbacks use refresh1.
		 */
		public void refresh(ArrayList<BangDingBean> list) {
			this.mList = list;
			notifyDataSetInvalidated();
		}

		public void refresh1(ArrayList<BangDingBean> mList) {
			this.mList = mList;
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
			// Ids are just positions, so they shift when a row is removed.
			return position;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup viewgroup) {
			ViewHolder viewHolder;
			// Listeners are attached only when a row view is first inflated. Each one reads the
			// row index from its button's tag, which is rewritten on every bind below. So a
			// recycled view acts on the row it currently shows.
			if (convertView == null) {
				Log.e(Tag, "进入ADAPTER  LISTWEI" + mList.toString());
				convertView = View.inflate(context,
						R.layout.zhaopinbangdingadapter, null);
				viewHolder = new ViewHolder();
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.yulanname);
				viewHolder.old = (TextView) convertView.findViewById(R.id.year);
				viewHolder.huji = (TextView) convertView.findViewById(R.id.huji);
				viewHolder.zhiyeleixiing = (TextView) convertView
						.findViewById(R.id.gongzuoleixing);
				viewHolder.gongzijine = (TextView) convertView
						.findViewById(R.id.gongzijine);
				viewHolder.quanbuayi_dianhua3 = (Button) convertView
						.findViewById(R.id.quanbuayi_dianhua3);
				viewHolder.quanbuayi_dianhua1 = (Button) convertView
						.findViewById(R.id.quanbuayi_dianhua1);
				viewHolder.quanbuayi_zhifuxinshui3 = (Button) convertView
						.findViewById(R.id.quanbuayi_zhifuxinshui3);
				viewHolder.quanbuayi_zhifuxinshui = (Button) convertView
						.findViewById(R.id.quanbuayi_zhifuxinshui);
				viewHolder.quanbuayi_zaixianqianyue = (Button) convertView
						.findViewById(R.id.quanbuayi_zaixianqianyue);
				viewHolder.quanbuayi_qianyuejilu = (Button) convertView
						.findViewById(R.id.quanbuayi_qianyuejilu);
				viewHolder.guyongta = (Button) convertView
						.findViewById(R.id.guyongta);
				viewHolder.jieguta = (Button) convertView
						.findViewById(R.id.jieguta);
				viewHolder.hengxiang3 = (LinearLayout) convertView
						.findViewById(R.id.hengxiang3);
				viewHolder.hengxiang2 = (LinearLayout) convertView
						.findViewById(R.id.hengxiang2);
				viewHolder.imghead = (ImageView) convertView
						.findViewById(R.id.zhengmian);
			viewHolder.quanbuayi_dianhua3
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Both call buttons open the call-confirmation dialog with the row's
							// phone and name.
							aaposition = (Integer) viewHolder.quanbuayi_dianhua3
									.getTag();
							String name = mList.get(aaposition).getFullname();
							String phone = mList.get(aaposition).getPhone();

							showltDialog(context, phone, name);

						}
					});
			viewHolder.quanbuayi_dianhua1
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							aaposition = (Integer) viewHolder.quanbuayi_dianhua1
									.getTag();
							String name = mList.get(aaposition).getFullname();
							String phone = mList.get(aaposition).getPhone();

							showltDialog(context, phone, name);
						}
					});
			viewHolder.quanbuayi_zhifuxinshui3
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// The salary-payment screen gets the name, phone, photo URL, resume id
							// and job id. These values also stay in the activity fields
							// afterwards.
							aaposition = (Integer) viewHolder.quanbuayi_zhifuxinshui3
									.getTag();
							jobid = mList.get(aaposition).getJobid();
							ayiphone = mList.get(aaposition).getPhone();
							ayiname = mList.get(aaposition).getFullname();
							resumeid = mList.get(aaposition).getId();
							imgurl = mList.get(aaposition).getPhotosrc();
							Intent intent = new Intent(Zhaopinbangding.this,
									YueSaoZhiFuAcitvity.class);
							intent.putExtra("name", ayiname);
							intent.putExtra("phone", ayiphone);
							intent.putExtra("head_image", imgurl);
							intent.putExtra("resumeid", resumeid);
							intent.putExtra("jobid", jobid);
							startActivity(intent);

						}
					});
			viewHolder.quanbuayi_zhifuxinshui
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							aaposition = (Integer) viewHolder.quanbuayi_zhifuxinshui
									.getTag();
							jobid = mList.get(aaposition).getJobid();
							ayiphone = mList.get(aaposition).getPhone();
							ayiname = mList.get(aaposition).getFullname();
							resumeid = mList.get(aaposition).getId();
							imgurl = mList.get(aaposition).getPhotosrc();
							Intent intent = new Intent(Zhaopinbangding.this,
									YueSaoZhiFuAcitvity.class);
							intent.putExtra("name", ayiname);
							intent.putExtra("phone", ayiphone);
							intent.putExtra("head_image", imgurl);
							intent.putExtra("resumeid", resumeid);
							intent.putExtra("jobid", jobid);
							startActivity(intent);
						}
					});

			viewHolder.quanbuayi_zaixianqianyue
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							aaposition = (Integer) viewHolder.quanbuayi_zaixianqianyue
									.getTag();
							// Stores name and phone in preferences with an empty type value, and
							// publishes resumeid through a static field before cidshengcheng,
							// which posts jobid and resumeid. head_img is set only here and is
							// later passed to the contract screen.
							name = mList.get(aaposition).getFullname();
							phone = mList.get(aaposition).getPhone();
							jobid = mList.get(aaposition).getJobid();
							resumeid = mList.get(aaposition).getId();
							head_img = mList.get(aaposition).getPhotosrc();

							perferencesutil
									.savePreferencesLeixing("");
							perferencesutil.savePreferencesAname(name);
							perferencesutil.savePreferencesAphone(phone);	
							
							LunBoHuanChongQu.LIEBIAOHETONGCHUANGJIAN=resumeid;
							cidshengcheng();
							
						}
					});
			viewHolder.quanbuayi_qianyuejilu
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							aaposition = (Integer) viewHolder.quanbuayi_qianyuejilu
									.getTag();
							// Opens the signing record screen with the row's contract_url, which
							// may be empty.
							String contract_url = mList.get(aaposition)
									.getContract_url();
							Log.e(Tag, "aaposition" + aaposition
									+ "contract_url" + contract_url);
							Intent intenttiao = new Intent(Zhaopinbangding.this,
									QianYueJiLuAcitvity.class);

							intenttiao.putExtra("xyurl", contract_url);

							startActivity(intenttiao);
						}
					});
			viewHolder.guyongta.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					aaposition = (Integer) viewHolder.guyongta.getTag();
					Log.e(Tag, "aaposition" + aaposition);
					jobid = mList.get(aaposition).getJobid();
					name = mList.get(aaposition).getFullname();
					phone = mList.get(aaposition).getPhone();
					resumeid = mList.get(aaposition).getId();
					Intent qianyue_intent = new Intent(Zhaopinbangding.this,
							GuYongActivity.class);
					qianyue_intent.putExtra("resumeid", resumeid);
					qianyue_intent.putExtra("jobid", jobid);
					qianyue_intent.putExtra("ayiname", name);
					qianyue_intent.putExtra("ayiphone", phone);
					qianyue_intent.putExtra("aaposition", aaposition + "");
					Log.e(Tag, "aaposition" + aaposition);
					// isbangding "1" opens the hire screen with hasQianYue false, and "2" opens it
					// with true. Both use request code 13, which onActivityResult handles. Any
					// other value opens nothing.
					if(mList.get(aaposition).getIsbangding().equals("1")){
						qianyue_intent.putExtra("hasQianYue", false);
						startActivityForResult(qianyue_intent,13);
					}else if(mList.get(aaposition).getIsbangding().equals("2")){
						qianyue_intent.putExtra("hasQianYue", true);
						startActivityForResult(qianyue_intent,13);
					}
				}
			});

					viewHolder.jieguta.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {

							// Stores the row's ids for jiepinquedingcaozuo and slides in the
							// dismissal panel.
							aaposition = (Integer) viewHolder.jieguta.getTag();
							jobid = mList.get(aaposition).getJobid();
							resumeid = mList.get(aaposition).getId();
							jiepintanchu();

						}
					});

			convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
				// A recycled view first gets the placeholder image, so it does not show the
				// previous row's photo while the new one loads.
				viewHolder.imghead.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.beimian));
			}
			viewHolder.quanbuayi_dianhua1.setTag(position);
			viewHolder.quanbuayi_dianhua3.setTag(position);
			viewHolder.quanbuayi_zhifuxinshui.setTag(position);
			viewHolder.quanbuayi_zhifuxinshui3.setTag(position);
			viewHolder.quanbuayi_qianyuejilu.setTag(position);
			viewHolder.quanbuayi_zaixianqianyue.setTag(position);
			viewHolder.guyongta.setTag(position);
			viewHolder.jieguta.setTag(position);
			
			// Picks the bottom bar by state: personal_look "5" shows the dismiss button, "6" the
			// hire button. A non-empty contract_url picks hengxiang2 (codes 6 and 3); an empty one
			// picks hengxiang3 (codes 7 and 4). Other states skip dibuview. equals is called on
			// the value, so it must not be null; rows from http() get "" for a missing key.
			if (mList.get(position).getPersonal_look().equals("5")) {
				if (!Util.isEmpty(mList.get(position).getContract_url())) {
					dibuview(viewHolder, 6);
				} else {
					dibuview(viewHolder, 7);
				}

			} else if(mList.get(position).getPersonal_look().equals("6")){
				if (!Util.isEmpty(mList.get(position).getContract_url())) {
					dibuview(viewHolder, 3);
				} else {
					dibuview(viewHolder, 4);
				}
			}
			
			if (mList != null) {
				Log.e(Tag, "ccccccccccccccccccccccccccc");
				viewHolder.name.setText(mList.get(position).getFullname());
				viewHolder.gongzijine.setText("￥"
						+ mList.get(position).getXinzi());// 金额
				viewHolder.old.setText(mList.get(position).getAge());
				viewHolder.huji.setText(mList.get(position).getHuji());
				viewHolder.zhiyeleixiing.setText(mList.get(position)
						.getIntention_jobs());
				String url = mList.get(position).getPhotosrc();
				// A URL is stored as the image view's tag before the load is queued. With no URL
				// the tag is cleared and the placeholder is set.
				if (url != null && !url.equals("")) {
					viewHolder.imghead.setTag(url);
					asyncImageLoader.addTask(url, viewHolder.imghead);
				} else {
					viewHolder.imghead.setTag(null);
					viewHolder.imghead.setImageResource(R.drawable.beimian);
				}

			}

			 return convertView;

		}

		/**
		 * Maps the code chosen in getView to visibility: 3 and 6 show hengxiang2, 4 and 7 show
		 * hengxiang3; 3 and 4 show guyongta, 6 and 7 show jieguta. Any other code changes nothing.
		 */
		public void dibuview(ViewHolder viewHolder, int i) {
			switch (i) {
			case 3:
				viewHolder.hengxiang2.setVisibility(View.VISIBLE);
				viewHolder.hengxiang3.setVisibility(View.GONE);
				viewHolder.guyongta.setVisibility(View.VISIBLE);
				viewHolder.jieguta.setVisibility(View.GONE);
				break;
			case 4:
				viewHolder.hengxiang2.setVisibility(View.GONE);
				viewHolder.hengxiang3.setVisibility(View.VISIBLE);
				viewHolder.guyongta.setVisibility(View.VISIBLE);
				viewHolder.jieguta.setVisibility(View.GONE);
				break;
			case 6:
				viewHolder.hengxiang2.setVisibility(View.VISIBLE);
				viewHolder.hengxiang3.setVisibility(View.GONE);
				viewHolder.guyongta.setVisibility(View.GONE);
				viewHolder.jieguta.setVisibility(View.VISIBLE);
				break;
			case 7:
				viewHolder.hengxiang2.setVisibility(View.GONE);
				viewHolder.hengxiang3.setVisibility(View.VISIBLE);
				viewHolder.guyongta.setVisibility(View.GONE);
				viewHolder.jieguta.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}

		}

		public class ViewHolder {
			ImageView imghead;
			TextView name;
			TextView old;
			TextView zhiyeleixiing;
			TextView biaoqian;
			TextView gongzijine, huji;
			LinearLayout hengxiang2, hengxiang3;
			Button quanbuayi_dianhua1, quanbuayi_dianhua3,
					quanbuayi_zhifuxinshui3, quanbuayi_zhifuxinshui,
					quanbuayi_zaixianqianyue, quanbuayi_qianyuejilu, guyongta,
					jieguta;
		}
	}

	/**
	 * Builds the call-confirmation dialog, centered and as wide as the display minus 50 pixels,
	 * for example 1030 on a 1080-pixel display. The confirm button places the call through
	 * ACTION_CALL, which the platform allows only with the CALL_PHONE permission.
	 */
	public void showltDialog(Context context, String phone, String name) {
		mDialog = new AlertDialog.Builder(context).create();
		View view = LayoutInflater.from(context).inflate(
				R.layout.yuyue_dialog, null);
		mDialog.show();
		mDialog.setContentView(view);
		mDialog.getWindow().setGravity(Gravity.CENTER);
		mDialog.getWindow()
				.setLayout(
						((Activity) context).getWindowManager()
								.getDefaultDisplay().getWidth() - 50,
						LayoutParams.WRAP_CONTENT);
		TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);
		TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);
		ImageView loser = (ImageView) view.findViewById(R.id.dialog_loser);
		ImageView succes = (ImageView) view.findViewById(R.id.dialog_succes);
		dianhuanum.setText(phone);
		dialogtv3.setText(" " + name);
		// Kept in a field because the confirm listener reads phoneStr, not the parameter. Opening
		// a later dialog overwrites it.
		phoneStr = phone;
		loser.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		succes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				Uri uri = Uri.parse("tel:" + phoneStr);
				Intent phoneIntent = new Intent("android.intent.action.CALL", uri);
				// 启动
				context.startActivity(phoneIntent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
		// Reloads from page 1 when the row at aaposition still has the resumeid last chosen, which
		// is true after returning from any screen opened from that row. The list must be non-empty
		// and aaposition must lie within it, as it indexes into it.
		if (mList != null && mList.size() > 0 && aaposition < mList.size()) {
			if (mList.get(aaposition).getId().equals(resumeid)) {
				// The list must be cleared first because http()'s success handler appends with
				// addAll. Without this, the page-1 rows would appear twice.
				mList.clear();
				adapter.notifyDataSetChanged();
				Log.e(Tag, "进来了  哈哈哈哈哈");
				pagenum = 1;
				currentPage = 1;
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

	@Override
	public void onRefresh() {//刷新
		// Clears the rows first because http() appends. Load-more stays off until the first page
		// shows whether more exist.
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

	@Override
	public void onLoadMore() {//加载更多
		// After page 1 has loaded, pagenum is 2 and currentPage is 1, so page 2 is requested. A
		// second pull before that reply finds both at 2 and only stops the indicator.
		if (currentPage < pagenum) {
			currentPage = pagenum;
			http();
		} else {
			myOnLoad();
		}
	}

	// 保存合同记录
	private void cidshengcheng() {
		// Creates the contract record for jobid and resumeid, which a row button sets beforehand.
		// On type 1 the returned cid is saved in preferences and ht_type goes into the static
		// Constant.TYPE. The contract creation screen then opens with the cid and head_img, which
		// is "" unless zaixianqianyue set it.
		ProcessDialogUtils.showProcessDialog(Zhaopinbangding.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", uid);
		params.put("phone", perferencesutil.getPreferencePhone());
		params.put("jobid", jobid);
		params.put("resumeid", resumeid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		Log.e(Tag, params.toString());
		client.get(Constant.Ip + "create_contract_step1", params,
				new AsyncHttpResponseHandler() {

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
									Toast.makeText(Zhaopinbangding.this,jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
									// getString throws if cid or ht_type is missing. The catch
									// below then logs it after the success toast has shown, and no
									// screen opens.
									String cid = jsonObject.getString("cid");
									String ht_type=jsonObject.getString("ht_type");
									perferencesutil.savePreferencesCID(cid);
									Constant.TYPE = ht_type;
									Intent intenthetong = new Intent(Zhaopinbangding.this,DianZiHeTongChuangJian.class);
									intenthetong.putExtra("pcid", cid);
									intenthetong.putExtra("ay_img", head_img);//包含 阿姨头像地址
									startActivity(intenthetong);
									
								} else {
									Toast.makeText(Zhaopinbangding.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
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
						ProcessDialogUtils.closeProgressDilog();
					}

				});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only the hire screen's result (code 13). The extras are strings, and position
		// must parse as a decimal index into mList. Integer.valueOf throws on null or non-numeric
		// text whenever isbangding or look is present. An empty value leaves its field unchanged,
		// and the list is redrawn either way.
		if (requestCode == 13) {
			Log.e(Tag, "进来了   哈哈哈哈哈呵呵");
			if (!Util.isEmpty(data)) {
				Log.e(Tag, "进来了   " + data.toString());
				String bingding = data.getStringExtra("isbangding");
				String look = data.getStringExtra("look");
				String position = data.getStringExtra("position");
				Log.e(Tag, "bingding" + bingding + "look" + look + "position"
						+ position);
				if (!Util.isEmpty(bingding)) {
					mList.get(Integer.valueOf(position)).setIsbangding(
							bingding);
				}
				if (!Util.isEmpty(look)) {
					mList.get(Integer.valueOf(position)).setPersonal_look(look);
					Log.e(Tag, "look"+mList.get(Integer.valueOf(position)).getPersonal_look());
				}
				adapter.refresh(mList);
			}
		}
	}
}
