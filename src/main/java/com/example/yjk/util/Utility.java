package com.example.yjk.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.custom.vg.list.CustomListView;

public class Utility {

	/**
	 * 标签列表放在ScrollView中时, 按父布局的宽度测量标签排布后的高度, 固定为它的高度
	 */
	public static void setListViewHeightBasedOnChildren(CustomListView listView, BaseAdapter adapter) {
		if (adapter != null) {
			View parent = (View) listView.getParent();
			int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
			if (width <= 0) {
				// 父布局还没有布局时按屏幕宽度
				width = listView.getResources().getDisplayMetrics().widthPixels;
			}
			listView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = listView.getMeasuredHeight();
			listView.setLayoutParams(params);
		}
	}
}
