/*
 * Shows a set of household-registration region checkboxes and keeps two static text views of
 * ChangQiXiaoShiGongGeiAYiInfo in step with them. onCreateView inflates the layout, and init binds
 * the boxes and gives each a listener. Only after that are boxes ticked to match the static string
 * ChangQiXiaoShiGongActivity.huji. Ticking a box appends "label," to the huji view and puts
 * "label优先，" at the front of the shurukuang view, and unticking strips both again. All shared
 * state lives in those static views, so they must be non-null whenever a box changes.
 */
package com.example.yjk.changqixiaoshitongfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.example.yjk.R;
import com.example.yjk.activity.ChangQiXiaoShiGongActivity;
import com.example.yjk.util.Util;

public class ChangQiXiaoShiGongHuJiFrament extends Fragment {

	private View layout = null;
	/**
	 * Root view returned from onCreateView. init looks up every checkbox inside it, so it has to
	 * be assigned before init runs.
	 */
	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, no layout parameters from the container are applied to the layout
		// root. The fragment machinery attaches the returned view itself.
		view = inflater.inflate(R.layout.zhujiabaomuhujiyaoqiu, null);
		// Listeners are attached here, before any box is ticked below. So the restoring
		// setChecked(true) calls reach the same listeners and update the shared text views just as
		// a tap would.
		init();
//		初始化显示本来添加过的省份
		if(!Util.isEmpty(ChangQiXiaoShiGongActivity.huji)){
			checkStringContains();
		}
		return view;
	}
	
//	根据已保存的户籍字符串勾选对应的省份
	private void checkStringContains() {
		
		// Each label below ends with the same ASCII comma the listeners append, so a search
		// matches one stored entry. For example, saved "北京,河南," contains "北京," at index 0 and
		// "河南," at index 3.
		String huji = ChangQiXiaoShiGongActivity.huji;
		String dongbei_String = "东北三省,";
		String sichuan_String = "四川重庆,";
		String jiangzhe_String = "江浙,";
		String beijing_String = "北京,";
		String hebei_String = "河北,";
		String henan_String = "河南,";
		String anhui_String = "安徽,";
		String shandong_String = "山东,";
		String gansu_String = "甘肃,";
		String shanxi_String = "山西,";
		String shaanxi_String = "陕西,";
		String hubei_String = "湖北,";
		String hunan_String = "湖南,";
		String neimenggu_String = "内蒙古,";
		String jiangxi_String = "江西,";

		// indexOf gives -1 when a label is absent. Only presence is used, never the position, so
		// the order of entries in the saved string does not matter.
		int dongbei_int = huji.indexOf(dongbei_String);
		int sichuan_int = huji.indexOf(sichuan_String);
		int jiangzhe_int = huji.indexOf(jiangzhe_String);
		int beijing_int = huji.indexOf(beijing_String);
		int hebei_int = huji.indexOf(hebei_String);
		int henan_int = huji.indexOf(henan_String);
		int anhui_int = huji.indexOf(anhui_String);
		int shandong_int = huji.indexOf(shandong_String);
		int gansu_int = huji.indexOf(gansu_String);
		int shanxi_int = huji.indexOf(shanxi_String);
		int shaanxi_int = huji.indexOf(shaanxi_String);
		int hubei_int = huji.indexOf(hubei_String);
		int hunan_int = huji.indexOf(hunan_String);
		int neimenggu_int = huji.indexOf(neimenggu_String);
		int jiangxi_int = huji.indexOf(jiangxi_String);

		// A box that is already ticked stays ticked and fires no listener. An unticked one becomes
		// ticked, and its listener then appends its label to the shared huji view.
		if (dongbei_int != -1) {
			cb2.setChecked(true);
		}
		if (sichuan_int != -1) {
			cb3.setChecked(true);
		}
		if (jiangzhe_int != -1) {
			cb4.setChecked(true);
		}
		if (beijing_int != -1) {
			cb5.setChecked(true);
		}
		if (hebei_int != -1) {
			cb6.setChecked(true);
		}
		if (henan_int != -1) {
			cb7.setChecked(true);
		}
		if (anhui_int != -1) {
			cb8.setChecked(true);
		}
		if (shandong_int != -1) {
			cb9.setChecked(true);
		}
		if (gansu_int != -1) {
			// cb0 sits between cb9 and cb11 in this sequence and is the 甘肃 box, bound to the view
			// id ending in 0.
			cb0.setChecked(true);
		}
		if (shanxi_int != -1) {
			cb11.setChecked(true);
		}
		if (shaanxi_int != -1) {
			cb12.setChecked(true);
		}
		if (hubei_int != -1) {
			cb13.setChecked(true);
		}
		if (hunan_int != -1) {
			cb14.setChecked(true);
		}
		if (neimenggu_int != -1) {
			cb15.setChecked(true);
		}
		if (jiangxi_int != -1) {
			cb16.setChecked(true);
		}
		
	}

	private CheckBox cb1;
	/**
	 * init fills cb0 and cb2 through cb16. The label each box handles is fixed by its listener,
	 * not by the number in its name.
	 */
	private CheckBox cb2;
	private CheckBox cb3;
	private CheckBox cb4;
	private CheckBox cb5;
	private CheckBox cb6;
	private CheckBox cb7;
	private CheckBox cb8;
	private CheckBox cb9;
	private CheckBox cb0;
	private CheckBox cb11;
	private CheckBox cb12;
	private CheckBox cb13;
	private CheckBox cb14;
	private CheckBox cb15;
	private CheckBox cb16;

	private void init() {
		// Each cast assumes the id names a CheckBox in the inflated layout. If an id is not found,
		// findViewById returns null, and the setOnCheckedChangeListener call below would throw.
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

		// Every listener below repeats one pattern with its own label. The huji view lists chosen
		// regions as "label," entries with an ASCII comma, and the shurukuang view carries
		// "label优先，" with a full-width comma as a prefix.
		cb2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// Appends rather than inserts, so entries appear in the order boxes were
					// ticked. For example, "北京," followed by ticking this box gives "北京,东北三省,".
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "东北三省,");
					// Any earlier copy of the prefix is removed before it is added again, so the
					// prefix can never stack. replaceAll takes a regex, but this label holds no
					// special characters and matches literally.
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("东北三省优先，", "");
					// Puts the prefix at the very front of the text. For example, "北京优先，会做饭"
					// becomes "东北三省优先，北京优先，会做饭".
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("东北三省优先，"+replaceAll);
					// Puts the cursor after the last character of the rewritten text, so further
					// typing lands at the end.
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					// Removes every "东北三省," entry, duplicates included, while other regions keep
					// their order. For example, "北京,东北三省,河北," becomes "北京,河北,".
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("东北三省,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					// Strips the prefix wherever it sits, so text typed around it is kept. For
					// example, "东北三省优先，会做饭" becomes "会做饭".
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("东北三省优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
					
				}

			}
		});

		// Same pattern for 四川重庆. Ticking appends "四川重庆," and moves "四川重庆优先，" to the front, and
		// unticking removes both.
		cb3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "四川重庆,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("四川重庆优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("四川重庆优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("四川重庆,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("四川重庆优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}

			}
		});

		// Same pattern for 江浙. Because entries end in a comma, removing "江浙," leaves a
		// neighbouring "江西," untouched.
		cb4.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "江浙,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("江浙优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("江浙优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("江浙,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("江浙优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}

			}
		});

		// Same pattern for 北京. With "河北," already listed, ticking gives "河北,北京,", and unticking
		// restores "河北,".
		cb5.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "北京,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("北京优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("北京优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("北京,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("北京优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 河北. "河北," and "湖北," differ in their first character, so neither removal
		// touches the other entry.
		cb6.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "河北,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("河北优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("河北优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("河北,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("河北优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 河南, whose entry and prefix are distinct from those of 湖南.
		cb7.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "河南,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("河南优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("河南优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("河南,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("河南优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 安徽. Unticking an entry that was never appended leaves the huji view
		// unchanged, because replaceAll finds nothing.
		cb8.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "安徽,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("安徽优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("安徽优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("安徽,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("安徽优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 山东. Ticking while the prefix already sits mid-text moves it to the
		// front. For example, "会做饭山东优先，" becomes "山东优先，会做饭".
		cb9.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "山东,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("山东优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("山东优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("山东,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("山东优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 甘肃 on cb0.
		cb0.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "甘肃,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("甘肃优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("甘肃优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("甘肃,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("甘肃优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 山西. Its entry "山西," and the entry "陕西," of the next box differ in their
		// first character, so each box removes only its own.
		cb11.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "山西,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("山西优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("山西优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("山西,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("山西优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 陕西.
		cb12.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "陕西,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("陕西优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("陕西优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("陕西,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("陕西优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 湖北.
		cb13.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "湖北,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("湖北优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("湖北优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("湖北,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("湖北优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 湖南.
		cb14.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "湖南,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("湖南优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("湖南优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("湖南,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("湖南优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});

		// Same pattern for 内蒙古, the one three-character label. The removal still matches the whole
		// entry "内蒙古," including its comma.
		cb15.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString() + "内蒙古,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("内蒙古优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("内蒙古优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji
							.getText().toString()
							.replaceAll("内蒙古,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("内蒙古优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});
		// Same pattern for 江西, written with the chained calls on one line.
		cb16.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					// Appends "江西," after whatever the huji view already holds. For example, ""
					// becomes "江西,", and "北京," becomes "北京,江西,".
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(ChangQiXiaoShiGongGeiAYiInfo.huji.getText().toString() + "江西,");
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("江西优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText("江西优先，"+replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				} else {
					// Removes every "江西," entry. For example, "江西,北京,江西," becomes "北京,".
					String replace = ChangQiXiaoShiGongGeiAYiInfo.huji.getText().toString().replaceAll("江西,", "");
					ChangQiXiaoShiGongGeiAYiInfo.huji.setText(replace);
					
					// Drops the 江西 prefix and leaves any other regions' prefixes in place. For
					// example, "北京优先，江西优先，会做饭" becomes "北京优先，会做饭".
					String replaceAll = ChangQiXiaoShiGongGeiAYiInfo.shurukuang.getText().toString()
							.replaceAll("江西优先，", "");
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setText(replaceAll);
					ChangQiXiaoShiGongGeiAYiInfo.shurukuang.setSelection(ChangQiXiaoShiGongGeiAYiInfo.shurukuang
							.getText().length());
				}
			}
		});
	}
}
