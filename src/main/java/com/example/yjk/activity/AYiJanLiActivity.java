/*
 * Shows a helper's resume through the inherited ShouCangInfoActivity screen and adds the action
 * buttons below it. onCreate seeds the inherited state from the extras, and onClick opens the
 * action screens. onResume and onActivityResult fold what those screens changed back into
 * zhuangtai, isbangding and chakan. finish always packs those three fields and the list position
 * into result 20, so the caller sees the latest state whichever way the screen closes.
 */
package com.example.yjk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yjk.R;

/**
 * 阿姨简历: the resume of ShouCangInfoActivity, opened with "resumeid" and a "from" mode (0 recruit
 * lists, 4 chat log, 5 hourly-worker records). From a recruit list it also leads to the chat log,
 * hiring and dismissal; every mode leads to the suggestion screen. Leaving returns result 20 with
 * the state reached here.
 */
public class AYiJanLiActivity extends ShouCangInfoActivity implements View.OnClickListener {
	/** Set to 5 by GuYongActivity once the helper shown here is hired. */
	public static int jinlaizhuangtai;
	/**
	 * isbangding is "2" when a helper is bound to the job; chakan starts as the "xinjian" extra
	 * and is replaced by the chat log's answer.
	 */
	private String isbangding, chakan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Copied before super.onCreate, so anything the superclass reads under "id" during its own
		// onCreate is already the resume id.
		getIntent().putExtra("id", getIntent().getStringExtra("resumeid"));
		super.onCreate(savedInstanceState);
		// The field is static and outlives the instance, so it is cleared here; otherwise a hire
		// made from an earlier resume would mark this one hired on the first onResume.
		jinlaizhuangtai = 0;
		isbangding = getIntent().getStringExtra("isbangding");
		chakan = getIntent().getStringExtra("xinjian");
		// Opening marks the helper viewed ("2"); a row already contacted, booked or hired keeps its state.
		String look = getIntent().getStringExtra("look");
		// States are compared as strings: with zhuangtai "1" and look "2", "2" wins; with
		// zhuangtai "3", it stays "3".
		if (look != null && look.compareTo(zhuangtai) > 0) {
			zhuangtai = look;
		}
		findViewById(R.id.ayijianli_caozuo).setVisibility(View.VISIBLE);
		int[] ids = { R.id.ayijianli_liuyan, R.id.ayijianli_guyong, R.id.ayijianli_jiepin, R.id.ayijianli_jianyi };
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
			// Chat, hiring and dismissal concern a job, which only the recruit lists pass.
			if (id != R.id.ayijianli_jianyi && getIntent().getIntExtra("from", 0) != 0) {
				findViewById(id).setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ayijianli_liuyan:
			intent = new Intent(this, LiaoTianJiLuAcitvity.class);
			intent.putExtra("jobid", jobid);
			intent.putExtra("resumeid", resumeid);
			intent.putExtra("tiaozhuan", "xiangqing");
			// Request code 78; the chat log answers with result code 78, which onActivityResult
			// handles.
			startActivityForResult(intent, 78);
			break;
		case R.id.ayijianli_guyong:
			intent = new Intent(this, GuYongActivity.class);
			intent.putExtra("resumeid", resumeid);
			intent.putExtra("jobid", jobid);
			intent.putExtra("ayiname", ((TextView) findViewById(R.id.yulanname)).getText().toString());
			intent.putExtra("ayiphone", telephone);
			intent.putExtra("aaposition", getIntent().getIntExtra("position", 0) + "");
			// "2": a helper is already bound to the job, so hiring forces her out.
			intent.putExtra("hasQianYue", "2".equals(isbangding));
			startActivity(intent);
			break;
		case R.id.ayijianli_jiepin:
			startActivity(new Intent(this, JiePinPingJiaActivity.class));
			break;
		default:
			intent = new Intent(this, JianYiActivity.class);
			intent.putExtra("resumeid", resumeid);
			startActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// GuYongActivity sets the static to 5 while this screen is paused, so on return the hire
		// is recorded as state "5" and the helper as bound, which finish then reports.
		if (jinlaizhuangtai == 5) {
			zhuangtai = "5";
			isbangding = "2";
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The chat log answers 78 once its messages have been read.
		if (resultCode == 78) {
			chakan = data.getStringExtra("chakan");
		}
	}

	/** Both ways out (back icon and Back key) finish here, so the recruit lists always get result 20. */
	@Override
	public void finish() {
		Intent data = new Intent();
		data.putExtra("zhuangtai", zhuangtai);
		data.putExtra("isbangding", isbangding);
		data.putExtra("chakan", chakan);
		data.putExtra("position", getIntent().getIntExtra("position", 0));
		setResult(20, data);
		super.finish();
	}
}
