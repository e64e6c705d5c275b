/*
 * Offers the third-level choices under one district and reports the chosen full address to the
 * rest of the app. It inflates R.layout.activity_guangzhou and relies on that layout having the
 * twocityName, quhao, threadcity and back views. init reads the "city" and "twocity" extras into
 * fields, shows them, and loads the list from the array judge selects. addListener then makes the
 * back image finish the screen. A row click joins city, district and row text, broadcasts the
 * string with action "dizhi", saves it with SharedPreferencesUtil and finishes.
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

public class ShangHaiActivity extends Activity {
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
		// The two extras are stored because the click handler builds the address from them after
		// init returns.
		oneCity = getIntent().getStringExtra("city");
		twoCity = getIntent().getStringExtra("twocity");
		city.setText(oneCity);
		qu.setText(twoCity);
		listView = (ListView) findViewById(R.id.threadcity);
		// judge is called with the "twocity" extra, so the list always reflects the district shown
		// in the quhao view.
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

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The text is taken from the clicked row's twoname view, which getView set from
				// the adapter entry at that position.
				TextView textView = (TextView) view
						.findViewById(R.id.twoname);
				// Concatenation adds no separator, so "city" A, "twocity" 徐汇区 and row B give
				// "A徐汇区B".
				String diQu = oneCity + twoCity + textView.getText().toString();
				Intent intent = new Intent();
				intent.setAction("dizhi");
				intent.putExtra("msg", diQu);
				// The address is broadcast before it is saved, and finish runs last so the screen
				// closes only after both steps.
				sendBroadcast(intent);
				preferencesUtil=new SharedPreferencesUtil(ShangHaiActivity.this);
				preferencesUtil.savePreferencesDizhi(diQu);
				finish();
			}
		});
	}

	// 判断这个界面使用那个地区的的三级列表
	public String[] judge(String s) {
		// Walks the exact district names one by one and loads the resource array of the same name,
		// keeping it in threadCity. If no name matches, the method returns null. The argument must
		// be non-null because equals is called on it.
		if (s.equals("卢湾区")) {
			threadCity = getResources().getStringArray(R.array.卢湾区);
			return threadCity;
		} else if (s.equals("徐汇区")) {
			threadCity = getResources().getStringArray(R.array.徐汇区);
			return threadCity;
		} else if (s.equals("长宁区")) {
			threadCity = getResources().getStringArray(R.array.长宁区);
			return threadCity;
		} else if (s.equals("静安区")) {
			threadCity = getResources().getStringArray(R.array.静安区);
			return threadCity;
		} else if (s.equals("普陀区")) {
			threadCity = getResources().getStringArray(R.array.普陀区);
			return threadCity;
		} else if (s.equals("闸北区")) {
			threadCity = getResources().getStringArray(R.array.闸北区);
			return threadCity;
		} else if (s.equals("虹口区")) {
			threadCity = getResources().getStringArray(R.array.虹口区);
			return threadCity;
		} else if (s.equals("杨浦区")) {
			threadCity = getResources().getStringArray(R.array.杨浦区);
			return threadCity;
		} else if (s.equals("闵行区")) {
			threadCity = getResources().getStringArray(R.array.闵行区);
			return threadCity;
		} else if (s.equals("宝山区")) {
			threadCity = getResources().getStringArray(R.array.宝山区);
			return threadCity;
		} else if (s.equals("嘉定区")) {
			threadCity = getResources().getStringArray(R.array.嘉定区);
			return threadCity;
		} else if (s.equals("浦东区")) {
			threadCity = getResources().getStringArray(R.array.浦东区);
			return threadCity;
		} else if (s.equals("金山区")) {
			threadCity = getResources().getStringArray(R.array.金山区);
			return threadCity;
		} else if (s.equals("松江区")) {
			threadCity = getResources().getStringArray(R.array.松江区);
			return threadCity;
		} else if (s.equals("奉贤区")) {
			threadCity = getResources().getStringArray(R.array.奉贤区);
			return threadCity;
		} else if (s.equals("崇明区")) {
			threadCity = getResources().getStringArray(R.array.崇明区);
			return threadCity;
		} else if (s.equals("南汇区")) {
			threadCity = getResources().getStringArray(R.array.南汇区);
			return threadCity;
		} else if (s.equals("青浦区")) {
			threadCity = getResources().getStringArray(R.array.青浦区);
			return threadCity;
		} else if (s.equals("黄浦区")) {
			threadCity = getResources().getStringArray(R.array.黄浦区);
			return threadCity;
		}
		return null;

	}

	/**
	 * Wraps the string array for the list; getCount is its length, getItem indexes it directly and
	 * getItemId is the position.
	 */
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
			// A new row view is inflated and gets a holder in its tag; a recycled view reuses that
			// holder, so twoname is looked up once per view.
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
