/*
 * Four check boxes for extra skills (child care, soup, cooking, pets) keep two static text views
 * of ZhuJiaBaoMuGeiAYiInfo in step with their checked state. Checking a box appends its bare label
 * to haixuyao and puts the label plus a full-width comma at the front of shurukuang. Unchecking
 * removes both forms again. The four listeners share this pattern and differ only in the phrase,
 * so adding a skill means a new box with a matching pair of strings. Nothing is restored from
 * earlier state, so the boxes start as the layout sets them.
 */
package com.example.yjk.zhujiabaomufragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.yjk.R;

public class ZhuJiaBaoMuQiTaFrament extends Fragment{
	private View view;
	private View layout = null;
	private CheckBox cb1;   //带小孩
	private CheckBox cb2;   //煲汤
	private CheckBox cb3;   //做饭
	private CheckBox cb4;   //饲养
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.zhujiabaomuqitayaoqiu, null);
		init();
		return view;
	}
	/**
	 * The listeners read ZhuJiaBaoMuGeiAYiInfo.haixuyao and shurukuang without null checks, so
	 * both must exist before any box is toggled.
	 */
	private void init(){
		cb1 = (CheckBox)view.findViewById(R.id.zhujiabaomuqitacheckbox);   //带小孩
		cb2 = (CheckBox)view.findViewById(R.id.zhujiabaomuqitacheckbox2);		//煲汤
		cb3 = (CheckBox)view.findViewById(R.id.zhujiabaomuqitacheckbox3);		//做饭
		cb4 = (CheckBox)view.findViewById(R.id.zhujiabaomuqitacheckbox4);		//饲养
		cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					ZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(ZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString()+"会带小孩");
					// Stripping the phrase before prepending keeps it once and moves it to the
					// front: shurukuang "会煲汤，" becomes "会带小孩，会煲汤，".
					String text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("会带小孩，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("会带小孩，"+text);
					// Keeps the cursor at the end of shurukuang after its text is replaced.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					// replaceAll removes every occurrence, so the label leaves haixuyao and the
					// comma form leaves shurukuang wherever they sit.
					String text = ZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString().replaceAll("会带小孩", "");
					ZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(text);
					text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("会带小孩，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					// Same pattern as the child-care box: with shurukuang "会带小孩，", checking gives
					// "会煲汤，会带小孩，", while haixuyao only has "会煲汤" appended.
					ZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(ZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString()+"会煲汤");
					String text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("会煲汤，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("会煲汤，"+text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					// The bare label and the comma form are removed separately because the two
					// views store different forms of the phrase.
					String text = ZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString().replaceAll("会煲汤", "");
					ZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(text);
					text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("会煲汤，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					// The label is a whole phrase, so the bare form in haixuyao and the comma form
					// in shurukuang both use the full four characters.
					ZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(ZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString()+"做饭好吃");
					String text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("做饭好吃，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("做饭好吃，"+text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String text = ZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString().replaceAll("做饭好吃", "");
					ZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(text);
					// Only the exact phrase with its comma is removed, so neighbouring phrases
					// from other boxes or fragments stay intact.
					text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("做饭好吃，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					// Checking appends to haixuyao with no separator, so with the soup box already
					// checked it reads "会煲汤会饲养宠物".
					ZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(ZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString()+"会饲养宠物");
					String text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("会饲养宠物，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("会饲养宠物，"+text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String text = ZhuJiaBaoMuGeiAYiInfo.haixuyao.getText().toString().replaceAll("会饲养宠物", "");
					ZhuJiaBaoMuGeiAYiInfo.haixuyao.setText(text);
					// After unchecking, shurukuang "会饲养宠物，会煲汤，" becomes "会煲汤，".
					text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("会饲养宠物，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
	}
}
