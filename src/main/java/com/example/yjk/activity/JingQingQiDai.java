/*
 * Collects a free-text suggestion and a selection from eight service checkboxes, then submits both
 * in one GET request to the jqqdsave endpoint. Each checkbox listener keeps its own string field,
 * which holds its code plus a comma while the box is checked and an empty string once it is
 * unchecked. The submit button joins those fields into the xuanze value. A request goes out only
 * when the text or the selection is non-empty, and a progress dialog covers it. A response with
 * type 1 shows the server message, calls MainActivity.reset(0) and closes the screen, while the
 * fanhui and rangwoxiangxiang images simply finish the activity.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.yjk.R;
import com.example.yjk.application.MyApplication;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.tabhost.MainActivity;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class JingQingQiDai extends Activity {
	private ImageView fanhui;
	private ImageView tijiaoyijian;
	private ImageView rangwoxiangxiang;
	private EditText neirong;
	private CheckBox kaisuo;
	private CheckBox banjia;
	private CheckBox jiajiao;
	private CheckBox chongwukanhu;
	private CheckBox jiadianqingxi;
	private CheckBox guandaoshutong;
	private CheckBox jiadianweixiu;
	private CheckBox xiyixixie;
	/**
	 * Scratch value each uncheck handler uses while stripping its own code; it carries nothing
	 * between events.
	 */
	private String number;
	/**
	 * number1 to number8 belong to kaisuo through xiyixixie in declaration order; each stays null
	 * until its box is first checked.
	 */
	private String number1;
	private String number2;
	private String number3;
	private String number4;
	private String number5;
	private String number6;
	private String number7;
	private String number8;
	/**
	 * Rebuilt on every submit tap and then read by http() as the xuanze parameter, so http() must
	 * only run after it is set.
	 */
	private String number9;
	private String Tag="JingQingQiDai";
	/**
	 * One client created in onCreate and reused for each submission.
	 */
	private AsyncHttpClient client;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jingqingqidai);
		client =new AsyncHttpClient();
		init();
	}

	private void init() {
		fanhui=(ImageView) findViewById(R.id.fanhuiimg);
		rangwoxiangxiang=(ImageView) findViewById(R.id.rangwoxiangxiang);
		neirong=(EditText) findViewById(R.id.contentqidai);
		tijiaoyijian=(ImageView) findViewById(R.id.tijiaoyijian);
		kaisuo=(CheckBox) findViewById(R.id.kaisuo);
		banjia=(CheckBox) findViewById(R.id.banjia);
		jiajiao=(CheckBox) findViewById(R.id.jiajiao);
		chongwukanhu=(CheckBox) findViewById(R.id.chongwukanhu);
		jiadianqingxi=(CheckBox) findViewById(R.id.jiadianqingxi);
		guandaoshutong=(CheckBox) findViewById(R.id.guandaoshutong);
		jiadianweixiu=(CheckBox) findViewById(R.id.jiadianweixiu);
		xiyixixie=(CheckBox) findViewById(R.id.xiyixixie);
		
		
		// 返回键
		fanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				JingQingQiDai.this.finish();
			}
		});
		// 让我想想
		rangwoxiangxiang.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				JingQingQiDai.this.finish();
			}
		});
		// 提交意见
		tijiaoyijian.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Concatenating a null field yields the text "null", so with only banjia and
				 // jiadianqingxi checked this gives "null2,nullnull5,nullnullnull", which the
				 // replace below turns into "2,5," with a trailing comma.
				 number9 =number1+number2+number3+number4+number5+number6+number7+number8;
				System.out.println("000000000"+number9);
				// unchecked boxes leave "null" in the concatenation
				number9=number9.replaceAll("null", "");
				System.out.println("99999999999999999999"+number9);
				// Sends nothing when Util.isEmpty reports both the typed content and the joined
				// selection empty; one non-empty part is enough to submit.
				if(Util.isEmpty(neirong.getText().toString())&&Util.isEmpty(number9)
						){
					
				}else{
					http();
				}
				
			}
		});
		kaisuo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				// arg1 is the new checked state. Unchecking can only follow a check, so number1 is
				// non-null there, and stripping "1," leaves "". The other seven listeners repeat
				// this with their own codes 2 to 8.
				if(arg1){
					number1="1,";
				}else{
					number =number1;
					number=number.replaceAll("1,", "");
					number1=number;
				}
			}
		});
		banjia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1){
					number2="2,";
				}else{
					number =number2;
					number=number.replaceAll("2,", "");
					number2=number;
				}
			}
		});
		jiajiao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1){
					number3="3,";
				}else{
					number =number3;
					number=number.replaceAll("3,", "");
					number3=number;
				}
			}
		});
		chongwukanhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1){
					number4="4,";
				}else{
					number =number4;
					number=number.replaceAll("4,", "");
					number4=number;
				}
			}
		});
		jiadianqingxi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1){
					number5="5,";
				}else{
					number =number5;
					number=number.replaceAll("5,", "");
					number5=number;
				}
			}
		});
		guandaoshutong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1){
					number6="6,";
				}else{
					number =number6;
					number=number.replaceAll("6,", "");
					number6=number;
				}
			}
		});
		jiadianweixiu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1){
					number7="7,";
				}else{
					number =number7;
					number=number.replaceAll("7,", "");
					number7=number;
				}
			}
		});
		xiyixixie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1){
					number8="8,";
				}else{
					number =number8;
					number=number.replaceAll("8,", "");
					number8=number;
				}
			}
		});
		
	}
/**
 * Sends appkey, content, xuanze, version and platform as query parameters; the dialog shown here
 * is closed by both the success and the failure callback.
 */
private void http() {
	ProcessDialogUtils.showProcessDialog(JingQingQiDai.this);
	RequestParams params=new RequestParams();
	params.put("appkey", Constant.Appkey);
	params.put("content", neirong.getText().toString());
	params.put("xuanze", number9);
	params.put("banbenhao", Constant.BanBenHao);
	params.put("appfrom", "android");
	Log.e(Tag, "到这一步传递数据");
	Log.e("Tag", "params"+params.toString());
	client.get(Constant.Ip+"jqqdsave", params,new AsyncHttpResponseHandler(){
		@Override
		public void onSuccess(String content) {
			super.onSuccess(content);
			ProcessDialogUtils.closeProgressDilog();
			Log.e(Tag, "到这一步 关闭加载框");
			Log.e(Tag, content.toString());
			// An empty body leaves the form open with no message; a body that is not valid JSON is
			// only printed.
			if(!Util.isEmpty(content)){
				try {
					JSONObject jsonObject=new JSONObject(content);
					// Any type other than 1 shows the server msg and keeps the form filled so the
					// user can submit again.
					if(jsonObject.getInt("type")==1){
						MyApplication.ToastUtil.show(getApplicationContext(), jsonObject.optString("msg"));
						  MainActivity.reset(0);
						JingQingQiDai.this.finish();
					}else{
						MyApplication.ToastUtil.show(getApplicationContext(), jsonObject.optString("msg"));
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
	/**
	 * Reports page start and resume to the Umeng analytics agent under the page name SplashScreen.
	 */
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
