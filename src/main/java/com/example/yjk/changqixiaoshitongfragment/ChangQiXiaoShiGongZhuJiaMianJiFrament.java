/*
 * Shows four floor-area radio buttons and keeps two static views of ChangQiXiaoShiGongGeiAYiInfo
 * in step with the chosen range. When the view is built, init restores the range held in the
 * static ChangQiXiaoShiGongActivity.mianji by checking its button and writing the value into both
 * views. Later checks go through a RadioGroup listener that appends the new range to each view and
 * strips the other three, so at most one range label is left behind by each pass. Both views and
 * the activity field are static, so they must already exist before this fragment creates its view.
 */
package com.example.yjk.changqixiaoshitongfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.ChangQiXiaoShiGongActivity;
import com.example.yjk.util.Util;

public class ChangQiXiaoShiGongZhuJiaMianJiFrament extends Fragment{
	/**
	 * Root inflated in onCreateView; init looks up every widget through it, so init must not run
	 * before inflation.
	 */
	private View view;
	private View layout;
	private RadioGroup mianji;
	private RadioButton mianji1,mianji2,mianji3,mianji4;
public ChangQiXiaoShiGongZhuJiaMianJiFrament(){
	layout=null;
}
@Override
public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
	// Inflated without a parent, so the layout root's own layout parameters are not taken from the
	// container.
	view = inflater.inflate(R.layout.zhujiabaomuzhujiamianji,null);
	init();
return view;
	
}
/**
 * Finds the widgets, applies any stored range, and only then attaches the listener, which gives
 * these steps their order.
 */
private void init() { 
	mianji=(RadioGroup)view.findViewById(R.id.mianji);
	mianji1=(RadioButton)view.findViewById(R.id.zhujiabaomumianjicheckbox1);
	mianji2=(RadioButton)view.findViewById(R.id.zhujiabaomumianjicheckbox2);
	mianji3=(RadioButton)view.findViewById(R.id.zhujiabaomumianjicheckbox3);
	mianji4=(RadioButton)view.findViewById(R.id.zhujiabaomumianjicheckbox4);
	// setChecked here runs before the listener is set, so it does not fire onCheckedChanged; this
	// block therefore writes the text itself.
	if(!Util.isEmpty(ChangQiXiaoShiGongActivity.mianji)){
		if(ChangQiXiaoShiGongActivity.mianji.equals("70平以下")){
			mianji1.setChecked(true);
			// Removes any earlier "70平以下，" and puts a single copy at the front, e.g. "B，70平以下，"
			// becomes "70平以下，B，". The other three blocks follow the same pattern with their own
			// range.
			String replacccmianji1=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70平以下，","");
			ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("70平以下，"+replacccmianji1);
			// Appended to the area view with no removal; here only shurukuang has duplicates
			// cleared.
			ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString()+"70平以下");
			
		}
		if(ChangQiXiaoShiGongActivity.mianji.equals("70-150平")){
			mianji2.setChecked(true);
			String replacccmianji2=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70-150平，","");
			ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("70-150平，"+replacccmianji2);
			ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString()+"70-150平");
			
		}
		if(ChangQiXiaoShiGongActivity.mianji.equals("150-300平")){
			mianji3.setChecked(true);
			String replacccmianji3=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("150-300平，","");
			ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("150-300平，"+replacccmianji3);
			ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString()+"150-300平");
			
		}
		if(ChangQiXiaoShiGongActivity.mianji.equals("300平以上")){
			mianji4.setChecked(true);
			String replacccmianji4=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("300平以上，","");
			ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("300平以上，"+replacccmianji4);
			ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString()+"300平以上");
			
		}
	}
		// Each branch appends the chosen range and then removes the other three, so the chosen one
		// stays even when earlier text held a different range. A checkedId that matches none of
		// the four ids changes nothing.
		mianji.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {				
				 if(checkedId==mianji1.getId()){
					// Worked example: area text "70-150平" becomes "70-150平70平以下" and, after the
					// three removals, "70平以下".
					ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString()+"70平以下");
					// replaceAll takes a regex; these labels hold no metacharacters (a "-" outside
					// brackets is literal), so they match as plain text. No label is a substring
					// of another, so one removal never cuts into another label.
					String replacecmianji1=ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString().replaceAll("70-150平", "");
					String replacecmianji2=replacecmianji1.replaceAll("150-300平", "");
					String replacecmianji3=replacecmianji2.replaceAll("300平以上","");
					ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(replacecmianji3);
					
					// The input box uses the label plus "，". For example "A，70-150平，" becomes
					// "A，70-150平，70平以下，", then "A，70平以下，" once the other labels are removed. Text
					// before the labels is kept.
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"70平以下，");
					// setText puts the cursor back at the start, so each rewrite is followed by
					// moving it to the end of the text.
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
			        String replaceccmianji1=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70-150平，", "");
			        String replaceccmianji2=replaceccmianji1.replaceAll("150-300平，", "");
			        String replaceccmianji3=replaceccmianji2.replaceAll("300平以上，","");
			        ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceccmianji3);
			        ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
			        }else if(checkedId==mianji2.getId()){
			        ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString()+"70-150平");
			        String replacecmianji1=ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString().replaceAll("70平以下", "");
					String replacecmianji2=replacecmianji1.replaceAll("150-300平", "");
					String replacecmianji3=replacecmianji2.replaceAll("300平以上","");
					ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(replacecmianji3);
					
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"70-150平，");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
			        String replaceccmianji1=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70平以下，", "");
			        String replaceccmianji2=replaceccmianji1.replaceAll("150-300平，", "");
			        String replaceccmianji3=replaceccmianji2.replaceAll("300平以上，","");
			        ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceccmianji3);
			        ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());			        
			        }else if(checkedId==mianji3.getId()){
					ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString()+"150-300平");
					String replacecmianji1=ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString().replaceAll("70平以下", "");
					String replacecmianji2=replacecmianji1.replaceAll("70-150平", "");
					String replacecmianji3=replacecmianji2.replaceAll("300平以上","");
					ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(replacecmianji3);
					
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"150-300平，");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
			        String replaceccmianji1=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70平以下，", "");
			        String replaceccmianji2=replaceccmianji1.replaceAll("70-150平，", "");
			        String replaceccmianji3=replaceccmianji2.replaceAll("300平以上，","");
			        ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceccmianji3);
			        ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
			        }else if(checkedId==mianji4.getId()){
					ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString()+"300平以上");
					String replacecmianji1=ChangQiXiaoShiGongGeiAYiInfo.mianji.getText().toString().replaceAll("70平以下", "");
					String replacecmianji2=replacecmianji1.replaceAll("70-150平", "");
					String replacecmianji3=replacecmianji2.replaceAll("150-300平", "");
					ChangQiXiaoShiGongGeiAYiInfo.mianji.setText(replacecmianji3);
					
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"300平以上，");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
			        String replaceccmianji1=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70平以下，", "");
			        String replaceccmianji2=replaceccmianji1.replaceAll("70-150平，", "");
			        String replaceccmianji3=replaceccmianji2.replaceAll("150-300平，","");
			        ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceccmianji3);
			        ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
			        
			   }
		}
	});
}

}
