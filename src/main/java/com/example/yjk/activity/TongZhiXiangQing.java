/*
 * Shows the detail of one notice, chosen by the id that TongZhiChaKan left in its static field s.
 * On every resume it asks "notice_info" for that id with the stored user id and phone, then fills
 * in the title, time and content. For a set of message types it shows a chakan link whose click
 * opens a screen picked by msg_type. Back, by key or image, starts a new TongZhiChaKan, because
 * the list finished itself when this screen was opened.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.MainActivity;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TongZhiXiangQing extends Activity {
	private TextView biaoti;
	private TextView shijian;
	private TextView neirong;
	private SharedPreferencesUtil preferencesUtil;
	private String id;
	private String phone;
	private ImageView fanhui;
	private TextView chakan;
	private AsyncHttpClient client;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tongzhixiangqing);
		init();
	}

	/**
	 * Finds the views and reads the stored user id and phone; the request itself waits until
	 * onResume.
	 */
	private void init() {
		
		client = new AsyncHttpClient();
		System.out.println("123123123123123");
		chakan = (TextView)findViewById(R.id.chakan);
		biaoti = (TextView)findViewById(R.id.biaoti);
		shijian = (TextView)findViewById(R.id.shijian);	
		neirong = (TextView)findViewById(R.id.neirong);
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());  
	    id = preferencesUtil.getPreferenceId();
	    phone = preferencesUtil.getPreferencePhone();
	    fanhui = (ImageView)findViewById(R.id.fanhuiimg);
	    fanhui.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A new list activity is started because the previous one was finished when the
				// row was tapped.
				Intent intent = new Intent(TongZhiXiangQing.this,TongZhiChaKan.class);
				startActivity(intent);
				finish();
			}
		});
	}

	  
    @Override
    protected void onResume() {  
   
           super.onResume();  
           ProcessDialogUtils.showProcessDialog(this);
           RequestParams params=new RequestParams();
           System.out.println(id+phone);
           params.put("userid",id);
           params.put("phone",phone);
           // Reads the static id set by the last tap in TongZhiChaKan.
           params.put("notice_id",TongZhiChaKan.s);
           params.put("appkey", Constant.Appkey);
           params.put("appfrom","android");
           params.put("banbenhao",Constant.BanBenHao );
       	System.out.println("1111");
       	client.get(Constant.Ip+"notice_info",params,new AsyncHttpResponseHandler(){
       		@Override
           public void onSuccess(String arg0) {  
           	super.onSuccess(arg0);  
           	System.out.println(arg0);
           	ProcessDialogUtils.closeProgressDilog();
           	if(!Util.isEmpty(arg0)){
	           		try {
						JSONObject jsonObject=new JSONObject(arg0);
						int type=jsonObject.getInt("type");
						Log.e("通知内容", jsonObject.toString());
	                    if(type==1){
							JSONObject jsonObject1=jsonObject.getJSONObject("data");
							final String short_msg = jsonObject1.optString("short_msg");
							final String time=jsonObject1.optString("time");
							final String content=jsonObject1.optString("content");
							// getString throws JSONException when msg_type or buid is missing,
							// which skips filling all three texts below.
							final String msg_type =  jsonObject1.getString("msg_type");
							final String buid = jsonObject1.getString("buid");
							shijian.setText(String.valueOf(time));
	                        biaoti.setText(String.valueOf(short_msg));
	                        neirong.setText(String.valueOf(content));
	                        System.out.println(String.valueOf(time));
	                        Log.e("msg_type", msg_type);
	                        
	                        // Thirteen type strings show the link; any other type hides it with
	                        // INVISIBLE, which keeps its place in the layout.
	                        if("5".equals(msg_type)||"6".equals(msg_type)||"7".equals(msg_type)||"10".equals(msg_type)
	                        		||"20".equals(msg_type)||"12".equals(msg_type)||"14".equals(msg_type)||"15".equals(msg_type)
	                        		||"17".equals(msg_type)||"21".equals(msg_type)||"18".equals(msg_type)||"19".equals(msg_type)
	                        		||"11".equals(msg_type)){
	                        	chakan.setVisibility(View.VISIBLE);
	                        	chakan.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										//根据msg_type的值弹出不同的Activity.
										if("5".equals(msg_type)||"6".equals(msg_type)||"7".equals(msg_type)||"10".equals(msg_type)||
												"20".equals(msg_type)){
											// Types 5, 6, 7, 10 and 20 call MainActivity.reset(2),
											// then finish both the list, through its static
											// instance, and this screen.
											MainActivity.reset(2);
											TongZhiChaKan.instance.finish();
											TongZhiXiangQing.this.finish();	
										}else if("12".equals(msg_type)||"14".equals(msg_type)||"15".equals(msg_type)){
											//跳转到正在招聘
											Intent intent = new Intent(TongZhiXiangQing.this,Zhengzaizhaopin.class);
											startActivity(intent);
										}else if("17".equals(msg_type)||"21".equals(msg_type)){
											//合同查看
											Intent intent = new Intent(TongZhiXiangQing.this,HeTongChaKan.class);
											startActivity(intent);
										}else if("18".equals(msg_type)||"19".equals(msg_type)){
											//司单列表
											Intent intent = new Intent(TongZhiXiangQing.this,SiDanLieBiaoAcitvity.class);
											startActivity(intent);
											
										}else if("11".equals(msg_type)){
											//点击跳转到聊天记录界面
											Intent intent = new Intent(TongZhiXiangQing.this, LiaoTianJiLuAcitvity.class);
											// The chat screen gets the notice's buid and the
											// marker "tongzhi" as extras.
											intent.putExtra("buid", buid);
											intent.putExtra("tiaozhuan", "tongzhi");
											startActivity(intent);
										}
									}
								});
	                        }else{
	                        	chakan.setVisibility(View.INVISIBLE);
	                        }
						}          
					} catch (JSONException e) {
						e.printStackTrace();
					}
           	}
           } 
           public void onFinish() {  
           	super.onFinish();  
           	ProcessDialogUtils.closeProgressDilog();
           }  
           @Override
           public void onFailure(Throwable arg0) {  
               super.onFailure(arg0);  
           }  
   });   
        
   }
    /**
     * The back key opens a fresh list activity and closes this one, just like the back image.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
        	Intent intent = new Intent(TongZhiXiangQing.this,TongZhiChaKan.class);
			startActivity(intent);
			finish();
        }  
	     return super.onKeyDown(keyCode, event);  
	  } 
}
