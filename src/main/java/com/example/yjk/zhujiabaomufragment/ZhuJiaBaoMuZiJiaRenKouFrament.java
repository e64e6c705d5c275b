/*
 * Offers four household-size radio choices and keeps two text widgets, held in static fields of
 * ZhuJiaBaoMuGeiAYiInfo, in step with the chosen one. When the view is created, init binds the
 * buttons and restores a choice already stored in the static ZhuJiaBaoMuActivity.renkou. It then
 * registers a listener. Each later check appends the chosen label to both widgets and strips the
 * other three labels. The fragment keeps only view references; all shared state lives in static
 * fields of the other two classes.
 */
package com.example.yjk.zhujiabaomufragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.example.yjk.R;
import com.example.yjk.activity.ZhuJiaBaoMuActivity;
import com.example.yjk.util.Util;

public class ZhuJiaBaoMuZiJiaRenKouFrament extends Fragment {
	private View view;
	private RadioGroup renkou;
	private RadioButton renkou1;
	private RadioButton renkou2;
	private RadioButton renkou3;
	private RadioButton renkou4;
	private View layout = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so its root layout parameters are not
		// resolved against container. init must run after this, because it finds every child
		// through view.
		view = inflater.inflate(R.layout.zhujiabaomuzijiaenkou, null);
		init();
		return view;
	}

	private void init() {
		renkou = (RadioGroup) view.findViewById(R.id.renkou);
		renkou1 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox1);
		renkou2 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox2);
		renkou3 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox3);
		renkou4 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox4);
		// Each branch compares the stored value with an exact label, so a value matching none of
		// the four leaves every button unchecked and both widgets unchanged.
		if (!Util.isEmpty(ZhuJiaBaoMuActivity.renkou)) {
			if (ZhuJiaBaoMuActivity.renkou.equals("二人家庭")) {
				// setChecked runs before the listener is attached further down, so restoring a
				// choice does not also trigger the append-and-strip logic a second time.
				renkou1.setChecked(true);
				// replaceAll takes a regex, but these labels hold no metacharacters and match
				// literally. Removing any existing copy before prefixing keeps one copy in front.
				// For example, "安静，二人家庭，" becomes "二人家庭，安静，".
				String s = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
						.toString().replaceAll("二人家庭，", "");
				// Unlike the listener, this appends the label to renkou without removing the other
				// three labels.
				ZhuJiaBaoMuGeiAYiInfo.renkou.setText(ZhuJiaBaoMuGeiAYiInfo.renkou
						.getText().toString()
						+ "二人家庭");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("二人家庭，" + s);
			}
			if (ZhuJiaBaoMuActivity.renkou.equals("三口之家")) {
				renkou2.setChecked(true);
				String s = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
						.toString().replaceAll("三口之家，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("三口之家，" + s);
				ZhuJiaBaoMuGeiAYiInfo.renkou.setText(ZhuJiaBaoMuGeiAYiInfo.renkou
						.getText().toString()
						+ "三口之家");
			}
			if (ZhuJiaBaoMuActivity.renkou.equals("四口之家")) {
				renkou3.setChecked(true);
				String s = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
						.toString().replaceAll("四口之家，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("四口之家，" + s);
				ZhuJiaBaoMuGeiAYiInfo.renkou.setText(ZhuJiaBaoMuGeiAYiInfo.renkou
						.getText().toString()
						+ "四口之家");
			}
			if (ZhuJiaBaoMuActivity.renkou.equals("五口之家")) {
				renkou4.setChecked(true);
				String s = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
						.toString().replaceAll("五口之家，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("五口之家，" + s);
				ZhuJiaBaoMuGeiAYiInfo.renkou.setText(ZhuJiaBaoMuGeiAYiInfo.renkou
						.getText().toString()
						+ "五口之家");
			}
		}
		renkou.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// For example, renkou "三口之家" and shurukuang "三口之家，安静，". Picking renkou1 first
				// gives "三口之家二人家庭" and then, after stripping, "二人家庭". shurukuang becomes
				// "安静，二人家庭，".
				if (checkedId == renkou1.getId()) {
					ZhuJiaBaoMuGeiAYiInfo.renkou
							.setText(ZhuJiaBaoMuGeiAYiInfo.renkou.getText()
									.toString() + "二人家庭");
					String s = ZhuJiaBaoMuGeiAYiInfo.renkou.getText()
							.toString().replaceAll("三口之家", "");
					s = s.replaceAll("四口之家", "");
					s = s.replaceAll("五口之家", "");
					ZhuJiaBaoMuGeiAYiInfo.renkou.setText(s);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString() + "二人家庭，");
					s = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString().replaceAll("三口之家，", "");
					s = s.replaceAll("四口之家，", "");
					s = s.replaceAll("五口之家，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(s);
					// After setText, the caret is moved to the end so it sits after the rewritten
					// text, where the label was just appended.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				} else if (checkedId == renkou2.getId()) {
					ZhuJiaBaoMuGeiAYiInfo.renkou
							.setText(ZhuJiaBaoMuGeiAYiInfo.renkou.getText()
									.toString() + "三口之家");
					String s = ZhuJiaBaoMuGeiAYiInfo.renkou.getText()
							.toString().replaceAll("二人家庭", "");
					s = s.replaceAll("四口之家", "");
					s = s.replaceAll("五口之家", "");
					ZhuJiaBaoMuGeiAYiInfo.renkou.setText(s);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString() + "三口之家，");
					s = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString().replaceAll("二人家庭，", "");
					s = s.replaceAll("四口之家，", "");
					s = s.replaceAll("五口之家，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(s);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				} else if (checkedId == renkou3.getId()) {
					ZhuJiaBaoMuGeiAYiInfo.renkou
							.setText(ZhuJiaBaoMuGeiAYiInfo.renkou.getText()
									.toString() + "四口之家");
					String s = ZhuJiaBaoMuGeiAYiInfo.renkou.getText()
							.toString().replaceAll("二人家庭", "");
					s = s.replaceAll("三口之家", "");
					s = s.replaceAll("五口之家", "");
					ZhuJiaBaoMuGeiAYiInfo.renkou.setText(s);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString() + "四口之家，");
					s = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString().replaceAll("二人家庭，", "");
					s = s.replaceAll("三口之家，", "");
					s = s.replaceAll("五口之家，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(s);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				} else if (checkedId == renkou4.getId()) {
					ZhuJiaBaoMuGeiAYiInfo.renkou
							.setText(ZhuJiaBaoMuGeiAYiInfo.renkou.getText()
									.toString() + "五口之家");
					String s = ZhuJiaBaoMuGeiAYiInfo.renkou.getText()
							.toString().replaceAll("二人家庭", "");
					s = s.replaceAll("三口之家", "");
					s = s.replaceAll("四口之家", "");
					ZhuJiaBaoMuGeiAYiInfo.renkou.setText(s);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString() + "五口之家，");
					s = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString().replaceAll("二人家庭，", "");
					s = s.replaceAll("三口之家，", "");
					s = s.replaceAll("四口之家，", "");
					// The stripped text replaces shurukuang's contents, and the caret is then
					// moved to the end.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(s);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
	}
}
