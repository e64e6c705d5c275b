/*
 * Lets the user sign in with a phone number and a one-time code. A watcher on the phone field
 * colours the request button and shows a tick or error icon. Tapping the button, or the voice-call
 * link, sends act=1 to the "zhuce" endpoint and swaps the entry layout view3 for the code layout
 * view4. Submitting then sends act=2 with the typed code. A countdown driven by countDownHandler
 * reruns the thread field's run() once a second from 60, keeping the request button disabled. On a
 * type 3 reply the user id and phone go into preferences and the result intent carries back=true
 * plus the caller's xiangshou extra, while both back paths return back=false.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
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

public class RegActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dengluyanzheng);
		initView();
		Log.e(Tag, "onCreate");
		// xiangshou is read after the views are set up and is only passed back unchanged in the
		// successful login result.
		xiangshou = getIntent().getStringExtra("xiangshou");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.e(Tag, "onStart");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e(Tag, "onRestart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e(Tag, "onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(Tag, "onDestroy");
	}

	String xiangshou;// 由调用方传入，登录成功后带回

	private View button_yanzheng; // 获取验证码文字按钮
	private ImageView edit_img;// 获取验证码框里的 × 和 ✔

	private EditText phone;
	private Button reg_submit;
	private TextView textView2;
	private ImageView back;
	private ImageView dianhua;// 客服电话
	private ImageView hurudianhuajiatou;// 语音电话加头
	private TextView yanzhengmatext;// 获取验证码字
	private TextView yuyindianhua;// 语音电话
	private ImageView shuaxin;// 刷新
	private EditText yanzheng; // 获取验证码后的验证码输入框
	private RelativeLayout view3;// phoneText的父布局
	private RelativeLayout view4;// 获得验证码后的布局
	private SharedPreferencesUtil preferencesutil;

	private void initView() {
		// The model is sent as a suffix of appfrom in both requests, e.g. model "X1" gives
		// "androidX1"; an empty model leaves just "android".
		shoujixinhao = android.os.Build.MODEL.toString();
		if (Util.isEmpty(shoujixinhao)) {
			shoujixinhao = "";
		} else {
			Log.e(Tag, "shoujixinhao" + shoujixinhao);
		}
		dianhua = (ImageView) findViewById(R.id.dianhua);
		yuyindianhua = (TextView) findViewById(R.id.yuyindianhua);
		view3 = (RelativeLayout) findViewById(R.id.view3);
		// The screen opens with the phone entry layout shown and the code layout hidden; a code
		// request swaps them and nothing here swaps them back.
		view3.setVisibility(View.VISIBLE);
		view4 = (RelativeLayout) findViewById(R.id.view4);
		view4.setVisibility(View.GONE);
		hurudianhuajiatou = (ImageView) findViewById(R.id.hurudianhuajiatou);
		hurudianhuajiatou.setVisibility(View.VISIBLE);
		preferencesutil = new SharedPreferencesUtil(RegActivity.this);
		back = (ImageView) findViewById(R.id.fanhuiimg);
		reg_submit = (Button) findViewById(R.id.reg_submit);
		yanzhengmatext = (TextView) findViewById(R.id.yanzhengmatext);
		phone = (EditText) findViewById(R.id.reg_phone_edittext);
		yanzheng = (EditText) findViewById(R.id.reg_edit_yanzheng);
		button_yanzheng = (View) findViewById(R.id.reg_button_yanzheng);
		edit_img = (ImageView) findViewById(R.id.reg_edit_img);
		back.setOnClickListener(this);
		yuyindianhua.setOnClickListener(this);
		reg_submit.setOnClickListener(this);
		button_yanzheng.setOnClickListener(this);
		dianhua.setOnClickListener(this);
		// The shared client is created here, so yanZheng() and login() rely on initView() having
		// run first.
		client = new AsyncHttpClient();
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);

		yanzheng.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Submit is enabled only while the code has 4 to 6 characters, e.g. "12345"
				// enables it and "1234567" greys it again.
				if (s.length() >= 4 && s.length() < 7) {
					reg_submit.setEnabled(true);
					reg_submit.setBackgroundResource(R.drawable.buttonclick_green);
					reg_submit.setTextColor(getResources().getColor(
							R.color.baise));
				} else {
					Log.e(Tag, "44444444444444444444");
					reg_submit.setEnabled(false);
					reg_submit.setBackgroundResource(R.drawable.hui);
					reg_submit.setTextColor(getResources().getColor(
							R.color.denglu));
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
		phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 判断手机号码是否合法 ，如果合法显示勾
				if (s.length() == 11) {
					if (Constant.isPhoneNumberValid(phone.getText().toString())) {

						// 显示勾
						edit_img.setBackgroundResource(R.drawable.edit_true);
						edit_img.setVisibility(View.VISIBLE);
						// 获取验证码按钮变绿
						button_yanzheng
								.setBackgroundResource(R.drawable.buttonclick_green);
						yanzhengmatext.setTextColor(getResources().getColor(
								R.color.baise));

					} else {
						yanzhengmatext.setTextColor(getResources().getColor(
								R.color.denglu));
						button_yanzheng
								.setBackgroundResource(R.drawable.hui);
						edit_img.setVisibility(View.VISIBLE);
						// The clear-on-tap listener is attached only when an 11-digit number fails
						// validation, and it stays on edit_img afterwards.
						edit_img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								phone.setText("");
							}
						});

					}

				}
				// For length 11 the inner test is false, so the result of the block above is kept;
				// e.g. 10 or 12 characters show the error icon and grey button.
				if (s.length() > 1) {
					/*
					 * 长度大于1且不等于11位时显示错误图标
					 */
					if (s.length() > 11 || s.length() < 11) {
						button_yanzheng.setBackgroundResource(R.drawable.hui);
						yanzhengmatext.setTextColor(getResources().getColor(
								R.color.reg));
						edit_img.setVisibility(View.VISIBLE);
						edit_img.setBackgroundResource(R.drawable.edit_errro);
					}
				} else {

					/*
					 * <=1的时候，edit_img可见时要隐藏 以及获取验证码按钮也要变成灰色
					 */
					if (edit_img.getVisibility() == View.VISIBLE) {
						edit_img.setVisibility(View.GONE);
						button_yanzheng.setBackgroundResource(R.drawable.hui);
						edit_img.setBackgroundResource(R.drawable.edit_errro);
					}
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
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhuiimg:
			Intent intent1 = new Intent();// 创建Intent对象
			intent1.putExtra("back", false);
			setResult(RESULT_OK, intent1);
			finish();
			break;
		case R.id.reg_button_yanzheng:
			// 代表获取验证码
			if (Constant
					.isPhoneNumberValid(phone.getText().toString())) {
				// second is reset to 60 and the first tick is posted a second out; run()
				// decrements before drawing, so the first label shown is "59秒".
				second = 60;
				countDownHandler.postDelayed(thread, 1000);
				// The request is asynchronous, so the layouts swap at once without waiting for the
				// reply.
				yanZheng();
				view3.setVisibility(View.GONE);
				view4.setVisibility(View.VISIBLE);
			} else {
				Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.reg_submit:
			// 登录按钮
			if (!Util.isEmpty(phone.getText().toString())) {
				if (!Util.isEmpty(yanzheng.getText().toString())) {
					Log.e("登录验证", "登录验证");
					preferencesutil.savePreferencesPhone(phone
							.getText().toString());
					login();
				} else {
					Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.yuyindianhua:
			// 语音电话
			if (Constant
					.isPhoneNumberValid(phone.getText().toString())) {
				yuyindianhua.setText("请等待电话呼入");
				yuyindianhua.setTextColor(getResources().getColor(R.color.dengru));
				yuyindianhua.setEnabled(false);
				hurudianhuajiatou.setVisibility(View.GONE);
				// yuyin="1" marks the request as a voice call; it is cleared only after a type 6
				// reply, and this path starts no countdown.
				yuyin = "1";
				yanZheng();
				view3.setVisibility(View.GONE);
				view4.setVisibility(View.VISIBLE);
			}else {
				Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.dianhua:
			// The dialog shows a fixed number and name, and its confirm button dials that number.
			showltDialog(RegActivity.this,"4000-000-000","示例服务");
			break;
		}

	}

	// 验证码倒计时，每秒执行一次
	private Thread thread = new Thread() {

		public void run() {
			second--;
			if (second > 0) {
				button_yanzheng.setBackgroundResource(R.drawable.hui);
				yanzhengmatext.setText(second+"秒");
				yanzhengmatext.setTextColor(getResources().getColor(
						R.color.denglu));
				button_yanzheng.setEnabled(false);
				countDownHandler.postDelayed(this, 1000);
			} else {
				if (phone.getText().length() == 11) {
					yanzhengmatext.setText("获取验证码");
					yanzhengmatext.setEnabled(true);
					button_yanzheng.setEnabled(true);
					yanzhengmatext.setTextColor(getResources().getColor(
							R.color.baise));
					button_yanzheng
							.setBackgroundResource(R.drawable.buttonclick_green);
				} else {
					yanzhengmatext.setText("获取验证码");
					yanzhengmatext.setEnabled(true);
					button_yanzheng.setEnabled(true);
					yanzhengmatext.setTextColor(getResources().getColor(
							R.color.denglu));
					button_yanzheng
							.setBackgroundResource(R.drawable.hui);
				}
			}
		};
	};
	Handler countDownHandler = new Handler() {};

	private String yuyin = "";
	int second;// 时间
	private String Tag = "RegActivity";

	// 请求短信接口
	private void yanZheng() {
		// The progress dialog opened here is closed in onSuccess before the reply is examined.
		ProcessDialogUtils.showProcessDialog(getApplicationContext());
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("phone", phone.getText().toString());
		params.put("act", "1");
		params.put("yuyin", yuyin); // 语音电话标志位
		params.put("banbenhao", Constant.BanBenHao); // 版本号
		params.put("appfrom", "android"+shoujixinhao);// 手机型号
		client.get(Constant.Ip + "zhuce", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						ProcessDialogUtils.closeProgressDilog();
						if (content != null) {
							try {
								if (content.length() > 0) {
									JSONObject jSObject = new JSONObject(
											content);
									int type = jSObject.getInt("type");
									// Only type 6 counts as sent and clears the voice flag; other
									// types show the server's "message". JSON errors are only
									// printed.
									if (type == 6) {
										Toast.makeText(RegActivity.this, "验证码已经发送,请稍后!",
												Toast.LENGTH_SHORT)
												.show();
										yuyin= "";
									} else {
										Toast.makeText(
												RegActivity.this,
												jSObject.getString("message").toString(),
												Toast.LENGTH_SHORT).show();
									}

								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	private AsyncHttpClient client;
	String shoujixinhao;// 登录接口里的手机型号
	String jobid;

	// 请求登录接口
	private void login() {

		ProcessDialogUtils.showProcessDialog(getApplicationContext());
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("phone", phone.getText().toString());
		// Same endpoint as the code request; act "2" selects login, and vercode carries the typed
		// code.
		params.put("act", "2");// 表示登录
		params.put("qudao",Constant.QUDAO);
		params.put("vercode", yanzheng.getText().toString());
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android"+shoujixinhao);
		Log.e(Tag, params.toString());
		client.get(Constant.Ip + "zhuce", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						try {
							if (content != null && content.length() > 0) {
								JSONObject jSObject = new JSONObject(content);
								int type = jSObject.getInt("type");

								// userid is read with optInt, so a missing field is stored as "0".
								if (type == 3) {
									ProcessDialogUtils.closeProgressDilog();
									preferencesutil
											.savePreferencesId(String
													.valueOf(jSObject
															.optInt("userid")));
									preferencesutil
											.savePreferencesPhone(phone.getText()
													.toString());
									Log.e(Tag,"手机号"+phone.getText().toString());
									Log.e(Tag,"手机号读取"+preferencesutil.getPreferencePhone().toString());
									preferencesutil
											.savePreferencesgengxin("0");
									Toast.makeText(RegActivity.this, "登录成功",
											Toast.LENGTH_SHORT).show();
									Intent intent = new Intent();// 创建Intent对象
									intent.putExtra("back", true);
									intent.putExtra("xiangshou", xiangshou);
									setResult(RESULT_OK, intent);
									finish();
									// finish() only schedules closing, so this still runs: "to" 1
									// or 2 opens a follow-up screen, any other value, including
									// the default 0, opens nothing.
									int to = getIntent().getIntExtra("to", 0);
									switch (to) {
									case 1:
										Intent intent11 = new Intent(
												RegActivity.this,
												DianZiHeTongChuangJian.class);
										startActivity(intent11);
										break;
									case 2:
										Intent intent21 = new Intent(
												RegActivity.this,
												ZhiFuXinShuiActivity.class);
										startActivity(intent21);
										break;
									}

								} else {
									// Any type other than 3 shows the "msg" field (empty when
									// absent); type 2 also shows "message" and clears the code
									// field.
									Toast.makeText(
											RegActivity.this,
											jSObject.optString("msg"), Toast.LENGTH_SHORT)
											.show();
								}

								if (type == 2) {
									Toast.makeText(RegActivity.this,
											jSObject.getString("message"),
											Toast.LENGTH_SHORT).show();
									yanzheng.getText().clear();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The analytics page start and end calls are paired between onResume and onPause.
		MobclickAgent.onPageStart("SplashScreen");
		 MobclickAgent.onResume(this);
		Log.e(Tag, "onResume");
		// Refilling the phone on each resume also fires the phone watcher, so the icon and button
		// colour are redrawn from the stored number.
		if (!Util.isEmpty(preferencesutil.getPreferencePhone().toString())) {
			phone.setText(preferencesutil.getPreferencePhone());
		}
		Log.e("手机号onResume", preferencesutil.getPreferencePhone());
	}

	@Override
	public void onPause() {
		super.onPause();
		 MobclickAgent.onPageEnd("SplashScreen");
		 MobclickAgent.onPause(this);
		Log.e(Tag, "onPause");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns back=false just as the back image does; the key is then also passed
		// on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent1 = new Intent();// 创建Intent对象
			intent1.putExtra("back", false);
			setResult(RESULT_OK, intent1);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	private String phoneStr;
	private AlertDialog mDialog;
	/**
	 * 弹出对话框
	 * @param context
	 * @param phoneNum   表示服务商电话
	 * @param name    表示服务商名称
	 */
	public void showltDialog(Context context,String phoneNum,String name) {

		// The inflated layout is set after show(), then the window is centred and sized to the
		// screen width minus 50 pixels.
		mDialog = new AlertDialog.Builder(context).create();
		View view = LayoutInflater.from(context).inflate(R.layout.yuyue_dialog,
				null);
		mDialog.show();
		mDialog.setContentView(view);

		mDialog.getWindow().setGravity(Gravity.CENTER);
		mDialog.getWindow().setLayout(getWindowManager().getDefaultDisplay().getWidth() - 50, LayoutParams.WRAP_CONTENT);

		TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);
		TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);
		ImageView loser = (ImageView)view.findViewById(R.id.dialog_loser);
		ImageView succes = (ImageView)view.findViewById(R.id.dialog_succes);
		dianhuanum.setText(phoneNum);
		dialogtv3.setText(" "+name);
		// The number is kept in a field so the confirm listener can build the "tel:" URI.
		phoneStr = phoneNum;
		loser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});
		succes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
				Uri uri = Uri.parse("tel:" + phoneStr);
				// ACTION_CALL places the call directly instead of opening the dialer, which needs
				// the CALL_PHONE permission.
				Intent phoneIntent = new Intent("android.intent.action.CALL",
						uri);
				startActivity(phoneIntent);
			}
		});
	}
}
