/*
 * Shows four radio buttons for household size and copies the chosen label into two static text
 * fields of XiaoShiGongGeiAYiInfo. The `renkou` field holds the bare label, and the `shurukuang`
 * edit field holds each label followed by a full-width comma. When the view is created, the button
 * matching the static XiaoShiGongActivity.renkou is pre-checked and its label is written into both
 * fields. After that, a group listener appends each new choice and strips the other three labels.
 * Both fields are shared statics, so XiaoShiGongGeiAYiInfo must have set them before a value is
 * restored or a button is tapped.
 */
package com.example.yjk.xiaoshigongfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.XiaoShiGongActivity;
import com.example.yjk.util.Util;

public class XiaoShiGongZiJiaRenKouFrament extends Fragment {

	private View layout = null;
	private RadioGroup renkou;
	private RadioButton renkou1, renkou2, renkou3, renkou4;
	/**
	 * Root of the inflated layout; init() looks up every control through it, so it must be
	 * assigned first.
	 */
	private View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, and stored before init() because init() reads it.
		view=inflater.inflate(R.layout.zhujiabaomuzijiaenkou, null);
		init();
		return view;
	}

	/**
	 * Finds the controls, restores a saved choice, then attaches the listener.
	 */
	private void init() {
		renkou = (RadioGroup) view.findViewById(R.id.renkou);
		renkou1 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox1);
		renkou2 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox2);
		renkou3 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox3);
		renkou4 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox4);
		// Only the four exact labels below match, so any other non-empty value leaves every button
		// unchecked.
		if(!Util.isEmpty(XiaoShiGongActivity.renkou)){
			if(XiaoShiGongActivity.renkou.equals("二人家庭")){
				// The listener is attached only at the end of init(), so this check fires no
				// callback, and the fields are updated here by hand instead.
				renkou1.setChecked(true);
				// Removing the label before prepending keeps it to one copy at the front, e.g.
				// "保洁，二人家庭，" becomes "二人家庭，保洁，".
				String fuwu = XiaoShiGongGeiAYiInfo.shurukuang.getText()
						.toString().replaceAll("二人家庭，", "");
				XiaoShiGongGeiAYiInfo.shurukuang.setText("二人家庭，" + fuwu);
				XiaoShiGongGeiAYiInfo.renkou.setText(XiaoShiGongGeiAYiInfo.renkou.getText().toString()+"二人家庭");
				
			}
			if(XiaoShiGongActivity.renkou.equals("三口之家")){
				renkou2.setChecked(true);
				String fuwu = XiaoShiGongGeiAYiInfo.shurukuang.getText()
						.toString().replaceAll("三口之家，", "");
				XiaoShiGongGeiAYiInfo.shurukuang.setText("三口之家，" + fuwu);
				XiaoShiGongGeiAYiInfo.renkou.setText(XiaoShiGongGeiAYiInfo.renkou.getText().toString()+"三口之家");
				
			}
			if(XiaoShiGongActivity.renkou.equals("四口之家")){
				renkou3.setChecked(true);
				String fuwu = XiaoShiGongGeiAYiInfo.shurukuang.getText()
						.toString().replaceAll("四口之家，", "");
				XiaoShiGongGeiAYiInfo.shurukuang.setText("四口之家，" + fuwu);
				XiaoShiGongGeiAYiInfo.renkou.setText(XiaoShiGongGeiAYiInfo.renkou.getText().toString()+"四口之家");
				
			}
			if(XiaoShiGongActivity.renkou.equals("五口之家")){
				renkou4.setChecked(true);
				String fuwu = XiaoShiGongGeiAYiInfo.shurukuang.getText()
						.toString().replaceAll("五口之家，", "");
				XiaoShiGongGeiAYiInfo.shurukuang.setText("五口之家，" + fuwu);
				XiaoShiGongGeiAYiInfo.renkou.setText(XiaoShiGongGeiAYiInfo.renkou.getText().toString()+"五口之家");
				
			}
		}

		// Each branch runs the same steps for a different label: append it, then delete the other
		// three from both fields.
		renkou.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == renkou1.getId()) {
					// Appends first and strips afterwards, e.g. "三口之家" becomes "三口之家二人家庭" and then
					// "二人家庭".
					XiaoShiGongGeiAYiInfo.renkou.setText(XiaoShiGongGeiAYiInfo.renkou
							.getText().toString()
							+ "二人家庭");
					String rk=XiaoShiGongGeiAYiInfo.renkou.getText().toString();
					rk = rk.replaceAll("三口之家", "");
					rk = rk.replaceAll("四口之家", "");
					rk = rk.replaceAll("五口之家", "");
					XiaoShiGongGeiAYiInfo.renkou.setText(rk);
					// Appends the label with its comma, e.g. "保洁，三口之家，" becomes "保洁，三口之家，二人家庭，"
					// and, after stripping, "保洁，二人家庭，".
					XiaoShiGongGeiAYiInfo.shurukuang.setText(XiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"二人家庭，");
					// Keeps the cursor at the end of the longer text.
					XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					String sr=XiaoShiGongGeiAYiInfo.shurukuang.getText().toString();
					sr = sr.replaceAll("三口之家，", "");
					sr = sr.replaceAll("四口之家，", "");
					sr = sr.replaceAll("五口之家，", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(sr);
					// Stripping may shorten the text, so the cursor position is worked out again
					// from the new length.
					XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				} else if (checkedId == renkou2.getId()) {
					XiaoShiGongGeiAYiInfo.renkou.setText(XiaoShiGongGeiAYiInfo.renkou
							.getText().toString()
							+ "三口之家");
					String rk=XiaoShiGongGeiAYiInfo.renkou.getText().toString();
					rk = rk.replaceAll("二人家庭", "");
					rk = rk.replaceAll("四口之家", "");
					rk = rk.replaceAll("五口之家", "");
					XiaoShiGongGeiAYiInfo.renkou.setText(rk);
					XiaoShiGongGeiAYiInfo.shurukuang.setText(XiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"三口之家，");
					XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					String sr=XiaoShiGongGeiAYiInfo.shurukuang.getText().toString();
					sr = sr.replaceAll("二人家庭，", "");
					sr = sr.replaceAll("四口之家，", "");
					sr = sr.replaceAll("五口之家，", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(sr);
					XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				} else if (checkedId == renkou3.getId()) {
					XiaoShiGongGeiAYiInfo.renkou.setText(XiaoShiGongGeiAYiInfo.renkou
							.getText().toString()
							+ "四口之家");
					String rk=XiaoShiGongGeiAYiInfo.renkou.getText().toString();
					rk = rk.replaceAll("二人家庭", "");
					rk = rk.replaceAll("三口之家", "");
					rk = rk.replaceAll("五口之家", "");
					XiaoShiGongGeiAYiInfo.renkou.setText(rk);
					XiaoShiGongGeiAYiInfo.shurukuang.setText(XiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"四口之家，");
					XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					String sr=XiaoShiGongGeiAYiInfo.shurukuang.getText().toString();
					sr = sr.replaceAll("二人家庭，", "");
					sr = sr.replaceAll("三口之家，", "");
					sr = sr.replaceAll("五口之家，", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(sr);
					XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				} else if (checkedId == renkou4.getId()) {
					XiaoShiGongGeiAYiInfo.renkou.setText(XiaoShiGongGeiAYiInfo.renkou
							.getText().toString()
							+ "五口之家");
					String rk=XiaoShiGongGeiAYiInfo.renkou.getText().toString();
					rk = rk.replaceAll("二人家庭", "");
					rk = rk.replaceAll("三口之家", "");
					rk = rk.replaceAll("四口之家", "");
					XiaoShiGongGeiAYiInfo.renkou.setText(rk);
					XiaoShiGongGeiAYiInfo.shurukuang.setText(XiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"五口之家，");
					XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					String sr=XiaoShiGongGeiAYiInfo.shurukuang.getText().toString();
					sr = sr.replaceAll("二人家庭，", "");
					sr = sr.replaceAll("三口之家，", "");
					sr = sr.replaceAll("四口之家，", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(sr);
					XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				} 
			}
		});
	}
}
