/*
 * Confirms hiring a resume for a job and, depending on the button pressed, either only binds it or
 * also creates a contract. The caller passes resumeid, jobid, hasQianYue, aaposition and the
 * worker's name and phone as extras. hasQianYue picks the message shown and the bind request:
 * pingluns with act "bang" when false, bang_force when true. After a type 1 reply, isQianyue picks
 * the next step: cidshengcheng requests create_contract_step1 and opens DianZiHeTongChuangJian,
 * otherwise the screen returns result 13. Both paths also write static fields on AYiJanLiActivity,
 * and the contract path on Zhaopinliebiao too.
 */
package com.example.yjk.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills BaseActivity's hooks. initView uses the inherited tv_title and bt_left, and the requests
 * use the inherited preferencesUtil and client.
 */
public class GuYongActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Sent with every request. When the caller passes "0", httpjuticaozuo replaces it with the
	 * jobid from the reply, so a following cidshengcheng sends that value.
	 */
	private String jobid;
	private String resumeid;

	/** 是否签订电子合同 **/
	private Boolean isQianyue = true;
	/** 是否已有签约阿姨 **/
	private Boolean hasQianYue;
	/** 是否绑定返回状态 **/
	private String isbangding;

	/**
	 * Returned unchanged as the "position" extra with result 13, or as Zhaopinliebiao.zx_pos on
	 * the contract path.
	 */
	private String aaposition;
	private Button guyong_qianding;
	private Button guyong_zhizhihetong;
	private ImageView guyong_img;
	private TextView guyong_content;
	/**
	 * ayiname and ayiphone are written to preferences only just before the contract screen opens.
	 */
	private String ayiname;
	private String ayiphone;
	private String Tag = "GuYongActivity";

	@Override
	public void setContentLayout() {
		overridePendingTransition(R.anim.head_in, R.anim.head_out);
		setContentView(R.layout.guyong_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		resumeid = getIntent().getStringExtra("resumeid");
		jobid = getIntent().getStringExtra("jobid");
		// getBooleanExtra defaults to false, so a missing extra selects the plain bind path, and
		// hasQianYue is never null when unboxed later.
		hasQianYue = getIntent().getBooleanExtra("hasQianYue", false);
		aaposition = getIntent().getStringExtra("aaposition");
		ayiname = getIntent().getStringExtra("ayiname");
		ayiphone = getIntent().getStringExtra("ayiphone");
		Log.e(Tag, "aaposition" + aaposition);
	}

	@Override
	public void initView() {

		tv_title.setText("雇佣阿姨");
		guyong_qianding = (Button) findViewById(R.id.guyong_qianding);
		guyong_zhizhihetong = (Button) findViewById(R.id.guyong_zhizhihetong);
		guyong_img = (ImageView) findViewById(R.id.guyong_img);
		guyong_content = (TextView) findViewById(R.id.guyong_content);
		bt_left.setOnClickListener(this);
		guyong_qianding.setOnClickListener(this);
		guyong_zhizhihetong.setOnClickListener(this);

	}

	@Override
	public void dealLogicAfterInitView() {
		// Relies on initView having found the views and on dealLogicBeforeInitView having read
		// hasQianYue.
		if (hasQianYue) {
			guyong_img.setImageResource(R.drawable.querenguyong);
			guyong_content.setText("    雇佣确认后，将解雇之前雇佣的阿姨！");
		} else {
			guyong_img
					.setImageResource(R.drawable.zhaopinbangdingbangding);
			guyong_content
					.setText("    雇佣确认后，该阿姨将无法通过懒人家政系统寻找新工作，可防止阿姨在合同期间跳槽！");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guyong_qianding:
			// isQianyue is set before the request starts because the success callback reads it to
			// choose between creating a contract and returning result 13.
			isQianyue = true;
			if (hasQianYue) {
				httpjuticaozuo2();
			} else {
				httpjuticaozuo();
			}
			break;
		case R.id.guyong_zhizhihetong:
			isQianyue = false;
			if (hasQianYue) {
				httpjuticaozuo2();
			} else {
				httpjuticaozuo();
			}

			break;
		case R.id.title_left:
			// Back returns result 52 with no data, distinct from the 13 sent after binding without
			// a contract.
			setResult(52);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	/** 雇佣请求 */
	private void httpjuticaozuo() {
		// The dialog is closed in both onSuccess and onFailure. On the contract path,
		// cidshengcheng opens a new one.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", preferencesUtil.getPreferenceId());
		params.put("resumeid", resumeid);
		params.put("jobid", jobid);
		params.put("star", "5");
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("act", "bang");
		Log.e("签第一次联网", "到这一步传递数据");
		client.get(Constant.Ip + "pingluns", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						Log.e("arg0", response);
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(response)) {
							try {
								JSONObject jsonObject = new JSONObject(response);
								// getInt and getString throw JSONException on a missing key, and
								// the catch only prints it. A reply without type does nothing; a
								// failure reply without msg shows no toast.
								int type = jsonObject.getInt("type");
								if (type == 1) {
									isbangding = "2";
									// Only the literal "0" is replaced. If the reply has no jobid,
									// getString throws and the rest of this branch is skipped.
									if ("0".equals(jobid)) {
										jobid = jsonObject.getString("jobid");
										Log.e("111", jobid);
									}

									if (isQianyue){
										cidshengcheng();
									}
									else {
										Intent intent = new Intent();
										intent.putExtra("isbangding", isbangding);
										intent.putExtra("position", aaposition);
										intent.putExtra("look", "5");
										// Result 13 carries isbangding "2", the caller's position
										// and look "5". AYiJanLiActivity.jinlaizhuangtai is set to
										// 5 as well.
										setResult(13, intent);
										finish();
										AYiJanLiActivity.jinlaizhuangtai = 5;
									}
								} else {
									Toast.makeText(getApplicationContext(),
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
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
					public void onFailure(Throwable error) {
						super.onFailure(error);
						ProcessDialogUtils.closeProgressDilog();
					}
				});
	}

	/** 生成合同 */
	private void cidshengcheng() {
		// Runs only after a successful bind, with jobid possibly already replaced by
		// httpjuticaozuo.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", preferencesUtil.getPreferenceId());
		params.put("phone", preferencesUtil.getPreferencePhone());
		params.put("jobid", jobid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("resumeid", resumeid);
		client.get(Constant.Ip + "create_contract_step1", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						Log.e("arg0", response);
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(response)) {
							try {
								JSONObject jsonObject = new JSONObject(response);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									
									Toast.makeText(GuYongActivity.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
									// cid and ht_type must both be present. If either is missing,
									// getString throws after the success toast has shown, and no
									// contract screen opens.
									String cid = jsonObject.getString("cid");
									String ht_type = jsonObject
											.getString("ht_type");
									// 赋值保存参数
									preferencesUtil.savePreferencesCID(cid);
									Constant.TYPE = ht_type;
									Intent intenthetong;
									intenthetong = new Intent(
											GuYongActivity.this,
											DianZiHeTongChuangJian.class);
									intenthetong.putExtra("pcid", cid);
									// The worker's name and phone go to preferences; only the cid
									// travels in the intent, as the "pcid" extra.
									preferencesUtil.savePreferencesAname(ayiname);
									preferencesUtil.savePreferencesAphone(ayiphone);
									startActivity(intenthetong);
									finish();
									// This path calls no setResult, so the new state reaches the
									// other screens only through these static fields.
									AYiJanLiActivity.jinlaizhuangtai = 5;
									Zhaopinliebiao.zx_pos = aaposition;
									Zhaopinliebiao.zx_look = "5";

								} else {
									Toast.makeText(GuYongActivity.this,
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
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
					public void onFailure(Throwable error) {
						super.onFailure(error);
						ProcessDialogUtils.closeProgressDilog();
					}
				});
	}

	/** 已经签聘过雇佣请求 */
	private void httpjuticaozuo2() {
		// Used when hasQianYue is true. Unlike httpjuticaozuo, it sends the user id as userid plus
		// the phone, and it never rewrites jobid.
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("userid", preferencesUtil.getPreferenceId());
		params.put("jobid", jobid);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("resumeid", resumeid);
		params.put("phone", preferencesUtil.getPreferencePhone());
		Log.e("解签第一次联网", "到这一步传递数据");
		client.get(Constant.Ip + "bang_force", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						Log.e("arg0", response);
						ProcessDialogUtils.closeProgressDilog();
						if (!Util.isEmpty(response)) {
							try {
								JSONObject jsonObject = new JSONObject(response);
								int type = jsonObject.getInt("type");
								if (type == 1) {
									isbangding = "2";

									if (isQianyue) {
										cidshengcheng();
									} else {
										Intent intent = new Intent();
										intent.putExtra("isbangding", isbangding);
										intent.putExtra("position", aaposition);
										intent.putExtra("look", "5");
										setResult(13, intent);
										finish();
										AYiJanLiActivity.jinlaizhuangtai = 5;
									}
								} else {
									Toast.makeText(getApplicationContext(),
											jsonObject.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Log.e("onFailure", "onFailureonFailureonFailureonFailure");
					}

					@Override
					public void onFailure(Throwable error) {
						super.onFailure(error);
						ProcessDialogUtils.closeProgressDilog();
						Log.e("onFailure", "onFailureonFailureonFailureonFailure");
					}
				});
	}

}
