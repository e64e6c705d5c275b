/*
 * Shows a three-choice age picker and mirrors the chosen label into two views held as static
 * fields of ChangQiXiaoShiGongGeiAYiInfo: its nianling text view, and its shurukuang input, where
 * each label is followed by a full-width comma. onCreateView inflates the layout and calls init.
 * init first restores a choice saved in the static string ChangQiXiaoShiGongActivity.nianling,
 * then attaches the change listener. Both steps read and rewrite those shared views in place, so
 * ChangQiXiaoShiGongGeiAYiInfo must have created them before this fragment builds its view.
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

public class ChangQiXiaoShiGongNianLingFrament extends Fragment{
	 /**
	  * Holds the three buttons nianling1 to nianling3, one per age label; as a RadioGroup it keeps
	  * at most one of them checked.
	  */
	 private RadioGroup nianling;//年龄
	 private RadioButton nianling1;//年龄
     private RadioButton nianling2;//年龄
     private RadioButton nianling3;//年龄
	    
	private View view;
	private View layout = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent. It is kept in a field because init looks up
		// its children from it.
		view = inflater.inflate(R.layout.zhujiabaomunianling, null);
		
		// init must run before the view is returned, so the restored choice and the listener are
		// in place when the page shows.
		init();

		return view;
	}
    
	@SuppressWarnings("unused")
	private void init() {
		nianling = (RadioGroup)view.findViewById(R.id.nianling);
		nianling1 = (RadioButton)view.findViewById(R.id.nianling1);
		nianling2 = (RadioButton)view.findViewById(R.id.nianling2);
		nianling3 = (RadioButton)view.findViewById(R.id.nianling3);
		
		// The listener is attached only after this block, so the setChecked calls here do not run
		// onCheckedChanged. The text edits in each branch are the only ones made. The three labels
		// differ, so at most one branch matches.
		if (!Util.isEmpty(ChangQiXiaoShiGongActivity.nianling)) {
			if (ChangQiXiaoShiGongActivity.nianling.equals("35岁以内")) {
				nianling1.setChecked(true);
				String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText()
						.toString();
				// Any earlier copy of the label is removed before it is added once, so reopening
				// the page does not duplicate it; for example "35岁以内，会煲汤，" becomes "会煲汤，" and then
				// "35岁以内，会煲汤，".
				String str1 = str.replaceAll("35岁以内，", "");
				ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("35岁以内，" + str1);
				ChangQiXiaoShiGongGeiAYiInfo.nianling
						.setText(ChangQiXiaoShiGongGeiAYiInfo.nianling.getText()
								.toString() + "35岁以内");

			}
			if (ChangQiXiaoShiGongActivity.nianling.equals("35-48岁")) {
				nianling2.setChecked(true);
				String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText()
						.toString();
				String str1 = str.replaceAll("35-48岁，", "");
				ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("35-48岁，" + str1);
				ChangQiXiaoShiGongGeiAYiInfo.nianling
						.setText(ChangQiXiaoShiGongGeiAYiInfo.nianling.getText()
								.toString() + "35-48岁");

			}
			if (ChangQiXiaoShiGongActivity.nianling.equals("48岁以上")) {
				nianling3.setChecked(true);
				String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText()
						.toString();
				String str1 = str.replaceAll("48岁以上，", "");
				// Unlike the other two branches, this one puts the label after the remaining text
				// rather than before it.
				ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(str1 + "48岁以上，");
				ChangQiXiaoShiGongGeiAYiInfo.nianling
						.setText(ChangQiXiaoShiGongGeiAYiInfo.nianling.getText()
								.toString() + "48岁以上");

			}
		}
		
		// On each change the new label is appended to both views and the other two labels are then
		// stripped, leaving one age label. For example, with nianling showing "35岁以内", picking
		// nianling2 gives "35岁以内35-48岁" and then "35-48岁".
		nianling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId ==nianling1.getId()){
					ChangQiXiaoShiGongGeiAYiInfo.nianling.setText(ChangQiXiaoShiGongGeiAYiInfo.nianling.getText().toString()+"35岁以内");
					String s = ChangQiXiaoShiGongGeiAYiInfo.nianling.getText().toString().replaceAll("35-48岁", "");
					 s = s.replaceAll("48岁以上", "");
					ChangQiXiaoShiGongGeiAYiInfo.nianling.setText(s);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"35岁以内，");
					// Moves the cursor to the end of the rewritten input after setText.
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					
					// replaceAll reads its first argument as a regex, but the hyphen outside
					// brackets matches literally, so "35-48岁，" is removed as written.
					String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("35-48岁，", "");
					str = str.replaceAll("48岁以上，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(str);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				}else if(checkedId ==nianling2.getId()){
					ChangQiXiaoShiGongGeiAYiInfo.nianling.setText(ChangQiXiaoShiGongGeiAYiInfo.nianling.getText().toString()+"35-48岁");
					String s = ChangQiXiaoShiGongGeiAYiInfo.nianling.getText().toString().replaceAll("35岁以内", "");
					 s = s.replaceAll("48岁以上", "");
					ChangQiXiaoShiGongGeiAYiInfo.nianling.setText(s);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"35-48岁，");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());

					String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("35岁以内，", "");
					str = str.replaceAll("48岁以上，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(str);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());

				}else if(checkedId ==nianling3.getId()){
					ChangQiXiaoShiGongGeiAYiInfo.nianling.setText(ChangQiXiaoShiGongGeiAYiInfo.nianling.getText().toString()+"48岁以上");
					String s = ChangQiXiaoShiGongGeiAYiInfo.nianling.getText().toString().replaceAll("35岁以内", "");
					 s = s.replaceAll("35-48岁", "");
					ChangQiXiaoShiGongGeiAYiInfo.nianling.setText(s);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"48岁以上，");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					
					String str = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("35岁以内，", "");
					str = str.replaceAll("35-48岁，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(str);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				}
			}

		});
	}
}
