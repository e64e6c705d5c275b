/*
 * Shows a two-button gender choice and mirrors the selection into LaoRenPeiHuGeiAYiInfo.xingbie
 * and the shared shurukuang field. On creation, a saved value in LaoRenPeiHuActivity.xingbie
 * checks the matching button before the group listener is attached. After that, each change of
 * selection appends the new value to both fields and strips the other one.
 */
package com.example.yjk.laorenpeihufragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.example.yjk.R;
import com.example.yjk.activity.LaoRenPeiHuActivity;
import com.example.yjk.util.Util;

public class LaoRenPeiHuXingBieFrament extends Fragment {
	private View layout = null;
	private View view;
	private RadioGroup zhengshu;
	private RadioButton xuyao;
	private RadioButton buxuyao;
	private String zhengshu_str;
	private String infos = "";
	private Intent intent;
	private String Tag = "YueSaoZhengShuFrament";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.laorenpeihuxingbie, null);
		init();
		return view;

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

	}

	private void init() {

		zhengshu = (RadioGroup) view.findViewById(R.id.xingbie);
		xuyao = (RadioButton) view.findViewById(R.id.nanbaomu);
		buxuyao = (RadioButton) view.findViewById(R.id.nvbaomu);

		// The listener is not attached yet, so setChecked here does not fire it; that is why
		// xingbie is updated by hand and shurukuang is left untouched. A value other than "男" or
		// "女" checks nothing.
		if (!Util.isEmpty(LaoRenPeiHuActivity.xingbie)) {
			if (LaoRenPeiHuActivity.xingbie.equals("男")) {
				xuyao.setChecked(true);
				LaoRenPeiHuGeiAYiInfo.xingbie.setText(LaoRenPeiHuGeiAYiInfo.xingbie.getText().toString() + "男");
			}
			if (LaoRenPeiHuActivity.xingbie.equals("女")) {
				buxuyao.setChecked(true);
				LaoRenPeiHuGeiAYiInfo.xingbie.setText(LaoRenPeiHuGeiAYiInfo.xingbie.getText().toString() + "女");
			}
		}

		zhengshu.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The chosen value is appended first, then every occurrence of the other value is
				// removed: xingbie "女" becomes "女男" and then "男".
				if (checkedId == xuyao.getId()) {
					LaoRenPeiHuGeiAYiInfo.xingbie.setText(LaoRenPeiHuGeiAYiInfo.xingbie.getText().toString() + "男");
					String s = LaoRenPeiHuGeiAYiInfo.xingbie.getText().toString().replaceAll("女", "");
					LaoRenPeiHuGeiAYiInfo.xingbie.setText(s);

					// Same append-then-strip order on shurukuang: "需喂食喂药，女保姆，" becomes
					// "需喂食喂药，女保姆，男保姆，" and then "需喂食喂药，男保姆，".
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString() + "男保姆，");
					String s4 = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("女保姆，", "");
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(s4);
					// Puts the caret back at the end after setText replaces the content.
					LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());

				} else if (checkedId == buxuyao.getId()) {
					// Mirror of the "男" branch for the button bound to R.id.nvbaomu.
					LaoRenPeiHuGeiAYiInfo.xingbie.setText(LaoRenPeiHuGeiAYiInfo.xingbie.getText().toString() + "女");
					String s1 = LaoRenPeiHuGeiAYiInfo.xingbie.getText().toString().replaceAll("男", "");
					LaoRenPeiHuGeiAYiInfo.xingbie.setText(s1);

					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString() + "女保姆，");
					String s5 = LaoRenPeiHuGeiAYiInfo.shurukuang.getText().toString().replaceAll("男保姆，", "");
					LaoRenPeiHuGeiAYiInfo.shurukuang.setText(s5);
					LaoRenPeiHuGeiAYiInfo.shurukuang.setSelection(LaoRenPeiHuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});

	}
}
