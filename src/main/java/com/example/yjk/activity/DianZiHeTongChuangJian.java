/*
 * Collects a party's name and phone and a contract type, then asks the server to start a contract
 * and, when the reply has type 1, opens DianZiHeTong. Name and phone are prefilled from
 * SharedPreferencesUtil and can be replaced from the contact screen through onActivityResult. The
 * type spinner is set from Constant.TYPE in onCreate when a pcid extra arrives, and again in
 * onResume from the saved type label. Pressing xiayibu saves the fields back to preferences, maps
 * the label to Constant.TYPE, checks the inputs and the agreement toggle, and calls yanzheng,
 * which sends those values.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.application.MyApplication;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.ZhaoPinJiLuActivity;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class DianZiHeTongChuangJian extends Activity implements View.OnClickListener{
	
	private ImageView tongxunlu;
	private ImageView fanhui;
	private ImageView hetongtongyi;
	private Button xiayibu;
	private Spinner spinner;
	private EditText name;
	private EditText dianhua;
	private EditText type;
	private String phone;
	private String Tag="DianZiHeTongChuangJian";
	private AsyncHttpClient client;
	private String uid;
	private SharedPreferencesUtil preferencesUtil;
	private LinearLayout jiaodian1;
	private LinearLayout jiaodian2;
	private String pcid="";
	/**
	 * Agreement toggle: starts true, flips on each tap of hetongtongyi, and must be true before
	 * yanzheng runs.
	 */
	private Boolean dagoubool = true;
	private TextView lanrenjiazhengxieyi;
	private TextView jilu;
	private String ay_name;
	private String ay_phone;
	private String ay_img;
	/**
	 * Sent as the cid parameter; it stays empty unless a non-empty pcid extra was passed in
	 * onCreate.
	 */
	private String cid ="";
	
	/**
	 * Holds the most recently created instance; nothing in this class clears it when the activity
	 * finishes.
	 */
	public static Activity instance;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dianzihetongchuangjian);
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		client = new AsyncHttpClient();
		instance = this;
		// Lets the HTTP client follow redirect chains that come back to an already visited URL
		// instead of failing on them.
		client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		pcid = getIntent().getStringExtra("pcid");
		// A contract begun here is no private order: the private-order banner's flag is cleared.
		ZhaoPinJiLuActivity.zcd = "";
		init();
		// TYPE codes 1 to 5 select positions 0 to 4, the same positions onResume gives to the
		// labels whose codes onClick sets. For example, TYPE 3 selects position 2, the position
		// onResume uses for 育儿嫂合同. Code 6 leaves the spinner as it is.
		if(!Util.isEmpty(pcid)){
			cid=pcid;
			if("1".equals(Constant.TYPE)){
				spinner.setSelection(0);
			}else if("2".equals(Constant.TYPE)){
				spinner.setSelection(1);
			}else if("3".equals(Constant.TYPE)){
				spinner.setSelection(2);
			}else if("4".equals(Constant.TYPE)){
				spinner.setSelection(3);
			}else if("5".equals(Constant.TYPE)){
				spinner.setSelection(4);
			}
		}
		if(!Util.isEmpty(preferencesUtil.getPreferenceAname())){
			name.setText(preferencesUtil.getPreferenceAname());
		}
		if(!Util.isEmpty(preferencesUtil.getPreferenceAphone())){
			dianhua.setText(preferencesUtil.getPreferenceAphone());
		}
		
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on every return to the screen, so a saved type label overrides
		// the selection made from Constant.TYPE. A label matching none of the six leaves the
		// spinner unchanged.
		if(!Util.isEmpty(preferencesUtil.getPreferenceLeixing())){
			if(preferencesUtil.getPreferenceLeixing().equals("保姆合同")){
				spinner.setSelection(0);
			}
			
			if(preferencesUtil.getPreferenceLeixing().equals("月嫂合同")){
				spinner.setSelection(1);
			}
			
			if(preferencesUtil.getPreferenceLeixing().equals("育儿嫂合同")){
				spinner.setSelection(2);
			}
			
			if(preferencesUtil.getPreferenceLeixing().equals("老人陪护合同")){
				spinner.setSelection(3);
			}
			
			if(preferencesUtil.getPreferenceLeixing().equals("病患陪护合同")){
				spinner.setSelection(4);
			}
			
			if(preferencesUtil.getPreferenceLeixing().equals("月嫂私单合同")){
				spinner.setSelection(5);
			}
		}else{
			spinner.setSelected(false);
		}
	}



	private void init() {
		jiaodian1 = (LinearLayout) findViewById(R.id.jiaodian1);
		jiaodian2 = (LinearLayout) findViewById(R.id.jiaodian2);
		spinner = (Spinner) findViewById(R.id.spinner1);
		tongxunlu = (ImageView) findViewById(R.id.tongxunlu);
		String[] mItems = getResources().getStringArray(R.array.spinnername);
		//为下拉列表定义一个适配器  
		ArrayAdapter<String> _Adapter=new ArrayAdapter<String>(this, R.layout.leixing, mItems);  
		_Adapter.setDropDownViewResource(android.R.layout.select_dialog_item);  
		spinner.setAdapter(_Adapter);
		hetongtongyi = (ImageView) findViewById(R.id.hetongtongyi);
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		name = (EditText) findViewById(R.id.name);
		lanrenjiazhengxieyi = (TextView) findViewById(R.id.lanrenjiazhengxieyi);
		dianhua = (EditText) findViewById(R.id.phone);
		xiayibu = (Button) findViewById(R.id.xiayibu);
		uid = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();
		// Opens the agreement page in WangQianXieYi, passing its address in the xyurl extra.
		lanrenjiazhengxieyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(DianZiHeTongChuangJian.this,WangQianXieYi.class);
				intent.putExtra("xyurl", "http://contract.example/bmuser/protocol/");
				startActivity(intent);
			}
		});
		hetongtongyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each tap flips dagoubool and sets the matching image: weidagou for false, dagou
				// for true.
				if(dagoubool){
					hetongtongyi.setBackgroundResource(R.drawable.weidagou);
					dagoubool =false;
				}else{
					hetongtongyi.setBackgroundResource(R.drawable.dagou);
					dagoubool=true;
				}
			}
		});
		xiayibu.setOnClickListener(this);
		tongxunlu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(DianZiHeTongChuangJian.this,TongXunLuAcityity.class);
				// Request code 26 is the value onActivityResult checks before it picks up the
				// chosen name and phone.
				startActivityForResult(intent, 26);//requestCode
			}
		});
		fanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		jilu = (TextView) findViewById(R.id.jilu);
		//from 为 hetong 时不显示记录
		String from = getIntent().getStringExtra("from");//由哪个页面传过来的数据
		// A null from also keeps the record link active. The record screen it opens is itself
		// marked from=hetong, and INVISIBLE hides the link while keeping its space in the layout.
		if(Util.isEmpty(from)||!from.equals("hetong")){
			jilu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(DianZiHeTongChuangJian.this, HeTongChaKan.class);
					intent.putExtra("from", "hetong");
					startActivity(intent);
				}
			});
		}else{
			jilu.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 *从通讯录页获取数据
	 */	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The contact picker closed without choosing (no data, or back with an empty name and
		// phone) leaves the fields unchanged.
		if(requestCode == 26 && data != null && !Util.isEmpty(data.getStringExtra("phone"))){
			String phone = data.getStringExtra("phone");
			String namea = data.getStringExtra("name");
			name.setText(namea);
			dianhua.setText(phone);
			Log.e(Tag, "phone"+phone+"namea"+namea);
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.xiayibu:
			// Fields are saved to preferences before any validation, so input rejected below is
			// still prefilled the next time.
			if(!Util.isEmpty(name.getText().toString())){
				preferencesUtil.savePreferencesAname(name.getText().toString());
			}
			if(!Util.isEmpty(dianhua.getText().toString())){
				preferencesUtil.savePreferencesAphone(dianhua.getText().toString());
			}
			if(!Util.isEmpty(spinner.getSelectedItem().toString())){
				preferencesUtil.savePreferencesLeixing(spinner.getSelectedItem().toString());
			}
			Log.e("leixing", preferencesUtil.getPreferenceLeixing());
			// Sets the global Constant.TYPE that yanzheng sends as contract_type, one code for each
			// entry of R.array.spinnername.
			if(spinner.getSelectedItem().toString().equals("病患陪护合同")){
				Constant.TYPE = "5";
			}
			
			if(spinner.getSelectedItem().toString().equals("老人陪护合同")){
				Constant.TYPE = "4";
			}
			
			if(spinner.getSelectedItem().toString().equals("保姆合同")){
				Constant.TYPE = "1";
			}
			
			if(spinner.getSelectedItem().toString().equals("育儿嫂合同")){
				Constant.TYPE = "3";
			}
			
			if(spinner.getSelectedItem().toString().equals("月嫂合同")){
				Constant.TYPE = "2";
			}
			
			if(spinner.getSelectedItem().toString().equals("月嫂私单合同")){
				Constant.TYPE = "6";
			}
			System.out.println(spinner.getSelectedItem().toString());
			// With no stored user id the press does nothing beyond saving the fields and setting
			// Constant.TYPE.
			if(!Util.isEmpty(uid)){
				//已有合同 id 时不再校验姓名和手机号
				if(!Util.isEmpty(pcid)){
					if(dagoubool){
						yanzheng();
					}else{
						MyApplication.ToastUtil.show(getApplication(),"请同意《安心帮网签协议》后再签约！");
					}
				}else{
					// Only lengths are checked. The name needs at least 2 characters and the phone
					// at least 10, so a 9-digit phone is rejected while any 10 characters pass.
					// The agreement flag is checked last, after these rules pass.
					if(Util.isEmpty(name.getText().toString())||name.getText().length()<2){
						MyApplication.ToastUtil.show(getApplication(),"请填写正确的保姆姓名");
					}else{
						if(Util.isEmpty(dianhua.getText().toString())||dianhua.getText().length()<10){
							MyApplication.ToastUtil.show(getApplication(),"手机号格式不正确");
						}else{
							if(dagoubool){
								yanzheng();
							}else{
								MyApplication.ToastUtil.show(getApplication(),"请同意《安心帮网签协议》后再签约！");
							}
							
						}
					}
				}
			} 
			break;

		default:
			break;
		}
	}
	
	/**
	 * 发起[签合同]请求，保姆验证 appkey:凭证密钥 phone:用户手机号
	   contract_type : 合同类型 1:保姆合同 2:月嫂合同  3:育儿嫂合同
	   userid : 用户id
	   ay_phone : 保姆手机号
	   ay_name : 保姆姓名
	   cid
	 */
	private void yanzheng() {
		// Shows a progress dialog; both callbacks close it before doing anything else.
		ProcessDialogUtils.showProcessDialog(DianZiHeTongChuangJian.this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("phone", phone);
		// This is Constant.TYPE as last set by onClick just before this call.
		params.put("contract_type", Constant.TYPE);
		params.put("userid", uid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("ay_name", name.getText().toString());
		params.put("ay_phone", dianhua.getText().toString());
		// This is the field cid, either pcid or empty. The cid in the reply is a separate local
		// value that is saved to preferences.
		params.put("cid", cid);
		client.get(Constant.Ip + "create_contract_step1", params, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				ProcessDialogUtils.closeProgressDilog();
				if (!Util.isEmpty(arg0)) {
					try {
						JSONObject jsonObject = new JSONObject(arg0);
						int type = jsonObject.getInt("type");
						Log.e("Type", type+"---aaaaa"+jsonObject.toString());
						// msg is read before type is tested, so a reply without msg throws even
						// when type is 1. The catch only prints the trace and nothing is shown to
						// the user.
						String msg = jsonObject.getString("msg");
						if (type == 1) {
							JSONObject jsonObject1 = new JSONObject(arg0);
							// This local cid shadows the field. The new contract id goes to
							// preferences rather than into the intent, so DianZiHeTong receives
							// only ay_img as an extra.
							String cid = jsonObject1.getString("cid");
							preferencesUtil.savePreferencesCID(cid);
							Intent intent = new Intent(DianZiHeTongChuangJian.this,DianZiHeTong.class);
							ay_name = name.getText().toString();
							ay_phone = dianhua.getText().toString();
							// The server's photosrc is used first; an empty or absent one falls
							// back to the ay_img extra this screen was started with.
							if(!Util.isEmpty(jsonObject1.optString("photosrc"))){
								ay_img = jsonObject1.optString("photosrc");
							}else{
								//否则使用启动时传入的头像
								ay_img = getIntent().getStringExtra("ay_img");
							}
							preferencesUtil.savePreferencesAname(ay_name);
							preferencesUtil.savePreferencesAphone(ay_phone);
							intent.putExtra("ay_img", ay_img);
							startActivity(intent);
						}else {
							MyApplication.ToastUtil.show(getApplication(), msg); 
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onFailure(Throwable arg0,String content) {
				super.onFailure(arg0,content);
				ProcessDialogUtils.closeProgressDilog();
				Toast.makeText(DianZiHeTongChuangJian.this, "网络连接失败！", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
}
