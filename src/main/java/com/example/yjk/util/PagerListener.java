/*
 * ViewPager listener that slides an indicator image under a row of tabs and recolours the tab
 * labels. The constructor takes the tab views, the indicator image and the step per tab in pixels.
 * onPageScrolled moves the indicator by matrix translation during a swipe. onPageSelected sets
 * every tab's R.id.tab_text to dark grey, then sets the selected tab's label to white.
 */
package com.example.yjk.util;

import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;

import java.util.ArrayList;
import java.util.Iterator;

public class PagerListener implements ViewPager.OnPageChangeListener{
	private ArrayList<View> tabArray = null;
	private ImageView activeBar = null;
	/**
	 * imageWidth is only used in a log line.
	 */
	private int offset,imageWidth;
	private final static String TAG = "PagerListener";
	public PagerListener(ArrayList<View> tabArray,ImageView activeBar,int offset,int iw)
	{
		this.tabArray = tabArray;
		this.activeBar = activeBar;
		this.offset = offset;
		this.imageWidth = iw;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		Log.i(TAG,"onPageScrollStateChanged:"+Integer.toString(arg0));
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		Log.i(TAG,"onPageScrolled"+"arg0-"+arg0+"arg1-"+arg1+"arg2-"+arg2);
		
		Matrix ma = new Matrix();
		// The base shift is the position times offset, for pages 0 to 4 only. Higher positions get
		// no base shift, so for them the bar follows only the partial swipe.
		switch(arg0)
		{
		case 0:
			ma.setTranslate(0, 0);
			break;
		case 1:
			ma.setTranslate(this.offset, 0);
			break;
		case 2:
			ma.setTranslate(this.offset*2, 0);
			break;
		case 3:
			ma.setTranslate(this.offset*3, 0);
			break;
		case 4:
			ma.setTranslate(this.offset*4, 0);
			break;
		default:
			break;
		}
		// Adds the swipe fraction on top of the base. Example: offset 120, position 1 and fraction
		// 0.5 give 120 + 60 = 180 px.
		float ao = this.offset*arg1;
		ma.postTranslate(ao, 0); 
		Log.i(TAG,ao+"____"+this.imageWidth);
		activeBar.setImageMatrix(ma);		
	}

	@Override
	public void onPageSelected(int arg0) {
		Log.i(TAG,"onPageSelected");
		View tmpView = null;
		TextView tmp = null;
		for (Iterator<View> iter = tabArray.iterator(); iter.hasNext();) {
			tmpView = iter.next();
			tmp = (TextView)tmpView.findViewById(R.id.tab_text);
			tmp.setTextColor(Color.rgb(20, 20, 20));//将文字颜色复原
		}
		// arg0 must be a valid index into tabArray, so the pager's page count must match the
		// number of tabs.
		tmp = (TextView)tabArray.get(arg0).findViewById(R.id.tab_text);
		tmp.setTextColor(Color.WHITE);
		
	}

}
