/*
 * Shows four radio buttons for household size and copies the chosen label into two static text
 * widgets on BuZhuJiaBaoMuGeiAYiInfo: renkou gets the bare label, and shurukuang gets the label
 * followed by a full-width comma. When the view is built, any label already stored in the static
 * BuZhuJiaBaoMuActivity.renkou is restored by checking its button and writing the label into both
 * widgets. After that, each change of selection appends the new label and strips the other three
 * labels from both widgets. Those static widgets must already exist when this fragment builds its
 * view, or the calls on them fail.
 */
package com.example.yjk.buzhujiabaomufragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.BuZhuJiaBaoMuActivity;
import com.example.yjk.util.Util;

public class BuZhuJiaBaoMuZiJiaRenKouFrament extends Fragment {
	private RadioGroup renkou;
	private RadioButton renkou1;
	private RadioButton renkou2;
	private RadioButton renkou3;
	private RadioButton renkou4;

	/**
	 * Root of the inflated layout, set in onCreateView and read by init to find the buttons.
	 */
	private View view;
	private View layout = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent view; the fragment framework attaches the returned root to the
		// container.
		view = inflater.inflate(R.layout.zhujiabaomuzijiaenkou, null);
		// Must run after inflation, because init looks up every widget through view.
		init();
		return view;
	}

	private void init() {
		renkou = (RadioGroup) view.findViewById(R.id.renkou);
		renkou1 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox1);
		renkou2 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox2);
		renkou3 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox3);
		renkou4 = (RadioButton) view.findViewById(R.id.zhujiabaorenkoucheckbox4);

		// Restoring only happens when a label was stored; equals is exact, so any other string
		// leaves every button unchecked. The buttons are checked before the listener is registered
		// further down, so restoring does not also run the listener's append-and-strip logic.
		if(!Util.isEmpty(BuZhuJiaBaoMuActivity.renkou)){
			if(BuZhuJiaBaoMuActivity.renkou.equals("二人家庭")){
				renkou1.setChecked(true);
				// Removes any existing copy of this label-plus-comma, then puts one copy at the
				// front. For example, "二人家庭，abc" becomes "abc" and then "二人家庭，abc". The labels
				// hold no regex metacharacters, so replaceAll matches them literally.
				String text = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("二人家庭，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("二人家庭，"+text);
				// Unlike shurukuang, renkou has the label appended without removing anything
				// already there.
				BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(BuZhuJiaBaoMuGeiAYiInfo.renkou.getText().toString()+"二人家庭");
			}
			if(BuZhuJiaBaoMuActivity.renkou.equals("三口之家")){
				renkou2.setChecked(true);
				String text = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("三口之家，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("三口之家，"+text);
				BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(BuZhuJiaBaoMuGeiAYiInfo.renkou.getText().toString()+"三口之家");
			}
			if(BuZhuJiaBaoMuActivity.renkou.equals("四口之家")){
				renkou3.setChecked(true);
				String text = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("四口之家，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("四口之家，"+text);
				BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(BuZhuJiaBaoMuGeiAYiInfo.renkou.getText().toString()+"四口之家");
			}
			if(BuZhuJiaBaoMuActivity.renkou.equals("五口之家")){
				renkou4.setChecked(true);
				String text = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("五口之家，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("五口之家，"+text);
				BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(BuZhuJiaBaoMuGeiAYiInfo.renkou.getText().toString()+"五口之家");
			}
		}
		
		// Each branch does the same four steps for its own label: append it to renkou, strip the
		// other three labels from renkou, then append it with a comma to shurukuang and strip the
		// other three comma-suffixed labels.
		renkou.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Ids are compared against the buttons' own ids; an id that matches none of them,
				// such as the one reported when the group is cleared, changes nothing.
				if (checkedId == renkou1.getId()) {
					BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(BuZhuJiaBaoMuGeiAYiInfo.renkou.getText()
							.toString() + "二人家庭");
					// Moves the cursor to the end of shurukuang's text. This is repeated after
					// each change to shurukuang.
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
					// Removing the other labels after appending leaves only the new one. For
					// example, "三口之家" plus "二人家庭" gives "三口之家二人家庭", which is stripped to "二人家庭".
					String str = BuZhuJiaBaoMuGeiAYiInfo.renkou.getText().toString();
					str = str.replaceAll("三口之家", "");
					str = str.replaceAll("四口之家", "");
					str = str.replaceAll("五口之家", "");
					BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(str);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
					
					// Same pattern with the comma form: "abc三口之家，" becomes "abc三口之家，二人家庭，", and
					// stripping leaves "abc二人家庭，".
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString() + "二人家庭，");
					String string = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
					string = string.replaceAll("三口之家，", "");
					string = string.replaceAll("四口之家，", "");
					string = string.replaceAll("五口之家，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(string);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
				} else if (checkedId == renkou2.getId()) {
					BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(BuZhuJiaBaoMuGeiAYiInfo.renkou.getText()
							.toString() + "三口之家");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
					String str = BuZhuJiaBaoMuGeiAYiInfo.renkou.getText().toString();
					str = str.replaceAll("二人家庭", "");
					str = str.replaceAll("四口之家", "");
					str = str.replaceAll("五口之家", "");
					BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(str);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
					
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString() + "三口之家，");
					String string = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
					string = string.replaceAll("二人家庭，", "");
					string = string.replaceAll("四口之家，", "");
					string = string.replaceAll("五口之家，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(string);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
				} else if (checkedId == renkou3.getId()) {
					BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(BuZhuJiaBaoMuGeiAYiInfo.renkou.getText()
							.toString() + "四口之家");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
					String str = BuZhuJiaBaoMuGeiAYiInfo.renkou.getText().toString();
					str = str.replaceAll("二人家庭", "");
					str = str.replaceAll("三口之家", "");
					str = str.replaceAll("五口之家", "");
					BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(str);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
					
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString() + "四口之家，");
					String string = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
					string = string.replaceAll("二人家庭，", "");
					string = string.replaceAll("三口之家，", "");
					string = string.replaceAll("五口之家，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(string);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
				} else if (checkedId == renkou4.getId()) {
					BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(BuZhuJiaBaoMuGeiAYiInfo.renkou.getText()
							.toString() + "五口之家");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
					String str = BuZhuJiaBaoMuGeiAYiInfo.renkou.getText().toString();
					str = str.replaceAll("二人家庭", "");
					str = str.replaceAll("三口之家", "");
					str = str.replaceAll("四口之家", "");
					BuZhuJiaBaoMuGeiAYiInfo.renkou.setText(str);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
					
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString() + "五口之家，");
					String string = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
					string = string.replaceAll("二人家庭，", "");
					string = string.replaceAll("三口之家，", "");
					string = string.replaceAll("四口之家，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(string);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.length());
				}
			}
		});

	}

}
