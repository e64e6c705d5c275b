/*
 * Shows the home tab: a grid of service tiles and shortcut panels that launch other activities,
 * plus an auto-advancing banner pager. The service tiles also log analytics events. onCreate
 * registers a connectivity receiver and calls init, which binds views and listeners and builds the
 * pager. Banner data is installed when message 1 reaches handler, which attaches the adapter and
 * starts an advance loop driven by message 2 and page-scroll callbacks. onResume rereads the
 * stored user id and cached home-page values to decide which panels route to registration and what
 * the recruiting card shows, and it may start an update check; onDestroy unregisters the receiver.
 */
package com.example.yjk.tabhost;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.example.yjk.R;
import com.example.yjk.activity.BingHuanHuLiActivity;
import com.example.yjk.activity.BuZhuJiaBaoMuActivity;
import com.example.yjk.activity.ChangQiXiaoShiGongActivity;
import com.example.yjk.activity.DianZiHeTongChuangJian;
import com.example.yjk.activity.GuangGaoLianJie;
import com.example.yjk.activity.JingQingQiDai;
import com.example.yjk.activity.LaoRenPeiHuActivity;
import com.example.yjk.activity.LiePinFuWuActivity;
import com.example.yjk.activity.RegActivity;
import com.example.yjk.activity.TransitionActivity;
import com.example.yjk.activity.XiaoShiGongActivity;
import com.example.yjk.activity.XuanRenGongLueAcitvity;
import com.example.yjk.activity.YuErSaoActivity;
import com.example.yjk.activity.YueSaoActivity;
import com.example.yjk.activity.YueSaoSiDanActivity;
import com.example.yjk.activity.YueSaoTaoCanActivity;
import com.example.yjk.activity.Zhengzaizhaopin;
import com.example.yjk.activity.ZhiFuXinShuiActivity;
import com.example.yjk.activity.ZhuJiaBaoMuActivity;
import com.example.yjk.appupade.AppUpdate;
import com.example.yjk.broadcast.NetStateReceiver;
import com.example.yjk.constant.Constant;
import com.example.yjk.entity.TuPianEntity;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.ClientContext;
import com.example.yjk.util.LunBoHuanChongQu;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ShouYeActivity extends Activity {
	private String Tag = "ShouYeActivity";
	private RelativeLayout xinjianliview, zaixianqianyue, xinzizhifu;
	/**
	 * Set to the most recently created instance in onCreate; nothing here resets it.
	 */
	public static ShouYeActivity instance = null;
	private ImageView erweima, dianzihetong, vipfuwu, yuesao, yuersao,
			buzhujiabaomu, zhujiabaomu, laorenpeihu, binghuanpeihu,
			changqixiaoshigong, jingqingqidai, xiaoshigong, yuesaotaocan;
	private TextView jianlinum;
	View main;
	LocationManager locationManager;
	private TextView zhaopinname;
	private ImageView zhaopinimg;
	private ImageView hetong_hot, sidan_hot;
	private AsyncHttpClient client;
	private NetStateReceiver networkBroadcast;
	Handler countDownHandler = new Handler() {};

	/**
	 * Listens for connectivity-change broadcasts. It must be paired with
	 * unRegisterNetworkReceiver, which onDestroy calls, because unregistering a receiver that was
	 * never registered throws IllegalArgumentException.
	 */
	private void registerNetworkReceiver() {
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkBroadcast, filter);
	}

	private void unRegisterNetworkReceiver() {
		unregisterReceiver(networkBroadcast);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouyetab);
		instance = this;
		// The receiver is built before registerNetworkReceiver runs, so a non-null receiver is
		// registered. It is handed autoGalleryHandler, which reacts to message 4 by interrupting
		// an unfinished update download.
		networkBroadcast = new NetStateReceiver(autoGalleryHandler);
		client = new AsyncHttpClient();
		// Lets the underlying HttpClient follow redirect chains that revisit a URL instead of
		// failing with a circular-redirect error.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		registerNetworkReceiver();
		// init must run after setContentView, because it looks up every view by id in the
		// shouyetab layout.
		init();
	}

	private SharedPreferencesUtil preferencesUtil;
	private ImageView iv_guanggao;
	private LinearLayout guanggaotiao;
	private ViewPager viewPager;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private AnimateFirstDisplayListener animateFirstListener;
	private int height;
	private List<TuPianEntity> tuPianEntities;
	private MyAdapter adapter;
	private LinearLayout xiaoxi;
	private View dingdanguanlitishi;
	private String uid;
	/**
	 * Binds every tile and panel to the shared onclicklistener, which dispatches on view id, then
	 * builds the banner pager. It stores "0" through savePreferencesgengxin on each creation;
	 * onResume writes "1" when it reads "0" back.
	 */
	private void init() {
		preferencesUtil = new SharedPreferencesUtil(
				getApplicationContext());
		preferencesUtil.savePreferencesgengxin("0");
		xinjianliview = (RelativeLayout) findViewById(R.id.xinjianliview);
		zaixianqianyue = (RelativeLayout) findViewById(R.id.zaixianqianyue);
		xinzizhifu = (RelativeLayout) findViewById(R.id.xinzizhifu);
		zhaopinname = (TextView) findViewById(R.id.zhaopinname);
		zhaopinimg = (ImageView) findViewById(R.id.zhaopinimg);

		jianlinum = (TextView) findViewById(R.id.jianlinum);
		dingdanguanlitishi=findViewById(R.id.dingdanguanlitishi);
		// The order-management hint starts hidden; other code can reach it through
		// getDingdanguanlitishi and setDingdanguanlitishi.
		dingdanguanlitishi.setVisibility(View.GONE);
		
		vipfuwu = (ImageView) findViewById(R.id.vipfuwu);
		yuesaotaocan = (ImageView) findViewById(R.id.yuesaotaocan);
		erweima = (ImageView) findViewById(R.id.erweima);
		dianzihetong = (ImageView) findViewById(R.id.dianzihetong);

		yuesao = (ImageView) findViewById(R.id.yuesao);
		yuersao = (ImageView) findViewById(R.id.yuersao);
		buzhujiabaomu = (ImageView) findViewById(R.id.buzhujiabaomu);
		zhujiabaomu = (ImageView) findViewById(R.id.zhujiabaomu);
		laorenpeihu = (ImageView) findViewById(R.id.laorenpeihu);
		binghuanpeihu = (ImageView) findViewById(R.id.binghuanpeihu);
		changqixiaoshigong = (ImageView) findViewById(R.id.changqixiaoshigong);
		jingqingqidai = (ImageView) findViewById(R.id.jingqingqidai);
		xiaoshigong = (ImageView) findViewById(R.id.xiaoshigong);
		hetong_hot= (ImageView) findViewById(R.id.hetong_hot);
		sidan_hot= (ImageView) findViewById(R.id.sidan_hot);
	
		hetong_hot.setOnClickListener(onclicklistener);
		sidan_hot.setOnClickListener(onclicklistener);
		
		xinjianliview.setOnClickListener(onclicklistener);
		zaixianqianyue.setOnClickListener(onclicklistener);
		xinzizhifu.setOnClickListener(onclicklistener);
		erweima.setOnClickListener(onclicklistener);
		dianzihetong.setOnClickListener(onclicklistener);

		vipfuwu.setOnClickListener(onclicklistener);
		yuesaotaocan.setOnClickListener(onclicklistener);
		yuesao.setOnClickListener(onclicklistener);
		yuersao.setOnClickListener(onclicklistener);
		buzhujiabaomu.setOnClickListener(onclicklistener);
		zhujiabaomu.setOnClickListener(onclicklistener);
		laorenpeihu.setOnClickListener(onclicklistener);
		binghuanpeihu.setOnClickListener(onclicklistener);
		changqixiaoshigong.setOnClickListener(onclicklistener);
		jingqingqidai.setOnClickListener(onclicklistener);
		xiaoshigong.setOnClickListener(onclicklistener);
		xiaoxi=(LinearLayout) findViewById(R.id.xiaoxi);
	// 广告的轮播
		
		iv_guanggao = (ImageView) findViewById(R.id.iv_guanggao);
		// The static banner image opens GuangGaoLianJie with Constant.PROBLEM_URL; handler hides
		// this image once carousel data is attached.
		iv_guanggao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShouYeActivity.this,
						GuangGaoLianJie.class);
				intent.putExtra("url", Constant.PROBLEM_URL);
				startActivity(intent);
			}
		});
		guanggaotiao=(LinearLayout) findViewById(R.id.guanggaotiao);
			// The pager is created in code and added into guanggaotiao rather than inflated from
			// the layout.
			viewPager=new ViewPager(this);
			initViewPager();
	}
	
	/**
	 * Gives the pager a height of one eighth of the field height and attaches it, then configures
	 * image loading and reads the display height into height, which instantiateItem uses for each
	 * page. The adapter is created here but attached only when message 1 arrives, because it needs
	 * tuPianEntities.
	 */
	public void initViewPager(){
		LinearLayout.LayoutParams par=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height/8);
		viewPager.setBackgroundResource(R.drawable.huixiao);
		viewPager.setLayoutParams(par);
		guanggaotiao.addView(viewPager);
		guanggaotiao.invalidate();
		// ----------------轮播图
		animateFirstListener = new AnimateFirstDisplayListener();
		imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk, EXIF orientation is honoured, and corners are
		// rounded by 1 pixel.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(1)).build();
		Display mDisplay = getWindowManager().getDefaultDisplay();
		height = mDisplay.getHeight();
		adapter = new MyAdapter();
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Increments on every selection, whichever page was chosen; pageIndex is the item that
			// the next message 2 moves to.
			@Override
			public void onPageSelected(int arg0) {
				pageIndex += 1;
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				handler.removeMessages(2);
				handler.sendEmptyMessageDelayed(2, 5 * 1000);
			}
		});
	}

	/**
	 * Fades an image in over 500 ms only the first time its URI finishes loading. The URI list is
	 * static, so it is shared by all instances and keeps every distinct URI for the life of the
	 * process; Collections.synchronizedList synchronizes each individual add and contains call.
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	// 广告的处理
	public Handler handler = new Handler() {
		// Message 1 means carousel data is ready. It hides the static banner, takes the list,
		// attaches the adapter, queues an immediate advance and raises pageIndex from 0 to 1. The
		// queued message 2 runs only after this method returns, so it calls setCurrentItem(1).
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				iv_guanggao.setVisibility(View.GONE);
				// The list must hold at least one entry before the adapter is attached, because
				// instantiateItem indexes it modulo its size.
				tuPianEntities = LunBoHuanChongQu.list;
				viewPager.setAdapter(adapter);
				handler.sendEmptyMessageDelayed(2, 0);
				pageIndex += 1;
				break;
			case 2:
				iv_guanggao.setVisibility(View.GONE);
				viewPager.setCurrentItem(pageIndex);
				break;

			default:
				break;
			}

		};
	};
	/**
	 * Reports Integer.MAX_VALUE pages so the pager never reaches an end. Each position maps onto
	 * the banner list by position % size; with 3 entries, positions 0, 3 and 6 show entry 0 and
	 * position 4 shows entry 1.
	 */
	public class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Each page gets a new ImageView, and destroyItem removes it when the pager drops that
			// page, so only the pages the pager keeps alive hold views.
			ImageView view = new ImageView(ShouYeActivity.this);
			// The container's own LayoutParams object is changed in place to MATCH_PARENT by
			// height/8 and then set on the page view, so the same object is used by both.
			ViewGroup.LayoutParams p = container.getLayoutParams();
			p.width = ViewGroup.LayoutParams.MATCH_PARENT;
			p.height = height/8;
			view.setLayoutParams(p);
			// The image URL is Constant.Ip joined with the entry's Android image path;
			// animateFirstListener fades the image in on its first load.
			imageLoader
					.displayImage(
							Constant.Ip
									+ tuPianEntities.get(
											position % tuPianEntities.size())
											.getSrc_android(), view, options,
							animateFirstListener);
			// The click recomputes the entry from the captured position and opens GuangGaoLianJie
			// with that entry's link as "url".
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ShouYeActivity.this,
							GuangGaoLianJie.class);
					String url = tuPianEntities.get(
							position % tuPianEntities.size()).getLink();
					intent.putExtra("url", url);
					startActivity(intent);
				}
			});
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * Target item for the next message-2 advance. It starts at 0, becomes 1 when message 1
	 * arrives, and grows by one on each page selection.
	 */
	private int pageIndex = 0;

	/**
	 * One listener serves all tiles and dispatches on view id. Analytics tiles record an event
	 * with a "shouye" label before navigating. The zaixianqianyue, dianzihetong, xinjianliview and
	 * xinzizhifu panels check uid, which onResume loads, and send users without one to
	 * RegActivity.
	 */
	private View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.erweima:
				startActivity(new Intent(ShouYeActivity.this,
						TransitionActivity.class));
				break;
			case R.id.zaixianqianyue:
				if (!Util.isEmpty(uid)) {
					Intent intent = new Intent(
							ShouYeActivity.this,
							DianZiHeTongChuangJian.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(ShouYeActivity.this,RegActivity.class);
					// RegActivity gets "to" set to 1 here and 2 from xinzizhifu; the dianzihetong
					// and xinjianliview branches pass no extra.
					intent.putExtra("to",1);		
					startActivity(intent);
				}
				break;
			case R.id.dianzihetong:
			if (!Util.isEmpty(uid)) {
					Intent intent = new Intent(
							ShouYeActivity.this,
							DianZiHeTongChuangJian.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(ShouYeActivity.this,RegActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.yuesao: {
				// event_id is one field reused by every tile case. Each case overwrites it right
				// before MobclickAgent.onEvent, so the logged id matches the tapped tile.
				event_id = "SHOUYE_YUESAO";
				final Map<String, String> yuesaomap = new HashMap<String, String>();
				yuesaomap.put("shouye", "首页点击月嫂");
				MobclickAgent.onEvent(ShouYeActivity.this, event_id, yuesaomap);

				Intent intent = new Intent(ShouYeActivity.this,
						YueSaoActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.yuersao:
				event_id = "SHOUYE_YUERSAO";
				final Map<String, String> yuersaomap = new HashMap<String, String>();
				yuersaomap.put("shouye", "首页点击育儿嫂");
				MobclickAgent.onEvent(ShouYeActivity.this, event_id, yuersaomap);
				Intent intent1 = new Intent(ShouYeActivity.this,
						YuErSaoActivity.class);
				startActivity(intent1);
				break;
			case R.id.buzhujiabaomu:
				event_id = "SHOUYE_BUZHUJIABAOMU";
				final Map<String, String> buzhujiamap = new HashMap<String, String>();
				buzhujiamap.put("shouye", "首页点击不住家保姆");
				MobclickAgent.onEvent(ShouYeActivity.this, event_id, buzhujiamap);
				Intent intent2 = new Intent(ShouYeActivity.this,
						BuZhuJiaBaoMuActivity.class);
				startActivity(intent2);
				break;
			case R.id.zhujiabaomu:
				event_id = "SHOUYE_ZHUJIABAOMU";
				final Map<String, String> zhujiamap = new HashMap<String, String>();
				zhujiamap.put("shouye", "首页点击住家保姆");
				MobclickAgent.onEvent(ShouYeActivity.this, event_id, zhujiamap);

				Intent intent3 = new Intent(ShouYeActivity.this,
						ZhuJiaBaoMuActivity.class);
				startActivity(intent3);
				break;
			case R.id.laorenpeihu:
				event_id = "SHOUYE_LAORENPEIHU";
				final Map<String, String> laorenmap = new HashMap<String, String>();
				laorenmap.put("shouye", "首页点击老人陪护");
				MobclickAgent.onEvent(ShouYeActivity.this, event_id, laorenmap);
				Intent intent6 = new Intent(ShouYeActivity.this,
						LaoRenPeiHuActivity.class);
				startActivity(intent6);
				break;
			case R.id.binghuanpeihu:
				event_id = "SHOUYE_BINGHUANHULI";
				final Map<String, String> binghuanmap = new HashMap<String, String>();
				binghuanmap.put("shouye", "首页点击病患护理");
				MobclickAgent.onEvent(ShouYeActivity.this, event_id, binghuanmap);
				Intent intent7 = new Intent(ShouYeActivity.this,
						BingHuanHuLiActivity.class);
				startActivity(intent7);
				break;
			case R.id.changqixiaoshigong:
				event_id = "SHOUYE_CHANGQIXIAOSHIGONG";
				final Map<String, String> changqixiaoshigongmap = new HashMap<String, String>();
				changqixiaoshigongmap.put("shouye", "首页点击长期小时工");
				MobclickAgent.onEvent(ShouYeActivity.this, event_id,
						changqixiaoshigongmap);
				Intent intent8 = new Intent(ShouYeActivity.this,
						ChangQiXiaoShiGongActivity.class);
				startActivity(intent8);
				break;
			case R.id.jingqingqidai:
				event_id = "SHOUYE_JINGQINGQIDAI";
				final Map<String, String> qidaimap = new HashMap<String, String>();
				qidaimap.put("shouye", "首页点击敬请期待");
				MobclickAgent.onEvent(ShouYeActivity.this, event_id, qidaimap);
				Intent intent9 = new Intent(ShouYeActivity.this,
						JingQingQiDai.class);
				startActivity(intent9);
				break;
			case R.id.xiaoshigong:
				event_id = "SHOUYE_XIAOSHIGONG";
				final Map<String, String> xiaoshigongmap = new HashMap<String, String>();
				xiaoshigongmap.put("shouye", "首页点击小时工");
				MobclickAgent.onEvent(ShouYeActivity.this, event_id,
						xiaoshigongmap);
				Intent intent10 = new Intent(ShouYeActivity.this,
						XiaoShiGongActivity.class);
				startActivity(intent10);
				break;
			case R.id.xinjianliview:
				if (!Util.isEmpty(uid)) {
					Intent intentb = new Intent(ShouYeActivity.this,Zhengzaizhaopin.class);
		 			startActivity(intentb);
				} else {
					Intent intent = new Intent(ShouYeActivity.this,
							RegActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.xinzizhifu:
				if (!Util.isEmpty(uid)) {
					Intent intent = new Intent(ShouYeActivity.this,
							ZhiFuXinShuiActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(ShouYeActivity.this,RegActivity.class);
					intent.putExtra("to",2);
					startActivity(intent);
				}
				break;
			case R.id.vipfuwu:
				Intent intent4 = new Intent(ShouYeActivity.this,
						LiePinFuWuActivity.class);
				startActivity(intent4);
				break;
			case R.id.yuesaotaocan:
				Intent intent5 = new Intent(ShouYeActivity.this,
						YueSaoTaoCanActivity.class);
				startActivity(intent5);
				break;
			case R.id.hetong_hot:
				Intent intenttiao = new Intent(ShouYeActivity.this,
						XuanRenGongLueAcitvity.class);
				// The guide page URL is Constant.Ip followed by "raiders/", passed under the key
				// "xyurl".
				intenttiao.putExtra("xyurl", Constant.Ip+"raiders/");
				startActivity(intenttiao);
				break;
			case R.id.sidan_hot:
				Intent intentsidna = new Intent(ShouYeActivity.this,
						YueSaoSiDanActivity.class);
				startActivity(intentsidna);
				break;
			}
		}
	};

	@Override
	@SuppressLint("NewApi")
	protected void onResume() {
		super.onResume();
		if (!NetUtil.checkNet(this)) {
			Toast.makeText(this, "当前无网络连接", Toast.LENGTH_SHORT).show();
		}

		// adapter is created in initViewPager during onCreate, so it is non-null here even before
		// message 1 attaches it to the pager.
		adapter.notifyDataSetChanged();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this); // 统计时长
		Log.e(Tag, "onResume");
		// The update check runs only when neither "versionUpdate" nor "cancelUpdate" is in the
		// ClientContext cache; pending advance messages are removed before it starts.
		String updateTag = (String) new ClientContext().getOverallcache().get("versionUpdate");
		if (updateTag == null) {
			if (new ClientContext().getOverallcache("cancelUpdate") == null) {
				handler.removeMessages(2);
				checkUpdate();
			}
		}
		// uid and params are read again on each resume, so the panels reflect the values stored at
		// the moment the screen returns.
		uid = preferencesUtil.getPreferenceId();
		params = preferencesUtil.getPreferencesShouYe();
		if(preferencesUtil.getPreferencegengxin().equals("0")){
			preferencesUtil.savePreferencesgengxin("1");
		}
		// When a uid is present, it is set as the push alias and the recruiting card is filled
		// from params. With no uid, or with "xjls" equal to "0" or empty, the card shows zero
		// entries and the placeholder image.
		if(!Util.isEmpty(uid)){
		JPushInterface.setAlias(getApplicationContext(), uid, null);
			Log.e(Tag, params.toString());
			if (!params.get("xjls").equals("0")&&!Util.isEmpty(params.get("xjls"))) {
				xinjianliview.setEnabled(true);
				jianlinum.setText(params.get("xjls") + "条");
				zhaopinname.setText(params.get("zhaoname") + "招聘");
				// "old_subclass" selects the card image: codes 2, 3, 49, 50, 75, 51 and 101 each
				// map to one drawable, for example "50" shows homezhujiabaomu. Any other code
				// leaves the previous image in place.
				if (params.get("old_subclass").equals("2")) {
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homeyuesao));
				} else if (params.get("old_subclass").equals("3")) {
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homeyuersao));
				} else if (params.get("old_subclass").equals("49")) {
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homebuzhujiabaomu));
				} else if (params.get("old_subclass").equals("50")) {
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homezhujiabaomu));
				} else if (params.get("old_subclass").equals("75")) {
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homelaorenpeihu));
				} else if (params.get("old_subclass").equals("51")) {
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homechangqixiaoshigong));
				} else if (params.get("old_subclass").equals("101")) {
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homebinghuanpeihu));
				}
			} else {
				jianlinum.setText("0条");
				zhaopinname.setText("暂无招聘");
				xinjianliview.setEnabled(true);
				zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homezanwuzhaopin));
			}
		}else{
			jianlinum.setText("0条");
			zhaopinname.setText("暂无招聘");
			xinjianliview.setEnabled(true);
			zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homezanwuzhaopin));
		}
	}

	/**
	 * Lets other code show or replace the order hint that init hides.
	 */
	public View getDingdanguanlitishi() {
		return dingdanguanlitishi;
	}

	public void setDingdanguanlitishi(View dingdanguanlitishi) {
		this.dingdanguanlitishi = dingdanguanlitishi;
	}


	public LinearLayout getXiaoxi() {
		return xiaoxi;
	}




	public void setXiaoxi(LinearLayout xiaoxi) {
		this.xiaoxi = xiaoxi;
	}




	/**
	 * Time of the last back press in milliseconds, used by the double-press exit in onKeyDown.
	 */
	long exitTime = 0;

	String addressmsg = "";
	private LocationClient locationClient = null;

	private AppUpdate appUpdate = null;
	/**
	 * Home-page values from getPreferencesShouYe, replaced on each onResume; the keys read are
	 * "xjls", "zhaoname" and "old_subclass".
	 */
	private Map<String, String> params = new HashMap<String, String>();

	@SuppressLint("HandlerLeak")
	private Handler autoGalleryHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 4:// 下载未完成时中断并提示重试
				if (appUpdate != null) {
					if (!appUpdate.downloadOver) {
						appUpdate.interruptDownload();
						appUpdate.retryDialogShow();
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Creates an AppUpdate only when online, passing handler to it, and starts the asynchronous
	 * check unless "cancelUpdate" is cached. The appUpdate field set here is what message 4 on
	 * autoGalleryHandler acts on.
	 */
	private void checkUpdate() {
		if (NetUtil.checkNet(this)) {
			appUpdate = new AppUpdate(this, this, handler);
			if (new ClientContext().getOverallcache("cancelUpdate") == null) {
				appUpdate.startUpdateAsy("MainActivity");
			}
		}
	}

	boolean flag = true;

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		// Pairs with MobclickAgent.onResume in onResume for session timing.
		MobclickAgent.onPause(this);

	}
	/**
	 * Stops the location client if it is running, then unregisters the connectivity receiver that
	 * onCreate registered, so each create and destroy pair registers and unregisters exactly once.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			if (locationClient.isStarted()) {
				// 关闭服务
				locationClient.stop();
				locationClient = null;
			}

		}
		unRegisterNetworkReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - exitTime) > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
				Toast.makeText(ShouYeActivity.this, "在按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();// 将当前时间赋值给exitTime
				return true;
			} else {
				MainActivity.instance.finish();
				System.exit(0);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	public static final int REFRESH_LOCATION = 0x100; // 刷新

	public static String yiju;

	@SuppressLint("HandlerLeak")
	final Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ImageView iv = (ImageView) findViewById(msg.arg1);
			iv.setImageDrawable((Drawable) msg.obj);
		}
	};
	/**
	 * Analytics event id, overwritten by each tile case in onclicklistener just before it is
	 * logged.
	 */
	private String event_id;
}
