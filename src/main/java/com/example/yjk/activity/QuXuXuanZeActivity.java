/*
 * Lists the districts from a string array. Tapping one returns result 23 with the fixed city and
 * that district's name; the back icon closes without setting a result.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.R;

/**
 * 所在区域: picks the district whose helpers the recruit list shows, and answers with "city" and
 * "diqu".
 */
public class QuXuXuanZeActivity extends Activity {
	/**
	 * Only one city is offered; it is both the title and the returned city.
	 */
	private static final String CITY = "北京市";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quxuxuanze);
		((TextView) findViewById(R.id.textView1)).setText(CITY);
		findViewById(R.id.fanhuiimg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Final so the click listener can read it; position indexes straight into it because the
		// adapter shows the same array.
		final String[] diqu = getResources().getStringArray(R.array.quxuxuanze);
		ListView listView = (ListView) findViewById(R.id.quxu_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, diqu));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("city", CITY);
				data.putExtra("diqu", diqu[position]);
				setResult(23, data);
				finish();
			}
		});
	}
}
