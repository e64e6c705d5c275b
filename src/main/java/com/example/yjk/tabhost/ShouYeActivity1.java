/*
 * The home tab screen: it binds one click listener to the service tiles, shows an image carousel
 * in a ViewPager built in code, and refreshes a job panel from stored preferences on each resume.
 * onCreate registers a connectivity receiver that posts to autoGalleryHandler, then init finds the
 * views and initViewPager builds the pager, loader options and adapter. The carousel is driven by
 * handler: message 1 loads the picture list and attaches the adapter, and message 2 moves to
 * pageIndex, which the page listener re-posts after 5 s. onResume needs init to have run first,
 * because it reads the adapter, preferencesUtil and the panel views.
 */
package com.example.yjk.tabhost;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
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

public class ShouYeActivity1 extends Activity {

	public static ShouYeActivity1 instance;
	private String Tag = "ShouYeActivity";
	/**
	 * Time of the last back press that only showed the exit hint, in milliseconds; onKeyDown
	 * compares the next press against it.
	 */
	long exitTime = 0;
	private ImageView zhaopinimg,vipfuwu, yuesaotaocan,hetong_hot,sidan_hot;
	private TextView jianlinum,zhaopinname;
	View main;
	LocationManager locationManager;
	private RelativeLayout zaixianqianyue, xinjianliview,xinzizhifu;
	private ImageView erweima, dianzihetong, yuesao, yuersao, buzhujiabaomu,
			zhujiabaomu, laorenpeihu,binghuanpeihu, changqixiaoshigong, jingqingqidai, xiaoshigong;
	private LinearLayout xiaoxi,guanggaotiao;
	public static final int REFRESH_LOCATION = 0x100;
	private String event_id;
	String addressmsg = "";
	private LocationClient locationClient = null;
	boolean flag = true;
	private List<TuPianEntity> tuPianEntities;
	/**
	 * Index of the next carousel page. Message 1 and every onPageSelected advance it, and message
	 * 2 reads it.
	 */
	private int pageIndex=0;
	private ViewPager viewPager;
	/**
	 * Carousel driver shared with AppUpdate, which checkUpdate hands this handler to.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 1 hides the static banner, takes the picture list from LunBoHuanChongQu.list
			// and attaches the adapter. It posts message 2 with no delay, but that message only
			// runs after this case returns, so it sees pageIndex already raised to 1.
			case 1:
				iv_guanggao.setVisibility(View.GONE);
				tuPianEntities = LunBoHuanChongQu.list;
				viewPager.setAdapter(adapter);
				handler.sendEmptyMessageDelayed(2, 0);
				pageIndex++;
				break;
			// Message 2 jumps to pageIndex. Trace: after message 1, pageIndex is 1, so page 1 is
			// shown, onPageSelected raises pageIndex to 2, and the scroll-state callback re-posts
			// this message 5000 ms later to show page 2.
			case 2:
				iv_guanggao.setVisibility(View.GONE);
				viewPager.setCurrentItem(pageIndex);

				break;

			default:
				break;
			}
		};
	};

	private ImageView iv_guanggao;
	private String uid;
	private SharedPreferencesUtil preferencesUtil;
	private AsyncHttpClient client;
	
	Handler countDownHandler = new Handler() {
	};

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private int height;

	public static String yiju;
	private NetStateReceiver networkBroadcast;
	private AnimateFirstDisplayListener animateFirstListener;
	
	private AppUpdate appUpdate = null;
	/**
	 * Replaced in onResume by the preference map; that code reads the keys xjls, zhaoname and
	 * old_subclass from it.
	 */
	private Map<String, String> params = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouyetab);
		instance = this;
		// The receiver must exist before registerNetworkReceiver registers it; it is given
		// autoGalleryHandler to post to.
		networkBroadcast = new NetStateReceiver(autoGalleryHandler);
		client = new AsyncHttpClient();
		// Apache HttpClient parameter that lets redirect chains revisit an earlier URL instead of
		// failing with a circular-redirect error.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		// 注册网络广播
		registerNetworkReceiver();
		init();
	}

	/**
	 * Finds the home views, binds the shared onclicklistener to every tile, then creates the
	 * ViewPager and calls initViewPager.
	 */
	private void init() {
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		// Resets the "gengxin" flag to "0" on each create; the next onResume turns it into "1".
		preferencesUtil.savePreferencesgengxin("0");
		xinjianliview = (RelativeLayout) findViewById(R.id.xinjianliview);
		zaixianqianyue = (RelativeLayout) findViewById(R.id.zaixianqianyue);
		xinzizhifu=(RelativeLayout)findViewById(R.id.xinzizhifu);
		zhaopinname=(TextView)findViewById(R.id.zhaopinname);
		zhaopinimg=(ImageView)findViewById(R.id.zhaopinimg);
		jianlinum = (TextView) findViewById(R.id.jianlinum);
		dingdanguanlitishi = findViewById(R.id.dingdanguanlitishi);
		// The order hint starts hidden; other code can reach it through getDingdanguanlitishi and
		// setDingdanguanlitishi.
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
		binghuanpeihu=(ImageView)findViewById(R.id.binghuanpeihu);
		changqixiaoshigong = (ImageView) findViewById(R.id.changqixiaoshigong);
		jingqingqidai = (ImageView) findViewById(R.id.jingqingqidai);
		xiaoshigong = (ImageView) findViewById(R.id.xiaoshigong);
		hetong_hot=(ImageView)findViewById(R.id.hetong_hot);
		sidan_hot=(ImageView)findViewById(R.id.sidan_hot);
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
		xiaoxi = (LinearLayout) findViewById(R.id.xiaoxi);
		iv_guanggao = (ImageView) findViewById(R.id.iv_guanggao);
		// The static banner opens a fixed FAQ page; message 1 and message 2 hide it once carousel
		// data is in place.
		iv_guanggao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShouYeActivity1.this,
						GuangGaoLianJie.class);
				intent.putExtra("url", "http://apptest.example/yjkapp22/faq/");
				startActivity(intent);
			}
		});
		guanggaotiao = (LinearLayout) findViewById(R.id.guanggaotiao);
		// The pager is built in code and not inflated, so initViewPager must size it and add it to
		// guanggaotiao.
		viewPager = new ViewPager(this);
		initViewPager();
	}
	
	/**
	 * Attaches the pager and prepares the loader options, screen height, adapter and page
	 * listener. The adapter is only created here; message 1 attaches it once pictures exist.
	 */
	public void initViewPager(){
		android.widget.LinearLayout.LayoutParams par = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT, height / 8);
		viewPager.setBackgroundResource(R.drawable.huixiao);
		viewPager.setLayoutParams(par);
		guanggaotiao.addView(viewPager);
		guanggaotiao.invalidate();
		animateFirstListener = new AnimateFirstDisplayListener();
		imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk, follow their EXIF orientation, and are drawn
		// with a 1-pixel corner radius.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(1)).build();

		Display mDisplay = getWindowManager().getDefaultDisplay();
		// Screen height in pixels; the adapter gives each page one eighth of it, for example 1920
		// / 8 = 240.
		height = mDisplay.getHeight();
		// 设置广告条数据
		adapter = new MyAdapter();
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// Runs for user swipes and for message 2 alike, so each page change moves the
				// target one page further on.
				pageIndex=pageIndex+1;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				// Every scroll-state change (drag, settle, idle) cancels the pending advance and
				// schedules a new one 5000 ms later, so touching the carousel delays the next
				// automatic move.
				handler.removeMessages(2);
				handler.sendEmptyMessageDelayed(2, 5000);
			}
		});
	
	}
	
	private MyAdapter adapter;

	/**
	 * Reports Integer.MAX_VALUE pages so the carousel can keep scrolling forward, and maps each
	 * position to entry position % size. With 3 pictures, positions 0, 3 and 6 all show the first
	 * one. tuPianEntities must be set and non-empty before any page is built, since a size of 0
	 * makes the modulo throw.
	 */
	public class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page object is its ImageView, so an identity check is enough.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(final ViewGroup container,
				final int position) {

			ImageView view = new ImageView(ShouYeActivity1.this);
			// Takes the container's LayoutParams object, sets full width and one eighth of the
			// screen height on it, and applies it to the new page.
			ViewGroup.LayoutParams p = container.getLayoutParams();
			p.width = ViewPager.LayoutParams.FILL_PARENT;
			p.height = height / 8;
			view.setLayoutParams(p);
			// The URL is Constant.Ip followed by the entry's Android image path. Loading is
			// asynchronous, and animateFirstListener fades the image in the first time it appears.
			imageLoader
					.displayImage(
							Constant.Ip
									+ tuPianEntities.get(
											position % tuPianEntities.size())
											.getSrc_android(), view, options,
							animateFirstListener);

			// position is captured when the page is built, so the click opens the link of the same
			// entry whose image is shown.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ShouYeActivity1.this,
							GuangGaoLianJie.class);
					String url = tuPianEntities.get(position
							% tuPianEntities.size()).getLink();
					intent.putExtra("url", url);
					startActivity(intent);
				}
			});
			container.addView(view);
			return view;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The pager removes pages that leave its kept range, so only a few ImageViews exist
			// despite the huge count.
			container.removeView((View) object);
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint({ "NewApi", "NewApi" })
	@Override
	protected void onResume() {
		super.onResume();
		// Only warns when offline; the rest of onResume still runs.
		boolean b=NetUtil.checkNet(this);
		if (!b) {
			Toast.makeText(this, "当前无网络连接", Toast.LENGTH_SHORT).show();
		}
		// adapter is created in init, so it is not null here even before message 1 attaches it to
		// the pager.
		adapter.notifyDataSetChanged();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
		
		Log.e(Tag, "onResume");
		// The update check runs only while neither "versionUpdate" nor "cancelUpdate" is in the
		// overall cache. The pending carousel advance is removed before the check starts.
		String updateTag = (String) new ClientContext().getOverallcache().get(
				"versionUpdate");
		if (updateTag == null
				&& new ClientContext().getOverallcache("cancelUpdate") == null) {
			handler.removeMessages(2);
			checkUpdate();
		}

		uid = preferencesUtil.getPreferenceId();
		params = preferencesUtil.getPreferencesShouYe();
		// The first resume after create turns "gengxin" from "0" to "1"; later resumes leave it at
		// "1".
		if (preferencesUtil.getPreferencegengxin().equals("0")) {
			preferencesUtil.savePreferencesgengxin("1");
		}
		if (!Util.isEmpty(uid)) {

			// Registers the uid as this device's JPush alias, so pushes can be sent to this user.
			JPushInterface.setAlias(getApplicationContext(), uid, null);
			Log.e(Tag, params.toString());
			// A count of "0" or an empty count shows the "0条" / "暂无招聘" placeholder and icon.
			if (params.get("xjls").equals("0") || Util.isEmpty(params.get("xjls"))) {
				jianlinum.setText("0条");
				zhaopinname.setText("暂无招聘");
				xinjianliview.setEnabled(true);
				zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homezanwuzhaopin));
			} else {
				xinjianliview.setEnabled(true);
				jianlinum.setText(params.get("xjls")+"条");
				zhaopinname.setText(params.get("zhaoname")+"招聘");
				// Each of these old_subclass codes selects one home icon; any other value leaves
				// the image as it was.
				if(params.get("old_subclass").equals("2")){
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homeyuesao));
				}else if(params.get("old_subclass").equals("3")){
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homeyuersao));
				}else if(params.get("old_subclass").equals("49")){
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homebuzhujiabaomu));
				}else if(params.get("old_subclass").equals("50")){
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homezhujiabaomu));
				}else if(params.get("old_subclass").equals("75")){
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homelaorenpeihu));
				}else if(params.get("old_subclass").equals("51")){
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homechangqixiaoshigong));
				}else if(params.get("old_subclass").equals("101")){
					zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homebinghuanpeihu));
				}
			}
		} else {
			// Without a uid the placeholder is shown, but the panel stays enabled; onclicklistener
			// sends that click to RegActivity.
			jianlinum.setText("0条");
			zhaopinname.setText("暂无招聘");
			xinjianliview.setEnabled(true);
			zhaopinimg.setImageDrawable(getResources().getDrawable(R.drawable.homezanwuzhaopin));
		}

	}

	public View getDingdanguanlitishi() {
		return dingdanguanlitishi;
	}

	public void setDingdanguanlitishi(View dingdanguanlitishi) {
		this.dingdanguanlitishi = dingdanguanlitishi;
	}

	private View dingdanguanlitishi;

	public LinearLayout getXiaoxi() {
		return xiaoxi;
	}

	public void setXiaoxi(LinearLayout xiaoxi) {
		this.xiaoxi = xiaoxi;
	}

	/*
	 * 注册网络广播
	 */
	private void registerNetworkReceiver() {
		// Listens for connectivity-change broadcasts for as long as the activity lives; onDestroy
		// undoes this.
		IntentFilter filter = new IntentFilter(
				"android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkBroadcast, filter);
	}

	/*
	 * 反注册网络广播
	 */
	private void unRegisterNetworkReceiver() {
		// Must pair with the registration in onCreate; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(networkBroadcast);
	}

	/**
	 * 检查版本信息
	 */
	private void checkUpdate() {
		// Runs only when online. It builds AppUpdate with handler and starts the asynchronous
		// check unless "cancelUpdate" is set in the overall cache.
		if (NetUtil.checkNet(this)) {
			appUpdate = new AppUpdate(ShouYeActivity1.this,this,handler);
			if(new ClientContext().getOverallcache("cancelUpdate")==null){
				
				appUpdate.startUpdateAsy("MainActivity");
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
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
		unRegisterNetworkReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press more than 2000 ms after the last one shows a hint and is consumed. A press
		// within 2000 ms finishes MainActivity and ends the process. Example: presses at 10000 and
		// 11500 exit; presses at 10000 and 12500 only show the hint again.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(ShouYeActivity1.this, "在按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
				return true;
			} else {
				MainActivity.instance.finish();
				System.exit(0);
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Fades an image in over 500 ms only the first time its URI finishes loading. The static
	 * synchronized list is shared by every instance and lasts for the whole process, so later
	 * loads of the same URI appear without animation.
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
	 
	 /**
	  * Message code that autoGalleryHandler, the handler given to NetStateReceiver, responds to.
	  */
	 private static final int END_LOAD_IMG = 4;
		@SuppressLint("HandlerLeak")
		private Handler autoGalleryHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case END_LOAD_IMG:
					// Only acts while an update download exists and has not finished: it stops the
					// download and offers a retry dialog.
					if(appUpdate!=null&&!appUpdate.downloadOver){
						appUpdate.interruptDownload();
						appUpdate.retryDialogShow();
					}
					break;
				}
			}
		};
		
		@SuppressLint("HandlerLeak")
		final Handler handler2 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				((ImageView) findViewById(msg.arg1)).setImageDrawable((Drawable) msg.obj);
			}

		};
	 /**
	  * One listener for every tile, dispatched on view id. The tracked tiles send a Umeng event
	  * with a single "shouye" entry before opening their screen. The contract, new-job and payment
	  * tiles need the uid read in the last onResume and open RegActivity when it is empty.
	  */
	 private View.OnClickListener onclicklistener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent;
				switch (v.getId()) {
				case R.id.erweima:
					startActivity(new Intent(ShouYeActivity1.this, TransitionActivity.class));
					break;
				case R.id.zaixianqianyue:
					if (!Util.isEmpty(uid)) {

						intent = new Intent(ShouYeActivity1.this,
								DianZiHeTongChuangJian.class);
						startActivity(intent);
					} else {
						intent = new Intent(ShouYeActivity1.this,
								RegActivity.class);
						startActivity(intent);
					}

					break;
				case R.id.dianzihetong:
					if (!Util.isEmpty(uid)) {

						intent = new Intent(ShouYeActivity1.this,
								DianZiHeTongChuangJian.class);
						startActivity(intent);
					} else {
						intent = new Intent(ShouYeActivity1.this,
								RegActivity.class);
						startActivity(intent);
					}
					break;
				case R.id.yuesao:
					 event_id = "SHOUYE_YUESAO";
					    HashMap<String, String> yuesaomap = new HashMap();
					    yuesaomap.put("shouye", "首页点击月嫂");
					    MobclickAgent.onEvent(ShouYeActivity1.this, event_id, yuesaomap);
					Intent intent1 = new Intent(ShouYeActivity1.this,
							YueSaoActivity.class);
					startActivity(intent1);
					break;
				case R.id.yuersao:

					 event_id = "SHOUYE_YUERSAO";
					    HashMap<String, String> yuersaomap = new HashMap();
					    yuersaomap.put("shouye", "首页点击育儿嫂");
					    MobclickAgent.onEvent(ShouYeActivity1.this, event_id, yuersaomap);

					Intent intent2 = new Intent(ShouYeActivity1.this,
							YuErSaoActivity.class);
					startActivity(intent2);
					break;
				case R.id.buzhujiabaomu:
					 event_id = "SHOUYE_BUZHUJIABAOMU";
					    HashMap<String, String> buzhujiamap = new HashMap();
					    buzhujiamap.put("shouye", "首页点击不住家保姆");
					    MobclickAgent.onEvent(ShouYeActivity1.this, event_id, buzhujiamap);

					Intent intent3 = new Intent(ShouYeActivity1.this,
							BuZhuJiaBaoMuActivity.class);
					startActivity(intent3);
					break;
				case R.id.zhujiabaomu:
					 event_id = "SHOUYE_ZHUJIABAOMU";
					    HashMap<String, String> zhujiamap = new HashMap();
					    zhujiamap.put("shouye", "首页点击住家保姆");
					    MobclickAgent.onEvent(ShouYeActivity1.this, event_id, zhujiamap);

					Intent intent4 = new Intent(ShouYeActivity1.this,
							ZhuJiaBaoMuActivity.class);
					startActivity(intent4);
					break;
				case R.id.vipfuwu:
					Intent intent5 = new Intent(ShouYeActivity1.this,LiePinFuWuActivity.class);
					startActivity(intent5);
					break;
				case R.id.yuesaotaocan:
					Intent intent6 = new Intent(ShouYeActivity1.this,YueSaoTaoCanActivity.class);
					startActivity(intent6);
					break;
				case R.id.laorenpeihu:
					 event_id = "SHOUYE_LAORENPEIHU";
					    HashMap<String, String> laorenmap = new HashMap();
					    laorenmap.put("shouye", "首页点击老人陪护");
					    MobclickAgent.onEvent(ShouYeActivity1.this, event_id, laorenmap);

					Intent intent7 = new Intent(ShouYeActivity1.this,
							LaoRenPeiHuActivity.class);
					startActivity(intent7);
					break;
				case R.id.binghuanpeihu:
					 event_id = "SHOUYE_BINGHUANHULI";
					    HashMap<String, String> binghuanmap = new HashMap();
					    binghuanmap.put("shouye", "首页点击病患护理");
					    MobclickAgent.onEvent(ShouYeActivity1.this, event_id, binghuanmap);

					Intent intent8 = new Intent(ShouYeActivity1.this,
							BingHuanHuLiActivity.class);
					startActivity(intent8);
					break;
				case R.id.changqixiaoshigong:
					 event_id = "SHOUYE_CHANGQIXIAOSHIGONG";
					    HashMap<String, String> changqixiaoshigongmap = new HashMap();
					    changqixiaoshigongmap.put("shouye", "首页点击长期小时工");
					    MobclickAgent.onEvent(ShouYeActivity1.this, event_id, changqixiaoshigongmap);

					Intent intent9 = new Intent(ShouYeActivity1.this,
							ChangQiXiaoShiGongActivity.class);
					startActivity(intent9);
					break;
				case R.id.jingqingqidai:
					 event_id = "SHOUYE_JINGQINGQIDAI";
					    HashMap<String, String> qidaimap = new HashMap();
					    qidaimap.put("shouye", "首页点击敬请期待");
					    MobclickAgent.onEvent(ShouYeActivity1.this, event_id, qidaimap);

					Intent intent10 = new Intent(ShouYeActivity1.this,
							JingQingQiDai.class);
					startActivity(intent10);
					break;
				case R.id.xiaoshigong:
					 event_id = "SHOUYE_XIAOSHIGONG";
					    HashMap<String, String> xiaoshigongmap = new HashMap();
					    xiaoshigongmap.put("shouye", "首页点击小时工");
					    MobclickAgent.onEvent(ShouYeActivity1.this, event_id, xiaoshigongmap);

					Intent intent11 = new Intent(ShouYeActivity1.this,
							XiaoShiGongActivity.class);
					startActivity(intent11);
					break;
				case R.id.xinjianliview:
					if (!Util.isEmpty(uid)) {

						Intent intentb = new Intent(ShouYeActivity1.this,
								Zhengzaizhaopin.class);
						startActivity(intentb);
					} else {

						intent = new Intent(ShouYeActivity1.this,
								RegActivity.class);
						startActivity(intent);
					}

					break;
				case R.id.xinzizhifu:
					if (!Util.isEmpty(uid)) {

						Intent intentb = new Intent(ShouYeActivity1.this,
								ZhiFuXinShuiActivity.class);
						startActivity(intentb);
					} else {

						intent = new Intent(ShouYeActivity1.this,
								RegActivity.class);
						startActivity(intent);
					}
					break;
				case R.id.hetong_hot:
					Intent intenttiao = new Intent(ShouYeActivity1.this,XuanRenGongLueAcitvity.class);
					// Passes the guide page address, Constant.Ip followed by "raiders/", under the
					// "xyurl" extra.
					intenttiao.putExtra("xyurl", Constant.Ip+"raiders/");
					startActivity(intenttiao);
					break;
				case R.id.sidan_hot:
					Intent intentsidna = new Intent(ShouYeActivity1.this,YueSaoSiDanActivity.class);
					startActivity(intentsidna);
					break;
				default:
					break;
				}
			}
		};
		
}
