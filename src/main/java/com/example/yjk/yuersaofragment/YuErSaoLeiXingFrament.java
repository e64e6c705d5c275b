/*
 * Shows the single-choice service type, 住家 or 白班, and keeps the shared label
 * YuErSaoGeiAYiInfo.leixing and input box shurukuang in step with it. init first restores a choice
 * already held in YuErSaoActivity.leixing and writes it to both widgets by hand. It then registers
 * the group listener, which on each change adds the new phrase and strips the other one, so only
 * one type remains.
 */
package com.example.yjk.yuersaofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.YuErSaoActivity;
import com.example.yjk.util.Util;

public class YuErSaoLeiXingFrament extends Fragment {
	private View view;
	private RadioGroup leixing;
	private RadioButton zhujia,baiban;
	private View layout = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.yuersaoleixing, null);
		init();
		return view;
	}
	private void init() {
		leixing = (RadioGroup) view.findViewById(R.id.leixing);
		zhujia = (RadioButton) view.findViewById(R.id.zhujia);
		baiban = (RadioButton) view.findViewById(R.id.baiban);
		
		// The preset is applied before the listener is attached, so setChecked fires no callback
		// here and the widget text must be written directly; any value other than the two labels
		// is ignored.
		if (!Util.isEmpty(YuErSaoActivity.leixing)) {
			if (YuErSaoActivity.leixing.equals("住家")) {
				zhujia.setChecked(true);
				YuErSaoGeiAYiInfo.leixing.setText(YuErSaoGeiAYiInfo.leixing.getText().toString() + "住家");
				String s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
				// Drops an existing 住家， before prepending, so the input box keeps a single copy at
				// the front.
				s=s.replaceAll("住家，", "");
				YuErSaoGeiAYiInfo.shurukuang.setText("住家，"+s);
			}
			if (YuErSaoActivity.leixing.equals("白班")) {
				baiban.setChecked(true);
				YuErSaoGeiAYiInfo.leixing.setText(YuErSaoGeiAYiInfo.leixing.getText().toString() + "白班");
				String s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
				s=s.replaceAll("白班，", "");
				YuErSaoGeiAYiInfo.shurukuang.setText("白班，"+s);
			}
		}

		
		leixing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == zhujia.getId()) {
					// Appending first and then removing the other type leaves only the new one:
					// label 白班 becomes 白班住家 and then 住家.
					YuErSaoGeiAYiInfo.leixing.setText(YuErSaoGeiAYiInfo.leixing.getText().toString() + "住家");
					String s = YuErSaoGeiAYiInfo.leixing.getText().toString();
					s=s.replaceAll("白班", "");
					YuErSaoGeiAYiInfo.leixing.setText(s);
					//输入框
					YuErSaoGeiAYiInfo.shurukuang.setText(YuErSaoGeiAYiInfo.shurukuang.getText().toString() + "住家，");
					s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("白班，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}else if (checkedId == baiban.getId()) {
					YuErSaoGeiAYiInfo.leixing.setText(YuErSaoGeiAYiInfo.leixing.getText().toString() + "白班");
					String s = YuErSaoGeiAYiInfo.leixing.getText().toString();
					s=s.replaceAll("住家", "");
					YuErSaoGeiAYiInfo.leixing.setText(s);
					//输入框
					YuErSaoGeiAYiInfo.shurukuang.setText(YuErSaoGeiAYiInfo.shurukuang.getText().toString() + "白班，");
					s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("住家，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}
				
			}
		});
	}

}
