/*
 * Lets the user pick one of four home-area ranges with radio buttons, and keeps two static views
 * of ZhuJiaBaoMuGeiAYiInfo matching that pick. ZhuJiaBaoMuGeiAYiInfo.mianji holds the bare range
 * label, and ZhuJiaBaoMuGeiAYiInfo.shurukuang holds running text in which each label is followed
 * by a full-width comma. When the view is created, the range stored in ZhuJiaBaoMuActivity.mianji
 * checks the matching button and writes its label into both views. After that, a listener on the
 * group adds each new pick and removes the other three labels. Both static views must be non-null
 * before onCreateView runs, because they are read without checks.
 */
package com.example.yjk.zhujiabaomufragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.ZhuJiaBaoMuActivity;
import com.example.yjk.util.Util;

public class ZhuJiaBaoMuZhuJiaMianJiFrament extends Fragment {
	private View layout = null;
	private View view;
	/**
	 * This group belongs to this fragment only; it is not the same as the static
	 * ZhuJiaBaoMuGeiAYiInfo.mianji view or the ZhuJiaBaoMuActivity.mianji string used below.
	 */
	private RadioGroup mianji;
	private RadioButton mianji1, mianji2, mianji3, mianji4;
	private String mianjiLabel, mianjiLabel1, mianjiLabel2;
	private ImageView moren, xuanzhong, moren1, xuanzhong1, moren2,
			xuanzhong2, moren3, xuanzhong3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view has to be set before init, because init finds every child through it.
		view = inflater.inflate(R.layout.zhujiabaomuzhujiamianji, null);

		init();
		return view;
	}

	private void init() {
		mianji = (RadioGroup) view.findViewById(R.id.mianji);
		mianji1 = (RadioButton) view
				.findViewById(R.id.zhujiabaomumianjicheckbox1);
		mianji2 = (RadioButton) view
				.findViewById(R.id.zhujiabaomumianjicheckbox2);
		mianji3 = (RadioButton) view
				.findViewById(R.id.zhujiabaomumianjicheckbox3);
		mianji4 = (RadioButton) view
				.findViewById(R.id.zhujiabaomumianjicheckbox4);
		// The four equals tests cannot both match, so at most one branch runs; a value outside the
		// four labels changes nothing.
		if (!Util.isEmpty(ZhuJiaBaoMuActivity.mianji)) {
			if (ZhuJiaBaoMuActivity.mianji.equals("70平以下")) {
				// The listener is registered only after this block, so this setChecked does not
				// run its code; this block does that work itself.
				mianji1.setChecked(true);
				// Removing the label first and then putting it at the front leaves exactly one
				// copy, at the start; for example "X，70平以下，" becomes "X，" and then "70平以下，X，".
				String mianjiContent = ZhuJiaBaoMuGeiAYiInfo.shurukuang
						.getText().toString()
						.replaceAll("70平以下，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("70平以下，" + mianjiContent);
				// This view gets the label added to its current text, with no other labels
				// removed.
				ZhuJiaBaoMuGeiAYiInfo.mianji.setText(ZhuJiaBaoMuGeiAYiInfo.mianji
						.getText().toString() + "70平以下");
			}
			if (ZhuJiaBaoMuActivity.mianji.equals("70-150平")) {
				mianji2.setChecked(true);
				String mianjiContent = ZhuJiaBaoMuGeiAYiInfo.shurukuang
						.getText().toString()
						.replaceAll("70-150平，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("70-150平，" + mianjiContent);
				ZhuJiaBaoMuGeiAYiInfo.mianji.setText(ZhuJiaBaoMuGeiAYiInfo.mianji
						.getText().toString() + "70-150平");
			}
			if (ZhuJiaBaoMuActivity.mianji.equals("150-300平")) {
				mianji3.setChecked(true);
				String mianjiContent = ZhuJiaBaoMuGeiAYiInfo.shurukuang
						.getText().toString()
						.replaceAll("150-300平，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("150-300平，" + mianjiContent);
				ZhuJiaBaoMuGeiAYiInfo.mianji.setText(ZhuJiaBaoMuGeiAYiInfo.mianji
						.getText().toString() + "150-300平");
			}
			if (ZhuJiaBaoMuActivity.mianji.equals("300平以上")) {
				mianji4.setChecked(true);
				String mianjiContent = ZhuJiaBaoMuGeiAYiInfo.shurukuang
						.getText().toString()
						.replaceAll("300平以上，", "");
				ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("300平以上，" + mianjiContent);
				ZhuJiaBaoMuGeiAYiInfo.mianji.setText(ZhuJiaBaoMuGeiAYiInfo.mianji
						.getText().toString() + "300平以上");
			}
		}

		// Append the chosen area and strip the other options so only one stays
		mianji.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			// A checkedId that matches none of the four ids leaves both views as they are.
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String mianjiContent;
				// Each branch adds the new label first and then removes the other three, so a
				// label that was already there is replaced. Example: mianji "70-150平" becomes
				// "70-150平70平以下" and then "70平以下".
				if (checkedId == mianji1.getId()) {
					ZhuJiaBaoMuGeiAYiInfo.mianji
							.setText(ZhuJiaBaoMuGeiAYiInfo.mianji.getText()
									.toString() + "70平以下");
					String mianjiText = ZhuJiaBaoMuGeiAYiInfo.mianji.getText()
							.toString();
					mianjiText = mianjiText.replaceAll("70-150平", "");
					mianjiText = mianjiText.replaceAll("150-300平", "");
					mianjiText = mianjiText.replaceAll("300平以上", "");
					ZhuJiaBaoMuGeiAYiInfo.mianji.setText(mianjiText);

					// The labels in shurukuang are matched with their trailing full-width comma,
					// so other text in it is kept; "X，70-150平，" becomes "X，70-150平，70平以下，" and
					// then "X，70平以下，".
					ZhuJiaBaoMuGeiAYiInfo.shurukuang
							.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.toString() + "70平以下，");
					mianjiContent = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString();
					mianjiContent = mianjiContent.replaceAll("70-150平，", "");
					mianjiContent = mianjiContent.replaceAll("150-300平，", "");
					mianjiContent = mianjiContent.replaceAll("300平以上，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(mianjiContent);
					// setText moves the cursor back, so it is set again to the end of the new text
					// so that typing continues after the labels.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang
							.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang
									.getText().length());
				} else if (checkedId == mianji2.getId()) {
					// Same add-then-remove steps as the first branch, for the 70-150平 label.
					ZhuJiaBaoMuGeiAYiInfo.mianji
							.setText(ZhuJiaBaoMuGeiAYiInfo.mianji.getText()
									.toString() + "70-150平");
					String mianjiText = ZhuJiaBaoMuGeiAYiInfo.mianji.getText()
							.toString();
					mianjiText = mianjiText.replaceAll("70平以下", "");
					mianjiText = mianjiText.replaceAll("150-300平", "");
					mianjiText = mianjiText.replaceAll("300平以上", "");
					ZhuJiaBaoMuGeiAYiInfo.mianji.setText(mianjiText);

					ZhuJiaBaoMuGeiAYiInfo.shurukuang
							.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.toString() + "70-150平，");
					mianjiContent = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString();
					mianjiContent = mianjiContent.replaceAll("70平以下，", "");
					mianjiContent = mianjiContent.replaceAll("150-300平，", "");
					mianjiContent = mianjiContent.replaceAll("300平以上，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(mianjiContent);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang
							.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang
									.getText().length());
				} else if (checkedId == mianji3.getId()) {
					// Same steps again, keeping only 150-300平 in both views.
					ZhuJiaBaoMuGeiAYiInfo.mianji
							.setText(ZhuJiaBaoMuGeiAYiInfo.mianji.getText()
									.toString() + "150-300平");
					String mianjiText = ZhuJiaBaoMuGeiAYiInfo.mianji.getText()
							.toString();
					mianjiText = mianjiText.replaceAll("70平以下", "");
					mianjiText = mianjiText.replaceAll("70-150平", "");
					mianjiText = mianjiText.replaceAll("300平以上", "");
					ZhuJiaBaoMuGeiAYiInfo.mianji.setText(mianjiText);

					ZhuJiaBaoMuGeiAYiInfo.shurukuang
							.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.toString() + "150-300平，");
					mianjiContent = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString();
					mianjiContent = mianjiContent.replaceAll("70平以下，", "");
					mianjiContent = mianjiContent.replaceAll("70-150平，", "");
					mianjiContent = mianjiContent.replaceAll("300平以上，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(mianjiContent);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang
							.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang
									.getText().length());
				} else if (checkedId == mianji4.getId()) {
					// Same steps for 300平以上, which removes the three smaller ranges.
					ZhuJiaBaoMuGeiAYiInfo.mianji
							.setText(ZhuJiaBaoMuGeiAYiInfo.mianji.getText()
									.toString() + "300平以上");
					String mianjiText = ZhuJiaBaoMuGeiAYiInfo.mianji.getText()
							.toString();
					mianjiText = mianjiText.replaceAll("70平以下", "");
					mianjiText = mianjiText.replaceAll("70-150平", "");
					mianjiText = mianjiText.replaceAll("150-300平", "");
					ZhuJiaBaoMuGeiAYiInfo.mianji.setText(mianjiText);

					ZhuJiaBaoMuGeiAYiInfo.shurukuang
							.setText(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.toString() + "300平以上，");
					mianjiContent = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
							.toString();
					mianjiContent = mianjiContent.replaceAll("70平以下，", "");
					mianjiContent = mianjiContent.replaceAll("70-150平，", "");
					mianjiContent = mianjiContent.replaceAll("150-300平，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(mianjiContent);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang
							.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
	}
}
