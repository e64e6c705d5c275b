/*
 * Shows the user's list of entries fetched from the "youhui" endpoint, and lets the user send a
 * typed code to the same endpoint. The shared act field selects the request kind. onCreate fetches
 * with its initial "2". A click on duihuan switches act to "1" before http1 sends the code, and a
 * successful reply sets it back to "2" and calls http so the list reloads. Each response is parsed
 * in onSuccess and applied to the ListView in onFinish, with a progress dialog shown while a
 * request runs.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.adapter.YouHuiJuanAdapter;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.YouHuiJuan;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouHuiJuanActivity extends Activity {
	private SharedPreferencesUtil perferencesutil;
	private EditText youhuima;
	private RelativeLayout duihuan;
	private ImageView fanhuiimg;
	private View viewhengxian;
	private TextView shuoming, duihuantext;
	private TextView numyouhui;
	private ListView listview;
	private ArrayList<YouHuiJuan> mList;
	private AsyncHttpClient client;
	private YouHuiJuanAdapter adapter;
	/**
	 * Sent as the "act" parameter by both http and http1; http only runs after act is "2", either
	 * from onCreate or from http1's success path.
	 */
	private String act = "2";// 1表示兑换优惠券 2表示列表
	private String Tag = "YouHuiJuanActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_you_hui_juan);
		init();
		// init has to run first, because http uses client and perferencesutil, which init creates.
		http();
	}
	/**
	 * Fetches the coupon list. The new rows are gathered apart from mList, so a list already shown
	 * keeps its old rows until onFinish gives mList and the adapter the new list together.
	 */
	private void http(){
		final ArrayList<YouHuiJuan> newList=new ArrayList<YouHuiJuan>();
		ProcessDialogUtils.showProcessDialog(YouHuiJuanActivity.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("phone",perferencesutil.getPreferencePhone());
		params.put("act", act);
		params.put("uid", perferencesutil.getPreferenceId());
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
				
		Log.e(Tag, "到这一步传递数据");
		client.get(Constant.Ip + "youhui", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String arg0) {//获取信息
						super.onSuccess(arg0);
						Log.e("arg0",arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, "到这一步 关闭加载框");
						if(!(Util.isEmpty(arg0))){
							try {
								JSONObject jsonObject=new JSONObject(arg0);
								// getInt throws JSONException when "type" is missing or not a
								// number; the catch below swallows it, so the new list stays
								// empty.
								int type =jsonObject.getInt("type");
								// Any type other than 1 leaves the new list empty, and onFinish then
								// hides the divider.
								if(type ==1){
									JSONArray array=jsonObject.getJSONArray("data");
									for(int i=0;i<array.length();i++){
										JSONObject object =array.getJSONObject(i);
										YouHuiJuan bean =new YouHuiJuan();
										// optString returns "" for a missing key, so each field
										// gets a non-null string.
										bean.setYouhuiname(object.optString("title"));
										bean.setYouhuiriqi(object.optString("youxiaoqi"));
										bean.setYouhuijine(object.optString("jiage"));
										bean.setYouhuileixing(object.optString("yhtype"));
										bean.setYouhuistate(object.optString("state"));
										newList.add(bean);
									}
									if (newList.size() != 0) {
										// The count is only written for a non-empty result, so an
										// empty reply leaves the previous count text on screen.
										numyouhui.setText("(" + newList.size()+ ")");
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFinish() {//获取信息完毕
						super.onFinish();
						// onFinish runs after onSuccess or onFailure, so a failed request also
						// arrives here with an empty newList: the divider is hidden, and mList and
						// the adapter keep their old rows.
						if(!(Util.isEmpty(newList))){
							mList=newList;
							viewhengxian.setVisibility(View.VISIBLE);
							 // A fresh adapter is built for each load rather than refilling the
							 // old one.
							 adapter =new YouHuiJuanAdapter(YouHuiJuanActivity.this, mList);
							listview.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}else{
							viewhengxian.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFailure(Throwable arg0) {//获取信息失败
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					}
					
				});
	}
	/*
	 * 兑换优惠券
	 */
	private void http1(){
		ProcessDialogUtils.showProcessDialog(YouHuiJuanActivity.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("phone",perferencesutil.getPreferencePhone());
		params.put("act", act);
		params.put("yzcode",youhuima.getText().toString());
		params.put("uid", perferencesutil.getPreferenceId());
		params.put("appfrom", "android");
		params.put("banbenhao", Constant.BanBenHao);
				
		Log.e(Tag, "到这一步传递数据");
		client.get(Constant.Ip + "youhui", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String arg0) {//获取信息
						super.onSuccess(arg0);
						Log.e("arg0",arg0);
						ProcessDialogUtils.closeProgressDilog();
						Log.e(Tag, "到这一步 关闭加载框");
						if(!(Util.isEmpty(arg0))){
							
							try {
								JSONObject jsonObject=new JSONObject(arg0);
								int type =jsonObject.getInt("type");
								if(type ==1){
									Toast.makeText(getApplicationContext(), "兑换成功", Toast.LENGTH_SHORT).show();
									// act is reset before http() because http sends act as a
									// request parameter.
									act="2";
									// http only starts another async request and reopens the
									// dialog; the list is replaced later, in http's own onFinish.
									http();
								}else{
									// getString throws when "msg" is missing; the catch below
									// swallows it, so no toast appears.
									Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFinish() {//获取信息完毕
						super.onFinish();
						// This runs after onSuccess has returned, while the reload started there
						// is still pending, so mList is still the old list and the current rows
						// are simply rebound.
						if(!(Util.isEmpty(mList))){
							 adapter =new YouHuiJuanAdapter(YouHuiJuanActivity.this, mList);
							listview.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(Throwable arg0) {//获取信息失败
						super.onFailure(arg0);
						ProcessDialogUtils.closeProgressDilog();
					}
					
				});
	}
	private void init() {
		mList =new ArrayList<YouHuiJuan>();
		shuoming=(TextView)findViewById(R.id.shuoming);
		perferencesutil=new SharedPreferencesUtil(YouHuiJuanActivity.this);
		fanhuiimg=(ImageView)findViewById(R.id.fanhuiimg);
		duihuan=(RelativeLayout)findViewById(R.id.duihuan);
		youhuima=(EditText)findViewById(R.id.edit_youhuijuan);
		listview=(ListView)findViewById(R.id.youhuijuanlistview);
		numyouhui=(TextView)findViewById(R.id.numyouhui);
		viewhengxian=(View)findViewById(R.id.viewhengxian);
		// Stays hidden until a load brings back at least one row.
		viewhengxian.setVisibility(View.GONE);
		duihuantext=(TextView)findViewById(R.id.duihuantext);
		fanhuiimg.setOnClickListener(onclicklistener);
		duihuan.setOnClickListener(onclicklistener);
		shuoming.setOnClickListener(onclicklistener);
		client = new AsyncHttpClient();
		// Allows redirects that revisit the same URL, a setting of the underlying Apache
		// HttpClient.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);// 重定向
		youhuima.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The button is enabled from 6 characters, but the click handler only sends from
				// 8. For example, with 7 characters the button is enabled, and a click shows the
				// length toast without sending a request.
				if (youhuima.getText().length() > 5) {
					duihuan.setEnabled(true);
					duihuantext.setTextColor(getResources().getColor(R.color.shengreen));// 设置为可点击

				} else {
					duihuan.setEnabled(false);
					duihuantext.setTextColor(getResources().getColor(R.color.reg));// 设置为不可点击

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 indexes mList, which matches the rows because the adapter is built from
				// mList. Only rows whose state is "1" respond, and yhtype "1" or "2" picks the
				// screen to open; any other yhtype does nothing.
				if (mList.get(arg2).getYouhuistate().equals("1")) {// 只有状态位1才可以进入
					if(mList.get(arg2).getYouhuileixing().equals("1")){//跳转月嫂套餐
						Intent intent=new Intent(YouHuiJuanActivity.this,YueSaoTaoCanActivity.class);
						startActivity(intent);
					}else if(mList.get(arg2).getYouhuileixing().equals("2")){//跳转猎聘服务
						Intent intent=new Intent(YouHuiJuanActivity.this,LiePinFuWuActivity.class);
						startActivity(intent);
					}

				}
			}
		});
	}
	View.OnClickListener onclicklistener =new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.fanhuiimg:
				finish();
				break;
			case R.id.shuoming:
				Intent intent=new Intent(YouHuiJuanActivity.this,YouHuiJuanShuoMing.class);
				startActivity(intent);
				break;
			case R.id.duihuan:
				// act is set before the length check, so a short code leaves act at "1" without
				// sending anything.
				act="1";
				// A length over 7 means at least 8 characters.
				if(youhuima.getText().toString().length()>7){
					http1();
				}else{
					Toast.makeText(getApplicationContext(), "兑换码输入长度不正确", Toast.LENGTH_SHORT).show();
				}
				
				break;

			default:
				break;
			}
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		// Pairs with MobclickAgent.onPause in onPause to measure session time.
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onPause(this);// 统计时长
	}
}
