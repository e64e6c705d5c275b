/*
 * Lists the third-level place names for one district and lets the user pick one to complete an
 * address. onCreate calls init, which reads the "city" and "twocity" intent extras, shows them in
 * the header and fills the list from the string array that judge picks for the district. It then
 * calls addListener, which needs the views that init looked up. Picking a row joins the three
 * levels into one string, broadcasts it with action "dizhi" under the "msg" extra, stores it
 * through SharedPreferencesUtil and closes the screen.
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

public class BeijingActivity extends Activity {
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
		setContentView(R.layout.activity_beijing);
		init();
		addListener();
	}

	public void init() {
		city = (TextView) findViewById(R.id.twocityName);
		qu = (TextView) findViewById(R.id.quhao);
		// Both extras are kept in fields because the row click handler later joins them with the
		// chosen row's text.
		oneCity = getIntent().getStringExtra("city");
		twoCity = getIntent().getStringExtra("twocity");
		city.setText(oneCity);
		qu.setText(twoCity);
		listView = (ListView) findViewById(R.id.threadcity);
		// The list content depends only on the "twocity" extra, which judge maps to a resource
		// array.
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
				// The row text comes from the clicked row's twoname view, which getView filled
				// from the same array entry.
				TextView textView = (TextView) view
						.findViewById(R.id.twoname);
				// The parts are joined by plain concatenation with no separator: with "city" A,
				// "twocity" 海淀区 and row B the result is "A海淀区B".
				String diQu = oneCity + twoCity + textView.getText().toString();
				Intent intent = new Intent();
				intent.setAction("dizhi");
				intent.putExtra("msg", diQu);
				// The broadcast is sent first, then the same string is stored, then the screen
				// closes, so listeners and the stored value get the same address.
				sendBroadcast(intent);
				preferencesUtil=new SharedPreferencesUtil(BeijingActivity.this);
				preferencesUtil.savePreferencesDizhi(diQu);
				finish();
			}
		});
	}

	// 判断这个界面使用那个地区的的三级列表
	public String[] judge(String s) {
		// Compares the exact district name against each branch in turn and loads the matching
		// string array resource, also keeping it in threadCity. A name with no branch returns
		// null, and s must be non-null because equals is called on it.
		if (s.equals("朝阳区")) {
			threadCity = getResources().getStringArray(R.array.朝阳区);
			return threadCity;
		} else if (s.equals("海淀区")) {
			threadCity = getResources().getStringArray(R.array.海淀区);
			return threadCity;
		} else if (s.equals("东城区")) {
			threadCity = getResources().getStringArray(R.array.东城区);
			return threadCity;
		} else if (s.equals("西城区")) {
			threadCity = getResources().getStringArray(R.array.西城区);
			return threadCity;
		} else if (s.equals("崇文区")) {
			threadCity = getResources().getStringArray(R.array.崇文区);
			return threadCity;
		} else if (s.equals("宣武区")) {
			threadCity = getResources().getStringArray(R.array.宣武区);
			return threadCity;
		} else if (s.equals("丰台区")) {
			threadCity = getResources().getStringArray(R.array.丰台区);
			return threadCity;
		} else if (s.equals("通州区")) {
			threadCity = getResources().getStringArray(R.array.通州区);
			return threadCity;
		} else if (s.equals("石景山区")) {
			threadCity = getResources().getStringArray(R.array.石景山区);
			return threadCity;
		} else if (s.equals("房山区")) {
			threadCity = getResources().getStringArray(R.array.房山区);
			return threadCity;
		} else if (s.equals("昌平区")) {
			threadCity = getResources().getStringArray(R.array.昌平区);
			return threadCity;
		} else if (s.equals("大兴区")) {
			threadCity = getResources().getStringArray(R.array.大兴区);
			return threadCity;
		} else if (s.equals("顺义区")) {
			threadCity = getResources().getStringArray(R.array.顺义区);
			return threadCity;
		} else if (s.equals("密云县")) {
			threadCity = getResources().getStringArray(R.array.密云县);
			return threadCity;
		} else if (s.equals("怀柔区")) {
			threadCity = getResources().getStringArray(R.array.怀柔区);
			return threadCity;
		} else if (s.equals("延庆县")) {
			threadCity = getResources().getStringArray(R.array.延庆县);
			return threadCity;
		} else if (s.equals("平谷区")) {
			threadCity = getResources().getStringArray(R.array.平谷区);
			return threadCity;
		} else if (s.equals("门头沟区")) {
			threadCity = getResources().getStringArray(R.array.门头沟区);
			return threadCity;
		} else if (s.equals("北京周边")) {
			threadCity = getResources().getStringArray(R.array.北京周边);
			return threadCity;
		}	
		return null;

	}

	/**
	 * Serves a plain string array to the list; getCount reads its length and getItemId is just the
	 * position.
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
			// Rows are inflated only when no recycled view is offered; a recycled row carries its
			// holder in the tag, so the twoname lookup runs once per row view.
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
