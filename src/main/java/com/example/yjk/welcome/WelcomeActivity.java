package com.example.yjk.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.adapter.WelcomeSiDanAdapter;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页：滑过几页后进入主页，并保存欢迎页标记，下次启动直接进入主页。
 */
public class WelcomeActivity extends Activity {
	private TextView jinru;
	private List<View> views;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcomeactivity);
		jinru = (TextView) findViewById(R.id.jinru);
		views = new ArrayList<View>();
		int[] tu = { R.drawable.welcome_one, R.drawable.welcome_two, R.drawable.welcome_three };
		for (int i = 0; i < tu.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setImageResource(tu[i]);
			views.add(iv);
		}
		ViewPager vp = (ViewPager) findViewById(R.id.welcome_pager);
		vp.setAdapter(new WelcomeSiDanAdapter(views, this));
		vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// 最后一页才显示进入按钮
				jinru.setVisibility(position == views.size() - 1 ? View.VISIBLE : View.GONE);
			}
		});
		jinru.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new SharedPreferencesUtil(WelcomeActivity.this).savePreferencesWelcome(true);
				startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
				finish();
			}
		});
	}
}
