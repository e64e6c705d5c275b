/*
 * Lets the user pick a household size from five radio buttons and hands the choice back at once.
 * Checking a button puts its label in a result intent with code 40 and copies it into the static
 * renkou field. GeRenXinXi.infoFlag is set, and the screen finishes. The back image finishes
 * without setting a result.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 家庭人口数量选择
 * 
 */
public class RenKouShuLiang extends Activity {
	private ImageView fanhui;
	private SharedPreferencesUtil preferencesUtil;
	private RadioGroup rg;
	private RadioButton rb1, rb2, rb3, rb4, rb5;
	/**
	 * Static, so the last chosen label outlives this screen and can be read by other classes
	 * without the intent; it is null until a choice is made.
	 */
	public static String renkou;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.renkoushuliang);
		rg = (RadioGroup) findViewById(R.id.zijiarenkou);
		preferencesUtil = new SharedPreferencesUtil(this);
		fanhui = (ImageView) findViewById(R.id.fanhuiimg);
		fanhui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		rb1 = (RadioButton) findViewById(R.id.rb1);
		rb2 = (RadioButton) findViewById(R.id.rb2);
		rb3 = (RadioButton) findViewById(R.id.rb3);
		rb4 = (RadioButton) findViewById(R.id.rb4);
		rb5 = (RadioButton) findViewById(R.id.rb5);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// The listener fires as soon as a button is checked, so choosing an option returns
				// at once. Each case sets GeRenXinXi.infoFlag to "3" and puts the label under
				// "bookname1".
				switch (arg1) {
				case R.id.rb1:
					GeRenXinXi.infoFlag = "3";
					Intent intent1 = new Intent();
					// The extra holds the CharSequence from getText(), while renkou keeps its
					// String form.
					intent1.putExtra("bookname1", rb1.getText());
					// 调用setResult()
					setResult(40, intent1);

					renkou = rb1.getText().toString();
					finish();
					break;
					
				case R.id.rb2:
					GeRenXinXi.infoFlag="3";
					Intent intent2=new Intent();
					intent2.putExtra("bookname1", rb2.getText());
					//调用setResult()
					setResult(40,intent2);
					
					renkou=rb2.getText().toString();
					finish();
					break;
				case R.id.rb3:
					GeRenXinXi.infoFlag = "3";
					Intent intent3 = new Intent();
					intent3.putExtra("bookname1", rb3.getText());
					// 调用setResult()
					setResult(40, intent3);

					renkou = rb3.getText().toString();
					finish();
					break;
				
				case R.id.rb4:
					GeRenXinXi.infoFlag = "3";
					Intent intent4 = new Intent();
					intent4.putExtra("bookname1", rb4.getText());
					// 调用setResult()
					setResult(40, intent4);

					renkou = rb4.getText().toString();
					finish();
					break;
				case R.id.rb5:
					GeRenXinXi.infoFlag = "3";
					Intent intent5 = new Intent();
					intent5.putExtra("bookname1", rb5.getText());
					// 调用setResult()
					setResult(40, intent5);

					renkou = rb5.getText().toString();
					finish();
					break;
				}
			}
		});

	}
	@Override
	protected void onResume() {
		super.onResume();
		// The page name reported here matches the one ended in onPause.
		MobclickAgent.onPageStart("SplashScreen");
		 MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		 MobclickAgent.onPageEnd("SplashScreen");
		 MobclickAgent.onPause(this);
	}

}
