/*
 * Shows the single-choice age range for the request and keeps the shared label
 * YuErSaoGeiAYiInfo.nianling and input box shurukuang matching the selected button. init restores
 * a range already stored in YuErSaoActivity.nianling, writing it into both widgets itself, and
 * only afterwards attaches the group listener. On each change the listener appends the chosen
 * range and removes the other two, so the label and input box each hold one range.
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

public class YuErSaoNianLingFrament extends Fragment {
	private View view;
	private RadioGroup nianling;
	/**
	 * One button per age range; the listener tells them apart by comparing checkedId with each
	 * button's id.
	 */
	private RadioButton nianling1,nianling2,nianling3;
	private View layout = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.yuersaonianling, null);
		init();
		return view;
	}
	private void init() {
		nianling = (RadioGroup) view.findViewById(R.id.nianling);
		nianling1 = (RadioButton) view.findViewById(R.id.nianling1);
		nianling2 = (RadioButton) view.findViewById(R.id.nianling2);
		nianling3 = (RadioButton) view.findViewById(R.id.nianling3);

		// Only the three exact labels are recognised. Because the listener is attached later,
		// setChecked triggers no callback here, so both widgets are filled directly.
		if (!Util.isEmpty(YuErSaoActivity.nianling)) {
			if (YuErSaoActivity.nianling.equals("35岁以内")) {
				nianling1.setChecked(true);
				YuErSaoGeiAYiInfo.nianling.setText(YuErSaoGeiAYiInfo.nianling.getText().toString() + "35岁以内");
				String s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
				// Removing first keeps a single 35岁以内， at the front of the input box.
				s=s.replaceAll("35岁以内，", "");
				YuErSaoGeiAYiInfo.shurukuang.setText("35岁以内，"+s);
			}
			if (YuErSaoActivity.nianling.equals("35-48岁")) {
				nianling2.setChecked(true);
				YuErSaoGeiAYiInfo.nianling.setText(YuErSaoGeiAYiInfo.nianling.getText().toString() + "35-48岁");
				String s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
				s=s.replaceAll("35-48岁，", "");
				YuErSaoGeiAYiInfo.shurukuang.setText("35-48岁，"+s);
			}
			if (YuErSaoActivity.nianling.equals("48岁以上")) {
				nianling3.setChecked(true);
				YuErSaoGeiAYiInfo.nianling.setText(YuErSaoGeiAYiInfo.nianling.getText().toString() + "48岁以上");
				String s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
				s=s.replaceAll("48岁以上，", "");
				YuErSaoGeiAYiInfo.shurukuang.setText("48岁以上，"+s);
			}
		}
		
		nianling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == nianling1.getId()) {
					// Append, then strip both other ranges so the label holds one: 48岁以上 becomes
					// 48岁以上35岁以内 and then 35岁以内.
					YuErSaoGeiAYiInfo.nianling.setText(YuErSaoGeiAYiInfo.nianling.getText().toString() + "35岁以内");
					String s = YuErSaoGeiAYiInfo.nianling.getText().toString();
					// The hyphen in 35-48岁 sits outside a character class, so replaceAll matches
					// it literally.
					s=s.replaceAll("35-48岁", "");
					s=s.replaceAll("48岁以上", "");
					YuErSaoGeiAYiInfo.nianling.setText(s);
					//输入框
					YuErSaoGeiAYiInfo.shurukuang.setText(YuErSaoGeiAYiInfo.shurukuang.getText().toString() + "35岁以内，");
					s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					// Each range is removed with its trailing full-width comma, as the append
					// wrote it: 会辅食，35-48岁， gains 35岁以内， and ends as 会辅食，35岁以内，.
					s=s.replaceAll("35-48岁，", "");
					s=s.replaceAll("48岁以上，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(s);
					// Cursor moves to the end so typing continues after the tags.
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());				
				}else if (checkedId == nianling2.getId()) {
					// The 35-48岁 branch mirrors the first: append, then remove 35岁以内 and 48岁以上
					// from both widgets.
					YuErSaoGeiAYiInfo.nianling.setText(YuErSaoGeiAYiInfo.nianling.getText().toString() + "35-48岁");
					String s = YuErSaoGeiAYiInfo.nianling.getText().toString();
					s=s.replaceAll("35岁以内", "");
					s=s.replaceAll("48岁以上", "");
					YuErSaoGeiAYiInfo.nianling.setText(s);
					//输入框
					YuErSaoGeiAYiInfo.shurukuang.setText(YuErSaoGeiAYiInfo.shurukuang.getText().toString() + "35-48岁，");
					s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("35岁以内，", "");
					s=s.replaceAll("48岁以上，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}else if (checkedId == nianling3.getId()) {
					// The 48岁以上 branch follows the same order, removing the two lower ranges.
					YuErSaoGeiAYiInfo.nianling.setText(YuErSaoGeiAYiInfo.nianling.getText().toString() + "48岁以上");
					String s = YuErSaoGeiAYiInfo.nianling.getText().toString();
					s=s.replaceAll("35岁以内", "");
					s=s.replaceAll("35-48岁", "");
					YuErSaoGeiAYiInfo.nianling.setText(s);
					//输入框
					YuErSaoGeiAYiInfo.shurukuang.setText(YuErSaoGeiAYiInfo.shurukuang.getText().toString() + "48岁以上，");
					s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("35岁以内，", "");
					s=s.replaceAll("35-48岁，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}
				
			}
		});
	}

}
