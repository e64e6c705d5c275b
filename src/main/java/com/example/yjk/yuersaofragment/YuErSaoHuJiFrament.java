/*
 * Lets the user tick regions from a fixed list of fifteen and mirrors each tick into two static
 * text fields on YuErSaoGeiAYiInfo. onCreateView inflates the layout and calls init, which binds
 * the checkboxes and attaches one listener per box. Only after that, and only if the static string
 * YuErSaoActivity.huji is non-empty, does checkStringContains tick every box whose region name
 * plus a trailing comma appears in that string. Each listener appends or removes "region," in
 * YuErSaoGeiAYiInfo.huji and puts or strips a "region优先，" prefix in YuErSaoGeiAYiInfo.shurukuang.
 * Because the listeners are attached before the restore step runs, ticking a box during restore
 * also fires its listener, so both static fields must already be non-null when this view is
 * created.
 */
package com.example.yjk.yuersaofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.yjk.R;
import com.example.yjk.activity.YuErSaoActivity;
import com.example.yjk.util.Util;

public class YuErSaoHuJiFrament extends Fragment {
	/**
	 * One field per region box, bound in init. The names skip cb10: cb0 is the box for 甘肃, which
	 * checkStringContains tests through index10.
	 */
	private CheckBox cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb0, cb11, cb12,
			cb13, cb14, cb15, cb16;
	/**
	 * Root of the inflated layout. init looks up every checkbox through it, so it must be assigned
	 * before init is called.
	 */
	private View view;
	private View layout = null;

	/**
	 * Builds the view in a fixed order: inflate, bind and attach listeners, then restore the ticks
	 * from the saved string, then return the root.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means no layout params from the container are applied to
		// the root.
		view = inflater.inflate(R.layout.yuersaohujiyaoqiu, null);
		// Must run before the restore step, because checkStringContains calls setChecked on the cb
		// fields, and those stay null until init assigns them.
		init();
		// The restore is skipped when the saved string is empty, so every box keeps its state from
		// the layout and no listener fires here.
		if (!Util.isEmpty(YuErSaoActivity.huji)) {
			checkStringContains();// 判断字段中是否包含选项
		}

		return view;
	}

	// 判断字段中是否包含选项
	private void checkStringContains() {
		// Reads the static string as the source of truth for which regions were chosen. The caller
		// has already checked that it is non-empty.
		String huji = YuErSaoActivity.huji;
		// Each pattern ends with an ASCII comma, matching the "region," form the listeners append
		// to YuErSaoGeiAYiInfo.huji, so a saved string built by those listeners is matched entry
		// by entry.
		String string2 = "东北三省,";
		String string3 = "四川重庆,";
		String string4 = "江浙,";
		String string5 = "北京,";
		String string6 = "河北,";
		String string7 = "河南,";
		String string8 = "安徽,";
		String string9 = "山东,";
		String string10 = "甘肃,";
		String string11 = "山西,";
		String string12 = "陕西,";
		String string13 = "湖北,";
		String string14 = "湖南,";
		String string15 = "内蒙古,";
		String string16 = "江西,";

		// indexOf returns -1 when the pattern is absent, so each index is only tested against -1
		// below. Its position is never used. For example, with huji "北京,湖南," index5 is 0, index14
		// is 3, and all the others are -1, so only cb5 and cb14 get ticked.
		int index2 = huji.indexOf(string2);
		int index3 = huji.indexOf(string3);
		int index4 = huji.indexOf(string4);
		int index5 = huji.indexOf(string5);
		int index6 = huji.indexOf(string6);
		int index7 = huji.indexOf(string7);
		int index8 = huji.indexOf(string8);
		int index9 = huji.indexOf(string9);
		int index10 = huji.indexOf(string10);
		int index11 = huji.indexOf(string11);
		int index12 = huji.indexOf(string12);
		int index13 = huji.indexOf(string13);
		int index14 = huji.indexOf(string14);
		int index15 = huji.indexOf(string15);
		int index16 = huji.indexOf(string16);

		// Each test is independent, so any number of boxes can be ticked, and a region that
		// appears twice in the string still ticks its box just once. If the box was unchecked,
		// setChecked(true) fires that box's listener, which appends to and prefixes the shared
		// fields.
		if (index2 != -1) {
			// 如果字段包含了东北三省
			cb2.setChecked(true);
		}
		if (index3 != -1) {
			// 如果字段包含了四川重庆
			cb3.setChecked(true);
		}
		if (index4 != -1) {
			// 如果字段包含了江浙
			cb4.setChecked(true);
		}
		if (index5 != -1) {
			// 如果字段包含了北京
			cb5.setChecked(true);
		}
		if (index6 != -1) {
			// 如果字段包含了河北
			cb6.setChecked(true);
		}
		if (index7 != -1) {
			// 如果字段包含了河南
			cb7.setChecked(true);
		}
		if (index8 != -1) {
			// 如果字段包含了安徽
			cb8.setChecked(true);
		}
		if (index9 != -1) {
			// 如果字段包含了山东
			cb9.setChecked(true);
		}
		// The 甘肃 match ticks cb0, not a cb10 field, which keeps the index-to-field pairing
		// irregular here.
		if (index10 != -1) {
			// 如果字段包含了甘肃
			cb0.setChecked(true);
		}
		if (index11 != -1) {
			// 如果字段包含了山西
			cb11.setChecked(true);
		}
		if (index12 != -1) {
			// 如果字段包含了陕西
			cb12.setChecked(true);
		}
		if (index13 != -1) {
			// 如果字段包含了湖北
			cb13.setChecked(true);
		}
		if (index14 != -1) {
			// 如果字段包含了湖南
			cb14.setChecked(true);
		}
		if (index15 != -1) {
			// 如果字段包含了内蒙古
			cb15.setChecked(true);
		}
		if (index16 != -1) {
			// 如果字段包含了江西
			cb16.setChecked(true);
		}

	}

	/**
	 * Looks up all fifteen boxes by id and gives each its own anonymous listener. Every listener
	 * has the same two-branch shape and differs only in the region text it adds and removes.
	 */
	private void init() {
		// The cast assumes each id in the layout refers to a CheckBox. If the id is not found,
		// findViewById returns null, and the setOnCheckedChangeListener call below then fails.
		cb2 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox2);
		cb3 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox3);
		cb4 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox4);
		cb5 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox5);
		cb6 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox6);
		cb7 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox7);
		cb8 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox8);
		cb9 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox9);
		cb0 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox0);
		cb11 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox11);
		cb12 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox12);
		cb13 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox13);
		cb14 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox14);
		cb15 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox15);
		cb16 = (CheckBox) view.findViewById(R.id.yuersaohujicheckbox16);

		// Fires on every change of the checked state, whether it comes from the user or from
		// setChecked in checkStringContains.
		cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// Appends "东北三省," to the end of the chosen-list field, so choices build up in
					// tick order. For example, "北京," becomes "北京,东北三省,".
					YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
							.getText().toString() + "东北三省,");//先将已选择内容存在字段中
					// The free-text field is read fresh on each event, so any text the user typed
					// there is kept around the prefix.
					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					// replaceAll takes a regex, but this pattern has no metacharacters, so it
					// removes every literal occurrence. That way the prefix exists at most once
					// before it is re-added.
					String replaceAll = huji.replaceAll("东北三省优先，", "");
					// Re-adds the prefix at the very start. For example, "江浙优先，其他" becomes
					// "东北三省优先，江浙优先，其他", so the most recently ticked region comes first.
					YuErSaoGeiAYiInfo.shurukuang.setText("东北三省优先，"
							+ replaceAll);// 移除重复内容后将已选择内容放到可填字段开头
					// setText resets the cursor, so it is moved to the end of the new text to let
					// typing continue after the prefixes.
					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					// Unticking removes every "东北三省," from the chosen list, including duplicates.
					// For example, "北京,东北三省," becomes "北京,".
					String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
							.toString();
					String replace = haveChoice.replaceAll("东北三省,", "");
					YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除东北三省

					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					// Strips the prefix wherever it sits in the free text and leaves the rest in
					// place. For example, "北京优先，东北三省优先，其他" becomes "北京优先，其他".
					String replaceAll = huji.replaceAll("东北三省优先，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

					// As in the ticked branch, this puts the cursor back at the end after setText.
					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());

				}
			}
		});
		// Same add and remove steps for 四川重庆: "四川重庆," in the chosen list and "四川重庆优先，" at the
		// front of the free text.
		cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
							.getText().toString() + "四川重庆,");
					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					String replaceAll = huji.replaceAll("四川重庆优先，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText("四川重庆优先，"
							+ replaceAll);
					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
							.toString();
					String replace = haveChoice.replaceAll("四川重庆,", "");
					YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除四川重庆

					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					String replaceAll = huji.replaceAll("四川重庆优先，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Same steps for 江浙, with the cursor moved to the end in both branches.
		cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
							.getText().toString() + "江浙,");
					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					String replaceAll = huji.replaceAll("江浙优先，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText("江浙优先，"
							+ replaceAll);
					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
							.toString();
					String replace = haveChoice.replaceAll("江浙,", "");
					YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除江浙

					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					String replaceAll = huji.replaceAll("江浙优先，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Same steps for 北京. The remove pattern "北京," cannot match inside any other region entry
		// in this list.
		cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
							.getText().toString() + "北京,");
					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					String replaceAll = huji.replaceAll("北京优先，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText("北京优先，"
							+ replaceAll);
					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
							.toString();
					String replace = haveChoice.replaceAll("北京,", "");
					YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除北京

					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					String replaceAll = huji.replaceAll("北京优先，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());
				}

			}
		});
		// Same steps for 河北. "河北," and "湖北," differ in their first character, so removing one
		// leaves the other intact.
		cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
							.getText().toString() + "河北,");
					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					String replaceAll = huji.replaceAll("河北优先，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText("河北优先，"
							+ replaceAll);
					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
							.toString();
					String replace = haveChoice.replaceAll("河北,", "");
					YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除河北

					String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
							.toString();
					String replaceAll = huji.replaceAll("河北优先，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

					YuErSaoGeiAYiInfo.shurukuang
							.setSelection(YuErSaoGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Same steps for 河南, keeping its entries separate from 湖南's because the first characters
		// differ.
		cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "河南,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("河南优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("河南优先，"
									+ replaceAll);
							YuErSaoGeiAYiInfo.shurukuang
									.setSelection(YuErSaoGeiAYiInfo.shurukuang
											.getText().length());
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("河南,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除河南

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("河南优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

							YuErSaoGeiAYiInfo.shurukuang
									.setSelection(YuErSaoGeiAYiInfo.shurukuang
											.getText().length());
						}
					}
				});
		// Same steps for 安徽, with the cursor moved to the end after each setText.
		cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "安徽,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("安徽优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("安徽优先，"
									+ replaceAll);
							YuErSaoGeiAYiInfo.shurukuang
									.setSelection(YuErSaoGeiAYiInfo.shurukuang
											.getText().length());
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("安徽,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除安徽

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("安徽优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

							YuErSaoGeiAYiInfo.shurukuang
									.setSelection(YuErSaoGeiAYiInfo.shurukuang
											.getText().length());
						}
					}
				});
		// Same add and remove steps for 山东. This handler does not call setSelection after setText.
		cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "山东,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("山东优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("山东优先，"
									+ replaceAll);
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("山东,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除山东

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("山东优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

						}
					}
				});
		// Listener for 甘肃, attached to cb0, whose entries checkStringContains matches through
		// index10.
		cb0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "甘肃,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("甘肃优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("甘肃优先，"
									+ replaceAll);
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("甘肃,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除甘肃

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("甘肃优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

						}
					}
				});

		// Same steps for 山西. "山西," and "陕西," are different strings, so each box only touches its
		// own entry.
		cb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "山西,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("山西优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("山西优先，"
									+ replaceAll);
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("山西,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除山西

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("山西优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

						}
					}
				});
		// Same steps for 陕西, using the region text "陕西," and the prefix "陕西优先，".
		cb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "陕西,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("陕西优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("陕西优先，"
									+ replaceAll);
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("陕西,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除陕西

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("陕西优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

						}
					}
				});
		// Same steps for 湖北, kept separate from 河北 by its first character.
		cb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "湖北,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("湖北优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("湖北优先，"
									+ replaceAll);
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("湖北,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除湖北

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("湖北优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

						}
					}
				});
		// Same steps for 湖南, kept separate from 河南 by its first character.
		cb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "湖南,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("湖南优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("湖南优先，"
									+ replaceAll);
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("湖南,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除湖南

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("湖南优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

						}
					}
				});
		// Same steps for 内蒙古, whose three-character name is matched the same way as the
		// two-character names.
		cb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "内蒙古,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("内蒙古优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("内蒙古优先，"
									+ replaceAll);
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("内蒙古,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除内蒙古

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("内蒙古优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容

						}
					}
				});
		// Listener for the last box, 江西. "江西," does not occur inside "山西," or "陕西,", so ticking or
		// unticking it changes only its own entries.
		cb16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							YuErSaoGeiAYiInfo.huji.setText(YuErSaoGeiAYiInfo.huji
									.getText().toString() + "江西,");
							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("江西优先，", "");
							YuErSaoGeiAYiInfo.shurukuang.setText("江西优先，"
									+ replaceAll);
						} else {
							String haveChoice = YuErSaoGeiAYiInfo.huji.getText()
									.toString();
							String replace = haveChoice.replaceAll("江西,", "");
							YuErSaoGeiAYiInfo.huji.setText(replace);// 从已选字段内容中移除江西

							String huji = YuErSaoGeiAYiInfo.shurukuang.getText()
									.toString();
							String replaceAll = huji.replaceAll("江西优先，", "");
							// After this, neither shared field contains any 江西 entry, whatever the
							// number of earlier ticks.
							YuErSaoGeiAYiInfo.shurukuang.setText(replaceAll);// 从可填字段内容中移除己选择内容
						}
					}
				});

	}
}
