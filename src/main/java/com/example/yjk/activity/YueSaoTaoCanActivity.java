/*
 * Shows three package tiers, each with an open button and a consult button, plus a private-order
 * link and a back button. An open button goes straight to KuanXiangActivity with the tier name in
 * "leixing" when uid is non-empty. Otherwise it starts RegActivity for a result, tagging the tier
 * as "1", "2" or "3" in "xiangshou". onActivityResult reads that tag back to open the same tier
 * after registration. Every consult button shows one call dialog built by showltDialog.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.umeng.analytics.MobclickAgent;

public class YueSaoTaoCanActivity extends Activity {
	private ImageView yuesaosidan;//月嫂私单
	private ImageView jinpaiyuesaokaitong;//金牌月嫂开通
	private ImageView jinpaiyuesaozixun;//金牌月嫂咨询
	private ImageView zuanshiyuesaokaitong;//钻石月嫂开通
	private ImageView zuanshiyuesaozixun;//钻石月嫂咨询
	private ImageView huangguanyuesaokaitong;//皇冠月嫂开通
	private ImageView huangguanyuesaozixun;//皇冠月嫂咨询
	private ImageView back;
	
	/**
	 * Cached from preferences in onResume. An empty value decides that an open button detours
	 * through RegActivity.
	 */
	private String uid;
	SharedPreferencesUtil preferencesUtil;
	
	/**
	 * Holds the most recently shown dialog. The dialog's buttons dismiss whatever this field
	 * points to when they are tapped.
	 */
	private AlertDialog mDialog;
	private String phoneStr;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuesaotaocan);
		init();
		addListener();
	}
	
	public void init(){
		yuesaosidan=(ImageView) findViewById(R.id.yuesaosidan);
		jinpaiyuesaokaitong=(ImageView) findViewById(R.id.jinpaiyuesaokaitong);
		jinpaiyuesaozixun=(ImageView) findViewById(R.id.jinpaiyuesaozixun);
		zuanshiyuesaokaitong=(ImageView) findViewById(R.id.zuanshiyuesaokaitong);
		zuanshiyuesaozixun=(ImageView) findViewById(R.id.zuanshiyuesaozixun);
		huangguanyuesaokaitong=(ImageView) findViewById(R.id.huanguanyuesaokaitong);
		huangguanyuesaozixun=(ImageView) findViewById(R.id.huangguanyuesaozixun);
		back=(ImageView) findViewById(R.id.back);
		preferencesUtil = new SharedPreferencesUtil(this);
	}
	public void addListener(){
		yuesaosidan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(YueSaoTaoCanActivity.this,YueSaoSiDanActivity.class);
				startActivity(intent);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		jinpaiyuesaokaitong.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Util.isEmpty(uid) chooses the path: a non-empty uid opens the tier directly, and
				// an empty one asks for registration first.
				if (!Util.isEmpty(uid)) {
					Intent intent=new Intent(YueSaoTaoCanActivity.this,KuanXiangActivity.class);
					intent.putExtra("leixing", "金牌月嫂");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					
				}else{
					Intent intent=new Intent(YueSaoTaoCanActivity.this,RegActivity.class);
					intent.putExtra("xiangshou", "1");
					// Request codes differ (41 here, 1 for the other tiers), but onActivityResult
					// ignores requestCode. It identifies the tier only from the returned
					// "xiangshou" extra, so RegActivity must send it back.
					YueSaoTaoCanActivity.this.startActivityForResult(intent, 41);
				}	
			}
		});
		jinpaiyuesaozixun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// All three consult buttons pass the same number and label, so they open identical
				// dialogs.
				showltDialog(YueSaoTaoCanActivity.this, "4000-000-000", "示例服务");
			}
		});
		zuanshiyuesaokaitong.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!Util.isEmpty(uid)) {
					Intent intent=new Intent(YueSaoTaoCanActivity.this,KuanXiangActivity.class);
					intent.putExtra("leixing", "钻石月嫂");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					
				}else{
					Intent intent=new Intent(YueSaoTaoCanActivity.this,RegActivity.class);
					intent.putExtra("xiangshou", "2");
					YueSaoTaoCanActivity.this.startActivityForResult(intent, 1);
				}
			}
		});
		zuanshiyuesaozixun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showltDialog(YueSaoTaoCanActivity.this, "4000-000-000", "示例服务");
			}
		});
		huangguanyuesaokaitong.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!Util.isEmpty(uid)) {
					Intent intent=new Intent(YueSaoTaoCanActivity.this,KuanXiangActivity.class);
					intent.putExtra("leixing", "皇冠月嫂");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					
				}else{
					Intent intent=new Intent(YueSaoTaoCanActivity.this,RegActivity.class);
					intent.putExtra("xiangshou", "3");
					YueSaoTaoCanActivity.this.startActivityForResult(intent, 1);
				}
			}
		});
		huangguanyuesaozixun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showltDialog(YueSaoTaoCanActivity.this, "4000-000-000", "示例服务");
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
		// Refreshed on each resume, so once registration stores an id, later taps take the direct
		// path.
		uid=preferencesUtil.getPreferenceId();
	}

    public void onPause() {
            super.onPause();
			MobclickAgent.onPageEnd("SplashScreen"); 
			MobclickAgent.onPause(this);
    }
    
    /**
     * Builds a call prompt showing phone and name. Confirming places the call, and the other
     * button just closes the prompt.
     */
    public void showltDialog(Context context,String phone,String name) {
    	mDialog = new AlertDialog.Builder(context).create();
    	View view = LayoutInflater.from(context).inflate(R.layout.yuyue_dialog, null);
    	// show() comes before setContentView so the custom view replaces the content AlertDialog
    	// installs when it is first shown.
    	mDialog.show();
    	mDialog.setContentView(view);
    	mDialog.getWindow().setGravity(Gravity.CENTER);
    	// The width is the display width minus 50 pixels, for example 1080 becomes 1030, and the
    	// height wraps the content.
    	mDialog.getWindow().setLayout(getWindowManager().getDefaultDisplay().getWidth()-50,LayoutParams.WRAP_CONTENT);
    	TextView dianhuanum=(TextView) view.findViewById(R.id.dianhuanum);
    	TextView dialogtv3=(TextView) view.findViewById(R.id.dialogtv3);
    	ImageView loser=(ImageView) view.findViewById(R.id.dialog_loser);
    	ImageView succes=(ImageView) view.findViewById(R.id.dialog_succes);
    	dianhuanum.setText(phone);
    	dialogtv3.setText(" "+name);
    	// Kept in a field so the confirm listener dials the number from the latest call.
    	phoneStr=phone;
    	loser.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			mDialog.dismiss();
    			}
    		});
    	succes.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			mDialog.dismiss();
    			Uri uri = Uri.parse("tel:" + phoneStr); 
        		// ACTION_CALL dials immediately rather than opening the dialer, and it needs the
        		// CALL_PHONE permission.
        		Intent phoneIntent = new Intent("android.intent.action.CALL", uri); 
        		startActivity(phoneIntent);
    			}
    		});
    }

	/**
	 * Acts only when the result is RESULT_OK and carries back=true. It then maps "xiangshou" to
	 * the matching tier and starts KuanXiangActivity. It runs before onResume, so uid has not been
	 * refreshed yet, but this path does not read it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			Boolean backFlag=data.getBooleanExtra("back", false);
			if(backFlag){
				String xiangshou=data.getStringExtra("xiangshou");
				if(xiangshou.equals("1")){
					// Started without the CLEAR_TOP flag that the direct path sets, so an existing
					// KuanXiangActivity in the task is not reused.
					Intent intent = new Intent(YueSaoTaoCanActivity.this,KuanXiangActivity.class);
					intent.putExtra("leixing", "金牌月嫂");
					YueSaoTaoCanActivity.this.startActivity(intent);
				}
					if(xiangshou.equals("2")){
						Intent intent1 = new Intent(YueSaoTaoCanActivity.this,KuanXiangActivity.class);
						intent1.putExtra("leixing", "钻石月嫂");
						YueSaoTaoCanActivity.this.startActivity(intent1);
					}
					if(xiangshou.equals("3")){
						Intent intent2 = new Intent(YueSaoTaoCanActivity.this,KuanXiangActivity.class);
						intent2.putExtra("leixing", "皇冠月嫂");
						YueSaoTaoCanActivity.this.startActivity(intent2);
					}
			}
		}
	}
 
}
