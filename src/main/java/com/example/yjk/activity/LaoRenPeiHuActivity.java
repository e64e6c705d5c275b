/*
 * Runs the screen where a user posts an elderly-care job under subclass "75". A seek bar picks a
 * wage band and its description, two toggles choose live-in or day-shift only, a checkbox sets the
 * free-interview flag, and text fields hold the service address and a message filled in by
 * LaoRenPeiHuGeiAYiInfo. Tapping kuaizhaopin sends these values, plus a JSON built from three
 * static fields, to "jobfabu"; on success it opens Zhaopinliebiao, and a refusal with over_fabu
 * "1" swaps the form for a paid-posting panel. That panel either stops the posting through
 * "jobstop" or opens QueRenZhiFu. The static fields are shared with other screens and cleared when
 * the user leaves by back.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.appupade.GetConfig;
import com.example.yjk.china.CityActivity;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.laorenpeihufragement.LaoRenPeiHuGeiAYiInfo;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Util;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaoRenPeiHuActivity extends Activity {
	private ImageView backimg,tingzhizhaopintishi,fufeizhaopintishi,kezhujia1,kezhujia2,zhibaiban1,zhibaiban2,
			laorenpeihuzhaopin,mianshixuanze;
	//免费招聘
	private Button kuaizhaopin;
	private TextView num,zhibaiban,kezhujia,jiagetext,jieshaotext,xuanrengonglue;
	/**
	 * Set to the running screen in onCreate, so other code can reach it through this static field.
	 */
	static LaoRenPeiHuActivity instance;
	private String resumeid;
	private Context mycontext;
	private AnimationController animationController = new AnimationController();
	/**
	 * Timing for the scale-in animation of the paid panel: 100 ms with no delay.
	 */
	long durationMillis = 100;
	long delayMillis = 0;
	/**
	 * Because onResume sets this back to "1" after onCreate has run init, a value of "2" refills
	 * the form only for the creation that immediately follows it.
	 */
	public static String a="1"; //标志从哪个页面过来，为"2"时从intent回填内容
	//提交的字段
	private EditText fuwudizhitext,geiayisaojuhuatext;	 	
	/**
	 * uid is reloaded from preferences on every onResume; when it is empty, kuaizhaopin opens
	 * RegActivity instead of posting.
	 */
	private String uid,event_id;//接收的uid 统计事件id
	private AsyncHttpClient client;
	private View viewfufei;
	//返回过来的留言字段
	public static String shojuhuatext,huichuan;
	//性别 照顾被看护人 是否需要其他帮助
	public static String  xingbie,beikanhu,haixuyao;
	//标记 可住家，只白班
	private String shifouzhujia = "可住家";
	private SeekBar laorenpeihuseelbar;
	private ScrollView scrollView1;
	private String Tag ="LaoRenPeiHuActivity";
	private GetConfig getConfig;
	/**
	 * Descriptions indexed by wage band. There are four entries, while jiage has five.
	 */
	private String []jieshao={"经验较少，可照顾基本自理老人。","有一定经验，可照顾自理、半自理老人，善于把握老人特点，照料起居生活。",
			"经验多，可照顾自理、半自理老人，除生活起居外还可进行鼻饲、吸痰等专业照顾。","经验丰富，技能全面。"};

	/**
	 * Wage labels, one for each 20-point slice of seek-bar progress (see onProgressChanged).
	 */
	private String []jiage = {"2.5-3k/月","3-3.5k/月","3.5-4k/月","4-4.5k/月","4.5k以上/月"};
	SharedPreferencesUtil preferencesUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laorenpeihu);	
		mycontext = getApplicationContext();
		instance=this;
		init();
		numyuesao();
	}

	/**
	 * 初始化界面
	 */
	private void init() {
		getConfig = new GetConfig();
		preferencesUtil = new SharedPreferencesUtil(this);
		// Records "6" through saveActivity each time the screen is created.
		preferencesUtil.saveActivity("6");
		backimg = (ImageView) findViewById(R.id.fanhuiimg);
		num = (TextView) findViewById(R.id.geshu);
		kezhujia1=(ImageView) findViewById(R.id.xuanze1img);
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		kezhujia2=(ImageView) findViewById(R.id.xuanze2img);
		tingzhizhaopintishi=(ImageView) findViewById(R.id.zhaopintingzhitishi);
		fufeizhaopintishi=(ImageView) findViewById(R.id.fufeizhaopintishi);
		viewfufei=findViewById(R.id.scrollview);
		// The paid panel starts hidden. Only an over_fabu "1" reply from jobfabu shows it, and the
		// stop or pay buttons hide it again.
		viewfufei.setVisibility(View.GONE);
		resumeid = getIntent().getStringExtra("resumeid");
		// Without an extra, fr_id is sent as "0". A result with code 11 can replace it later.
		if(resumeid==null){
			resumeid="0";
		}
		xuanrengonglue = (TextView) findViewById(R.id.xuanrengonglue);
		//免费面试资格选择
		mianshixuanze=(ImageView) findViewById(R.id.mianshixuanze);
		// The checkbox image is drawn from the saved flag, so the choice survives between
		// openings.
		if(preferencesUtil.getPreferencesMianShi()){
			mianshixuanze.setBackgroundResource(R.drawable.dagou);
		} else {
			mianshixuanze.setBackgroundResource(R.drawable.weidagou);
		}
		//照顾服务选择
		zhibaiban1=(ImageView) findViewById(R.id.xuanze3img);
		zhibaiban2=(ImageView) findViewById(R.id.xuanze4img);
		//免费招聘
		kuaizhaopin=(Button) findViewById(R.id.kuaizhaopin);
		fuwudizhitext=(EditText) findViewById(R.id.fuwudizhitext);
		geiayisaojuhuatext=(EditText) findViewById(R.id.geiayisaojuhuatext);
		kezhujia=(TextView) findViewById(R.id.kezhujiatext);
		zhibaiban=(TextView) findViewById(R.id.zhibaibantext);
		laorenpeihuseelbar = (SeekBar) findViewById(R.id.laorenpeihuseekbar);
		jiagetext = (TextView) findViewById(R.id.jiagetext);
		laorenpeihuzhaopin = (ImageView) findViewById(R.id.laorenpeihuzhaopin);
		jieshaotext = (TextView) findViewById(R.id.jieshaotext);

		backimg.setOnClickListener(onclicklistener);
		kuaizhaopin.setOnClickListener(onclicklistener);
		fuwudizhitext.setOnClickListener(onclicklistener);
		kezhujia.setOnClickListener(onclicklistener);
		zhibaiban.setOnClickListener(onclicklistener);
		mianshixuanze.setOnClickListener(onclicklistener);
		tingzhizhaopintishi.setOnClickListener(onclicklistener);
		fufeizhaopintishi.setOnClickListener(onclicklistener);
		laorenpeihuzhaopin.setOnClickListener(onclicklistener);
		geiayisaojuhuatext.setOnClickListener(onclicklistener);
		//选人攻略
		
		xuanrengonglue.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intenttiao= new Intent(LaoRenPeiHuActivity.this, XuanRenGongLueAcitvity.class);
				intenttiao.putExtra("xyurl", Constant.Ip + "raiders/?appkey=" + Constant.Appkey + "&subclass=75");
				startActivity(intenttiao);
			}
		});
		// The listener is attached before setProgress, so the initial value already fills
		// jiagetext and jieshaotext.
		laorenpeihuseelbar.setOnSeekBarChangeListener(barchange);
		// Progress 21 falls in the 21..40 slice, which shows "3-3.5k/月" and the second
		// description.
		laorenpeihuseelbar.setProgress(21);
		// Refill path: address, message and wage text come from extras, then the slider moves into
		// the matching slice. For example, "3-3.5k/月" sets 30, and the listener maps 30 back to
		// jiage[1].
		if(a.equals("2")){
			Intent intent = getIntent();
			String name = intent.getStringExtra("name");
			fuwudizhitext.setText(name);
			String data = intent.getStringExtra("data");
			geiayisaojuhuatext.setText(data);
			String zhujia=intent.getStringExtra("zhujia");//传进来的照顾方式	        
			String wage_cn=intent.getStringExtra("wage_cn");//传进来的工资	    
			jiagetext.setText(wage_cn);
			if (wage_cn.equals("2.5-3K/月")) {
				laorenpeihuseelbar.setProgress(10);
			}
			if (wage_cn.equals("3-3.5k/月")) {
				laorenpeihuseelbar.setProgress(30);
			}
			if (wage_cn.equals("3.5-4k/月")) {
				laorenpeihuseelbar.setProgress(50);
			}
			if (wage_cn.equals("4-4.5K/月")) {
				laorenpeihuseelbar.setProgress(70);
			}
			if (wage_cn.equals("4.5K以上")) {
				laorenpeihuseelbar.setProgress(90);
			}
			// "白班" highlights the day-shift toggle; any other value highlights live-in, matching
			// the two click cases below.
			if(zhujia.equals("白班")){//如果"白班"的话
				zhibaiban.setTextColor(getResources().getColor(R.color.baise));	        		
				kezhujia.setTextColor(getResources().getColor(R.color.heise));
				kezhujia1.setVisibility(View.GONE);
				kezhujia2.setVisibility(View.VISIBLE);
				zhibaiban1.setVisibility(View.VISIBLE);
				zhibaiban2.setVisibility(View.GONE);
	        		}else{
	        			zhibaiban.setTextColor(getResources().getColor(R.color.heise));	        		
	    				kezhujia.setTextColor(getResources().getColor(R.color.baise));
	    				kezhujia1.setVisibility(View.VISIBLE);
	    				kezhujia2.setVisibility(View.GONE);
	    				zhibaiban1.setVisibility(View.GONE);
	    				zhibaiban2.setVisibility(View.VISIBLE);
	        		}
		}
		// The client is created last in init, and onCreate calls numyuesao only after init.
		client = new AsyncHttpClient();
		// Lets the underlying Apache HttpClient follow a redirect back to a location it has
		// already visited instead of failing on it.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
	}
	/**
	 * 放弃招聘，停止
	 */
	private void httptingzhi() {
		// The progress dialog opened here is closed in both onSuccess and onFailure.
		ProcessDialogUtils.showProcessDialog(LaoRenPeiHuActivity.this);
		RequestParams params = new RequestParams();
		params.put("appkey",Constant.Appkey);
		params.put("uid", uid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("jobid","-1");
		client.get(Constant.Ip + "jobstop", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				Log.e("arg0", arg0);
				ProcessDialogUtils.closeProgressDilog();
				Log.e(Tag, "到这一步 关闭加载框");
				// An empty body leaves the screen unchanged.
				if (!Util.isEmpty(arg0)) {
					try {
						JSONObject js = new JSONObject(arg0);
						int type = js.getInt("type");
						// type 1 undoes the over_fabu layout: the paid panel hides, and the form
						// and guide link show again. Any other type only shows msg.
						if (type == 1) {
							Toast.makeText(LaoRenPeiHuActivity.this, js.getString("msg"), Toast.LENGTH_SHORT).show();
							backimg.setVisibility(View.VISIBLE);
							xuanrengonglue.setVisibility(View.VISIBLE);
							viewfufei.setVisibility(View.GONE);
							scrollView1.setVisibility(View.VISIBLE);
						} else {
							Toast.makeText(LaoRenPeiHuActivity.this, js.getString("msg"), Toast.LENGTH_SHORT).show();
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
	//处理用户数
		public void numyuesao(){
			RequestParams params=new RequestParams();
			params.put("appkey", Constant.Appkey);;
			params.put("subclass", "75");
			//获取用户签到数
			client.get(Constant.Ip+"getqiandao", params,new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(String arg0) {
					super.onSuccess(arg0);
					Log.i(Tag, arg0);
					if(!Util.isEmpty(arg0)){
						try {
							JSONObject yuso=new JSONObject(arg0);
							int geshu=yuso.getInt("num");
							num.setText(String.valueOf(geshu));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
				}@Override
				public void onFailure(Throwable arg0) {
					super.onFailure(arg0);
				}
			});
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Result handling switches on resultCode, not requestCode. Code 11 carries a new
			// resumeid, which the next post sends as fr_id.
			if (resultCode == 11) {
				resumeid = data.getStringExtra("resumeid");
				Log.e("resumeid++", resumeid);

			}
			Log.e("Tag", resultCode + "");
			if (resultCode == RESULT_OK) {
				Boolean leavemsgback = data.getBooleanExtra("back", false);
			} else if (resultCode == 14) {
				if (data != null) {
					String value = data.getStringExtra("value");
					String sex = data.getStringExtra("value1");
					String sex_text = data.getStringExtra("value2");
					String jib = data.getStringExtra("value3");
					geiayisaojuhuatext.setText(value);
					shojuhuatext = value;
					huichuan = value;
					xingbie = sex;
					beikanhu = sex_text;
					haixuyao = jib;
				}
			}
		}
		@Override
		protected void onResume() {
			super.onResume();
			// The guide link is shown on every resume, because the over_fabu branch of the post
			// hides it.
			xuanrengonglue.setVisibility(View.VISIBLE);
			uid = preferencesUtil.getPreferenceId();
			MobclickAgent.onPageStart("SplashScreen"); // 统计页面
			MobclickAgent.onResume(this);
			a="1";
			// A saved address wins. Otherwise LocaltionApp.add is shown and saved, so the next
			// resume reads it from preferences.
			if(!Util.isEmpty(preferencesUtil.getPreferencesDizhi())){
				fuwudizhitext.setText(preferencesUtil.getPreferencesDizhi());				
			} else {
				fuwudizhitext.setText(LocaltionApp.add);
				preferencesUtil.savePreferencesDizhi(fuwudizhitext.getText().toString());
			}
			
		}
		@Override
		protected void onPause() {
			super.onPause();
			MobclickAgent.onPageStart("SplashScreen"); // 统计页面
			MobclickAgent.onPause(this);
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Clearing the static fields keeps the next opening of this screen from showing the
			// previous entries.
			if(keyCode==KeyEvent.KEYCODE_BACK){
				huichuan="";
				xingbie="";
				beikanhu="";
				haixuyao="";
			}
			return super.onKeyDown(keyCode, event);
		}
		private View.OnClickListener onclicklistener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.fanhuiimg:
					// Clears the same static fields as the back key does, so the next opening
					// starts empty.
					finish();
					huichuan="";
					xingbie="";
					beikanhu="";
					haixuyao="";
					break;
				// Live-in toggle: shows kezhujia1 and zhibaiban2, swaps the text colors, and sets
				// the value sent as zhujia.
				case R.id.kezhujiatext:
					zhibaiban.setTextColor(getResources().getColor(R.color.heise));
					kezhujia.setTextColor(getResources().getColor(R.color.baise));
					kezhujia1.setVisibility(View.VISIBLE);
					kezhujia2.setVisibility(View.GONE);
					zhibaiban1.setVisibility(View.GONE);
					zhibaiban2.setVisibility(View.VISIBLE);
					shifouzhujia = "可住家";
					break;
				// Day-shift toggle: the mirror image of the live-in case.
				case R.id.zhibaibantext:
					zhibaiban.setTextColor(getResources().getColor(R.color.baise));
					kezhujia.setTextColor(getResources().getColor(R.color.heise));
					kezhujia1.setVisibility(View.GONE);
					kezhujia2.setVisibility(View.VISIBLE);
					zhibaiban1.setVisibility(View.VISIBLE);
					zhibaiban2.setVisibility(View.GONE);
					shifouzhujia = "只白班";
					break;
				case R.id.fuwudizhitext:
					// Scrolls the form to the bottom before starting CityActivity.
					scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
					Intent cityintent = new Intent(LaoRenPeiHuActivity.this, CityActivity.class);
					startActivity(cityintent);
					break;
				case R.id.geiayisaojuhuatext:
					scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
					Intent geiayiintent = new Intent(LaoRenPeiHuActivity.this, LaoRenPeiHuGeiAYiInfo.class);
					// The current text is kept in the static field before leaving. Result code 14
					// from that screen is handled in onActivityResult.
					shojuhuatext = geiayisaojuhuatext.getText().toString();
					startActivityForResult(geiayiintent, 14);
					break;
				case R.id.mianshixuanze:
					// Flips both the stored flag and the icon. The flag is read again at post time
					// to send fuzhu as "1" or "0".
					if(preferencesUtil.getPreferencesMianShi()){
						mianshixuanze.setBackgroundResource(R.drawable.weidagou);
						preferencesUtil.savePreferencesMianShi(false);
					} else {
						mianshixuanze.setBackgroundResource(R.drawable.dagou);
						preferencesUtil.savePreferencesMianShi(true);
					}				
					break;
				case R.id.kuaizhaopin:
					// The network check comes first, so an offline tap shows a toast and sends
					// nothing.
					if (!NetUtil.checkNet(LaoRenPeiHuActivity.this)) {
						//如果无网络提示网络连接
						Toast.makeText(LaoRenPeiHuActivity.this, "当前无网络连接", Toast.LENGTH_SHORT).show();
						return;
					}
					// An empty uid means no login; the else branch opens RegActivity with request
					// code 5.
					if (!Util.isEmpty(uid)) {
						if(Util.isEmpty(fuwudizhitext.getText().toString().trim())){
							Toast.makeText(LaoRenPeiHuActivity.this, "请填写地址", Toast.LENGTH_LONG).show();
							return;
						}
						if(!Util.isEmpty(fuwudizhitext.getText().toString().trim())){
							// Reports a Umeng event with a detail map before the request is sent.
							event_id="zhaopinbutton";//友盟统计招聘事件
							HashMap<String,String> laorenmap=new HashMap<String,String>();
							laorenmap.put("zhaopinxiangqing", "老人陪护招聘");
							MobclickAgent.onEvent(LaoRenPeiHuActivity.this, event_id,laorenmap);
							ProcessDialogUtils.showProcessDialog(LaoRenPeiHuActivity.this);
							RequestParams params = new RequestParams();
							params.put("appkey",Constant.Appkey);
							params.put("uid", uid);
							params.put("banbenhao", Constant.BanBenHao);
							params.put("appfrom", "android");
							params.put("fr_id", resumeid);
							//免费面试资格
							if(preferencesUtil.getPreferencesMianShi()){
								params.put("fuzhu","1");
							} else {
								params.put("fuzhu","0");
							}			
							params.put("subclass","75");//小类
							params.put("zhujia", shifouzhujia);
							params.put("wage_cn", jiagetext.getText().toString() + "");
							params.put("district", fuwudizhitext.getText().toString());//地址
							params.put("contents", geiayisaojuhuatext.getText().toString());//信息
							// JSONObject.put with a null value stores no key, so any of the three
							// fields not yet set by the message screen is left out of xyarr.
							JSONObject js = new JSONObject();
							try {
								js.put("sex", xingbie);
								js.put("hlfw", beikanhu);
								js.put("haixuyao", haixuyao);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							System.out.println(js.toString());
							params.put("xyarr", js.toString());
							params.put("phone", preferencesUtil.getPreferencePhone().toString());//手机
							client.get(Constant.Ip + "jobfabu",params,
							  new AsyncHttpResponseHandler() {
								@Override
								public void onSuccess(String arg0) {
									super.onSuccess(arg0);
									ProcessDialogUtils.closeProgressDilog();
									if (!Util.isEmpty(arg0)) {	
										try {
											JSONObject js = new JSONObject(arg0);
											int type = js.getInt("type");
											// type 1 means the post was accepted. The returned
											// jobid, count and data array are passed to
											// Zhaopinliebiao.
											if (type == 1) {												
												// getString and getJSONArray throw JSONException if
												// a key is missing; the catch below then skips
												// opening the list.
												String count = js.getString("count");
												String jobid = js.getString("jobid");
												JSONArray arrayvalue = js.getJSONArray("data");
												preferencesUtil.savePreferencesgengxin("0");
												Log.e(Tag, "jasrry" + arrayvalue.toString() + "jobid" + jobid+ "count"+count);
												Intent intent = new Intent(LaoRenPeiHuActivity.this, Zhaopinliebiao.class);
												intent.putExtra("jobid",jobid);
												intent.putExtra("count",count);
												intent.putExtra("jsArray",arrayvalue.toString());
												startActivity(intent);
												Log.e(Tag, "jasrry" + arrayvalue.toString() + "jobid" + jobid+ "count"+count);
											} else {
												// over_fabu "1" shows the paid panel with a scale-in
												// and hides the form and guide link. Otherwise the
												// server's msg is shown.
												String orderpast = js.getString("over_fabu");
												if (orderpast.equals("1")) {													
													backimg.setVisibility(View.VISIBLE);
													xuanrengonglue.setVisibility(View.GONE);
													animationController.scaleIn(viewfufei,durationMillis, delayMillis);
													scrollView1.setVisibility(View.GONE);
												} else {
													String msg = js.getString("msg");
													Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
												}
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
					} else {
						Intent loginintent = new Intent(LaoRenPeiHuActivity.this, RegActivity.class);
						startActivityForResult(loginintent, 5);
					}
					break;
				// Asks the server to stop the posting; on type 1 the reply handler restores the
				// form.
				case R.id.zhaopintingzhitishi:
					httptingzhi();
					break;
				case R.id.fufeizhaopintishi:
					// Restores the form, then opens QueRenZhiFu with amount "10".
					// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing QueRenZhiFu
					// instance.
					scrollView1.setVisibility(View.VISIBLE);
					viewfufei.setVisibility(View.GONE);
					backimg.setVisibility(View.VISIBLE);
					Intent intentff=new Intent(LaoRenPeiHuActivity.this, QueRenZhiFu.class);
					intentff.putExtra("zhifu","付费招聘");
					intentff.putExtra("jine","10");
					intentff.putExtra("dingdanzhifu","0");//0点击招聘过来的 1点击订单过来的
					intentff.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intentff);
					break;
				case R.id.laorenpeihuzhaopin:
					// Opens the preview screen for subclass 75 with request code 33.
					Intent intent = new Intent(LaoRenPeiHuActivity.this,YuLanActivity.class);
					intent.putExtra("subclass", "75");
					startActivityForResult(intent,33);
					break;
				default:
					break;
				}
			}
		};
		/**
		 * Maps slider progress to a wage label and description, and scrolls the form down when the
		 * finger lifts.
		 */
		SeekBar.OnSeekBarChangeListener barchange = new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Scrolls to the bottom once the user releases the thumb.
				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Slices: 0..20 gives index 0, 21..40 gives 1, 41..60 gives 2, 61..80 gives 3, and
				// 81..100 gives jiage[4] with the fourth description. For example, progress 50
				// shows "3.5-4k/月".
				if (seekBar.getProgress() >= 0 && seekBar.getProgress() <= 20) {
					jiagetext.setText(jiage[0]);
					jieshaotext.setText(jieshao[0]);
				} else if (seekBar.getProgress() > 20
						&& seekBar.getProgress() <= 40) {
					jiagetext.setText(jiage[1]);
					jieshaotext.setText(jieshao[1]);
				} else if (seekBar.getProgress() > 40
						&& seekBar.getProgress() <= 60) {
					jiagetext.setText(jiage[2]);
					jieshaotext.setText(jieshao[2]);
				} else if (seekBar.getProgress() > 60
						&& seekBar.getProgress() <= 80) {
					jiagetext.setText(jiage[3]);
					jieshaotext.setText(jieshao[3]);
				} else if (seekBar.getProgress() > 80
						&& seekBar.getProgress() <= 100) {
					jiagetext.setText(jiage[4]);
					jieshaotext.setText(jieshao[3]);
				}

			}
		};
}
