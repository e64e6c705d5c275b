/*
 * Keeps four checkboxes of care options in step with two text fields held statically by
 * LaoRenPeiHuGeiAYiInfo: haixuyao, which collects the bare option texts, and shurukuang, an
 * editable field holding comma-terminated entries. onCreateView inflates the layout, then init
 * binds the boxes and attaches a listener to each. Only after that, if
 * LaoRenPeiHuActivity.haixuyao holds a saved selection, checkStringContains re-checks the matching
 * boxes. Each listener adds its option to both fields when checked and strips it from both when
 * unchecked.
 */
package com.example.yjk.laorenpeihufragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.example.yjk.R;
import com.example.yjk.activity.LaoRenPeiHuActivity;
import com.example.yjk.util.Util;

public class LaoRenPeiHuHaiXuYaoFrament extends Fragment {
	private View view;
	private CheckBox cb1;
	private CheckBox cb2;
	private CheckBox cb3;
	private CheckBox cb4;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		 view = inflater.inflate(R.layout.laorenpeihuhaixuyao, null);
		 // init must run before checkStringContains: setChecked fires the listeners only once they
		 // are attached, and that copies a restored selection into haixuyao and shurukuang.
		 init();
		 if (!Util.isEmpty(LaoRenPeiHuActivity.haixuyao)) {
			checkStringContains();
		}
		 return view;
	}
	// Checks the boxes whose option text appears in the saved selection
	private void checkStringContains() {
		String str = LaoRenPeiHuActivity.haixuyao;
		String  substr1 = "需喂食喂药"; 
	    String  substr2 = "需处理污物";
	    String  substr3 = "需洗澡擦身"; 
	    String  substr4 = "需按摩推拿";
	    // indexOf is a plain substring search, so order and separators in the saved string don't
	    // matter; "需洗澡擦身需喂食喂药" yields i1 and i3 not equal to -1, checking cb1 and cb3.
	    int i1 = str.indexOf(substr1);
	    int i2 = str.indexOf(substr2);
	    int i3 = str.indexOf(substr3);
	    int i4 = str.indexOf(substr4);
	    
	    if (i1!=-1) {
			cb1.setChecked(true);
		}
	    if (i2!=-1) {
	    	cb2.setChecked(true);
	    }
	    if (i3!=-1) {
	    	cb3.setChecked(true);
	    }
	    if (i4!=-1) {
	    	cb4.setChecked(true);
	    }
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
	}
	private void init() {
		cb1 = (CheckBox) view.findViewById(R.id.laorenhaixuyaocheckbox1);
		cb2 = (CheckBox) view.findViewById(R.id.laorenhaixuyaocheckbox2);
		cb3 = (CheckBox) view.findViewById(R.id.laorenhaixuyaocheckbox3);
		cb4 = (CheckBox) view.findViewById(R.id.laorenhaixuyaocheckbox4);
		
		// All four listeners follow this same pattern and differ only in their option text.
		cb1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// The test looks for the comma-terminated form, because that is how entries
					// are written into shurukuang.
					boolean flag = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().contains("需喂食喂药，");
						
					if (!flag) {
						// haixuyao gets the bare text appended, while shurukuang gets the entry
						// put at the front; with shurukuang "男保姆，" the result is "需喂食喂药，男保姆，".
						LaoRenPeiHuGeiAYiInfo.haixuyao.setText(LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString()+"需喂食喂药");
						String s = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("需喂食喂药，", "");
						LaoRenPeiHuGeiAYiInfo.shurukuang.setText("需喂食喂药，"+s);
						// Rebuilding the text with setText moves the caret, so it is put back at
						// the end of the field.
						LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
					} else if (!LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString().contains("需喂食喂药")) {
						LaoRenPeiHuGeiAYiInfo.haixuyao.setText(LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString()+"需喂食喂药");
					}
				}else {
					// Unchecking removes every occurrence from both fields; replaceAll treats its
					// argument as a regex, but these option texts contain no special characters,
					// so they match literally.
					String s = LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString().replaceAll("需喂食喂药", "");
					LaoRenPeiHuGeiAYiInfo.haixuyao.setText(s);
					String s1 = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("需喂食喂药，", "");
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(s1);
					LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		// Same handling as cb1, for the option "需处理污物".
		cb2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					boolean flag = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().contains("需处理污物，");
				
					if (!flag) {
						LaoRenPeiHuGeiAYiInfo.haixuyao.setText(LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString()+"需处理污物");
						String s2 = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("需处理污物，", "");
						LaoRenPeiHuGeiAYiInfo.shurukuang.setText("需处理污物，"+s2);
						LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
					} else if (!LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString().contains("需处理污物")) {
						LaoRenPeiHuGeiAYiInfo.haixuyao.setText(LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString()+"需处理污物");
					}
				}else {
					String s3 = LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString().replaceAll("需处理污物", "");
					LaoRenPeiHuGeiAYiInfo.haixuyao.setText(s3);
					String s4 = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("需处理污物，", "");
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(s4);
					LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		// Same handling as cb1, for the option "需洗澡擦身".
		cb3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					boolean flag = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().contains("需洗澡擦身，");
					 
					if (!flag) {
						LaoRenPeiHuGeiAYiInfo.haixuyao.setText(LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString()+"需洗澡擦身");
						String s5 = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("需洗澡擦身，", "");
						LaoRenPeiHuGeiAYiInfo.shurukuang.setText("需洗澡擦身，"+s5);
						LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
					} else if (!LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString().contains("需洗澡擦身")) {
						LaoRenPeiHuGeiAYiInfo.haixuyao.setText(LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString()+"需洗澡擦身");
					}
				}else {
					
					String s6 = LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString().replaceAll("需洗澡擦身", "");
					LaoRenPeiHuGeiAYiInfo.haixuyao.setText(s6);
					String s7 = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("需洗澡擦身，", "");
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(s7);
					LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		// Same handling as cb1, for the option "需按摩推拿".
		cb4.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					boolean flag = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().contains("需按摩推拿，");
		       
					if (!flag) {
						LaoRenPeiHuGeiAYiInfo.haixuyao.setText(LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString()+"需按摩推拿");
						String s8 = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("需按摩推拿，", "");
						LaoRenPeiHuGeiAYiInfo.shurukuang.setText("需按摩推拿，"+s8);
						LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
					} else if (!LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString().contains("需按摩推拿")) {
						LaoRenPeiHuGeiAYiInfo.haixuyao.setText(LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString()+"需按摩推拿");
					}
				}else {
					String s9 = LaoRenPeiHuGeiAYiInfo.haixuyao.getText().toString().replaceAll("需按摩推拿", "");
					LaoRenPeiHuGeiAYiInfo.haixuyao.setText(s9);
					String s10 = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("需按摩推拿，", "");
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(s10);
					LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
}
}
