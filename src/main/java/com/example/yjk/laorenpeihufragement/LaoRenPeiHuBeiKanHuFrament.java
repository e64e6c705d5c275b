/*
 * Lets the user pick one of three self-care levels with radio buttons. It keeps that choice, as a
 * single label, in the static beikanhu and shurukuang EditTexts of LaoRenPeiHuGeiAYiInfo, the
 * activity hosting this page. On creation it restores a saved choice from
 * LaoRenPeiHuActivity.beikanhu. After that, each new selection appends its label and strips the
 * other two, so switching back and forth leaves one label rather than a growing list. It relies on
 * the host activity having assigned those static fields before this view is built.
 */
package com.example.yjk.laorenpeihufragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.LaoRenPeiHuActivity;
import com.example.yjk.util.Util;

public class LaoRenPeiHuBeiKanHuFrament extends Fragment {
	public LaoRenPeiHuBeiKanHuFrament() {
		
	}
	private View view;
    
	private RadioGroup beikanhu;
	private RadioButton zili;
	private RadioButton banzili;
	private RadioButton buzili;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.laorenpeihubeikanhu, null);
		// init looks views up inside view, so it must run after the inflate above.
		init();
		return view;
	}
	public void setUserVisibleHint(boolean isVisibleToUser){
    	super.setUserVisibleHint(isVisibleToUser);
    }
   
	private void init(){
		beikanhu = (RadioGroup) view.findViewById(R.id.beikanhu);
		zili = (RadioButton) view.findViewById(R.id.zili);
		banzili = (RadioButton) view.findViewById(R.id.banzili);
		buzili = (RadioButton) view.findViewById(R.id.buzili);
		
		// Restoring happens only when the stored text equals one of the three labels exactly; any
		// other text leaves every button unchecked. Here only the beikanhu field gets the label,
		// not shurukuang.
		if (!Util.isEmpty(LaoRenPeiHuActivity.beikanhu)) {
			if (LaoRenPeiHuActivity.beikanhu.equals("自理，")) {
				// The checked-change listener is attached after this block, so restoring a check
				// here does not also run the append-and-strip logic below.
				zili.setChecked(true);
				LaoRenPeiHuGeiAYiInfo.beikanhu.setText(LaoRenPeiHuGeiAYiInfo.beikanhu.getText().toString() + "自理，");
			}
			if (LaoRenPeiHuActivity.beikanhu.equals("半自理,")) {
				banzili.setChecked(true);
				LaoRenPeiHuGeiAYiInfo.beikanhu.setText(LaoRenPeiHuGeiAYiInfo.beikanhu.getText().toString() +  "半自理,");
			}
			if (LaoRenPeiHuActivity.beikanhu.equals("不自理.")) {
				buzili.setChecked(true);
				LaoRenPeiHuGeiAYiInfo.beikanhu.setText(LaoRenPeiHuGeiAYiInfo.beikanhu.getText().toString() +  "不自理.");
			}
		}
		// Each branch appends the chosen label, then removes the other two labels: first in
		// beikanhu, then in shurukuang. replaceAll takes a regular expression, so the '.' in
		// "不自理." matches any one character.
		beikanhu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == zili.getId()) {
					LaoRenPeiHuGeiAYiInfo.beikanhu.setText(LaoRenPeiHuGeiAYiInfo.beikanhu.getText().toString() + "自理，");
					// Example: "半自理," becomes "半自理,自理，". Removing "半自理," then leaves "自理，", and
					// there is no "不自理" to remove.
					String s1 = LaoRenPeiHuGeiAYiInfo.beikanhu.getText().toString().replaceAll("半自理,", "");
					String s2 = s1;
					s2 = s2.replaceAll("不自理.", "");
					
					LaoRenPeiHuGeiAYiInfo.beikanhu.setText(s2);
					
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString() + "自理，");
					String s  = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("半自理,", "");
					String s3 = s;
					s3 = s3.replaceAll("不自理.", "");
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(s3);
					// The cursor moves to the end of the rebuilt text so further typing in
					// shurukuang appends after the label.
					LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
					
				}else if (checkedId == banzili.getId()) {
					LaoRenPeiHuGeiAYiInfo.beikanhu.setText(LaoRenPeiHuGeiAYiInfo.beikanhu.getText().toString() +  "半自理,");
					// "自理，" ends in a full-width comma, but "半自理," ends in an ASCII comma, so this
					// removal does not cut into the new label: "自理，半自理," becomes "半自理,".
					String s1 = LaoRenPeiHuGeiAYiInfo.beikanhu.getText().toString().replaceAll("自理，", "");
					String s2 = s1;
					s2 = s2.replaceAll("不自理.", "");
					
					LaoRenPeiHuGeiAYiInfo.beikanhu.setText(s2);
					
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString() + "半自理,");
					String s  = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("自理，", "");
					String s3 = s;
					s3 = s3.replaceAll("不自理.", "");;
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(s3);
					LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
				} else if (checkedId == buzili.getId()) {
					LaoRenPeiHuGeiAYiInfo.beikanhu.setText(LaoRenPeiHuGeiAYiInfo.beikanhu.getText().toString() + "不自理.");
					// Example: "半自理," plus "不自理." is "半自理,不自理.". Removing "自理，" finds nothing, and
					// removing "半自理," leaves "不自理.".
					String s1 = LaoRenPeiHuGeiAYiInfo.beikanhu.getText().toString().replaceAll("自理，", "");
					String s2 = s1;
					s2 = s2.replaceAll("半自理,", "");
					
					LaoRenPeiHuGeiAYiInfo.beikanhu.setText(s2);
					
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString() +  "不自理.");
					String s  = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("自理，", "");
					String s3 = s;
					s3 = s3.replaceAll("半自理,", "");;
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(s3);
					LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
				} 
			}
		});
	}
	
	
}
