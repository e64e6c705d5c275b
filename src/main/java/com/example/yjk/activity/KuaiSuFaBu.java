/*
 * Lists the current user's quick job postings and lets the user open or delete one. onCreate
 * requests ksfblist with the stored uid and builds one UserLoginResponseBody per returned item.
 * onFinish then either binds the list to the SlideCutListView1 or shows the zanwushuju empty view.
 * Tapping a row fetches that job's details from ksfb and, by matching the row's job name, opens
 * one of seven form activities after setting that activity's static mode field to "2". Sliding a
 * row away removes it locally and then sends ksfbdel, and kuaisufabulist is shared by the adapter,
 * the click handler and the removal path.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.adapter.KuaiSuFaBuAdapter;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.UserLoginResponseBody;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.example.yjk.view.SlideCutListView1;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.apache.http.client.params.ClientPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KuaiSuFaBu extends Activity implements View.OnClickListener,SlideCutListView1.RemoveListener {
	private SlideCutListView1 slideCutListView;
	private ImageView fanhui;
	private TextView fabu;
	private RelativeLayout zanwushuju;
	private KuaiSuFaBuAdapter adapter;
	private ArrayList<UserLoginResponseBody> kuaisufabulist;
	private AsyncHttpClient client;
	/**
	 * Public static and set in onCreate from SharedPreferencesUtil; every request in this screen
	 * sends it.
	 */
	public static String uid;
	private View viewkong;
	/**
	 * Public static; after the list loads it holds the jobid of the last item parsed, not of any
	 * tapped row.
	 */
	public static  String jobid;
	private SharedPreferencesUtil preferencesUtil;
	/**
	 * Set by a row tap or by removeItem, then read by the ksfb request or by delet().
	 */
	private String selectedJobId;
	/**
	 * The tapped row's jobname, compared inside the detail callback to choose which screen to
	 * open.
	 */
	private String selectedJobName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kuaishufabu);
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		preferencesUtil=new SharedPreferencesUtil(getApplicationContext());
		fanhui.setOnClickListener(this);

		adapter = new KuaiSuFaBuAdapter(this);
		zanwushuju = (RelativeLayout) findViewById(R.id.zanwushuju);
		slideCutListView = (SlideCutListView1) findViewById(R.id.slideCutListView);
		slideCutListView.setRemoveListener(this);
		
		client = new AsyncHttpClient();
		kuaisufabulist=new ArrayList<UserLoginResponseBody>();
		// Lets the underlying Apache HttpClient follow redirects that return to an earlier URL
		// instead of failing; this applies to every request made through this client.
		client.getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
		 uid=preferencesUtil.getPreferenceId();
		 RequestParams params=new RequestParams();
		 params.put("uid", uid);
		 params.put("banbenhao", Constant.BanBenHao);
		 params.put("appfrom", "android");
		 params.put("appkey", Constant.Appkey);
		 System.out.println("1111");
		// Runs asynchronously, and the adapter is attached only in onFinish, so the list shows
		// nothing until the response arrives.
		client.get(Constant.Ip+"ksfblist", params,new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				System.out.println(content);ProcessDialogUtils.closeProgressDilog();
				if(!Util.isEmpty(content)){
					try {
						JSONObject jsonObject=new JSONObject(content);
						// A type other than 1 hides the empty view here, but onFinish runs next
						// with the list still empty and makes it visible again.
						if(jsonObject.getInt("type")==1){
							JSONArray jsonArray=jsonObject.getJSONArray("data");
							
							// Fields use optString, so a missing key becomes "" instead of
							// throwing. A missing type or data throws JSONException, which skips
							// the rest and keeps any items already added.
							for(int i=0;i<jsonArray.length();i++){
								JSONObject jsonObject2=jsonArray.getJSONObject(i);
								 UserLoginResponseBody fuwu=new UserLoginResponseBody();
								 fuwu.setJobname(jsonObject2.optString("jobname"));
								 fuwu.setFabu_time(jsonObject2.optString("fabu_time"));
								 fuwu.setJobstate(jsonObject2.optString("jobstate"));
								 fuwu.setJobid(jsonObject2.optString("jobid"));
								 jobid=jsonObject2.optString("jobid");
								 System.out.println("55555555"+jobid);
								 kuaisufabulist.add(fuwu);
							}
						}else{
							zanwushuju.setVisibility(View.INVISIBLE);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}	
			}
			@Override
			public void onFinish() {
				super.onFinish();
					// onFinish follows success and failure alike, so a failed request also ends on
					// the empty view whenever Util.isEmpty reports the list empty.
					if(!Util.isEmpty(kuaisufabulist)){
					adapter.setData(kuaisufabulist);
					slideCutListView.setAdapter(adapter);
					}else{
						zanwushuju.setVisibility(View.VISIBLE);
					}
			}
			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				ProcessDialogUtils.closeProgressDilog();
			}
		});
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
       	MobclickAgent.onResume(this);
		
		
		// Registered again on every resume, replacing the earlier listener; arg2 is the tapped
		// position, used directly as the index into kuaisufabulist.
		slideCutListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				selectedJobId=kuaisufabulist.get(arg2).getJobid();
				// 获得对应点击的listView项的jobName
				selectedJobName = kuaisufabulist.get(arg2)
						.getJobname();
				System.out.println(selectedJobName+"4564654656546546465");

				RequestParams params=new RequestParams();
				 params.put("uid", uid);
				 params.put("banbenhao", Constant.BanBenHao);
				 params.put("appfrom", "android");
				 params.put("jobid", selectedJobId);
				 params.put("appkey", Constant.Appkey);
				 System.out.println(uid+selectedJobId);
				// Detail request for the tapped job; the data object in the reply supplies the
				// extras passed to the form screen.
				client.get(Constant.Ip+"ksfb", params,new AsyncHttpResponseHandler(){
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						System.out.println(content);
						ProcessDialogUtils.closeProgressDilog();
						if(!Util.isEmpty(content)){
							try {
								JSONObject jsonObject=new JSONObject(content);
								if(jsonObject.getInt("type")==1){
									
									JSONObject object=jsonObject.getJSONObject("data");
									
										//从数据类中取地区、年龄等字段
										String area = object.optString("district_cn");
										// yuchanqi feeds the age extra for the 招月嫂 screen, while
										// the 招育儿嫂 branch sends babybrithday under the same key.
										String age = object.optString("yuchanqi");
										String content1 = object.optString("contents");
										String zhujia = object.optString("zhujia");
										String babybirthday=object.optString("babybrithday");
										String start_time=object.optString("start_time");
										String work_hour=object.optString("work_hour");
										String frequency=object.optString("frequency");
										String wages=object.optString("wage_cn");
										//作月嫂详情页
										if(selectedJobName.equals("招月嫂")){
											Intent intent = new Intent();
											intent.setClass(KuaiSuFaBu.this,
													YueSaoActivity.class);
											YueSaoActivity.a="2";
											
											intent.putExtra("name", area);
											intent.putExtra("age", age);
											intent.putExtra("data", content1);
											intent.putExtra("wage_cn", wages);
											startActivity(intent);
										}
										//育儿嫂详情页
										if(selectedJobName.equals("招育儿嫂")){
											Intent intent = new Intent();
											intent.setClass(KuaiSuFaBu.this,
													YuErSaoActivity.class);
											YuErSaoActivity.a="2";
											intent.putExtra("name", area);
											intent.putExtra("age", babybirthday);
											intent.putExtra("data", content1);
											intent.putExtra("wage_cn", wages);
											startActivity(intent);
										}
										//不住家保姆
										if(selectedJobName.equals("招不住家保姆")){
											Intent intent = new Intent();
											intent.setClass(KuaiSuFaBu.this,
													BuZhuJiaBaoMuActivity.class);
											BuZhuJiaBaoMuActivity.prefillMode="2";
											intent.putExtra("name", area);
											intent.putExtra("data", content1);
											intent.putExtra("wage_cn", wages);
											startActivity(intent);
										}
										//住家保姆
										if(selectedJobName.equals("招住家保姆")){
											Intent intent = new Intent();
											intent.setClass(KuaiSuFaBu.this,
													ZhuJiaBaoMuActivity.class);
											ZhuJiaBaoMuActivity.editMode="2";
											intent.putExtra("name", area);
											intent.putExtra("data", content1);
											intent.putExtra("wage_cn", wages);
											startActivity(intent);
										}
										//老人陪护的详情页
										if(selectedJobName.equals("招老人陪护")){
											Intent intent = new Intent();
											intent.setClass(KuaiSuFaBu.this,
													LaoRenPeiHuActivity.class);
											LaoRenPeiHuActivity.a="2";
											intent.putExtra("name", area);
											intent.putExtra("zhujia", zhujia);
											intent.putExtra("data", content1);
											intent.putExtra("wage_cn", wages);
											startActivity(intent);
										}
										//病患护理
										if(selectedJobName.equals("招病患护理")){
											Intent intent = new Intent();
											intent.setClass(KuaiSuFaBu.this,
													BingHuanHuLiActivity.class);
												BingHuanHuLiActivity.fillMode="2";
											intent.putExtra("name", area);
											intent.putExtra("data", content1);
											intent.putExtra("zhujia", zhujia);
											intent.putExtra("wage_cn", wages);
											startActivity(intent);
										}
										//小时工
										if(selectedJobName.equals("招小时工")){
											Intent intent = new Intent();
											intent.setClass(KuaiSuFaBu.this, ChangQiXiaoShiGongActivity.class);
											ChangQiXiaoShiGongActivity.editMode="2";
											intent.putExtra("name", area);
											intent.putExtra("start_time", start_time);
											intent.putExtra("data", content1);
											intent.putExtra("frequency", frequency);
											intent.putExtra("work_hour", work_hour+"小时");
											intent.putExtra("wage_cn", wages);
											startActivity(intent);
										}
									}
								
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}	
					}
					@Override
					public void onFailure(Throwable error) {
						super.onFailure(error);
						ProcessDialogUtils.closeProgressDilog();
					}
				});		

			}
		});

	}

	/**
	 * fanhuiimg is the only view given this listener in the code shown, and tapping it closes the
	 * screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhuiimg:
			KuaiSuFaBu.this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void removeItem(int position) {
		// The id is read before the row is removed, because afterwards position no longer points
		// at it; delet() sends this id.
		selectedJobId=kuaisufabulist.get(position).getJobid();
		// Clears the list view's static slide flag and shows chongxinfabu on its static itemView
		// before the data changes.
		SlideCutListView1.isSlide = false;
		SlideCutListView1.itemView.findViewById(R.id.chongxinfabu).setVisibility(
				View.VISIBLE);
		// The local removal stands whatever ksfbdel later returns; the adapter is refreshed before
		// the request is even sent.
		kuaisufabulist.remove(position);
		adapter.notifyDataSetChanged();
		delet();
	}
	//删除数据
	private void delet(){
		 RequestParams params=new RequestParams();
		 params.put("uid", uid);
		 params.put("banbenhao", Constant.BanBenHao);
		 params.put("appfrom", "android");
		 params.put("jobid", selectedJobId);
		 params.put("appkey", Constant.Appkey);
		 System.out.println(uid+selectedJobId);
		client.get(Constant.Ip+"ksfbdel", params,new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				System.out.println(content);
				ProcessDialogUtils.closeProgressDilog();
				if(!Util.isEmpty(content)){
					try {
						JSONObject jsonObject=new JSONObject(content);
						jsonObject.getInt("type");

					} catch (JSONException e) {
						e.printStackTrace();
					}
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
	 * Pauses Umeng session tracking, matching the calls made in onResume.
	 */
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
	MobclickAgent.onPause(this);
	}
}
