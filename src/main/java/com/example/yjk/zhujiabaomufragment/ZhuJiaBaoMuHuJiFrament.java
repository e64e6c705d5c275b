/*
 * Lets the user pick preferred home regions for a live-in nanny from fifteen checkboxes, and keeps
 * two shared text fields on ZhuJiaBaoMuGeiAYiInfo in step with those picks. onCreateView inflates
 * the layout, init finds each box and attaches its listener, and only after that is an earlier
 * selection restored from the static string ZhuJiaBaoMuActivity.huji. On check, each listener
 * appends the region name plus an ASCII comma to ZhuJiaBaoMuGeiAYiInfo.huji and puts "name优先，" at
 * the front of ZhuJiaBaoMuGeiAYiInfo.shurukuang; on uncheck it removes both again. Restore runs
 * after the listeners are attached, so a restored box edits those shared fields the same way a tap
 * does.
 */
package com.example.yjk.zhujiabaomufragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.example.yjk.R;
import com.example.yjk.activity.ZhuJiaBaoMuActivity;
import com.example.yjk.util.Util;

/**
 * 住家保姆户籍要求
 * 
 */
public class ZhuJiaBaoMuHuJiFrament extends Fragment {
	/**
	 * Order matters here: init must run before checkStringContains, because the restore calls
	 * setChecked on the fields that init assigns, and those fields are null until init has run.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated root is kept in the view field so that init can look up every checkbox from
		// it.
		view = inflater.inflate(R.layout.zhujiabaomuhujiyaoqiu, null);
		init();
		//根据已有的籍贯信息，还原其选择
 		if (!Util.isEmpty(ZhuJiaBaoMuActivity.huji)) {
			// Restore runs only when Util.isEmpty reports the saved string as not empty; otherwise
			// every box keeps its state from the layout.
			checkStringContains();
		}
		return view;
	}

	/**
	 * 根据已有的籍贯信息，还原其选择
	 */
	private void checkStringContains() {
		// The saved string is searched for region names, each followed by an ASCII comma, which is
		// the same token form the listeners append to ZhuJiaBaoMuGeiAYiInfo.huji.
		String huji = ZhuJiaBaoMuActivity.huji;
   
		// Each key carries its trailing ASCII comma, so a name saved without that comma, or with a
		// full-width one, is not found and its box stays unchecked.
		String s1 = "东北三省,";
		String s2 = "四川重庆,";
		String s3 = "江浙,";
		String s4 = "北京,";
		String s5 = "河北,";
		String s6 = "河南,";
		String s7 = "安徽,";
		String s8 = "山东,";
		String s9 = "甘肃,";
		String s10 = "山西,";
		String s11 = "陕西,";
		String s12 = "湖北,";
		String s13 = "湖南,";
		String s14 = "内蒙古,";
		String s15 = "江西,";

		// Only presence matters: indexOf returns a character position or -1. Example: huji =
		// "北京,河南," gives ss4 = 0 and ss6 = 3, and every other index is -1, so only cb5 and cb7
		// become checked.
		int ss1 = huji.indexOf(s1);
		int ss2 = huji.indexOf(s2);
		int ss3 = huji.indexOf(s3);
		int ss4 = huji.indexOf(s4);
		int ss5 = huji.indexOf(s5);
		int ss6 = huji.indexOf(s6);
		int ss7 = huji.indexOf(s7);
		int ss8 = huji.indexOf(s8);
		int ss9 = huji.indexOf(s9);
		int ss10 = huji.indexOf(s10);
		int ss11 = huji.indexOf(s11);
		int ss12 = huji.indexOf(s12);
		int ss13 = huji.indexOf(s13);
		int ss14 = huji.indexOf(s14);
		int ss15 = huji.indexOf(s15);

		// The pairing of keys to boxes follows the listeners in init, not the variable numbers. If
		// a box was unchecked, setChecked(true) fires its listener, which also appends to
		// ZhuJiaBaoMuGeiAYiInfo.huji and prefixes shurukuang.
		if (ss1 != -1) {
			cb2.setChecked(true);
		}
		if (ss2 != -1) {
			cb3.setChecked(true);
		}
		if (ss3 != -1) {
			cb4.setChecked(true);
		}
		if (ss4 != -1) {
			cb5.setChecked(true);
		}
		if (ss5 != -1) {
			cb6.setChecked(true);
		}
		if (ss6 != -1) {
			cb7.setChecked(true);
		}
		if (ss7 != -1) {
			cb8.setChecked(true);
		}
		if (ss8 != -1) {
			cb9.setChecked(true);
		}
		if (ss9 != -1) {
			// The ninth key, 甘肃, goes to cb0, not to a cb10; its listener in init writes the same
			// name.
			cb0.setChecked(true);
		}
		if (ss10 != -1) {
			// The tenth key, 山西, goes to cb11. Its key differs from the 陕西 key for cb12 in the
			// first character, so neither key matches the other.
			cb11.setChecked(true);
		}
		if (ss11 != -1) {
			cb12.setChecked(true);
		}
		if (ss12 != -1) {
			cb13.setChecked(true);
		}
		if (ss13 != -1) {
			cb14.setChecked(true);
		}
		if (ss14 != -1) {
			cb15.setChecked(true);
		}
		if (ss15 != -1) {
			cb16.setChecked(true);
		}
	}

	private View layout = null;
	/**
	 * This is the root of the inflated layout. onCreateView sets it, and init uses it for every
	 * findViewById.
	 */
	private View view;
	/**
	 * There is one box per region, and the digit in each name matches the digit in its layout id.
	 * cb1 and cb10 are not declared, and cb0 holds 甘肃, which comes between cb9 and cb11 in the
	 * restore order.
	 */
	private CheckBox cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb0, cb11, cb12,
			cb13, cb14, cb15, cb16;

	/**
	 * 下方初始化全部是对这些复选框的监听
	 */
	private void init() {
		// Every lookup has to return a box before the listeners are attached below. An id missing
		// from R.layout.zhujiabaomuhujiyaoqiu would give null, and setOnCheckedChangeListener on
		// it would throw.
		cb2 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox2);
		cb3 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox3);
		cb4 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox4);
		cb5 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox5);
		cb6 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox6);
		cb7 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox7);
		cb8 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox8);
		cb9 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox9);
		cb0 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox0);
		cb11 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox11);
		cb12 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox12);
		cb13 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox13);
		cb14 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox14);
		cb15 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox15);
		cb16 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox16);

		// All fifteen listeners follow this pattern, each with its own region text. Checking
		// appends "name," to huji and rebuilds shurukuang. Unchecking removes every occurrence of
		// both strings.
		cb2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "东北三省,";// first为该复选框对应的籍贯文字
					// The append does not look for an existing copy, so huji grows by one token
					// for each check event, whether it comes from a tap or from the restore.
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					// replaceAll takes a regex, but these strings hold only CJK characters and
					// commas, so they match literally. Removing every existing "东北三省优先，" before
					// adding one keeps a single copy of the prefix after repeated checks.
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("东北三省优先，", "");
					// Example: shurukuang "北京优先，会做饭" becomes "东北三省优先，北京优先，会做饭", so the most recent
					// pick sits at the front.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("东北三省优先，" + xg);
					// This puts the cursor after the last character, so further typing continues
					// the text instead of going into the prefix.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					// This removes every "东北三省," in huji at once, including copies left by
					// repeated checks. Example: "东北三省,北京," becomes "北京,".
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("东北三省,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("东北三省优先，", "");
					// The match is on text alone, so a "东北三省优先，" the user typed by hand is removed
					// as well.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());

				}
			}
		});
		// This is the same pattern as cb2 for 四川重庆. The token "四川重庆," is the one the restore looks
		// for as s2.
		cb3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "四川重庆,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("四川重庆优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("四川重庆优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());

				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("四川重庆,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("四川重庆优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// This is the same pattern for 江浙, which pairs with key s3 in the restore.
		cb4.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					// This listener writes "江浙," and "江浙优先，".
					String first = "江浙,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("江浙优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("江浙优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());

				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("江浙,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("江浙优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// This is the same pattern for 北京. Unchecking it on huji "北京,河北," leaves "河北,".
		cb5.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "北京,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("北京优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("北京优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());

				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("北京,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("北京优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// This is the same pattern for 河北, which pairs with key s5.
		cb6.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "河北,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("河北优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("河北优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					// Example: unchecking on huji "河北,河南," gives "河南,". The 河南 token is kept
					// because the match needs the full "河北,".
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("河北,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("河北优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// This is the same pattern for 河南, which pairs with key s6.
		cb7.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "河南,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("河南优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("河南优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("河南,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("河南优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// This is the same pattern for 安徽, which pairs with key s7.
		cb8.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "安徽,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("安徽优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("安徽优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("安徽,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("安徽优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// This is the same pattern for 山东, which pairs with key s8.
		cb9.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "山东,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("山东优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("山东优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("山东,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("山东优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// cb0 handles 甘肃, the ninth region, and writes the same "甘肃," token that the restore
		// checks as s9.
		cb0.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "甘肃,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("甘肃优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("甘肃优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("甘肃,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("甘肃优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});

		// cb11 handles 山西. Its strings differ from cb12's 陕西 strings in the first character, so
		// the two boxes never remove each other's text.
		cb11.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "山西,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("山西优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("山西优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("山西,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("山西优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});

		// This is the same pattern for 陕西, which pairs with key s11.
		cb12.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "陕西,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("陕西优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("陕西优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("陕西,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("陕西优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// This is the same pattern for 湖北, which pairs with key s12.
		cb13.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "湖北,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("湖北优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("湖北优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());

				} else {
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("湖北,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("湖北优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});

		// This is the same pattern for 湖南, which pairs with key s13.
		cb14.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "湖南,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("湖南优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("湖南优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					// Example: on "湖北,湖南," this gives "湖北,"; the 湖北 token stays because the match
					// needs "湖南,".
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("湖南,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("湖南优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// This is the same pattern for 内蒙古, the only three-character name, which pairs with key
		// s14.
		cb15.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "内蒙古,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("内蒙古优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("内蒙古优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					// This removes every "内蒙古," token. Example: "内蒙古,江西," becomes "江西,".
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("内蒙古,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("内蒙古优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});
		// This is the last box, 江西, which pairs with key s15.
		cb16.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					String first = "江西,";
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString() + first);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("江西优先，", "");
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("江西优先，" + xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				} else {
					// Example: on "山西,江西," this gives "山西,". The 山西 token is not touched because
					// the match needs the full "江西,".
					String f = ZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()
							.replaceAll("江西,", "");
					ZhuJiaBaoMuGeiAYiInfo.huji.setText(f);
					String xg = ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("江西优先，", "");
					// When the prefix was the only text, shurukuang is left empty, and the
					// setSelection call below then moves the cursor to position 0.
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(xg);
					ZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(ZhuJiaBaoMuGeiAYiInfo.shurukuang.getText()
									.length());
				}
			}
		});

	}
}
