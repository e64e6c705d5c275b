/*
 * Shows an age-range radio page and copies the chosen range into two text views held as static
 * fields of BuZhuJiaBaoMuGeiAYiInfo: the summary `nianling` and the input box `shurukuang`. When
 * the view is created, init reads the range stored in the static BuZhuJiaBaoMuActivity.nianling,
 * checks the matching button and writes that range into both fields. After that, each change of
 * the checked button adds the new range and strips the other two. Both views must already exist
 * when this view is built, since init and the listener read their text directly.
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

public class BuZhuJiaBaoMuNianLingFrament extends Fragment {
	private View view;
	private View layout = null;
	private RadioButton nianling1, nianling2, nianling3;
	private RadioGroup nianling;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, so layout params from the container are not applied. init
		// must run after this line because it looks up its children in view.
		view = inflater.inflate(R.layout.zhujiabaomunianling, null);
		init();
		return view;
	}
	
	private void init()
	{
		nianling = (RadioGroup)view.findViewById(R.id.nianling);
		nianling1 = (RadioButton)view.findViewById(R.id.nianling1);
		nianling2 = (RadioButton)view.findViewById(R.id.nianling2);
		nianling3 = (RadioButton)view.findViewById(R.id.nianling3);
		
		// The restore runs only when a range was stored before. The three equals checks are
		// exclusive in practice, since one value can match at most one literal.
		if(!Util.isEmpty(BuZhuJiaBaoMuActivity.nianling))
		{
			if(BuZhuJiaBaoMuActivity.nianling.equals("35岁以内"))
			{
				nianling1.setChecked(true);
				
				// The existing "35岁以内，" is removed before it is put at the front, so the input
				// never holds it twice. For example, "A，35岁以内，" becomes "35岁以内，A，".
				String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
				str = str.replaceAll("35岁以内，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("35岁以内，"+str);
				
				// The range is appended to whatever the summary already holds, with no separator.
				BuZhuJiaBaoMuGeiAYiInfo.nianling.setText(BuZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"35岁以内");
			}
			if(BuZhuJiaBaoMuActivity.nianling.equals("35-48岁"))
			{
				nianling2.setChecked(true);
				
				String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
				str = str.replaceAll("35-48岁，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("35-48岁，"+str);
				
				BuZhuJiaBaoMuGeiAYiInfo.nianling.setText(BuZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"35-48岁");
			}
			if(BuZhuJiaBaoMuActivity.nianling.equals("48岁以上"))
			{
				nianling3.setChecked(true);
				
				String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString();
				str = str.replaceAll("48岁以上，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("48岁以上，"+str);
				
				BuZhuJiaBaoMuGeiAYiInfo.nianling.setText(BuZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"48岁以上");
			}
		}
		
		// Keep only the selected age range in the summary and the input text
		nianling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each branch appends the chosen range, then removes the other two, leaving only
				// the checked range plus any other text. For example, summary "35-48岁" becomes
				// "35-48岁35岁以内" and then "35岁以内".
				if(checkedId == nianling1.getId())
				{
					BuZhuJiaBaoMuGeiAYiInfo.nianling.setText(BuZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"35岁以内");
					
					String des = BuZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString().replaceAll("35-48岁", "");
					des = des.replaceAll("48岁以上", "");
					BuZhuJiaBaoMuGeiAYiInfo.nianling.setText(des);
					
					// While the button changes, the range goes at the end of the input, whereas
					// during the restore it goes at the front. The other two comma-terminated
					// ranges are then stripped.
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()+"35岁以内，");
					String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("35-48岁，", "");
					str = str.replaceAll("48岁以上，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(str);
					// Places the cursor after the last character of the rewritten input.
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
				else if(checkedId == nianling2.getId())
				{
					BuZhuJiaBaoMuGeiAYiInfo.nianling.setText(BuZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"35-48岁");
					// The cursor is set several times in this branch. Only the call after the
					// final setText decides where it ends up.
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
					
					String des = BuZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString().replaceAll("35岁以内", "");
					des = des.replaceAll("48岁以上", "");
					BuZhuJiaBaoMuGeiAYiInfo.nianling.setText(des);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
					
					// The same append-then-strip step as the summary, here with comma-terminated
					// ranges.
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()+"35-48岁，");
					String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("35岁以内，", "");
					str = str.replaceAll("48岁以上，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(str);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
				else if(checkedId == nianling3.getId())
				{
					// Mirrors the nianling2 branch, with "48岁以上" kept and the other two ranges
					// removed.
					BuZhuJiaBaoMuGeiAYiInfo.nianling.setText(BuZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString()+"48岁以上");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
					
					String des = BuZhuJiaBaoMuGeiAYiInfo.nianling.getText().toString().replaceAll("35岁以内", "");
					des = des.replaceAll("35-48岁", "");
					BuZhuJiaBaoMuGeiAYiInfo.nianling.setText(des);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
					
					// Appending first and stripping after means an earlier "48岁以上，" is not
					// removed, only the other ranges.
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()+"48岁以上，");
					String str = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("35岁以内，", "");
					str = str.replaceAll("35-48岁，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(str);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
	}
}
