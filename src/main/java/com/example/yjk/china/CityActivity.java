/*
 * Lists the province names from the string array sheng in the shared twocity layout, retitled for
 * provinces. Picking one starts TwoCityActivity with that name in the "city" extra and finishes
 * this screen, so pressing back on the next level does not return here. Umeng page timing runs
 * from onResume to onPause.
 */
package com.example.yjk.china;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.R;
import com.umeng.analytics.MobclickAgent;

/**
 * First level of the address picker: the provinces, and the three cities that have district
 * screens. A tap opens TwoCityActivity with the name as "city" (one its judge knows) and, as each
 * level of the picker does, closes this one; the last level saves the address.
 */
public class CityActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twocity);
		((TextView) findViewById(R.id.twocityName)).setText("选择省份");
		// Declared final so the click listener can index it by position; the adapter shows this
		// same array, so list positions and array indexes match.
		final String[] sheng = getResources().getStringArray(R.array.sheng);
		ListView listView = (ListView) findViewById(R.id.twocity);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.twocity_item, R.id.twoname, sheng));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(CityActivity.this, TwoCityActivity.class);
				intent.putExtra("city", sheng[position]);
				startActivity(intent);
				finish();
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name here matches the one passed to onPageEnd in onPause, so the two calls pair
		// up.
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
