/*
 * Lets the user pick one of three age ranges with a radio group and mirrors the choice into two
 * static text views of ZhuJiaBaoMuGeiAYiInfo. Its nianling view holds the bare range, and
 * shurukuang holds the range followed by a full-width comma among other phrases. onCreateView
 * inflates the layout and calls init. init first restores the checked button from the static
 * ZhuJiaBaoMuActivity.nianling and then registers the change listener. Those static views are read
 * without null checks, so they must exist before init runs or a button is clicked.
 */
package com.example.yjk.zhujiabaomufragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.ZhuJiaBaoMuActivity;
import com.example.yjk.util.Util;

public class ZhuJiaBaoMuNianLingFrament extends Fragment{
	private View view;
	private View layout=null;
	private RadioGroup nianling;  //年龄
	private RadioButton nianling1;
	private RadioButton nianling2;
	private RadioButton nianling3;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.zhujiabaomunianling, null);
		init();
		return view;
	}
	/**
	 * Restoring happens before the listener is attached, so setChecked here does not run the
	 * listener's append-and-strip logic. The text views are updated directly in each matching
	 * branch instead.
	 */
	private void init(){
		nianling = (RadioGroup)view.findViewById(R.id.nianling);		//年龄
		nianling1 = (RadioButton)view.findViewById(R.id.nianling1);
		nianling2 = (RadioButton)view.findViewById(R.id.nianling2);
		nianling3 = (RadioButton)view.findViewById(R.id.nianling3);
		if (!Util.isEmpty(ZhuJiaBaoMuActivity.nianling)) {
			if(ZhuJiaBaoMuActivity.nianling.equals("35岁以内")){
				nianling1.setChecked(true);
				// Removing any existing copy before prepending keeps the phrase once and at the
				// front: shurukuang "会煲汤，35岁以内，" becomes "会煲汤，" and then "35岁以内，会煲汤，".
				String text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("35岁以内，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("35岁以内，"+text);
				// Here the existing nianling text is kept and the label is appended to it.
				ZhuJiaBaoMuGeiAYiInfo.nianling.setText(ZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"35岁以内");
			}
			if(ZhuJiaBaoMuActivity.nianling.equals("35-48岁")){
				nianling2.setChecked(true);
				String text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("35-48岁，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("35-48岁，"+text);
				ZhuJiaBaoMuGeiAYiInfo.nianling.setText(ZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"35-48岁");
			}
			if(ZhuJiaBaoMuActivity.nianling.equals("48岁以上")){
				nianling3.setChecked(true);
				String text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("48岁以上，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("48岁以上，"+text);
				ZhuJiaBaoMuGeiAYiInfo.nianling.setText(ZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"48岁以上");
			}
		}
		// Each branch appends the chosen label and then strips the other two, so only the new
		// range remains of the three. With nianling "35-48岁", choosing nianling1 gives
		// "35-48岁35岁以内" and then "35岁以内" after stripping.
		nianling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == nianling1.getId()) {
					ZhuJiaBaoMuGeiAYiInfo.nianling.setText(ZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"35岁以内");
					String text = ZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString().replaceAll("35-48岁", "");
					text = text.replaceAll("48岁以上", "");
					ZhuJiaBaoMuGeiAYiInfo.nianling.setText(text);
					// shurukuang gets the same treatment with the comma form, so surrounding
					// phrases from other fragments are left in place.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()+"35岁以内，");
					text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("35-48岁，", "");
					text = text.replaceAll("48岁以上，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(text);
					// Moves the cursor to the end of the rewritten text so further typing
					// continues after the phrases.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				} else if (checkedId == nianling2.getId()) {
					ZhuJiaBaoMuGeiAYiInfo.nianling.setText(ZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"35-48岁");
					String text = ZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString().replaceAll("35岁以内", "");
					text = text.replaceAll("48岁以上", "");
					ZhuJiaBaoMuGeiAYiInfo.nianling.setText(text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()+"35-48岁，");
					text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("35岁以内，", "");
					text = text.replaceAll("48岁以上，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				} else if (checkedId == nianling3.getId()) {
					ZhuJiaBaoMuGeiAYiInfo.nianling.setText(ZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"48岁以上");
					String text = ZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString().replaceAll("35岁以内", "");
					text = text.replaceAll("35-48岁", "");
					ZhuJiaBaoMuGeiAYiInfo.nianling.setText(text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()+"48岁以上，");
					text = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("35岁以内，", "");
					text = text.replaceAll("35-48岁，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(text);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
	}
}
