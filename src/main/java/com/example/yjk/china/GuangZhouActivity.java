/*
 * Shows the streets or areas under one district and turns the user's choice into a full address
 * string. The caller passes the two upper levels as the "city" and "twocity" extras. init shows
 * both in the header and fills the list from the array that judge picks for "twocity". A row click
 * concatenates city, district and row text, broadcasts the result with action "dizhi", saves it
 * through SharedPreferencesUtil and finishes, while the back image only finishes.
 */
package com.example.yjk.china;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;

public class GuangZhouActivity extends Activity {
	private ListView listView;
	private String oneCity;// 传递过来的的一级城市
	private String twoCity;// 传递过来的的二级城市
	private String[] threadCity;// 三级城市的字符串数组
	private TextView city;
	private ImageView imageView;
	private TextView qu;
	private SharedPreferencesUtil preferencesUtil;//首选项

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guangzhou);
		init();
		addListener();
	}

	public void init() {
		city = (TextView) findViewById(R.id.twocityName);
		qu = (TextView) findViewById(R.id.quhao);
		oneCity = getIntent().getStringExtra("city");
		twoCity = getIntent().getStringExtra("twocity");
		city.setText(oneCity);
		qu.setText(twoCity);
		listView = (ListView) findViewById(R.id.threadcity);
		// The adapter receives whatever judge returns, so the district name must match one of its
		// branches.
		listView.setAdapter(new ThreadCityAdapte(this, judge(getIntent()
				.getStringExtra("twocity"))));
		imageView = (ImageView) findViewById(R.id.back);
	}

	public void addListener() {
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Reading the label from the clicked view yields the same string as the adapter's
			// entry at that position.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				TextView textView = (TextView) view
						.findViewById(R.id.twoname);
				// For example "city" A, "twocity" 天河区 and row B give "A天河区B", because no separator
				// is inserted.
				String diQu = oneCity + twoCity + textView.getText().toString();
				Intent intent = new Intent();
				intent.setAction("dizhi");
				intent.putExtra("msg", diQu);
				// Receivers registered for "dizhi" get the address in the "msg" extra before it is
				// persisted and the screen closes.
				sendBroadcast(intent);
				preferencesUtil=new SharedPreferencesUtil(GuangZhouActivity.this);
				preferencesUtil.savePreferencesDizhi(diQu);
				finish();
			}
		});
	}

	// 判断这个界面使用那个地区的的三级列表
	public String[] judge(String s) {
		// Each branch matches one exact district name and loads the resource array of the same
		// name into threadCity. Unmatched names fall through to null.
		if (s.equals("天河区")) {
			threadCity = getResources().getStringArray(R.array.天河区);
			return threadCity;
		} else if (s.equals("海珠区")) {
			threadCity = getResources().getStringArray(R.array.海珠区);
			return threadCity;
		} else if (s.equals("越秀区")) {
			threadCity = getResources().getStringArray(R.array.越秀区);
			return threadCity;
		} else if (s.equals("白云区")) {
			threadCity = getResources().getStringArray(R.array.白云区);
			return threadCity;
		} else if (s.equals("荔湾区")) {
			threadCity = getResources().getStringArray(R.array.荔湾区);
			return threadCity;
		} else if (s.equals("番禺区")) {
			threadCity = getResources().getStringArray(R.array.番禺区);
			return threadCity;
		} else if (s.equals("黄埔区")) {
			threadCity = getResources().getStringArray(R.array.黄埔区);
			return threadCity;
		} else if (s.equals("花都区")) {
			threadCity = getResources().getStringArray(R.array.花都区);
			return threadCity;
		} else if (s.equals("萝岗区")) {
			threadCity = getResources().getStringArray(R.array.萝岗区);
			return threadCity;
		} else if (s.equals("南沙区")) {
			threadCity = getResources().getStringArray(R.array.南沙区);
			return threadCity;
		} else if (s.equals("增城")) {
			threadCity = getResources().getStringArray(R.array.增城);
			return threadCity;
		} 
		return null;

	}

	class ThreadCityAdapte extends BaseAdapter {
		String[] city;
		LayoutInflater inflater;

		public ThreadCityAdapte(Context c, String[] city) {
			this.city = city;
			this.inflater = LayoutInflater.from(c);
		}

		@Override
		public int getCount() {
			return city.length;
		}

		@Override
		public Object getItem(int position) {
			return city[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			holderView hold = null;
			// A recycled row already carries its holder in the tag, so inflation and findViewById
			// happen only for new rows.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.twocity_item, null);
				hold = new holderView();
				hold.twoCity = (TextView) convertView.findViewById(R.id.twoname);
				convertView.setTag(hold);
			} else {
				hold = (holderView) convertView.getTag();
			}
			String cityName = (String) getItem(position);
			hold.twoCity.setText(cityName);
			return convertView;
		}

	}

	class holderView {
		TextView twoCity;
	}
}
