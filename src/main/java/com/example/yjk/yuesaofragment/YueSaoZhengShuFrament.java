package com.example.yjk.yuesaofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.example.yjk.R;
import com.example.yjk.activity.YueSaoActivity;

/**
 * First page of YueSaoGeiAYiInfo: whether the nurse must hold a certificate. The choice ("需要" or
 * "不需要") goes into YueSaoGeiAYiInfo.zhengshu and, as "需要证书，"/"不需要证书，", into shurukuang;
 * a choice made earlier is restored from YueSaoActivity.zhengshu.
 */
public class YueSaoZhengShuFrament extends Fragment {
	private View view;
	private RadioGroup zhengshu;
	private RadioButton xuyao;
	private RadioButton buxuyao;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.yuesaozhengshu, null);
		init();
		return view;
	}

	private void init() {
		zhengshu = (RadioGroup) view.findViewById(R.id.zhengshu);
		xuyao = (RadioButton) view.findViewById(R.id.xuyao);
		buxuyao = (RadioButton) view.findViewById(R.id.buxuyao);

		// Restored before the listener is set, so shurukuang keeps the text it came back with
		if ("需要".equals(YueSaoActivity.zhengshu)) {
			xuyao.setChecked(true);
			YueSaoGeiAYiInfo.zhengshu.setText("需要");
		}
		if ("不需要".equals(YueSaoActivity.zhengshu)) {
			buxuyao.setChecked(true);
			YueSaoGeiAYiInfo.zhengshu.setText("不需要");
		}

		zhengshu.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String zhi = checkedId == xuyao.getId() ? "需要" : "不需要";
				YueSaoGeiAYiInfo.zhengshu.setText(zhi);
				// Only one of the two phrases stays in the text
				String s = YueSaoGeiAYiInfo.shurukuang.getText().toString().replaceAll("不需要证书，", "")
						.replaceAll("需要证书，", "");
				YueSaoGeiAYiInfo.shurukuang.setText(s + zhi + "证书，");
				YueSaoGeiAYiInfo.shurukuang.setSelection(YueSaoGeiAYiInfo.shurukuang.getText().length());
			}
		});
	}
}
