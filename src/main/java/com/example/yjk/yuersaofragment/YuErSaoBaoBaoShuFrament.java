/*
 * Fragment page that lets the user pick one, two or three from a radio group and mirrors the
 * choice into two static EditTexts of YuErSaoGeiAYiInfo: shurukuang gets the matching phrase and
 * baobaoshu gets the digit. On creation it restores an earlier choice from the static
 * YuErSaoActivity.baobaoshu string. After that, a change listener keeps both fields in step by
 * removing the phrases and digits of the options not chosen. It needs the activity to have
 * assigned those static fields before this view is built.
 */
package com.example.yjk.yuersaofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.example.yjk.R;
import com.example.yjk.activity.YuErSaoActivity;
import com.example.yjk.util.Util;

public class YuErSaoBaoBaoShuFrament extends Fragment{
	private RadioGroup baobaoshu;
	private RadioButton yige;
	private RadioButton liangge;
	private RadioButton sange;
	private View layout = null;
	private View view;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in a field so init can look up its children.
		view = inflater.inflate(R.layout.yuersaobaobaoshu, null);
		init();
		return view;
	}
	
	private void init(){
		baobaoshu = (RadioGroup) view.findViewById(R.id.baobaoshu);
		yige = (RadioButton) view.findViewById(R.id.yige);
		liangge = (RadioButton) view.findViewById(R.id.liangge);
		sange = (RadioButton) view.findViewById(R.id.sange);
		// Only "1", "2" and "3" check a button; any other non-empty value leaves every button
		// unchecked and both fields unchanged.
		if (!Util.isEmpty(YuErSaoActivity.baobaoshu)) {
			if (YuErSaoActivity.baobaoshu.equals("1")) {
				yige.setChecked(true);
				// Removing every copy before prepending leaves the phrase exactly once, at the
				// front; for example "X一个宝宝，" becomes "一个宝宝，X".
				String yijian = YuErSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("一个宝宝，", "");
				YuErSaoGeiAYiInfo.shurukuang.setText("一个宝宝，"+yijian);
				// Here the digit is only appended; stripping the other digits happens in the
				// listener below.
				YuErSaoGeiAYiInfo.baobaoshu.setText(YuErSaoGeiAYiInfo.baobaoshu.getText().toString()+"1");
			}
			if (YuErSaoActivity.baobaoshu.equals("2")) {
				liangge.setChecked(true);
				String yijian = YuErSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("两个宝宝，", "");
				YuErSaoGeiAYiInfo.shurukuang.setText("两个宝宝，"+yijian);
				YuErSaoGeiAYiInfo.baobaoshu.setText(YuErSaoGeiAYiInfo.baobaoshu.getText().toString()+"2");
			}
			if (YuErSaoActivity.baobaoshu.equals("3")) {
				sange.setChecked(true);
				String yijian = YuErSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("三个宝宝，", "");
				YuErSaoGeiAYiInfo.shurukuang.setText("三个宝宝，"+yijian);
				YuErSaoGeiAYiInfo.baobaoshu.setText(YuErSaoGeiAYiInfo.baobaoshu.getText().toString()+"3");
			}
		}
		// The listener is registered after the restore above, so the setChecked calls there do not
		// fire it.
		baobaoshu.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each branch appends the new value and then strips the other two, so the old
				// choice is replaced. For example, baobaoshu "2" becomes "21" and then "1", and
				// shurukuang "A两个宝宝，" becomes "A两个宝宝，一个宝宝，" and then "A一个宝宝，". replaceAll removes
				// every occurrence of those digits in the field.
				if (checkedId == yige.getId()) {
					YuErSaoGeiAYiInfo.baobaoshu.setText(YuErSaoGeiAYiInfo.baobaoshu.getText().toString()+"1");
					String weishenghuanjing = YuErSaoGeiAYiInfo.baobaoshu.getText().toString().replaceAll("2", "");
					weishenghuanjing = weishenghuanjing.replaceAll("3", "");
					YuErSaoGeiAYiInfo.baobaoshu.setText(weishenghuanjing);
					YuErSaoGeiAYiInfo.shurukuang.setText(YuErSaoGeiAYiInfo.shurukuang.getText().toString()+"一个宝宝，");
					String baozhuang = YuErSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("两个宝宝，", "");
					baozhuang = baozhuang.replaceAll("三个宝宝，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(baozhuang);
					// After setText, the cursor is put back at the end of the rewritten text.
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}if (checkedId == liangge.getId()) {
					YuErSaoGeiAYiInfo.baobaoshu.setText(YuErSaoGeiAYiInfo.baobaoshu.getText().toString()+"2");
					String weishenghuanjing = YuErSaoGeiAYiInfo.baobaoshu.getText().toString().replaceAll("1", "");
					weishenghuanjing = weishenghuanjing.replaceAll("3", "");
					YuErSaoGeiAYiInfo.baobaoshu.setText(weishenghuanjing);
					YuErSaoGeiAYiInfo.shurukuang.setText(YuErSaoGeiAYiInfo.shurukuang.getText().toString()+"两个宝宝，");
					String baozhuang = YuErSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("一个宝宝，", "");
					baozhuang = baozhuang.replaceAll("三个宝宝，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(baozhuang);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}if (checkedId == sange.getId()) {
					YuErSaoGeiAYiInfo.baobaoshu.setText(YuErSaoGeiAYiInfo.baobaoshu.getText().toString()+"3");
					String weishenghuanjing = YuErSaoGeiAYiInfo.baobaoshu.getText().toString().replaceAll("1", "");
					weishenghuanjing = weishenghuanjing.replaceAll("2", "");
					YuErSaoGeiAYiInfo.baobaoshu.setText(weishenghuanjing);
					YuErSaoGeiAYiInfo.shurukuang.setText(YuErSaoGeiAYiInfo.shurukuang.getText().toString()+"三个宝宝，");
					String baozhuang = YuErSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("一个宝宝，", "");
					baozhuang = baozhuang.replaceAll("两个宝宝，", "");
					YuErSaoGeiAYiInfo.shurukuang.setText(baozhuang);
					YuErSaoGeiAYiInfo.shurukuang.setSelection(YuErSaoGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
	}
}
