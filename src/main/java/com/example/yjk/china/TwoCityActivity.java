/*
 * Shows the sub-regions of the region name passed in the "city" extra and handles the user's pick.
 * init reads the extra, binds the views and calls judge, which loads the region's string-array
 * resource and installs the list's click handler before the array is handed to TwoCityAdapte. For
 * 北京市, 上海市 and 广州市 a tap opens a dedicated activity with both names. For the other listed regions,
 * twoCity() broadcasts the joined address, saves it to preferences and closes. onResume and
 * onPause report page visits to Umeng analytics.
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
import com.umeng.analytics.MobclickAgent;

public class TwoCityActivity extends Activity {
	private ListView listView;
	private TwoCityAdapte adapte;
	private ImageView backView;
	/**
	 * Region name from the launching intent, shown as the title and used as the prefix of the
	 * saved address.
	 */
	private String city;
	/**
	 * Last array loaded by judge; also the array the adapter displays.
	 */
	private String[] twoCity;
	private TextView oneCityName;
	private SharedPreferencesUtil preferencesUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twocity);	
		// init must run first because addListener uses backView, which init assigns.
		init();
		addListener();
		
	}
	private void addListener() {
		backView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
	}
	/**
	 * listView must be looked up before judge runs, since judge attaches the item click listener
	 * to it.
	 */
	public void init(){
		Intent intent = getIntent();
		city = intent.getStringExtra("city");
		backView = (ImageView)findViewById(R.id.back);
		oneCityName =(TextView)findViewById(R.id.twocityName);
		oneCityName.setText(city);
		listView =(ListView)findViewById(R.id.twocity);
		// judge both returns the rows and, as a side effect, sets the click behaviour for this
		// region.
		adapte = new TwoCityAdapte(this, judge(city));
		listView.setAdapter(adapte);
		
	}
	/**
	 * Shared tap handler for every region without a dedicated activity.
	 */
	private void twoCity() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i,
					long id) {
				// The label is read back from the row view rather than from the array by index;
				// this works because getView writes each name into R.id.twoname.
				TextView text = (TextView) view.findViewById(R.id.twoname);
				// The address is the region name followed by the tapped label with no separator,
				// e.g. "浙江省" plus a row reading "A" gives "浙江省A".
				String diQu = city + text.getText().toString();
				Intent intent = new Intent();
				// Implicit broadcast with action "dizhi" and extra "msg", so any registered
				// receiver gets the chosen address.
				intent.setAction("dizhi");
				intent.putExtra("msg", diQu);
				sendBroadcast(intent);
				 // A new SharedPreferencesUtil is created on each tap and replaces the field's
				 // earlier instance.
				 preferencesUtil = new SharedPreferencesUtil(TwoCityActivity.this);
				 preferencesUtil.savePreferencesDizhi(diQu);
				finish();
			}
		});
	}
	// Loads the sub-regions of the given region and installs the matching item click handler
	public String[] judge(String city){
		// Municipalities get a third selection level: the tap forwards both names to a
		// city-specific activity instead of saving an address here.
		if(city.equals("北京市")){
		twoCity =getResources().getStringArray(R.array.北京市);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i,
					long id) {
				TextView text = (TextView) view.findViewById(R.id.twoname);
				String twocity = text.getText().toString();
				Intent intent = new Intent(TwoCityActivity.this, BeijingActivity.class);
				intent.putExtra("city", city);
				intent.putExtra("twocity",twocity);
				// With CLEAR_TOP, if that activity is already in the task, the activities above it
				// are removed and the existing one is reused.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				// Closing this picker keeps it out of the back stack once the next level opens.
				finish();
			}
		});
		}else if(city.equals("上海市")){
			twoCity =getResources().getStringArray(R.array.上海市);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int i,
						long id) {
					TextView text = (TextView) view.findViewById(R.id.twoname);
					String twocity = text.getText().toString();
					Intent intent = new Intent(TwoCityActivity.this, ShangHaiActivity.class);
					intent.putExtra("city", city);
					intent.putExtra("twocity",twocity);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			});
		}else if(city.equals("广州市")){
			twoCity =getResources().getStringArray(R.array.广州市);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int i,
						long id) {
					TextView text = (TextView) view.findViewById(R.id.twoname);
					String twocity = text.getText().toString();
					Intent intent = new Intent(TwoCityActivity.this, GuangZhouActivity.class);
					intent.putExtra("city", city);
					intent.putExtra("twocity",twocity);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			});
		}else if(city.equals("安徽省")){
			// From here on each branch only swaps the resource array and uses the shared handler
			// from twoCity().
			twoCity =getResources().getStringArray(R.array.安徽省);
			twoCity();		
		}
		else if(city.equals("澳门")){
			twoCity =getResources().getStringArray(R.array.澳门);
			twoCity();
		}else if(city.equals("北京市")){
			twoCity =getResources().getStringArray(R.array.北京市);
			twoCity();
		}else if(city.equals("重庆市")){
			twoCity =getResources().getStringArray(R.array.重庆市);
			twoCity();
		}else if(city.equals("福建省")){
			twoCity =getResources().getStringArray(R.array.福建省);
			twoCity();
		}else if(city.equals("广东省")){
			twoCity =getResources().getStringArray(R.array.广东省);
			twoCity();
		}else if(city.equals("贵州省")){
			twoCity =getResources().getStringArray(R.array.贵州省);
			twoCity();
		}else if(city.equals("甘肃省")){
			twoCity =getResources().getStringArray(R.array.甘肃省);
			twoCity();
		}else if(city.equals("广西壮族自治区")){
			twoCity =getResources().getStringArray(R.array.广西壮族自治区);
			twoCity();
		}else if(city.equals("河北省")){
			twoCity =getResources().getStringArray(R.array.河北省);
			twoCity();
		}else if(city.equals("黑龙江省")){
			twoCity =getResources().getStringArray(R.array.黑龙江省);
			twoCity();
		}else if(city.equals("河南省")){
			twoCity =getResources().getStringArray(R.array.河南省);
			twoCity();
		}else if(city.equals("湖北省")){
			twoCity =getResources().getStringArray(R.array.湖北省);
			twoCity();
		}else if(city.equals("湖南省")){
			twoCity =getResources().getStringArray(R.array.湖南省);
			twoCity();
		}else if(city.equals("海南省")){
			twoCity =getResources().getStringArray(R.array.海南省);
			twoCity();
		}else if(city.equals("吉林省")){
			twoCity =getResources().getStringArray(R.array.吉林省);
			twoCity();
		}else if(city.equals("江苏省")){
			twoCity =getResources().getStringArray(R.array.江苏省);
			twoCity();
		}else if(city.equals("江西省")){
			twoCity =getResources().getStringArray(R.array.江西省);
			twoCity();
		}else if(city.equals("辽宁省")){
			twoCity =getResources().getStringArray(R.array.辽宁省);
			twoCity();
		}else if(city.equals("内蒙古自治区")){
			twoCity =getResources().getStringArray(R.array.内蒙古自治区);
			twoCity();
		}else if(city.equals("宁夏回族自治区")){
			twoCity =getResources().getStringArray(R.array.宁夏回族自治区);
			twoCity();
		}else if(city.equals("青海省")){
			twoCity =getResources().getStringArray(R.array.青海省);
			twoCity();
		}else if(city.equals("上海市")){
			twoCity =getResources().getStringArray(R.array.上海市);
			twoCity();
		}else if(city.equals("山西省")){
			twoCity =getResources().getStringArray(R.array.山西省);
			twoCity();
		}else if(city.equals("山东省")){
			twoCity =getResources().getStringArray(R.array.山东省);
			twoCity();
		}else if(city.equals("四川省")){
			twoCity =getResources().getStringArray(R.array.四川省);
			twoCity();
		}else if(city.equals("陕西省")){
			twoCity =getResources().getStringArray(R.array.陕西省);
			twoCity();
		}else if(city.equals("天津市")){
			twoCity =getResources().getStringArray(R.array.天津市);
			twoCity();
		}else if(city.equals("台湾省")){
			twoCity =getResources().getStringArray(R.array.台湾省);
			twoCity();
		}else if(city.equals("西藏自治区")){
			twoCity =getResources().getStringArray(R.array.西藏自治区);
			twoCity();
		}else if(city.equals("新疆维吾尔族自治区")){
			twoCity =getResources().getStringArray(R.array.新疆维吾尔族自治区);
			twoCity();
		}else if(city.equals("香港")){
			twoCity =getResources().getStringArray(R.array.香港);
			twoCity();
		}else if(city.equals("云南省")){
			twoCity =getResources().getStringArray(R.array.云南省);
			twoCity();
		}else if(city.equals("浙江省")){
			twoCity =getResources().getStringArray(R.array.浙江省);
			twoCity();
		}else{
			// Names not matched above get null, and no click listener is installed.
			return null;
		}
		return twoCity;
	}
	/**
	 * List adapter over a fixed string array; the item id is simply the position.
	 */
	class TwoCityAdapte extends BaseAdapter{
		LayoutInflater inflater;	
		String[] city;
		public TwoCityAdapte(Context context, String[] twocity) {
			city = twocity;
			inflater=LayoutInflater.from(context);	
		}
		@Override
		public int getCount() {
			// The row count is the length of the array passed to the constructor, so this depends
			// on judge having found a match.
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
			holderView holder = null;
			// Rows are recycled: only a fresh view is inflated and given a holder, and reused
			// views carry their holder in the tag.
			if (convertView == null) {
				// Inflating with a null parent means the row layout's root layout params are not
				// applied against the list.
				convertView = inflater.inflate(R.layout.twocity_item, null);
				holder = new holderView();
				holder.twoCity =(TextView) convertView.findViewById(R.id.twoname);
				convertView.setTag(holder);
			} else {
				holder = (holderView) convertView.getTag();
			}
			String cityname = (String) getItem(position);
			holder.twoCity.setText(cityname);
			
		
			return convertView;
		}
		
	}
	/**
	 * Caches the row's name TextView so recycled rows skip findViewById.
	 */
	class holderView {
		TextView  twoCity;

	}
	@Override
	public void onResume() {
		super.onResume();		
		// Page tracking uses a fixed page name, paired with onPageEnd in onPause so each visit is
		// opened and closed.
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
