/*
 * Shows four radio buttons, one per household-size label, and keeps two static text widgets of
 * ChangQiXiaoShiGongGeiAYiInfo in step with the choice. When the view is built, a label stored in
 * the static ChangQiXiaoShiGongActivity.renkou is restored: its button is checked, the label plus
 * a full-width comma is moved to the front of shurukuang, and the label is appended to that
 * class's renkou. Later selections go through one listener, which appends the new label to both
 * widgets and then strips the other three. Both widgets are shared statics, so they must exist
 * before this view is created.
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

public class ChangQiXiaoShiGongZiJiaRenKouFrament extends Fragment{
	/**
	 * Holds the four buttons; its listener is the only place that reacts to a user's choice.
	 */
	private RadioGroup renkou;
	private RadioButton renkou1;
	private RadioButton renkou2;
	private RadioButton renkou3;
	private RadioButton renkou4;
	/**
	 * Root of the inflated layout; init reads every button from it, so it must be assigned before
	 * init runs.
	 */
	private View view;
	private View layout=null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 // Inflating with a null parent means the container's layout parameters are not applied to
		 // the root.
		 view=inflater.inflate(R.layout.zhujiabaomuzijiaenkou, null);
		// init looks up the buttons inside view, so it has to follow the inflate.
		init();
		return view;
	}
	private void init(){
		renkou=(RadioGroup) view.findViewById(R.id.renkou);
		renkou1=(RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox1);
		renkou2=(RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox2);
		renkou3=(RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox3);
		renkou4=(RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox4);
		// A stored label is restored only when it is non-empty; a value matching none of the four
		// labels leaves every button unchecked and both widgets untouched.
		if (!Util.isEmpty(ChangQiXiaoShiGongActivity.renkou)) {
			if (ChangQiXiaoShiGongActivity.renkou.equals("二人家庭")) {
				renkou1.setChecked(true);
				// Removing and then prepending leaves one copy of the label at the start. For a
				// stored 二人家庭, "abc二人家庭，" becomes "abc" and then "二人家庭，abc". The labels contain no
				// regex metacharacters, so replaceAll matches them literally.
				String text=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("二人家庭，", "");
				ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("二人家庭，"+text);
				ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString()+"二人家庭");
			}
			if (ChangQiXiaoShiGongActivity.renkou.equals("三口之家")) {
				renkou2.setChecked(true);
				String text=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("三口之家，", "");
				ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("三口之家，"+text);
				ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString()+"三口之家");
			}
			if (ChangQiXiaoShiGongActivity.renkou.equals("四口之家")) {
				renkou3.setChecked(true);
				String text=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("四口之家，", "");
				ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("四口之家，"+text);
				ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString()+"四口之家");
			}
			if (ChangQiXiaoShiGongActivity.renkou.equals("五口之家")) {
				renkou4.setChecked(true);
				String text=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("五口之家，", "");
				ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("五口之家，"+text);
				ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString()+"五口之家");
			}
			
		}
		// The listener is registered after the setChecked calls above, so restoring the stored
		// choice does not trigger it and does not add the label a second time.
		renkou.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each branch compares the checked id with one button's id; any other id matches
				// no branch and changes nothing.
				if(checkedId==renkou1.getId()){
					ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString()+"二人家庭");
					// The chosen label is appended first and the other three are removed
					// afterwards, so of the four labels only the newest stays in renkou. For
					// example, "二人家庭" followed by a switch to 三口之家 gives "二人家庭三口之家" and then
					// "三口之家".
					String str=ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString().	replaceAll("三口之家", "");
					str=str.replaceAll("四口之家", "");
					str=str.replaceAll("五口之家", "");
					ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(str);
					// In shurukuang the label carries a trailing full-width comma, and the cursor
					// is moved to the end after each setText so typing continues after the
					// inserted label.
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"二人家庭，");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					// Stripping targets the comma-suffixed forms, so a label that has no trailing
					// comma stays. For example, "三口之家，abc" plus 二人家庭 gives "三口之家，abc二人家庭，" and
					// then "abc二人家庭，".
					String s=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("三口之家，", "");
					s=s.replaceAll("四口之家，", "");
					s=s.replaceAll("五口之家，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(s);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				}else if(checkedId==renkou2.getId()){
					ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString()+"三口之家");
					String str=ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString().	replaceAll("二人家庭", "");
					str=str.replaceAll("四口之家", "");
					str=str.replaceAll("五口之家", "");
					ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(str);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"三口之家，");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					String s=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("二人家庭，", "");
					s=s.replaceAll("四口之家，", "");
					s=s.replaceAll("五口之家，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(s);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				}else if(checkedId==renkou3.getId()){
					ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString()+"四口之家");
					String str=ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString().	replaceAll("二人家庭", "");
					str=str.replaceAll("三口之家", "");
					str=str.replaceAll("五口之家", "");
					ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(str);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"四口之家，");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					String s=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("二人家庭，", "");
					s=s.replaceAll("三口之家，", "");
					s=s.replaceAll("五口之家，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(s);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				}else if(checkedId==renkou4.getId()){
					ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString()+"五口之家");
					String str=ChangQiXiaoShiGongGeiAYiInfo.renkou.getText().toString().	replaceAll("二人家庭", "");
					str=str.replaceAll("三口之家", "");
					str=str.replaceAll("四口之家", "");
					ChangQiXiaoShiGongGeiAYiInfo.renkou.setText(str);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"五口之家，");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
					String s=ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("二人家庭，", "");
					s=s.replaceAll("三口之家，", "");
					s=s.replaceAll("四口之家，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(s);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});	
		
	}
	
}
