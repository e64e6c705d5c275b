/*
 * Shows one past hourly-work order and lets the user add extra hours before paying. The order
 * arrives as a serialized ZhaoPinLiShiEntity in the launching intent, and its hour count and unit
 * price are parsed once. The plus and minus buttons then change addTime, and amountTo recomputes
 * the added money and the totals shown. Submitting sends the total hours and order id to the
 * hour_confirm endpoint; on a type 1 reply it opens QueRenZhiFu with the amount and names the
 * server returned.
 */
package com.example.yjk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.ZhaoPinLiShiEntity;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoShiGongZhuiJia extends BaseActivity implements OnClickListener {
	/**
	 * Points at the latest instance, set when its layout is applied; nothing in this class clears
	 * it.
	 */
	public static XiaoShiGongZhuiJia instance;
	private ImageView iv_jian, iv_jia, iv_photo;
	private TextView tv_name, tv_phone, tv_times, tv_xinzi, tv_date,
			tv_addMoney, tv_addTime, tv_allMoney, tv_allTime, tv_danjia;
	private Button bt_submit;
	/**
	 * addTime changes only in 0.5-hour steps within 0 to 8; addMoney, allTime and allMoney are
	 * derived from it by amountTo.
	 */
	private double addMoney = 0;
	private double addTime = 0;
	private double allMoney = 0;
	private double allTime = 0;
	/**
	 * Hours and hourly price of the original order, parsed from the entity before the views are
	 * built.
	 */
	private double xiaoshi = 0;
	private ImageLoader imageLoader;

	private double danjia = 0;
	private ZhaoPinLiShiEntity entity;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.xiaoshigongzhuijia);
		instance = this;
	}

	@Override
	public void dealLogicBeforeInitView() {
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		// Throws if the intent lacks the "bundle" extra; every later method reads this entity.
		entity = (ZhaoPinLiShiEntity) bundle.getSerializable("entity");
		// Double.parseDouble throws NumberFormatException for non-numeric text and
		// NullPointerException for null, so the hour and price strings must be numeric.
		xiaoshi = Double.parseDouble(entity.getXiaoshi());
		danjia = Double.parseDouble(entity.getDanjia());
	}

	@Override
	public void initView() {
		tv_title.setText("支付薪水");
		imageLoader = ImageLoader.getInstance(this);
		iv_photo = (ImageView) findViewById(R.id.zhuijia_iv_photo);
		tv_name = (TextView) findViewById(R.id.zhuijia_tv_name);
		tv_phone = (TextView) findViewById(R.id.zhuijia_tv_phone);
		tv_times = (TextView) findViewById(R.id.zhuijia_tv_time);
		tv_xinzi = (TextView) findViewById(R.id.zhuijia_tv_xinzi);
		tv_date = (TextView) findViewById(R.id.zhuijia_tv_date);
		tv_addMoney = (TextView) findViewById(R.id.zhuijia_tv_addmoney);
		tv_addTime = (TextView) findViewById(R.id.zhuijia_tv_addtime);
		tv_allTime = (TextView) findViewById(R.id.zhuijia_tv_alltime);
		tv_allMoney = (TextView) findViewById(R.id.zhuijia_tv_allmoney);
		iv_jian = (ImageView) findViewById(R.id.zhuijia_iv_jian);
		iv_jia = (ImageView) findViewById(R.id.zhuijia_iv_jia);
		bt_submit = (Button) findViewById(R.id.zhuijia_bt_submit);
		tv_danjia = (TextView) findViewById(R.id.zhuijia_tv_danjia);
	}

	@Override
	public void dealLogicAfterInitView() {
		imageLoader.addTask(entity.getPhotosrc(), iv_photo);
		tv_name.setText(entity.getAyname());
		tv_phone.setText(entity.getTelephone());
		tv_times.setText("服务时长：" + entity.getFuwushichang());
		tv_xinzi.setText("薪        资：" + entity.getZongxinzi());
		tv_date.setText("服务时间：" + entity.getFuwu_time());
		tv_addMoney.setText("0.0元");
		tv_addTime.setText("0.0小时");
		// All four amount texts set here are overwritten by the amountTo call at the end of this
		// method.
		tv_allTime.setText(xiaoshi + "小时");
		tv_allMoney.setText(Double.parseDouble(entity.getJiage()) + "元");
		tv_danjia.setText("（" + danjia + "元/小时）");

		bt_left.setOnClickListener(this);
		iv_jian.setOnClickListener(this);
		iv_jia.setOnClickListener(this);
		bt_submit.setOnClickListener(this);
		iv_photo.setOnClickListener(this);
		amountTo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
			finish();
			break;
		case R.id.zhuijia_iv_photo:
			Intent intent = new Intent(this, AYiJanLiActivity.class);
			intent.putExtra("from", 5);
			intent.putExtra("resumeid", entity.getJlid());
			startActivity(intent);
			break;
		case R.id.zhuijia_iv_jian:
			// Because 0.5 is exact in binary, repeated steps land exactly on 0 and 8, so these ==
			// comparisons on doubles hold.
			if (addTime != 0) {
				addTime -= 0.5;
				// At zero the minus icon switches to its grey version to mark the lower limit.
				if (addTime == 0) {
					iv_jian.setImageResource(R.drawable.jianhui1);
					iv_jia.setImageResource(R.drawable.jia1);
				} else {
					iv_jian.setImageResource(R.drawable.jian1);
					iv_jia.setImageResource(R.drawable.jia1);
				}
				amountTo();
			}
			break;
		case R.id.zhuijia_iv_jia:
			// Upper limit is 8 added hours; reaching it turns the plus icon grey.
			if (addTime != 8) {
				addTime += 0.5;
				if (addTime == 8) {
					iv_jian.setImageResource(R.drawable.jian1);
					iv_jia.setImageResource(R.drawable.jiahui1);
				} else {
					iv_jian.setImageResource(R.drawable.jian1);
					iv_jia.setImageResource(R.drawable.jia1);
				}
				amountTo();
			}

			break;
		case R.id.zhuijia_bt_submit:
			// When ispay is "2" the totals are only the added part, so submitting with nothing
			// added is refused with a toast.
			if (entity.getIspay().equals("2") && addTime == 0) {
				showToast("请您追加时长");
			} else {
				submit();
			}

			break;
		}
	}

	public void amountTo() {
		// Example: with danjia 30, xiaoshi 4, jiage 120 and addTime 1.5, addMoney is 45. With
		// ispay "1" the totals become 5.5 hours and 165; with ispay "2" they are 1.5 hours and 45.
		addMoney = addTime * danjia;
		if (entity.getIspay().equals("1")) {
			allTime = addTime + xiaoshi;
			allMoney = Double.parseDouble(entity.getJiage()) + addMoney;
		} else if (entity.getIspay().equals("2")) {
			allTime = addTime;
			allMoney = addMoney;
		}

		tv_addMoney.setText(addMoney + "元");
		tv_addTime.setText(addTime + "小时");
		tv_allMoney.setText(allMoney + "元");
		tv_allTime.setText(allTime + "小时");
	}

	/**
	 * Sends the order for confirmation; the progress dialog opened here is closed in onFinish
	 * whatever the outcome.
	 */
	public void submit() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		params.put("uid", preferencesUtil.getPreferenceId());
		params.put("phone", preferencesUtil.getPreferencePhone());
		// add_hour carries allTime, so with ispay "1" it includes the original hours, not just the
		// added ones.
		params.put("add_hour", allTime + "");
		params.put("oid", entity.getDingdanid());
		client.get(Constant.Ip + "hour_confirm", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						try {
							JSONObject jSObject = new JSONObject(content);
							// optInt yields 0 when type is missing, which falls to the message
							// branch.
							int type = jSObject.optInt("type");

							if (type == 1) {
								Constant.dingdan = "dingdan";
								Intent intent = new Intent(
										XiaoShiGongZhuiJia.this,
										QueRenZhiFu.class);
								intent.putExtra("oid",
										jSObject.optString("oid"));
								intent.putExtra("jine",
										jSObject.optString("amount"));
								intent.putExtra("from", 1);
								// The same mingcheng2 field fills both zhifu and zhifuname.
								intent.putExtra("zhifu",
										jSObject.optString("mingcheng2"));
								intent.putExtra("zhifuname",
										jSObject.optString("mingcheng2"));
								intent.putExtra("typename",
										jSObject.optString("mingcheng1"));
								intent.putExtra("state", "");
								intent.putExtra("dingdanzhifu", "1");
								intent.putExtra("oname_id", "4");
								startActivity(intent);
							} else {
								// getString throws if msg is absent; the JSONException is caught
								// below and only printed.
								Toast.makeText(XiaoShiGongZhuiJia.this,
										jSObject.getString("msg"),
										Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						ProcessDialogUtils.closeProgressDilog();
					}
				});
	}
}
