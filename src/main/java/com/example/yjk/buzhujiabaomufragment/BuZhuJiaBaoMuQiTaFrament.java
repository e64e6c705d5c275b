/*
 * Wires four extra-skill checkboxes to two static text views of BuZhuJiaBaoMuGeiAYiInfo: the
 * summary `haixuyao` and the input box `shurukuang`. Checking a box appends its phrase to the
 * summary and moves the comma-terminated phrase to the front of the input. Unchecking removes
 * every copy of the phrase from the summary and every copy of the phrase plus comma from the
 * input. All four listeners follow the same pattern and differ only in the phrase. No state is
 * kept here beyond the boxes' own checked state and those shared views.
 */
package com.example.yjk.buzhujiabaomufragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.yjk.R;

public class BuZhuJiaBaoMuQiTaFrament extends Fragment {
	private View view;
	private View layout = null;
	private CheckBox cb1;
	private CheckBox cb2;
	private CheckBox cb3;
	private CheckBox cb4;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent. init must follow because it finds the boxes inside view.
		view = inflater.inflate(R.layout.zhujiabaomuqitayaoqiu, null);
		init();
		return view;
	}

	private void init() {
		// Each of the four ids pairs with one listener below. If an id is missing, findViewById
		// returns null and setting the listener throws.
		cb1 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox);
		cb2 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox2);
		cb3 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox3);
		cb4 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox4);

		cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// The phrase is appended with no separator, so "会煲汤" followed by "会带小孩" gives
					// "会煲汤会带小孩".
					BuZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(BuZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString() + "会带小孩");
					String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
					// The phrase is stripped first and then put at the front, which keeps one copy
					// at the start of the input. For example, "会煲汤，会带小孩，" becomes "会带小孩，会煲汤，".
					str = str.replaceAll("会带小孩，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("会带小孩，"+str);
					// Places the cursor after the last character, since the text was just
					// replaced.
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				} 
				else {
					// replaceAll removes every copy, so the summary drops the phrase even if it
					// was appended more than once.
					String str = BuZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString().replaceAll("会带小孩", "");
					BuZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(str);
					// Only the phrase with its trailing comma is removed from the input, matching
					// the form it was added in.
					String des = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("会带小孩，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(des);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// The same pattern as cb1, with "会煲汤".
		cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					BuZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(BuZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString() + "会煲汤");
					String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
					str = str.replaceAll("会煲汤，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("会煲汤，"+str);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				} 
				else {
					String str = BuZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString().replaceAll("会煲汤", "");
					BuZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(str);
					String des = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("会煲汤，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(des);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// The same pattern as cb1, with "做饭好吃".
		cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					BuZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(BuZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString() + "做饭好吃");
					String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
					str = str.replaceAll("做饭好吃，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("做饭好吃，"+str);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				} 
				else {
					String str = BuZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString().replaceAll("做饭好吃", "");
					BuZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(str);
					String des = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("做饭好吃，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(des);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// The same pattern as cb1, with "会饲养宠物".
		cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					BuZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(BuZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString() + "会饲养宠物");
					String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
					str = str.replaceAll("会饲养宠物，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("会饲养宠物，"+str);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				} 
				else {
					String str = BuZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString().replaceAll("会饲养宠物", "");
					BuZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(str);
					// Removes the comma-terminated phrase wherever it sits, so it does not matter
					// where other boxes placed it.
					String des = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("会饲养宠物，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(des);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
	}
}
