/*
 * Lets the user tick four extra skills and mirrors each tick into two widgets held as static
 * fields on YuErSaoGeiAYiInfo: the summary label haixuyao and the input box shurukuang.
 * onCreateView inflates the layout and then runs init, which binds one listener to each checkbox;
 * only these listeners touch the shared widgets. Checking a box appends its bare phrase to the
 * label and puts "phrase，" at the front of the input box, and unchecking strips every copy from
 * both. The YuErSaoGeiAYiInfo widgets must already exist before any box changes state, since each
 * listener dereferences them directly.
 */
package com.example.yjk.yuersaofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.yjk.R;

public class YuErSaoHaiXuYaoYuErSaoFrament extends Fragment {
	/**
	 * Inflated root; init looks the checkboxes up inside it, so it must be assigned before init
	 * runs.
	 */
	private View view;
	private CheckBox cb1,cb2,cb3,cb4;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.yuersaohaixuyao, null);
		init();
		return view;
	}
	private void init() {
		cb1 = (CheckBox) view.findViewById(R.id.yuersaohaixuyaocheckbox1);
		cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// The label gets the phrase with no separator, so two ticked boxes read
					// 会辅食会早教; unchecking removes the phrase wherever it sits.
					YuErSaoGeiAYiInfo.haixuyao.setText(YuErSaoGeiAYiInfo.haixuyao.getText().toString() + "会辅食");
					//输入框输入
					String s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					// Removing any earlier copy before prepending keeps the phrase once in the
					// input box: 可带睡， becomes 会辅食，可带睡，, and a second tick still leaves one 会辅食，.
					s=s.replaceAll("会辅食，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText("会辅食，"+s);
					// Moves the cursor to the end after the text is replaced, so further typing
					// lands after the tags.
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				} else {
					//显示字符串删除
					String s = YuErSaoGeiAYiInfo.haixuyao.getText().toString();
					// replaceAll takes a regex, but the phrase has no special characters, so it
					// matches literally and every copy is removed.
					s=s.replaceAll("会辅食", "");
					YuErSaoGeiAYiInfo.haixuyao.setText(s);
					//输入框字符串删除
					s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					// The input box copy carries the full-width comma, so phrase and comma go
					// together: 会辅食，可带睡， leaves 可带睡，.
					s=s.replaceAll("会辅食，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}
				
			}
		});
		// Same pattern as cb1, for the phrase 会早教.
		cb2 = (CheckBox) view.findViewById(R.id.yuersaohaixuyaocheckbox2);
		cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					YuErSaoGeiAYiInfo.haixuyao.setText(YuErSaoGeiAYiInfo.haixuyao.getText().toString() + "会早教");
					//输入框输入
					String s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("会早教，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText("会早教，"+s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				} else {
					String s = YuErSaoGeiAYiInfo.haixuyao.getText().toString();
					s=s.replaceAll("会早教", "");
					YuErSaoGeiAYiInfo.haixuyao.setText(s);
					//输入框删除
					s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("会早教，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}
				
			}
		});
		// Same pattern as cb1, for the phrase 可辅助家务.
		cb3 = (CheckBox) view.findViewById(R.id.yuersaohaixuyaocheckbox3);
		cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					YuErSaoGeiAYiInfo.haixuyao.setText(YuErSaoGeiAYiInfo.haixuyao.getText().toString() + "可辅助家务");
					//输入框输入
					String s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("可辅助家务，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText("可辅助家务，"+s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				} else {
					String s = YuErSaoGeiAYiInfo.haixuyao.getText().toString();
					s=s.replaceAll("可辅助家务", "");
					YuErSaoGeiAYiInfo.haixuyao.setText(s);
					//输入框删除
					s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("可辅助家务，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}
				
			}
		});
		// Same pattern as cb1, for the phrase 可带睡.
		cb4 = (CheckBox) view.findViewById(R.id.yuersaohaixuyaocheckbox4);
		cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					YuErSaoGeiAYiInfo.haixuyao.setText(YuErSaoGeiAYiInfo.haixuyao.getText().toString() + "可带睡");
					//输入框输入
					String s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("可带睡，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText("可带睡，"+s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				} else {
					String s = YuErSaoGeiAYiInfo.haixuyao.getText().toString();
					s=s.replaceAll("可带睡", "");
					YuErSaoGeiAYiInfo.haixuyao.setText(s);
					//输入框删除
					s = YuErSaoGeiAYiInfo.shurukuang.getText().toString();
					s=s.replaceAll("可带睡，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(s);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}
				
			}
		});
	}
}
