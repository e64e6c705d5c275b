/*
 * Fragment with a radio group for the care-receiver's self-care level, whose three labels are
 * "自理，", "半自理," and "不自理.". On creation it checks the button that matches the static
 * BingHuanHuLiActivity.beikanhu value and appends that label to the static
 * BingHuanPeiHuGeiAYiInfo.beikanhu view. Each later selection appends the chosen label to that
 * view and to the static BingHuanPeiHuGeiAYiInfo.shurukuang input, then removes the other two
 * labels from both. Those static views must already exist before this fragment is created.
 */
package com.example.yjk.binghuanpeihufragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.BingHuanHuLiActivity;
import com.example.yjk.util.Util;

/**病患，保姆，雇主预约页面的陪护备看护fragment
 */
public class BingHuanPeiHuBeiKanHuFrament extends Fragment{
	private View view;
	private RadioGroup beikanhu;
	private RadioButton zili;
	private RadioButton banzili;
	private RadioButton buzili;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.laorenpeihubeikanhu, null);
		// Must run after inflate, because init looks up its views in view.
		init();
		return view;
	}

	private void init() {
		beikanhu = (RadioGroup) view.findViewById(R.id.beikanhu);
		zili = (RadioButton) view.findViewById(R.id.zili);
		banzili = (RadioButton) view.findViewById(R.id.banzili);
		buzili = (RadioButton) view.findViewById(R.id.buzili);
		// Only an exact match with one of the three labels checks a button; any other non-empty
		// value leaves all of them unchecked.
		if (!Util.isEmpty(BingHuanHuLiActivity.beikanhu)) {
			// The labels end in different punctuation (a full-width comma, an ASCII comma and a
			// period). Because of this, "自理，" does not match inside "半自理,".
			if (BingHuanHuLiActivity.beikanhu.equals("自理，")) {
				zili.setChecked(true);
				BingHuanPeiHuGeiAYiInfo.beikanhu.setText(BingHuanPeiHuGeiAYiInfo.beikanhu.getText().toString()+"自理，");
			}
			if (BingHuanHuLiActivity.beikanhu.equals("半自理,")) {
				banzili.setChecked(true);
				BingHuanPeiHuGeiAYiInfo.beikanhu.setText(BingHuanPeiHuGeiAYiInfo.beikanhu.getText().toString()+"半自理,");
			}
			if (BingHuanHuLiActivity.beikanhu.equals("不自理.")) {
				buzili.setChecked(true);
				BingHuanPeiHuGeiAYiInfo.beikanhu.setText(BingHuanPeiHuGeiAYiInfo.beikanhu.getText().toString()+"不自理.");
			}
		}
		// The listener is attached after the preselection above, so that initial setChecked does
		// not also run the append-and-remove steps below.
		beikanhu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == zili.getId()) {
						// Trace: if the text is "半自理," and the user picks 自理, appending gives
						// "半自理,自理，", and removing the others leaves "自理，".
						BingHuanPeiHuGeiAYiInfo.beikanhu.setText(BingHuanPeiHuGeiAYiInfo.beikanhu.getText().toString()+"自理，");
						// 备注
						String str = BingHuanPeiHuGeiAYiInfo.beikanhu.getText().toString().replaceAll("半自理,", "");
						str = str.replaceAll("不自理.", "");
						BingHuanPeiHuGeiAYiInfo.beikanhu.setText(str);
						// 输入框
						BingHuanPeiHuGeiAYiInfo.shurukuang.setText(BingHuanPeiHuGeiAYiInfo.shurukuang.getText().toString()+"自理，");
						// setText does not keep the cursor at the end, so it is moved back there
						// after each setText.
						BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());
						String str1 = BingHuanPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("半自理,", "");
						str1 = str1.replaceAll("不自理.", "");
						BingHuanPeiHuGeiAYiInfo.shurukuang.setText(str1);
						// 指针移动
						BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());
				} else if(checkedId == banzili.getId()){
						// Same steps as the 自理 branch, but it keeps "半自理," and removes the other
						// two labels.
						BingHuanPeiHuGeiAYiInfo.beikanhu.setText(BingHuanPeiHuGeiAYiInfo.beikanhu.getText().toString()+"半自理,");
						//备注
						String str = BingHuanPeiHuGeiAYiInfo.beikanhu.getText().toString().replaceAll("自理，", "");
						str = str.replaceAll("不自理.", "");
						BingHuanPeiHuGeiAYiInfo.beikanhu.setText(str);
						// 输入框
						BingHuanPeiHuGeiAYiInfo.shurukuang.setText(BingHuanPeiHuGeiAYiInfo.shurukuang.getText().toString()+"半自理,");
						// 指针移动
						BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());
						
						String str1 = BingHuanPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("自理，", "");
						str1 = str1.replaceAll("不自理.", "");
						BingHuanPeiHuGeiAYiInfo.shurukuang.setText(str1);
						// 指针移动
						BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());
				}else if (checkedId == buzili.getId()) {
					// Keeps "不自理." and removes "自理，" and "半自理," from both views.
					BingHuanPeiHuGeiAYiInfo.beikanhu.setText(BingHuanPeiHuGeiAYiInfo.beikanhu.getText().toString()+"不自理.");
					// 备注
					String str = BingHuanPeiHuGeiAYiInfo.beikanhu.getText().toString().replaceAll("自理，", "");
					str = str.replaceAll("半自理,", "");
					BingHuanPeiHuGeiAYiInfo.beikanhu.setText(str);
					// 输入框
					BingHuanPeiHuGeiAYiInfo.shurukuang.setText(BingHuanPeiHuGeiAYiInfo.shurukuang.getText().toString()+"不自理.");
					// 指针移动
					BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());

					String str1 = BingHuanPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("自理，", "");
					str1 = str1.replaceAll("半自理,", "");
					BingHuanPeiHuGeiAYiInfo.shurukuang.setText(str1);
					// 指针移动
					BingHuanPeiHuGeiAYiInfo.shurukuang.setSelection(BingHuanPeiHuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
	}
}
