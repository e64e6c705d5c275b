/*
 * Builds a screen of four area ranges and keeps two text widgets held as static fields of
 * BuZhuJiaBaoMuGeiAYiInfo in step with the chosen range. init restores an earlier choice stored in
 * BuZhuJiaBaoMuActivity.mianji, then installs a listener that handles each later choice. Both
 * paths edit the same two widgets: the area label gets the range text with no separator, and the
 * input box gets it followed by a full-width comma. Those static widgets must already exist when
 * this fragment is created and whenever a button is checked.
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

/**
 * Fragment whose only state is the inflated view and its radio controls; all results are written
 * into widgets owned by other classes.
 */
public class BuZhuJiaBaoMuZhuJiaMianJiFrament extends Fragment
{
	/**
	 * Root of the inflated layout; init looks up every control through it, so it must be set
	 * before init runs.
	 */
	private View view;
	private View layout = null;
	private RadioGroup mianji;
	private RadioButton mianji1, mianji2, mianji3, mianji4;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Inflated with no parent, so the layout's root layout parameters are not applied against
		// the container.
		view = inflater.inflate(R.layout.zhujiabaomuzhujiamianji, null);

		// 给控件赋值
		init();

		return view;
	}

	private void init()
	{
		mianji = (RadioGroup) view.findViewById(R.id.mianji);
		mianji1 = (RadioButton) view.findViewById(R.id.zhujiabaomumianjicheckbox1);
		mianji2 = (RadioButton) view.findViewById(R.id.zhujiabaomumianjicheckbox2);
		mianji3 = (RadioButton) view.findViewById(R.id.zhujiabaomumianjicheckbox3);
		mianji4 = (RadioButton) view.findViewById(R.id.zhujiabaomumianjicheckbox4);

		// Restores a stored choice only when it exactly equals one of the four range strings; any
		// other non-empty value checks nothing and leaves both widgets unchanged.
		if (!Util.isEmpty(BuZhuJiaBaoMuActivity.mianji))
		{
			if (BuZhuJiaBaoMuActivity.mianji.equals("70平以下"))
			{
				// The listener is not yet attached here, so this setChecked does not also run the
				// append-and-strip logic below.
				mianji1.setChecked(true);
				// 替换
				String qiutaStr = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
						.replaceAll("70平以下，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("70平以下，" + qiutaStr);

				// Appends the range to the area label's current text without removing other
				// ranges.
				BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(BuZhuJiaBaoMuGeiAYiInfo.mianji.getText()
						.toString() + "70平以下");
			}

			if (BuZhuJiaBaoMuActivity.mianji.equals("70-150平"))
			{
				mianji2.setChecked(true);
				// 替换
				String qiutaStr = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
						.replaceAll("70-150平，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("70-150平，" + qiutaStr);

				BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(BuZhuJiaBaoMuGeiAYiInfo.mianji.getText()
						.toString() + "70-150平");
			}

			if (BuZhuJiaBaoMuActivity.mianji.equals("150-300平"))
			{
				mianji3.setChecked(true);
				// 替换
				String qiutaStr = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
						.replaceAll("150-300平，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("150-300平，" + qiutaStr);

				BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(BuZhuJiaBaoMuGeiAYiInfo.mianji.getText()
						.toString() + "150-300平");
			}

			if (BuZhuJiaBaoMuActivity.mianji.equals("300平以上"))
			{
				mianji4.setChecked(true);
				// 替换
				String qiutaStr = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
						.replaceAll("300平以上，", "");
				BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("300平以上，" + qiutaStr);
				
				BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(BuZhuJiaBaoMuGeiAYiInfo.mianji.getText()
						.toString() + "300平以上");
			}
		}

		// Set after the restore step on purpose; attaching it earlier would make the restore's
		// setChecked run this handler too.
		mianji.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{

				// Each branch appends the picked range, then deletes the other three, so only the
				// newest range survives. Example: label "70平以下", picking 70-150 gives
				// "70平以下70-150平", then "70-150平".
				if (checkedId == mianji1.getId())
				{
					// 追加选中的面积，再去掉其他面积
					BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(BuZhuJiaBaoMuGeiAYiInfo.mianji.getText()
							.toString() + "70平以下");

					String mianjiStr = BuZhuJiaBaoMuGeiAYiInfo.mianji.getText().toString()
							.replaceAll("70-150平", "");
					mianjiStr = mianjiStr.replaceAll("150-300平", "");
					mianjiStr = mianjiStr.replaceAll("300平以上", "");
					BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(mianjiStr);

					// 替换
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang
							.getText().toString()
							+ "70平以下" + "，");

					// Same pattern on the input box with the comma included, e.g. "70平以下，" plus
					// "150-300平，" reduced to "150-300平，" once the other ranges are removed; text
					// that is not a range is kept.
					String qiutaStr = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("70-150平，", "");
					qiutaStr = qiutaStr.replaceAll("150-300平，", "");
					qiutaStr = qiutaStr.replaceAll("300平以上，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(qiutaStr);
					// Moves the cursor to the end of the rewritten text so further typing
					// continues after the added range.
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang
							.getText().length());
				}
				else if (checkedId == mianji2.getId())
				{
					// 追加选中的面积，再去掉其他面积
					BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(BuZhuJiaBaoMuGeiAYiInfo.mianji.getText()
							.toString() + "70-150平");

					String mianjiStr = BuZhuJiaBaoMuGeiAYiInfo.mianji.getText().toString()
							.replaceAll("70平以下", "");
					mianjiStr = mianjiStr.replaceAll("150-300平", "");
					mianjiStr = mianjiStr.replaceAll("300平以上", "");
					BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(mianjiStr);

					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang
							.getText().toString()
							+ "70-150平" + "，");

					String qiutaStr = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("70平以下，", "");
					qiutaStr = qiutaStr.replaceAll("150-300平，", "");
					qiutaStr = qiutaStr.replaceAll("300平以上，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(qiutaStr);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang
							.getText().length());

				}
				else if (checkedId == mianji3.getId())
				{
					// 追加选中的面积，再去掉其他面积
					BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(BuZhuJiaBaoMuGeiAYiInfo.mianji.getText()
							.toString() + "150-300平");

					String mianjiStr = BuZhuJiaBaoMuGeiAYiInfo.mianji.getText().toString()
							.replaceAll("70平以下", "");
					mianjiStr = mianjiStr.replaceAll("70-150平", "");
					mianjiStr = mianjiStr.replaceAll("300平以上", "");
					BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(mianjiStr);

					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang
							.getText().toString()
							+ "150-300平" + "，");

					String qiutaStr = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("70平以下，", "");
					qiutaStr = qiutaStr.replaceAll("70-150平，", "");
					qiutaStr = qiutaStr.replaceAll("300平以上，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(qiutaStr);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang
							.getText().length());

				}
				else if (checkedId == mianji4.getId())
				{
					// 追加选中的面积，再去掉其他面积
					BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(BuZhuJiaBaoMuGeiAYiInfo.mianji.getText()
							.toString() + "300平以上");

					String mianjiStr = BuZhuJiaBaoMuGeiAYiInfo.mianji.getText().toString()
							.replaceAll("70平以下", "");
					mianjiStr = mianjiStr.replaceAll("70-150平", "");
					mianjiStr = mianjiStr.replaceAll("150-300平", "");
					BuZhuJiaBaoMuGeiAYiInfo.mianji.setText(mianjiStr);

					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(BuZhuJiaBaoMuGeiAYiInfo.shurukuang
							.getText().toString()
							+ "300平以上" + "，");

					String qiutaStr = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("70平以下，", "");
					qiutaStr = qiutaStr.replaceAll("70-150平，", "");
					qiutaStr = qiutaStr.replaceAll("150-300平，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(qiutaStr);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});
	}

}
