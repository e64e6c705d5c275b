/*
 * Shows five checkboxes of extra needs and keeps two text boxes owned by YueSaoGeiAYiInfo in step
 * with them. When the view is built, init binds each box and gives it a listener. If
 * YueSaoActivity.haixuyao holds text, checkStringContains then ticks each box whose phrase occurs
 * in it. Each listener writes into the static EditTexts YueSaoGeiAYiInfo.haixuyao and
 * YueSaoGeiAYiInfo.shurukuang: checking adds the phrase to both, and unchecking strips it from
 * both. Those static fields must already be assigned by the activity before any box changes state.
 */
package com.example.yjk.yuesaofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.yjk.R;
import com.example.yjk.activity.YueSaoActivity;
import com.example.yjk.util.Util;

public class YueSaoAndNeedFrament extends Fragment {

	
	private View view;
	private View layout = null;
	/**
	 * Bound in init; box N pairs with the Nth phrase in checkStringContains and with the Nth
	 * listener, and the phrase literals in both places must match.
	 */
	private CheckBox cb1, cb2, cb3, cb4, cb5;
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view must be stored before init runs, because init looks up all five
		// checkboxes inside it.
		view = inflater.inflate(R.layout.yuesaoandneed, null);
		
		// init must come first: it assigns cb1 to cb5 and registers their listeners, so the
		// restore below neither dereferences null boxes nor skips the text updates.
		init();	
		// Ticking a box here goes through setChecked, which fires the listener registered in init
		// whenever the state actually changes. The restored phrases are therefore written into the
		// activity's text boxes as well.
		if (!Util.isEmpty(YueSaoActivity.haixuyao)){
			checkStringContains();
		}
		return view;
	}

	/**
	 * Each phrase is tested on its own against the whole saved string, so any mix of the five
	 * boxes can be ticked. Boxes whose phrase is absent are left as they are, not unchecked.
	 */
	public void checkStringContains(){
		String evaStr = YueSaoActivity.haixuyao;
		String str1 = "会通乳";
		String str2 = "会煲汤";
		String str3 ="会按摩";
		String str4 = "带双胞胎";
		String str5 = "带早产儿";

		// indexOf returns -1 only when the phrase is absent, so a match at position 0 still
		// counts. For example, if the saved string starts with the first phrase, indexOf gives 0
		// and cb1 is ticked.
		int ireScreen = evaStr.indexOf(str1);
		int intScreen = evaStr.indexOf(str2);
		int intMalt = evaStr.indexOf(str3);
		int intCoffee = evaStr.indexOf(str4);
		int MilkTeaSystem = evaStr.indexOf(str5);

		if (ireScreen != -1) {
			System.out.println ( "The string contains the substring " + str1 );
			cb1.setChecked(true);
		}
		if (intScreen != -1) {
			System.out.println ( "The string contains the substring " + str2 );
			cb2.setChecked(true);
		}
		if (intMalt != -1) {
			System.out.println ( "The string contains the substring " + str3 );
			cb3.setChecked(true);
		}
		if (intCoffee != -1) {
			System.out.println ( "The string contains the substring " + str4 );
			cb4.setChecked(true);
		}
		if (MilkTeaSystem != -1) {
			System.out.println ( "The string contains the substring " + str5 );
			cb5.setChecked(true);
		}
	}
	private void init() {
		cb1 = (CheckBox) view.findViewById(R.id.checkbox1);// 会通乳
		cb2 = (CheckBox) view.findViewById(R.id.checkbox2);// 会煲汤
		cb3 = (CheckBox) view.findViewById(R.id.checkbox3);// 会按摩
		cb4 = (CheckBox) view.findViewById(R.id.checkbox4);// 带双胞胎
		cb5 = (CheckBox) view.findViewById(R.id.checkbox5);// 带早产儿
		
		// Each of the five listeners follows the same pattern and differs only in its phrase. On
		// check, the phrase is added to both text boxes; on uncheck, it is removed from both.
		cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// The phrase is appended with no separator. Ticking two boxes in a row leaves
					// their phrases directly joined, in click order.
					YueSaoGeiAYiInfo.haixuyao.setText(YueSaoGeiAYiInfo.haixuyao.getText().toString() + "会通乳");
					// Dropping every existing "phrase，" before prepending one keeps the second box
					// free of duplicates. With phrase X and text "Y，X，", removal gives "Y，" and
					// the result is "X，Y，".
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("会通乳，", "");
					YueSaoGeiAYiInfo.shurukuang.setText("会通乳，"+ddddd);
					// Moves the cursor to the end after setText, which would otherwise reset it.
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				} else {
					// replaceAll removes every occurrence of the phrase. The phrases contain no
					// regex metacharacters, so they match literally.
					String nnnn = YueSaoGeiAYiInfo.haixuyao.getText().toString().replaceAll("会通乳", "");
					YueSaoGeiAYiInfo.haixuyao.setText(nnnn);
					// Only the form followed by the full-width comma is removed here, the same
					// form the checked branch inserted.
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("会通乳，", "");
					YueSaoGeiAYiInfo.shurukuang.setText(ddddd);
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		// Same pattern as cb1, using the second phrase.
		cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					YueSaoGeiAYiInfo.haixuyao.setText(YueSaoGeiAYiInfo.haixuyao.getText().toString() + "会煲汤");
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("会煲汤，", "");
					YueSaoGeiAYiInfo.shurukuang.setText("会煲汤，"+ddddd);
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				} else {
					String nnnn = YueSaoGeiAYiInfo.haixuyao.getText().toString().replaceAll("会煲汤", "");
					YueSaoGeiAYiInfo.haixuyao.setText(nnnn);
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("会煲汤，", "");
					YueSaoGeiAYiInfo.shurukuang.setText(ddddd);
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		// Same pattern as cb1, using the third phrase.
		cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					YueSaoGeiAYiInfo.haixuyao.setText(YueSaoGeiAYiInfo.haixuyao.getText().toString() + "会按摩");
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("会按摩，", "");
					YueSaoGeiAYiInfo.shurukuang.setText("会按摩，"+ddddd);
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				} else {
					String nnnn = YueSaoGeiAYiInfo.haixuyao.getText().toString().replaceAll("会按摩", "");
					YueSaoGeiAYiInfo.haixuyao.setText(nnnn);
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("会按摩，", "");
					YueSaoGeiAYiInfo.shurukuang.setText(ddddd);
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		// Same pattern as cb1, using the fourth phrase.
		cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					YueSaoGeiAYiInfo.haixuyao.setText(YueSaoGeiAYiInfo.haixuyao.getText().toString() + "带双胞胎");
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("带双胞胎，", "");
					YueSaoGeiAYiInfo.shurukuang.setText("带双胞胎，"+ddddd);
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				} else {
					String nnnn = YueSaoGeiAYiInfo.haixuyao.getText().toString().replaceAll("带双胞胎", "");
					YueSaoGeiAYiInfo.haixuyao.setText(nnnn);
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("带双胞胎，", "");
					YueSaoGeiAYiInfo.shurukuang.setText(ddddd);
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		// Same pattern as cb1, using the fifth phrase.
		cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					YueSaoGeiAYiInfo.haixuyao.setText(YueSaoGeiAYiInfo.haixuyao.getText().toString() + "带早产儿");
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("带早产儿，", "");
					YueSaoGeiAYiInfo.shurukuang.setText("带早产儿，"+ddddd);
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				} else {
					String nnnn = YueSaoGeiAYiInfo.haixuyao.getText().toString().replaceAll("带早产儿", "");
					YueSaoGeiAYiInfo.haixuyao.setText(nnnn);
					String ddddd = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("带早产儿，", "");
					YueSaoGeiAYiInfo.shurukuang.setText(ddddd);
					YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
	}

	private int[] array(Object mAdresse, Object userName, Object resp,
			Object status, Object regionId2) {
		return null;
	}
}
