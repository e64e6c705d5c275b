/*
 * Shows the user's notices as a paged list that can be pulled to refresh and to load more, filled
 * from the server's "notice" endpoint. geneItems asks for page pagenum, sending the time saved
 * from the last response, and appends the parsed items to listview. The inner adapter draws rows
 * straight from that shared list. onRefresh clears the list and starts again at page 1, and
 * onLoadMore fetches only when currentPage lags behind pagenum. Tapping a row leaves its id and
 * type in the static fields s and msg_typeid for TongZhiXiangQing and finishes this screen;
 * ticking a row's checkbox asks for confirmation, drops the row and calls "notice_del".
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.DeleteTongzhiDialog;
import com.example.yjk.dialog.MyDialog1;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.UserLoginResponseBody;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.example.yjk.view.XListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.client.params.ClientPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TongZhiChaKan extends Activity implements XListView.IXListViewListener{
	private int width;
	private XListView mListView;
	private LinearLayout content;
	private ImageView info_back;
	private ImageView zanwushuju;
	/**
	 * Holds the visit_time from the latest type-1 response and is sent back with the next page
	 * request.
	 */
	private String time;
	/**
	 * Last page a load-more fetch was started for; onLoadMore compares it with pagenum so the same
	 * page is not asked for twice.
	 */
	private int currentPage=1;
	private Handler mHandler;
	private AsyncHttpClient client;
	/**
	 * Next page to request; starts at 1 and goes up only after a page that holds items.
	 */
	private int pagenum=1;
	private View view;
	/**
	 * Id of the last tapped notice, read by TongZhiXiangQing as its notice_id.
	 */
	public static String s;
	public static int start=0;
	public static int start1=0;
	/**
	 * Written by every parsed item while a page loads, so it ends as the last item's type until a
	 * tap sets it to the tapped row's type.
	 */
	public static String msg_typeid;
	private static int refreshCnt = 0;
	private boolean first = true;
	private DeleteTongzhiDialog dialog;
	public static String a = "1"; 
	private String Tag = "TongZhiChaKan";
	private SharedPreferencesUtil preferencesUtil;
	private String id;
	private String phone;
	private int currentPosition;
	private TongZhiChaKanAdapter adapter;
	private ArrayList<UserLoginResponseBody> listview;
	private TextView delete;
	private ArrayList<String> dataSourceList = new ArrayList<String>();
	/**
	 * Set in onCreate so TongZhiXiangQing can finish this list through the class.
	 */
	public static TongZhiChaKan instance = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
	 
		super.onCreate(savedInstanceState); 
		instance = this;
		setContentView(R.layout.tonzhichakan);
		Log.e("创建", "启动了。。。。。。。。。。。");
		client = new AsyncHttpClient();
		// Lets the underlying Apache client follow a redirect chain that comes back to a URL it
		// has already visited.
		client.getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
		preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
		id = preferencesUtil.getPreferenceId();
		phone = preferencesUtil.getPreferencePhone();
		WindowManager wm = this.getWindowManager();
		width = wm.getDefaultDisplay().getWidth()-50;
		Log.e("初始化", "开始初始化。。。。。。。。。。。");
		// init has to run before geneItems, because the response callbacks use listview, adapter,
		// mListView, content and zanwushuju.
		init();  
		Log.e("初始化完成", "初始化完成。。。。。。。。。。。");
		geneItems();
	}

	
	/**
	 * Shows the progress dialog, then sends an asynchronous GET; the list, pagenum, time and the
	 * pull states change only in the callbacks.
	 */
	private void geneItems() {
		ProcessDialogUtils.showProcessDialog(this);
		RequestParams params=new RequestParams();
		 System.out.println(id+phone);
		 	System.out.println("456456456465"+pagenum);
	        params.put("page", pagenum+"");
	        if(pagenum != 1){
	        params.put("time", time);
	        }
	        params.put("time", time);
	        params.put("userid",id);
	        params.put("phone",phone);
	        params.put("appkey", Constant.Appkey);
	        params.put("appfrom","android");
	        params.put("banbenhao",Constant.BanBenHao );
	    	System.out.println("1111");
	    	// The request goes to Constant.Ip plus "notice", and the handler is created on the UI
	    	// thread, so its callbacks may touch the views.
	    	client.get(Constant.Ip+"notice",params,new AsyncHttpResponseHandler(){

				
	            int loadCount=0;
				@Override
				public void onSuccess(String arg0) {
					super.onSuccess(arg0);
					
					ArrayList<UserLoginResponseBody> list = new ArrayList<UserLoginResponseBody>();
					UserLoginResponseBody bean;
	                 System.out.println(arg0);
					try {
						if(!Util.isEmpty(arg0)){
							Log.e("返回数据", arg0);
							JSONObject jsonObject=new JSONObject(arg0);
							int type=jsonObject.getInt("type");
							// Only a type of 1 is parsed; its visit_time becomes the time sent
							// with the next request.
							if(type==1){
								time=jsonObject.getString("visit_time");
								System.out.println("时间是"+time);
								JSONArray jsonArray=jsonObject.getJSONArray("data");
								for(int i=0;i<jsonArray.length();i++){
									JSONObject jsonObjectz=jsonArray.getJSONObject(i);
									bean=new UserLoginResponseBody();
									// optString gives an empty string for a missing key, so
									// getState() in the adapter never returns null.
									bean.setShort_msg(jsonObjectz.optString("short_msg"));
									bean.setState(jsonObjectz.optString("state"));
									bean.setTime(jsonObjectz.optString("time"));
									bean.setId(jsonObjectz.optString("id"));
									bean.setVisit_time(jsonObjectz.optString("visit_time"));
									bean.setMsg_type(jsonObjectz.optString("msg_type"));//获取消息类型
									System.out.println("55555555"+jsonObjectz.optString("msg_type"));
									msg_typeid = jsonObjectz.optString("msg_type");
									list.add(bean);
								}
	                            
	                            if(list != null&&list.size()!=0){
	                                // Items are appended, not swapped in, so page 2 follows page
	                                // 1; only onRefresh clears the list before page 1 is fetched
	                                // again.
	                                listview.addAll(list);
	                                // For page 1, onLoad stops the pull-refresh header; for later
	                                // pages the adapter is only told that its data changed.
	                                if(pagenum==1){
	                                    adapter.notifyDataSetChanged();
	                                    onLoad();
	                                }else{
	                                    if(adapter!=null){
	                                        adapter.notifyDataSetChanged();
	                                    }
	                                }
	                                // fewer than 10 items means there is no further page
	                                if(list.size()<10){
	                                    mListView.setPullLoadEnable(false);  
	                                }else{
	                                    mListView.setPullLoadEnable(true);  
	                                }
	                                // Advancing only here means an empty page leaves pagenum where
	                                // it was.
	                                pagenum++;
	                            }else{
	                                mListView.setPullLoadEnable(false);
	                                onLoad();
	                            }
							}else{
								// A type other than 1 leaves the list unchanged and stops the
								// refresh spinner.
								mListView.setPullLoadEnable(false);
								onLoad();
							}
						}
					} catch (JSONException e) {
						// A malformed body is only logged; the list and pagenum keep their values.
						e.printStackTrace();
						Log.e("aaa", "cccccccccccccccc");
						
					}
				}
				 @Override  
		            public void onSuccess(int statusCode, String content) {  
		                super.onSuccess(statusCode, content);  
		                ProcessDialogUtils.closeProgressDilog();
		                loadCount=1;
		                Log.e("ddd", "mmmmmmmmmmmmm");
		            }  
				 @Override
		            public void onFailure(Throwable error) {
		                super.onFailure(error);
		                // A failed request stops the header and footer, and onFinish still runs
		                // afterwards.
		                onLoad();
		            }
				 public void onFinish() {  
		            	super.onFinish();  
		            	ProcessDialogUtils.closeProgressDilog();
		            	// When the list is still empty after any outcome, the content area is
		            	// hidden and the zanwushuju image is shown.
		            	if(Util.isEmpty(listview)){
		            		content.setVisibility(View.GONE);
		            		zanwushuju.setVisibility(View.VISIBLE);
		            	}else{
		            		content.setVisibility(View.VISIBLE);
		            	}
		            	Log.e("aaa", "ddddddddddddddddd");
		            	Log.e("aaa", "eeeeeeeeeeeeeeeeee");
		            } 
	   
		    	});
		
	    	
	}

	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	/**
	 * Wires the list view, the adapter over listview, the back button and row taps; pull-to-load
	 * starts off until a full page arrives.
	 */
	private void init() {  
		

		content = (LinearLayout) findViewById(R.id.content);

		client=new AsyncHttpClient();
		zanwushuju = (ImageView) findViewById(R.id.zanwushuju);
		zanwushuju.setVisibility(View.GONE);
		listview=new ArrayList<UserLoginResponseBody>();
		mListView = (XListView) findViewById(R.id.tongzhi_listview); 
		mListView.setHeaderDividersEnabled(false);
		mListView.setFooterDividersEnabled(false);
		mListView.setPullLoadEnable(false);  
        mListView.setPullRefreshEnable(true);  
        mListView.setXListViewListener(this);
        
		 adapter = new TongZhiChaKanAdapter(this, listview);
		mListView.setAdapter(adapter);
		
		info_back=(ImageView)findViewById(R.id.fanhuiimg);
		info_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Resets the paging counters and returns result code 1 to the caller before
				// closing.
				pagenum=1;
				refreshCnt = 0;
				TongZhiChaKan.this.setResult(1);
				finish();
			}
		});
   
	      System.out.println("123123123123123");
	      
	      preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
	      mListView.setOnItemClickListener(new OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				//点击一条通知的时候,将这条通知的ID传到下一页,获取通知详情
				s = listview.get(position-1).getId();
				msg_typeid = listview.get(position-1).getMsg_type();
				System.out.println("先看这个是多少"+s);
				Log.e(Tag, "sdddddddddddddddddd");
				Intent intent=new Intent(TongZhiChaKan.this,TongZhiXiangQing.class);
				startActivity(intent);
				// This screen is finished here, which is why TongZhiXiangQing starts a new
				// TongZhiChaKan when the user goes back.
				finish();
			}
		});
	}  
	/**
	 * Ends both the pull-refresh and the load-more animations of the XListView.
	 */
	private void onLoad() {  
        mListView.stopRefresh();  
        mListView.stopLoadMore();  
    }
	@Override
	public void onRefresh() {
		// Clears the rows and resets both page counters to 1, then fetches page 1 with load-more
		// off until that page shows 10 or more items.
		if(listview.size() > 0 && listview != null){
            listview.clear();
            adapter.notifyDataSetChanged();
		}
        Log.e(Tag, "进入刷新");
        pagenum=1;
        currentPage = 1;
        mListView.setPullLoadEnable(false); 
        geneItems();
	}
	@Override
	public void onLoadMore() {
        // For example, after page 1 pagenum is 2 and currentPage is 1, so page 2 is fetched; a
        // second pull before it returns sees 2 < 2 as false and only stops the footer.
        if(currentPage < pagenum){
        currentPage = pagenum;
        geneItems();
        }else{
            onLoad();
        }
	}
	
	/**
	 * Rows are read from the activity's listview field, so any change to that list must be
	 * followed by notifyDataSetChanged.
	 */
	public class TongZhiChaKanAdapter extends BaseAdapter{
		private String[] names1;
		private int width;
		private LayoutInflater inflater = null;
		
		private CheckBox xuanzhong;
		private String secondaryText;
		private String tertiaryText;
		private String quaternaryText;
		private String quinaryText;
		private int selectedPosition;
		private String selectedId;
		private Context context;
		

		public TongZhiChaKanAdapter(Context context,ArrayList<UserLoginResponseBody> listview){
			this.context = context;
						
		}

		@Override
		public int getCount() {
		
			return listview.size();
		}

		@Override
		public Object getItem(int position) {
			return listview.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is not reused, so the checkbox
			// listener below always belongs to this row and its position.
			final ViewHolder viewHolder = new ViewHolder();
			
			View view = LayoutInflater.from(context).inflate(R.layout.tongzhichakanadapter, null);
			viewHolder.toubu=(TextView)view.findViewById(R.id.tongzhi);
			viewHolder.shijian=(TextView)view.findViewById(R.id.shijian);
			viewHolder.chakan=(ImageView)view.findViewById(R.id.chakan);
			viewHolder.zhuangtai=(ImageView)view.findViewById(R.id.zhuangtai);
			viewHolder.xuanzhong=(CheckBox)view.findViewById(R.id.shanchuxuanzhong);
			view.setTag(viewHolder);
			System.out.println("所有信息"+listview.get(position).getShort_msg()+listview.get(position).getTime());
			viewHolder.toubu.setText(listview.get(position).getShort_msg());
			viewHolder.shijian.setText(listview.get(position).getTime());
			// A state of "1" shows the zhuangtai icon; any other value, including an empty string,
			// shows the chakan icon.
			if(listview.get(position).getState().equals("1")){
           		viewHolder.chakan.setVisibility(View.GONE);
           		viewHolder.zhuangtai.setVisibility(View.VISIBLE);
           	}else{
           		viewHolder.zhuangtai.setVisibility(View.GONE);
           		viewHolder.chakan.setVisibility(View.VISIBLE);
           	}
			viewHolder.xuanzhong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean ischecked) {
					// Only checking the box opens the confirm dialog; unchecking does nothing.
					if(ischecked){
						
						selectedId = listview.get(position).getId();
						selectedPosition = position;
						System.out.println("position1111111111111200"+selectedId);
						final Dialog dialog = new MyDialog1(TongZhiChaKan.this, R.style.MyDialog);
						dialog.show();
						ImageView queren = (ImageView) dialog.findViewById(R.id.queren);
						ImageView quxiao = (ImageView) dialog.findViewById(R.id.quxiao);
						TextView textView = (TextView) dialog.findViewById(R.id.title);
						textView.setText("确认删除？");
						// Whatever closes the dialog, the box is unchecked again so the same row
						// can be chosen once more.
						dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							
							@Override
							public void onDismiss(DialogInterface dialog) {
								viewHolder.xuanzhong.setChecked(false);
							}
						}); 
						quxiao.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						queren.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// The row is dropped from the list right away, before the server
								// answers, and stays gone whatever "notice_del" returns.
								listview.remove(position);
								adapter.notifyDataSetChanged();
								System.out.println("这个最重要"+selectedId);

								   RequestParams params=new RequestParams();
							       
							        params.put("select_ids", selectedId);
							        params.put("userid",id);
							        params.put("phone",phone);
							        params.put("appkey", Constant.Appkey);
							        params.put("appfrom","android");
							        params.put("banbenhao",Constant.BanBenHao );
							    	System.out.println("1111");
							    	client.get(Constant.Ip+"notice_del",params,new AsyncHttpResponseHandler(){
						    
										@Override
										public void onSuccess(String arg0) {
											super.onSuccess(arg0);
											System.out.println(arg0);
											try {
												if(!Util.isEmpty(arg0)){
													JSONObject object = new JSONObject(arg0);
													int type =object.getInt("type");
													// A toast is shown only when type is 1; any other
													// reply is silent.
													if(type == 1){
														
														Toast.makeText(TongZhiChaKan.this, "删除成功", Toast.LENGTH_SHORT).show();
														 
													}
												}
											} catch (JSONException e) {
												e.printStackTrace();
											}
										
										}
										@Override
							            public void onFinish() {  
							                super.onFinish();  
							               
							            }  
										@Override
							            public void onFailure(Throwable arg0) {  
							                super.onFailure(arg0);  
							            }  
							    	});   
							    	// Dismissing fires the listener above, which unchecks the
							    	// row's box.
							    	dialog.dismiss();
							
							}
						});
					}
				}
			});
			return view;
		}
		class ViewHolder{
			TextView toubu;
			TextView shijian;
			CheckBox xuanzhong;
			ImageView chakan;
			ImageView zhuangtai;
			String extraText;
	        String sortKey;
      
		}
	}
	
	
	/**
	 * The back key does the same reset and result code as the back image, then passes the event on
	 * to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
        	pagenum=1;
        	refreshCnt = 0;
        	TongZhiChaKan.this.setResult(1);
			finish();
        }  
	     return super.onKeyDown(keyCode, event);  
	  } 

}
