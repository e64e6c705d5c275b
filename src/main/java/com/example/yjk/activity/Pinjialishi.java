/*
 * Shows the signed-in user's review list, fetched page by page from the "pinglunlist" endpoint
 * into a pull-to-refresh XListView, and lets the user delete one review through "pinglundel". The
 * adapter and the activity share one ArrayList, so changes to mList show up in the adapter after a
 * notify call. Paging state lives in pagenum and currentPage, which onRefresh resets and
 * onLoadMore advances. A row's delete button stores the chosen position and ids in activity fields
 * and opens a confirmation overlay. Confirming then sends the delete request, which reads those
 * fields back.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.BangDingBean;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.Util;
import com.example.yjk.view.XListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pinjialishi extends Activity implements XListView.IXListViewListener {
	
	private SharedPreferencesUtil preferencesutil;
	private XListView listview;
	private ArrayList<BangDingBean> mList;
	private AsyncHttpClient client ;
	/**
	 * Next page number to request; it grows by one only after a successful, non-empty page.
	 */
	private int pagenum = 1 ;
	/**
	 * Last page number that onLoadMore asked for; while it equals pagenum, further load-more
	 * gestures only stop the footer.
	 */
	private int currentPage = 1 ;
	private PingjialishiAdapter adapter ;
	private String Tag = "Pinjialishi";
	private String uid;
	private ImageView fanhuiimg;
	private AnimationController animationController;
	private View viewkong, viewshanchu;
	private View content;
	long durationMillis = 100;
	long delayMillis = 0;
	private ImageView shanchuqueding,shanchuquxiao;
	/**
	 * Ids of the review waiting for confirmation, set by the row delete click and sent by
	 * httpjuticaozuo.
	 */
	private String plid,resumeid;
	/**
	 * List index of the row waiting for deletion; it is removed from mList when the server
	 * confirms.
	 */
	int aaposition;
	
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.pingjialishi1);
	        Log.e(Tag, "aaaaaaa");
	        // init must run before http, because the request needs the client and the uid that
	        // init sets up.
	        init();
	        http();
	        
	  }
	  private void init(){
		  mList = new ArrayList<BangDingBean>();
		  Log.e(Tag, "bbbbbbbbbb");
		  animationController = new AnimationController();
		  preferencesutil = new SharedPreferencesUtil(getApplicationContext());
		  uid = preferencesutil.getPreferenceId();
		  Log.e(Tag, "cccccccccccc");
		  viewkong = findViewById(R.id.quedingxiadan);
		  viewkong.setVisibility(View.GONE);
		  Log.e(Tag, "ddddddddddddd");
		  viewshanchu = findViewById(R.id.shanchupingjia);
		  viewshanchu.setVisibility(View.GONE);
		  Log.e(Tag, "eeeeeeeeeee");
		  content = findViewById(R.id.content);
		  shanchuqueding = (ImageView) findViewById(R.id.shanchuqueding);
		  shanchuquxiao = (ImageView) findViewById(R.id.shanchuquxiao);
		  fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
		  shanchuqueding.setOnClickListener(onclicklistener);
		  Log.e(Tag, "ffffffffffff");
		  shanchuquxiao.setOnClickListener(onclicklistener);
		   listview = (XListView) findViewById(R.id.pingjialishilistview);
	        listview.setHeaderDividersEnabled(false) ;
	        Log.e(Tag, "gggggggggggggg");
	        listview.setFooterDividersEnabled(false) ;
	        listview.setPullLoadEnable(false);
	        listview.setPullRefreshEnable(true) ;
	        listview.setXListViewListener(this);
	        
	        
	        adapter = new PingjialishiAdapter(Pinjialishi.this, mList);
	        listview.setAdapter(adapter);
	        client = new AsyncHttpClient();
	        // Lets the underlying Apache HttpClient follow redirect chains that revisit a URL
	        // instead of failing them.
	        client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
	        fanhuiimg.setOnClickListener(onclicklistener);
	  }
	  
	  
	  /**
	   * Requests page pagenum for uid, appends the parsed rows to mList, and stops the list's
	   * refresh indicators. A dialog stays open from the call until success or failure.
	   */
	  private void http(){
		  //数据加实现
		  ProcessDialogUtils.showProcessDialog(Pinjialishi.this);
//		  参数： 
//		  appkey 接口秘钥
//		  page 第几页 
//		  uid 用户id
//		  appfrom 客户端类型
//		  banbenhao 客户端版本号
		  RequestParams params = new RequestParams();
		  params.put("appkey", Constant.Appkey);
		  params.put("page", pagenum+"");
		  params.put("uid", uid);
		  params.put("appfrom", "android");
		  params.put("banbenhao", Constant.BanBenHao);
		  Log.e(Tag, "到这一步传递数据");

		  client.get(Constant.Ip+"pinglunlist",params,new AsyncHttpResponseHandler(){
			 @Override
				 public void onSuccess(String response) {
				 super.onSuccess(response);
				 Log.e("arg0", response);
				 ProcessDialogUtils.closeProgressDilog();
				 Log.e(Tag, "到这一步 关闭加载框");
				 if(!Util.isEmpty(response)){
					 try {
						 JSONObject json = new JSONObject(response);
						 int type = json.getInt("type");
						 // Only type 1 counts as success; any other type disables load-more and
						 // ends the refresh without touching the list.
						 if(type==1){//成功
							 JSONArray datass =  json.getJSONArray("data");
							
							 ArrayList<BangDingBean> list = new ArrayList<BangDingBean>();
                             for (int i = 0; i < datass.length(); i++) {
                                JSONObject datajson = datass.getJSONObject(i);
                                BangDingBean bean = new BangDingBean();
                                bean.setId(datajson.optString("id"));
                                bean.setPlid(datajson.optString("plid"));
                                bean.setFullname(datajson.optString("fullname"));
                                bean.setAge(datajson.optString("age"));
                                bean.setIntention_jobs(datajson.optString("intention_jobs"));
                                bean.setHuji(datajson.optString("huji"));
                                bean.setStar(datajson.optString("star"));
                                bean.setPhotosrc(datajson.optString("photosrc"));
                                bean.setJobname(datajson.optString("jobs_name"));
                                bean.setFabu_time(datajson.optString("fabu_time"));
                                bean.setJobid(datajson.optString("jobid"));
                                bean.setPinglun(datajson.optString("content"));
                                bean.setState(datajson.optString("zhuangtai_num"));
                                bean.setShipin(datajson.optString("zhuangtai_cn"));
                            list.add(bean);
			  				}
                             Log.e(Tag, "list"+list.size());
                             // An empty page returns before pagenum++, so the same page number is
                             // asked for next time.
                             if(null==list||list.size()==0){
                            	 listview.setPullLoadEnable(false) ;
                                 myOnLoad();
                            	 return;
                             }
                          // 将获取到的数据放入到最总显示的list中
						  mList.addAll(list);
							  // For page 1 the pull-down header is also stopped, because onRefresh
							  // started it.
							  if(pagenum == 1){
                                  Log.e(Tag, "meiyoujinlai?"+mList.size());
								  adapter.notifyDataSetChanged();
								  myOnLoad();
							  } else if(null!=adapter ) {
								  adapter.notifyDataSetChanged();
							  }
                             // A page with fewer than 10 rows is taken as the last one; for
                             // example, 7 rows disable load-more and 10 rows enable it.
                             if(list.size()<10){
                            	 listview.setPullLoadEnable(false) ;
                             } else {
                            	 listview.setPullLoadEnable(true) ;
                             }
                             //加载成功才进行页码自加，假如失败就再拉的时候请在原页
							 pagenum++;
						 } else {
							 listview.setPullLoadEnable(false) ;
							 myOnLoad();
						 }
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				 }
			 }
			 @Override
			 public void onFinish() {
			 	super.onFinish();
			 	// Runs after success or failure, so the empty view is shown whenever the request
			 	// ends with nothing to display.
			 	if(Util.isEmpty(mList)){
			 		animationController.scaleIn(viewkong,durationMillis,delayMillis);
			 	}
			 }

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				ProcessDialogUtils.closeProgressDilog();
				myOnLoad();
			}
		  });
	  }
	  /**
	   * Deletes the review held in plid/resumeid for uid. On type 1 it drops row aaposition
	   * locally, with no reload; otherwise it toasts the server's "msg".
	   */
	  private void httpjuticaozuo(){
		//数据加实现
		  ProcessDialogUtils.showProcessDialog(Pinjialishi.this);
//		  参数： 
//		  appkey  接口秘钥
//		  plid
//		  resumeid
//		  uid  用户id 
//		  appfrom 客户端类型
//		  banbenhao 客户端版本号
		  RequestParams params = new RequestParams();
		  params.put("appkey", Constant.Appkey);
		  params.put("uid", uid);
		  // resumeid is the row's "id" value, captured when its delete button was tapped.
		  params.put("resumeid", resumeid);
		  params.put("plid", plid);

		  params.put("appfrom", "android");
		  params.put("banbenhao", Constant.BanBenHao);
		  Log.e(Tag,"uid"+uid+"plid"+plid+"resumeid"+resumeid);
		  Log.e(Tag, "到这一步传递数据");
		  client.get(Constant.Ip+"pinglundel",params,new AsyncHttpResponseHandler(){
			 @Override
				 public void onSuccess(String response) {
				 super.onSuccess(response);
				 Log.e("arg0", response);
				 ProcessDialogUtils.closeProgressDilog();
				 Log.e(Tag, "到这一步 关闭加载框");
				 if(!Util.isEmpty(response)){
					 try {
						 JSONObject json = new JSONObject(response);
						 int type = json.getInt("type");
						 if(type==1){
							 Toast.makeText(Pinjialishi.this, "删除成功", Toast.LENGTH_SHORT).show();
							 // Because adapter.list is this same mList, removing here also removes
							 // the row the adapter shows.
							 mList.remove(aaposition);
							 if(mList.size()==0){
								 animationController.scaleIn(viewkong,durationMillis,delayMillis);
							 }
							 adapter.refresh1(mList);
						 } else {
							 Toast.makeText(getApplicationContext(),json.getString("msg"), Toast.LENGTH_SHORT).show();
						 }
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				 }
			 }
			 @Override
			 public void onFinish() {
			 	super.onFinish();
			 	Log.e("onFailure", "onFailureonFailureonFailureonFailure");
			 }

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				ProcessDialogUtils.closeProgressDilog();
				Log.e("onFailure", "onFailureonFailureonFailureonFailure");
			}
		  });
	  }
	  /**
	   * Ends both the header and footer loading animations and stamps the header with the current
	   * time, formatted with the time only.
	   */
	  private void myOnLoad() {
	        listview.stopRefresh();
	        listview.stopLoadMore();
	          String time  = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
	          listview.setRefreshTime(time);
	  }
	  
	 /**
	  * Binds each review bean into a recycled row view and wires its delete button into the
	  * activity's confirmation flow.
	  */
	 public class PingjialishiAdapter extends BaseAdapter{
		 
		 	private ArrayList<BangDingBean> list ;
		 	private Context context ;
	        private String Tag = "PingjialishiAdapter";
			private ImageLoader asyncImageLoader ;
			
			public PingjialishiAdapter(Context context,ArrayList<BangDingBean> list){
				this.context = context;
				this.list = list;
				asyncImageLoader = ImageLoader.getInstance(context);
			}
			
			/**
			 * Swaps in the given list and redraws; called with mList, so the backing list stays
			 * the same object.
			 */
			public void refresh1(ArrayList<BangDingBean> listddd){
				  this.list = listddd;
				  this.notifyDataSetChanged();            
			}
			  

			@Override
			public int getCount() {
				return list.size() ;
			}

			@Override
			public Object getItem(int position) {
				return list.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder = null; 
				if(convertView==null){
					convertView = View.inflate(context, R.layout.pingjialishi, null);
					holder = new ViewHolder();
					holder.name = (TextView) convertView.findViewById(R.id.name);
					holder.old = (TextView) convertView.findViewById(R.id.age);
					holder.huji = (TextView) convertView.findViewById(R.id.huji);
					holder.biaoqian = (TextView) convertView.findViewById(R.id.biaoqian);
					holder.pinglun = (TextView) convertView.findViewById(R.id.pinglun);
					holder.imghead = (ImageView) convertView.findViewById(R.id.zhengmian);
					holder.delete = (TextView) convertView.findViewById(R.id.delete);
					holder.state = (TextView) convertView.findViewById(R.id.state);
					convertView.setTag(holder);
					
				} else{
					holder = (ViewHolder) convertView.getTag();
					// A recycled row first gets the placeholder image, so the previous row's photo
					// is not left showing while the new one loads.
					holder.imghead.setImageDrawable(context.getResources().getDrawable(R.drawable.beimian));
				}
				final ViewHolder holder1 = holder;
				
				holder.delete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The position is read from the tag at click time, and the tag is reset on
						// every bind below. This way a recycled view reports the row it shows now,
						// not the row it was created for.
						aaposition = (Integer) holder1.delete.getTag();
	                    //显示删除dialog
						plid = mList.get(aaposition).getPlid();
						Log.e("plid", "plid"+plid);
						resumeid = mList.get(aaposition).getId();
						Log.e("plid", "resumeid"+resumeid);
						// Opens the confirmation overlay and hides the list content and back
						// button until the user confirms or cancels.
						animationController.scaleIn(viewshanchu,durationMillis,delayMillis);

						content.setVisibility(View.GONE);
						fanhuiimg.setVisibility(View.GONE);
					}
				});
				holder.delete.setTag(position);
				if(list!=null){
					holder.name.setText(list.get(position).getFullname());
					holder.old.setText(list.get(position).getAge());
					holder.huji.setText(list.get(position).getHuji());
					holder.pinglun.setText(list.get(position).getPinglun());
					holder.biaoqian.setText(list.get(position).getIntention_jobs());
					// An empty or null URL clears the tag and shows the placeholder; otherwise the
					// URL is stored as the tag before the load task is queued.
					String imgptotourl = mList.get(position).getPhotosrc();
					if(null!=imgptotourl&&!imgptotourl.equals("")){
						holder.imghead.setTag(imgptotourl);
						asyncImageLoader.addTask(imgptotourl,holder.imghead);
					}else{
						holder.imghead.setTag(null);
						holder.imghead.setImageResource(R.drawable.beimian);
					}
					holder.state.setText(list.get(position).getShipin());
					// State "1" and "2" pick the biaoqian_lanse and biaoqian_zise backgrounds; any
					// other value keeps whatever background the view already has.
					if(list.get(position).getState().equals("1")){
						holder.state.setBackgroundColor(getResources().getColor(R.color.biaoqian_lanse));
					} else if(list.get(position).getState().equals("2")){
						holder.state.setBackgroundColor(getResources().getColor(R.color.biaoqian_zise));
					}
					
				}
				return convertView;
			}
			class ViewHolder {
				ImageView imghead;
				TextView name,old,huji,pinglun,biaoqian,delete,state;
			}

	 }

	 /**
	  * Handles the back button and the two overlay buttons. Both confirm and cancel bring back the
	  * content and back button that the row delete click hid.
	  */
	 private View.OnClickListener onclicklistener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.fanhuiimg:
					finish();
					break;
					case R.id.shanchuqueding://确认删除
						// Writes "0" through savePreferencesgengxin before the delete request is
						// sent.
						preferencesutil.savePreferencesgengxin("0");
						content.setVisibility(View.VISIBLE);
						fanhuiimg.setVisibility(View.VISIBLE);
						viewshanchu.setVisibility(View.GONE);
						httpjuticaozuo();
						break;
					case R.id.shanchuquxiao:
						content.setVisibility(View.VISIBLE);
						fanhuiimg.setVisibility(View.VISIBLE);
						animationController.scaleOut(viewshanchu,durationMillis,delayMillis);

						break;
				default:
					break;
				}
			}
		};

	@Override
	public void onRefresh() {
		  // Clears rows already shown so that page 1 replaces them instead of being appended after
		  // them.
		  if (mList.size() > 0 && mList != null) {
			  mList.clear();
			  adapter.notifyDataSetChanged();
		  }
		 Log.e(Tag, "进入刷新");
	     pagenum = 1;
	     currentPage = 1;
		 // Load-more stays off until page 1 arrives and shows whether more pages exist.
		 listview.setPullLoadEnable(false) ;
		 http();
	}

	@Override
       public void onLoadMore() {
		// Example: after page 1 loads, pagenum is 2 and currentPage is 1, so page 2 is requested
		// and currentPage becomes 2. If that request fails, pagenum stays 2, and later gestures
		// only stop the footer until a refresh.
		if(currentPage<pagenum){
			currentPage=pagenum;
			http();
		} else {
			myOnLoad();
		}
    }

	/**
	 * Reports page start and session resume to Umeng analytics; onPause below reports the pause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
