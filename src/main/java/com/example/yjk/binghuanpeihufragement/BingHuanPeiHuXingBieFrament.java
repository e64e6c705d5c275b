/*
 * Fragment that shows a two-button RadioGroup and keeps two static widgets of
 * BingHuanPeiHuGeiAYiInfo in step with the choice. It pre-checks a button from the static
 * BingHuanHuLiActivity.xingbie, then on each change rewrites the BingHuanPeiHuGeiAYiInfo.xingbie
 * label and swaps a phrase in BingHuanPeiHuGeiAYiInfo.shurukuang, so both widgets must be bound
 * before init runs.
 */
package com.example.yjk.binghuanpeihufragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.BingHuanHuLiActivity;
import com.example.yjk.util.Util;

public class BingHuanPeiHuXingBieFrament extends Fragment {
	private RadioGroup xingbie;
	private RadioButton nanbaomu;
	private RadioButton nvbaomu;
	private View view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; init needs this field set because it looks up the buttons
		// inside it.
		view=inflater.inflate(R.layout.laorenpeihuxingbie,null);
		init();
		return view;
	}

	private void init() {
	    xingbie=(RadioGroup) view.findViewById(R.id.xingbie);
	    nanbaomu=(RadioButton) view.findViewById(R.id.nanbaomu);
	    nvbaomu=(RadioButton) view.findViewById(R.id.nvbaomu);
	    
		// The listener is attached only after this block, so setChecked here does not fire it: the
		// label gets the character but shurukuang is left as is. A value other than "男" or "女"
		// checks nothing.
		if(!Util.isEmpty(BingHuanHuLiActivity.xingbie)){
	    	
	    	if(BingHuanHuLiActivity.xingbie.equals("男")){
	    		nanbaomu.setChecked(true);
				BingHuanPeiHuGeiAYiInfo.xingbie.setText(
						BingHuanPeiHuGeiAYiInfo.xingbie.getText().toString()+"男");
	    	}
	    	if(BingHuanHuLiActivity.xingbie.equals("女")){
	    		nvbaomu.setChecked(true);
				BingHuanPeiHuGeiAYiInfo.xingbie.setText(
						BingHuanPeiHuGeiAYiInfo.xingbie.getText().toString()+"女");
	    	}
		}

		xingbie.setOnCheckedChangeListener(
				new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {
						// Example: label "女", input "abc女保姆，", nanbaomu chosen: the label becomes
						// "女男", then "男" once every "女" is stripped; the input becomes
						// "abc女保姆，男保姆，", then "abc男保姆，". The cursor is moved to the end after each
						// setText.
						if(checkedId==nanbaomu.getId()){
							
							// If the phrase is already present the whole update is skipped, label
							// included, so the phrase is never appended twice.
							if(!BingHuanPeiHuGeiAYiInfo.shurukuang.getText().toString().contains("男保姆，")){
								
								BingHuanPeiHuGeiAYiInfo.xingbie.setText(BingHuanPeiHuGeiAYiInfo.xingbie.getText().toString()+"男");
								String jansu=BingHuanPeiHuGeiAYiInfo.xingbie.getText().toString().replaceAll("女", "");
								BingHuanPeiHuGeiAYiInfo.xingbie.setText(jansu);
								
								BingHuanPeiHuGeiAYiInfo.shurukuang.setText(BingHuanPeiHuGeiAYiInfo.shurukuang
										.getText().toString()+"男保姆，");
								BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(
										BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());
								String wo=BingHuanPeiHuGeiAYiInfo.shurukuang
										.getText().toString().replaceAll("女保姆，", "");
							    BingHuanPeiHuGeiAYiInfo.shurukuang.setText(wo);
								BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(
										BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());
							}
						}else if(checkedId==nvbaomu.getId()){
							// Same steps as the branch above with the two characters and phrases
							// swapped.
							if(!BingHuanPeiHuGeiAYiInfo.shurukuang.getText().toString().contains("女保姆，")){
								BingHuanPeiHuGeiAYiInfo.xingbie.setText(BingHuanPeiHuGeiAYiInfo.xingbie.getText().toString()+"女");
								String jansu=BingHuanPeiHuGeiAYiInfo.xingbie.getText().toString().replaceAll("男", "");
								BingHuanPeiHuGeiAYiInfo.xingbie.setText(jansu);
								
								BingHuanPeiHuGeiAYiInfo.shurukuang.setText(BingHuanPeiHuGeiAYiInfo.shurukuang
										.getText().toString()+"女保姆，");
								BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(
										BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());
								String wo=BingHuanPeiHuGeiAYiInfo.shurukuang
										.getText().toString().replaceAll("男保姆，", "");
							    BingHuanPeiHuGeiAYiInfo.shurukuang.setText(wo);
								BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(
										BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());
							}
					   }
					}
			     }
			);	
	}
}
