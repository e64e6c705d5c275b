/*
 * Rating screen built on BaseActivity: the hooks read the ids, set a default result, then wire the
 * title buttons and faces. Tapping a face sets the star bar, and submit sends uid, phone, ids,
 * stars and text to hours_pinglun. Only a reply with type 1 replaces the default result and closes
 * the screen. Any other reply, or a network failure, leaves the user here to try again.
 */
package com.example.yjk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价: rates the hourly worker of an order (extras resume_id, dingdanid) with the three faces, a
 * star bar and a comment, as the dismissal rating does. Answers result 2 with isFinish, true once
 * the rating is stored.
 */
public class PingJiaActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Ids of the rated resume and of the order, read from the extras and sent unchanged.
	 */
	private String resume_id, dingdanid;
	private ImageView butaimanyiimg, youdaitigaoimg, feichangmanyiimg;
	private RatingBar yuesao_rating;
	private EditText pingjia_content;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.pingjiaactivity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		resume_id = getIntent().getStringExtra("resume_id");
		dingdanid = getIntent().getStringExtra("dingdanid");
		// XiaoShiGongJiLu reads the data of result 2 without a null check.
		setResult(2, new Intent().putExtra("isFinish", false));
	}

	@Override
	public void initView() {
		tv_title.setText("评价");
		// The right title button doubles as the submit button.
		bt_right.setText("提交");
		butaimanyiimg = (ImageView) findViewById(R.id.butaimanyiimg);
		youdaitigaoimg = (ImageView) findViewById(R.id.youdaitigaoimg);
		feichangmanyiimg = (ImageView) findViewById(R.id.feichangmanyiimg);
		yuesao_rating = (RatingBar) findViewById(R.id.yuesao_rating);
		pingjia_content = (EditText) findViewById(R.id.pingjia_content);
		bt_left.setOnClickListener(this);
		bt_right.setOnClickListener(this);
		butaimanyiimg.setOnClickListener(this);
		youdaitigaoimg.setOnClickListener(this);
		feichangmanyiimg.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
			finish();
			break;
		case R.id.title_right:
			pingjia();
			break;
		case R.id.butaimanyiimg:
			xuanze(1);
			break;
		case R.id.youdaitigaoimg:
			xuanze(3);
			break;
		case R.id.feichangmanyiimg:
			xuanze(5);
			break;
		default:
			break;
		}
	}

	// The three faces stand for 1, 3 and 5 stars.
	private void xuanze(int star) {
		// Each face gets its coloured image only when its own value was chosen, and the grey one
		// otherwise; for star 3 only the middle face is coloured.
		butaimanyiimg.setImageResource(star == 1 ? R.drawable.guyongjiechufenhong : R.drawable.guyongjiechuhui);
		youdaitigaoimg.setImageResource(star == 3 ? R.drawable.guyongjiechulanse : R.drawable.guyongjiechuhui);
		feichangmanyiimg.setImageResource(star == 5 ? R.drawable.guyongjiechulvse : R.drawable.guyongjiechuhui);
		// The bar holds the value that is sent, so the faces only preset it.
		yuesao_rating.setRating(star);
	}

	/** 提交评价 */
	private void pingjia() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params = new RequestParams();
		params.put("appkey", Constant.Appkey);
		params.put("uid", preferencesUtil.getPreferenceId());
		params.put("phone", preferencesUtil.getPreferencePhone());
		params.put("resumeid", resume_id);
		params.put("dingdanid", dingdanid);
		// Sent as a float string: after the middle face it is "3.0".
		params.put("star", yuesao_rating.getRating() + "");
		params.put("msg", pingjia_content.getText().toString());
		params.put("banbenhao", Constant.BanBenHao);
		params.put("appfrom", "android");
		client.get(Constant.Ip + "hours_pinglun", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				if (!Util.isEmpty(content)) {
					try {
						JSONObject object = new JSONObject(content);
						// The server's message is shown for every reply that parses, success or
						// not.
						showToast(object.optString("msg"));
						// type 1 means stored: the result is changed to isFinish true before
						// finish, so the caller learns the rating went through.
						if (object.optInt("type") == 1) {
							setResult(2, new Intent().putExtra("isFinish", true));
							finish();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				showToast("网络连接失败");
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs after success and failure alike, so the progress dialog always
				// closes.
				ProcessDialogUtils.closeProgressDilog();
			}
		});
	}
}
