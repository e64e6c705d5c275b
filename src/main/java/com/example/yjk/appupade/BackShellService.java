/*
 * Fetches the home-screen and update data from the server with a blocking HTTP GET on the calling
 * thread, and parses the JSON into a single SoftwareVersion. Parsing also has side effects: it
 * fills the static carousel cache, writes banner and home fields to SharedPreferences, and sets
 * the static lianjie link. On HTTP 200 it returns a one-element list. On any other status it
 * returns null with no message. If the network is down or an exception occurs, it also returns
 * null, and a dialog helper is started on a new thread.
 */
package com.example.yjk.appupade;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

import com.example.yjk.constant.Constant;
import com.example.yjk.entity.FunctionEntity;
import com.example.yjk.entity.Notice;
import com.example.yjk.entity.SoftwareVersion;
import com.example.yjk.entity.TuPianEntity;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.LunBoHuanChongQu;
import com.example.yjk.util.NetExceptionCallBack;
import com.example.yjk.util.NetExceptionUtils;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Parameter;
import com.example.yjk.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务类,用于获取服务器信息并做相应处理
 */
public class BackShellService {
	
	/**
	 * Replaced with a new list on every 200 response, so it only holds the most recent result.
	 */
	List<SoftwareVersion> SoftwareVersionList;
	private SharedPreferencesUtil sharepreferencesutil;
	private String Tag = "BackShellService";
	/**
	 * Static, so it is shared by all instances and overwritten with "ad_url" on each 200 response.
	 */
	public  static String lianjie;
	public List<SoftwareVersion> getSoftwareVersion(String androidVersion,
													List<Parameter> params, final Context mContext, final NetExceptionCallBack mCallBack, String versonCode) {
		if (NetUtil.checkNet(mContext)) {
			try {
				sharepreferencesutil = new SharedPreferencesUtil(mContext);
				String preferenceId = sharepreferencesutil.getPreferenceId();
				// A user with no stored id is sent to the server as uid=0.
				if (Util.isEmpty(preferenceId)) {
					preferenceId = "0";
				}
				// For example, with no stored id and versonCode "12", the query reads
				// appkey=...&appfrom=android&uid=0&vercode=12&w=... after Constant.Ip + "home2/".
				String str = Constant.Ip + "home2/?"+"appkey="+Constant.Appkey+ "&appfrom=android" + "&uid=" + preferenceId+"&vercode="+versonCode+ "&w=" + sharepreferencesutil.getPreferencewww();
				Log.i("homeUrl", str);
				HttpClient httpclient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(str);
				HttpResponse execute = httpclient.execute(httpget);
				int statusCode = execute.getStatusLine().getStatusCode();
				// Any other status skips parsing and falls through to return null without showing
				// a dialog.
				if (statusCode == 200) {
					String result = EntityUtils.toString(execute.getEntity(), "utf-8");
					SoftwareVersionList = new ArrayList<SoftwareVersion>();
					JSONObject root = new JSONObject(result);
					Log.e(Tag,root.toString());
					SoftwareVersion sv1 = new SoftwareVersion();
					sv1.setUpdate(root.optString("update"));
					sv1.setAndroidVersion("7");
					String yprs = root.optString("yprs");
					String xjls = root.optString("xjls");
					String lxg = root.optString("lxg");
					String wdds = root.optString("wdds");
					String ddtx = root.optString("ddtx");
					String gurl = root.optString("ad_img_h");
					String aurl = root.optString("ad_img_l");
					String zhaoname = root.optString("subname");
					String old_subclass = root.optString("old_subclass");
					String lianjieurl = root.optString("ad_url");
					System.out.println("11111111111111111"+lianjieurl);
					lianjie=lianjieurl;
					Log.e(Tag,gurl+"**********"+aurl+"***********"+lianjieurl);
					// 轮播图数据,仅在缓存为空时填充
					 JSONArray arraylinbo = root.getJSONArray("lunbo");
					 // The cache is a shared static list, so later responses leave it unchanged
					 // while it still holds items.
					 if (LunBoHuanChongQu.list.size()==0) {
						 for (int i = 0; i < arraylinbo.length(); i++) {
							 JSONObject li = arraylinbo.getJSONObject(i);
							 TuPianEntity t = new TuPianEntity();
							 t.setAlt(li.optString("alt"));
							 t.setLink(li.optString("link"));
							 t.setSrc_android(li.optString("src_android"));
							 Log.e(Tag,t.toString());
							 LunBoHuanChongQu.list.add(t);
						 }
					 }
                     // Preferences are saved before update_msg is read, so a response missing
                     // update_msg still stores these values but the method returns null.
                     sharepreferencesutil.savePreferencesGuangGaoTiao(gurl, aurl, lianjieurl);
                     sharepreferencesutil.savePreferencesShouYe(yprs, xjls, lxg, wdds, ddtx, zhaoname, old_subclass);
					 Log.e(Tag,(String) sharepreferencesutil.getPreferencesShouYe().get("zhaoname"));
					sv1.setDownloadUrl(root.optString("url"));
					sv1.setIsupdate(root.optString("force"));
					Log.e("force",root.optString("force"));
					sv1.setCode("UTF-8");
					sv1.setMsg(root.optString("msg"));
					Log.e("msg",root.optString("msg")+"----"+Constant.gengxin+"===");
					sv1.setUpdatedetails("示例应用");
					// "update_msg" and its keys "soft_size", "newest_vercode" and "news_list" are
					// required, as is "new_fun" in each news item. Any missing key throws and ends
					// the call through the outer catch.
					JSONObject update_msg = root.getJSONObject("update_msg");
					sv1.setSize(update_msg.getString("soft_size"));
					sv1.setVercode(update_msg.getString("newest_vercode"));
					JSONArray news_list = update_msg.getJSONArray("news_list");
					List<FunctionEntity> list2 = new ArrayList<FunctionEntity>();
					for (int i = 0; i < news_list.length(); i++) {
						FunctionEntity fun = new FunctionEntity();
						fun.setNew_fun(news_list.getJSONObject(i).getString("new_fun"));
						list2.add(fun);
					}
					sv1.setFunctionEntities(list2);
					// Uses its own try so that a missing or malformed "notice_nums" only leaves
					// the notices unset and does not fail the whole call.
					try {
						JSONArray xiaoxiarray = root.getJSONArray("notice_nums");
						Log.e("xiaoxiarray",xiaoxiarray.toString());
						if (xiaoxiarray != null) {
							LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							para.topMargin = 3;
							List<Notice> list3 = new ArrayList<Notice>();
							for (int i = 0; i < xiaoxiarray.length(); i++) {
								JSONObject jsonObject = xiaoxiarray.getJSONObject(i);
								Notice notice = new Notice();
								notice.setNotice(jsonObject.getString("notice"));
								list3.add(notice);
							}
							sv1.setNotices(list3);
						}
					}catch (Exception ex){
					}
					sv1.setDdtx(ddtx);
					SoftwareVersionList.add(sv1);
					return SoftwareVersionList;
				}
			} catch (Exception e) {
				e.printStackTrace();
				whenNetTimeout(mContext,mCallBack);
			}
		} else {
			whenNetUnuse(mContext,mCallBack);
		}
		return null;
	}

	/**
	 * 无网络连接
	 * @param mContext
	 * @param mCallBack
	 */
	private void whenNetUnuse(final Context mContext,final NetExceptionCallBack mCallBack){
		// A freshly started thread has no Looper. Looper.prepare gives the dialog helper one to
		// work with, and Looper.loop then blocks this thread so it keeps handling messages.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (Looper.myLooper() == null) {
					Looper.prepare();
					NetExceptionUtils.createNetUnused(mContext,mCallBack);
					Looper.loop();
				} else {
					NetExceptionUtils.createNetUnused(mContext,mCallBack);
				}
			}
		}).start();
	}

	/**
	 * 网络请求超时
	 * @param mContext
	 * @param mCallBack
	 */
	private void whenNetTimeout(final Context mContext,final NetExceptionCallBack mCallBack){
		// Same threading pattern as whenNetUnuse, but it shows the timeout dialog instead.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (Looper.myLooper() == null) {
					Looper.prepare();
					NetExceptionUtils.createNetOuttimeDialog(mContext, mCallBack);
					Looper.loop();
				} else {
					NetExceptionUtils.createNetOuttimeDialog(mContext, mCallBack);
				}
			}
		}).start();
	}
}
