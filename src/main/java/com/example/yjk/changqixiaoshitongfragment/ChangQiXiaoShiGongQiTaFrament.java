/*
 * Shows four checkboxes for extra skills and keeps two shared views in step with them.
 * ChangQiXiaoShiGongGeiAYiInfo.haixuyao collects the bare labels, and shurukuang gets each label
 * followed by a full-width comma. onCreateView inflates the layout and attaches the listeners in
 * init. Then, if ChangQiXiaoShiGongActivity.haixuyao is non-empty, checkStringContains ticks the
 * matching boxes. Because the listeners are attached first, restoring a box runs its listener and
 * rewrites the shared views just as a user tap would.
 */
package com.example.yjk.changqixiaoshitongfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.yjk.R;
import com.example.yjk.activity.ChangQiXiaoShiGongActivity;
import com.example.yjk.util.Util;

public class ChangQiXiaoShiGongQiTaFrament extends Fragment{
	 /**
	  * cb1 to cb4 map, in order, to "会带小孩", "会煲汤", "做饭好吃" and "会饲养宠物"; checkStringContains and the
	  * listeners follow the same order.
	  */
	 private CheckBox cb1;
	 private CheckBox cb2;
	 private CheckBox cb3;
	 private CheckBox cb4;
	    
	private View view;
	private View layout = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent. It is kept in a field so init can find the
		// checkboxes in it.
		view = inflater.inflate(R.layout.zhujiabaomuqitayaoqiu, null);
		init();
		// init must run before this check, because checkStringContains uses cb1 to cb4, which init
		// assigns.
		if(!Util.isEmpty(ChangQiXiaoShiGongActivity.haixuyao)){
			checkStringContains();
		}
		return view;
	}
     /**
      * Each label is tested on its own with indexOf, which returns -1 when the label is absent, so
      * any mix of boxes can be restored. For example "会煲汤会饲养宠物" gives j=0 and l=3, which checks
      * cb2 and cb4.
      */
     private void checkStringContains() {
    	 String str1 = "会带小孩";
 		
			String str2 = "会煲汤";
			
			String str3 = "做饭好吃";
			
			String str4 = "会饲养宠物";
			
			int i = ChangQiXiaoShiGongActivity.haixuyao.indexOf(str1);
			int j = ChangQiXiaoShiGongActivity.haixuyao.indexOf(str2);
			int k = ChangQiXiaoShiGongActivity.haixuyao.indexOf(str3);
			int l = ChangQiXiaoShiGongActivity.haixuyao.indexOf(str4);
			// setChecked(true) calls the listener only when the box was unchecked; a box that is
			// already ticked is left alone and its text is not touched.
			if(i!=-1){
				      cb1.setChecked(true);
				     
			}
			if(j!=-1){
				cb2.setChecked(true);
			}
			if(k!=-1){
				cb3.setChecked(true);
			}
			if(l!=-1){
				cb4.setChecked(true);
			}
	}

	@SuppressWarnings("unused")
	private void init() {
    	 cb1 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox);
		 cb2 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox2);
		 cb3 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox3);
		 cb4 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox4);
		
		// When checked, the bare label is appended to haixuyao, and any copy of "会带小孩，" is removed
		// from shurukuang before one is put at the front. For example "35岁以内，" becomes
		// "会带小孩，35岁以内，". When unchecked, every occurrence is removed from both views. None of the
		// patterns holds regex metacharacters, so replaceAll matches them literally.
		cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				 if(isChecked){
					 ChangQiXiaoShiGongGeiAYiInfo.haixuyao.setText(ChangQiXiaoShiGongGeiAYiInfo.haixuyao.getText().toString()+"会带小孩");
					 String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会带小孩，", "");
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("会带小孩，"+str);
					 // Puts the cursor at the end of the rewritten input.
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				 }else{
					 String s = ChangQiXiaoShiGongGeiAYiInfo.haixuyao.getText().toString().replaceAll("会带小孩", "");
					 ChangQiXiaoShiGongGeiAYiInfo.haixuyao.setText(s);
					 String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会带小孩，", "");
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(str);
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				 }
			}
		});
		
		// Same check and uncheck steps as cb1, for "会煲汤".
		cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				 if(isChecked){
					 ChangQiXiaoShiGongGeiAYiInfo.haixuyao.setText(ChangQiXiaoShiGongGeiAYiInfo.haixuyao.getText().toString()+"会煲汤");
					 String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会煲汤，", "");
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("会煲汤，"+str);
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				 }else{
					 String s = ChangQiXiaoShiGongGeiAYiInfo.haixuyao.getText().toString().replaceAll("会煲汤", "");
					 ChangQiXiaoShiGongGeiAYiInfo.haixuyao.setText(s);
					 String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会煲汤，", "");
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(str);
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				 }
			}
		});
		
		// Same steps for "做饭好吃"; the comma form goes into shurukuang and the bare form into
		// haixuyao.
		cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				 if(isChecked){
					 ChangQiXiaoShiGongGeiAYiInfo.haixuyao.setText(ChangQiXiaoShiGongGeiAYiInfo.haixuyao.getText().toString()+"做饭好吃");
					 String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("做饭好吃，", "");
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("做饭好吃，"+str);
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				 }else{
					 String s = ChangQiXiaoShiGongGeiAYiInfo.haixuyao.getText().toString().replaceAll("做饭好吃", "");
					 ChangQiXiaoShiGongGeiAYiInfo.haixuyao.setText(s);
					 String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("做饭好吃，", "");
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(str);
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				 }
			}
		});
		
		// Same steps for "会饲养宠物", the last of the four labels checkStringContains restores.
		cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				 if(isChecked){
					 ChangQiXiaoShiGongGeiAYiInfo.haixuyao.setText(ChangQiXiaoShiGongGeiAYiInfo.haixuyao.getText().toString()+"会饲养宠物");
					 String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会饲养宠物，", "");
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("会饲养宠物，"+str);
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				 }else{
					 String s = ChangQiXiaoShiGongGeiAYiInfo.haixuyao.getText().toString().replaceAll("会饲养宠物", "");
					 ChangQiXiaoShiGongGeiAYiInfo.haixuyao.setText(s);
					 String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会饲养宠物，", "");
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(str);
					 ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				 }
			}
		});
	}
}
