/*
 * Shows and edits the signed-in user's profile values held in the `mianji`, `renkou` and `dizhi`
 * views, along with the phone number and a coupon text. On each resume it reads uid and phone from
 * SharedPreferencesUtil. When the static infoFlag is "1" it fills the views from the personalinfo
 * endpoint with act "1"; otherwise it fills only `dizhi`, from stored addresses. The `jiaodian1`
 * and `jiaodian2` rows open picker activities whose values come back through onActivityResult as
 * static fields of those activities. The save button sends the same fields with act "2" and caches
 * them locally on success, or opens RegActivity when there is no uid.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.application.MyApplication;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 * 
 */
public class GeRenXinXi extends Activity implements View.OnClickListener {


	private TextView dizhi;
	/**
	 * Created in onCreate and read again in each onResume, so preference changes made by other
	 * screens (login, address) are picked up when this screen returns.
	 */
	private SharedPreferencesUtil preferencesUtil;
	private Button baocun;
	/**
	 * Read in onResume rather than onCreate, so returning from RegActivity picks up a new login.
	 * An empty value makes save open login and makes logout show only a toast.
	 */
	private String uid;
	private String phone;
	private ImageView mianshixuanze;
	/**
	 * One client serves both the load (act "1") and save (act "2") requests.
	 */
	private AsyncHttpClient client;
	private String Tag = "GeRenXinXi";
	private TextView shoujihao;
	private LinearLayout youhuijuan;
	private LinearLayout jiaodian4;
	private LinearLayout jiaodian3;
	private TextView tuichu;
	private TextView youhuijuantext;
	private LinearLayout jiaodian1;
	private LinearLayout jiaodian2;
	/**
	 * 确认面积变量
	 */
	private TextView mianji;
	/**
	 * 确定住几人变量
	 */
	private TextView renkou;
	/** 为"1"时从服务器加载个人信息 */
	public static String infoFlag ="";
	private String mianji1;
	private String renkou1;
	private ImageView fanhui;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gerenxinxi);
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		fanhui = (ImageView)findViewById(R.id.fanhuiimg);
		tuichu = (TextView) findViewById(R.id.tuichu);
		baocun = (Button) findViewById(R.id.baocun);
		client = new AsyncHttpClient();
		// Lets the underlying HttpClient follow redirects that revisit an earlier URL instead of
		// treating them as an error.
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		dizhi = (TextView) findViewById(R.id.dizhi);
		mianshixuanze = (ImageView) findViewById(R.id.mianshixuanze);
		shoujihao = (TextView) findViewById(R.id.shoujihao);
		youhuijuan = (LinearLayout) findViewById(R.id.youhuijuan);
		jiaodian4 = (LinearLayout) findViewById(R.id.jiaodian4);
		jiaodian3 = (LinearLayout) findViewById(R.id.jiaodian3);
		jiaodian1 = (LinearLayout) findViewById(R.id.jiaodian1);
		jiaodian2 = (LinearLayout) findViewById(R.id.jiaodian2);
		mianji = (TextView) findViewById(R.id.mianji);
		renkou = (TextView) findViewById(R.id.renkou);
		youhuijuantext = (TextView) findViewById(R.id.youhuijuantext);
		// Restores the `jiaodian4` toggle icon from the stored boolean that onClick writes, so the
		// icon matches the saved state.
		if (preferencesUtil.getPreferencesMianShi()) {
			mianshixuanze.setBackgroundResource(R.drawable.quanduihao);
		} else {
			mianshixuanze.setBackgroundResource(R.drawable.quan);
		}

		jiaodian1.setOnClickListener(this);
		baocun.setOnClickListener(this);
		fanhui.setOnClickListener(this);
		tuichu.setOnClickListener(this);
		jiaodian4.setOnClickListener(this);
		youhuijuan.setOnClickListener(this);
		jiaodian2.setOnClickListener(this);
		jiaodian3.setOnClickListener(this);
	}

	 @Override
	 protected void onResume() {
	        super.onResume();
	        MobclickAgent.onPageStart("SplashScreen");
	        MobclickAgent.onResume(this);  
		uid = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();
		
		shoujihao.setText(phone);
		
		// With infoFlag "1" the server reply decides what is shown. Otherwise only `dizhi` is
		// filled, preferring getPreferenceAdress over getPreferencesDizhi, and it keeps its text
		// when both are empty; `mianji` and `renkou` keep their current text in this branch.
		if(infoFlag.equals("1")){
			personinfor();
		}else{
					if (!Util.isEmpty(preferencesUtil.getPreferenceAdress())) {
						dizhi.setText(preferencesUtil.getPreferenceAdress());
					} else if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
						dizhi.setText(preferencesUtil.getPreferencesDizhi());
					}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onPause(this); 
	}

	/**
	 * 个人信息接口
	 */
	private void personinfor() {
		// Sends the current text of `renkou`, `mianji` and `dizhi` with act "1". On the first
		// resume that is the layout's initial text. The reply's data object then overwrites those
		// views.
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
        params.put("act", "1");  
		 params.put("familynum",renkou.getText().toString());
		 params.put("uid", uid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("roomsize", mianji.getText().toString());
		params.put("district", dizhi.getText().toString());

		client.get(Constant.Ip + "personalinfo", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						System.out.println(response);
						boolean empty = Util.isEmpty(response);
						if (!empty) {
							try {
								// A missing or non-integer type throws JSONException, which is
								// only printed and leaves the views unchanged; any type other than
								// 1 is ignored silently.
								JSONObject jsonObject = new JSONObject(response);
								int type = jsonObject.getInt("type");
								if (type == 1) {
										JSONObject object = jsonObject
																.getJSONObject("data");
														String roomsize = object.optString("roomsize");
														String district = object.optString("district");
													
														Log.e(Tag, "district"
																		+ district);
														// LocaltionApp.add stays shown only when the server
														// district and both stored addresses are empty.
														// Otherwise the branches below replace it, in the
														// order server district, getPreferenceAdress,
														// getPreferencesDizhi.
														dizhi.setText(LocaltionApp.add);
														
														if(Util.isEmpty(district)){
															if (!Util.isEmpty(preferencesUtil.getPreferenceAdress())) {
																dizhi.setText(preferencesUtil.getPreferenceAdress());
															} else if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
																dizhi.setText(preferencesUtil.getPreferencesDizhi());
															}
														}else{
															dizhi.setText(district);
														}
														
														String familynum = object
																		.optString("familynum");
														 // optString yields an empty string for an absent
														 // key, so a missing roomsize, familynum or youhui
														 // blanks the matching view instead of keeping its
														 // old text.
														 String youhui =
														 object.optString("youhui");
														 mianji.setText(String.valueOf(roomsize));
														 renkou.setText(String.valueOf(familynum));
														 youhuijuantext.setText(String.valueOf(youhui));
														 

									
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhuiimg:
			finish();
			break;
		case R.id.jiaodian1:
			Intent intent = new Intent(GeRenXinXi.this, ZiJiaMianJi.class);
			// Both pickers use request code 100; onActivityResult tells them apart by result code
			// instead.
			startActivityForResult(intent, 100);
			break;
		case R.id.jiaodian4:
			// The stored boolean and the icon are flipped together, so onCreate shows the same
			// state next time.
			if (preferencesUtil.getPreferencesMianShi()) {
				mianshixuanze.setBackgroundResource(R.drawable.quan);
				preferencesUtil.savePreferencesMianShi(false);
			} else {
				mianshixuanze.setBackgroundResource(R.drawable.quanduihao);
				preferencesUtil.savePreferencesMianShi(true);
			}
			break;
		case R.id.jiaodian2:
			Intent intent1 = new Intent(GeRenXinXi.this,
					RenKouShuLiang.class);
			startActivityForResult(intent1, 100);
			break;
		case R.id.tuichu:
			/**
			 * 退出当前帐号
			 */
			if (!Util.isEmpty(uid)) {
				// Confirming clears the stored id by saving an empty string, then toasts and
				// finishes. The uid field is not reset, but the activity closes.
				new AlertDialog.Builder(GeRenXinXi.this)
						.setTitle("确认退出当前帐号？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {

										if (!Util.isEmpty(preferencesUtil
												.getPreferenceId())) {
											preferencesUtil.savePreferencesId("");
										}
										MyApplication.ToastUtil.show(getApplication(),
												"已经退出");
										dialog.dismiss();
										finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();

			} else {
				MyApplication.ToastUtil.show(getApplication(), "已经退出，请先登录！");
			}
			break;
		case R.id.youhuijuan:
			Intent youhuiintent = new Intent(GeRenXinXi.this,
					YouHuiJuanActivity.class);
			startActivityForResult(youhuiintent, 102);
			break;
		case R.id.baocun:
			// Saving needs a uid. Without one, RegActivity opens with request code 5, and uid is
			// read again in onResume when this screen returns.
			if(!Util.isEmpty(uid)) {
				//确认保存个人信息
				RequestParams params = new RequestParams();
				params.put("appkey", Constant.Appkey);
		        params.put("act", "2");  
				 params.put("familynum",renkou.getText().toString());
				 params.put("uid", uid);
				params.put("banbenhao", Constant.BanBenHao);
				params.put("appfrom", "android");
				params.put("roomsize", mianji.getText().toString());
				params.put("district", dizhi.getText().toString());

				// Same endpoint and parameters as personinfor, differing only in act "2".
				client.get(Constant.Ip + "personalinfo", params,
						new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(String response) {
								super.onSuccess(response);
								if (!Util.isEmpty(response)) {
									try {
										JSONObject jsonObject = new JSONObject(response);
										int type = jsonObject.getInt("type");
										if(type == 1){
											// Area and household count are cached locally, and
											// the save confirmed, only when the server answers
											// type 1.
											preferencesUtil.savePreferencesMianji(mianji.getText().toString());
											preferencesUtil.savePreferencesRenkou(renkou.getText().toString());
											MyApplication.ToastUtil.show(getApplication(), "信息保存成功！");
											finish();
										}else{
											// On any other type the server's msg is toasted and
											// the screen stays open; optString gives empty text
											// when msg is absent.
											MyApplication.ToastUtil.show(getApplication(), jsonObject.optString("msg"));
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
			}else{
				Intent loginintent = new Intent(GeRenXinXi.this, RegActivity.class);
				startActivityForResult(loginintent, 5);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 20 means the area picker returned, 40 the household picker; other results
		// (Back, coupons, login) leave both views as they are.
		if (20 == resultCode) {
			// onResume runs right after this. When infoFlag is "1", the reload it starts replaces
			// these values with the server's once its reply arrives.
			mianji.setText(ZiJiaMianJi.mianji);
		} else if (40 == resultCode) {
			renkou.setText(RenKouShuLiang.renkou);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

}
