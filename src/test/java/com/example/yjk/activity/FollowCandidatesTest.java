package com.example.yjk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.stub.Store;
import com.example.yjk.tabhost.MainActivity;
import com.example.yjk.tabhost.ZhaoPinJiLuActivity;

/** Issue 9, jobs 1, 3 and 4: the candidates of the current recruitment, hiring one, and a helper's résumé. */
public class FollowCandidatesTest extends AppTest {

	static String jobid;

	/** The seeded user logged in (as RegActivity leaves her), with a maternity-nurse job in Beijing posted. */
	@Before
	public void postJob() throws Exception {
		resetServer();
		SharedPreferencesUtil p = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		p.savePreferencesId("1");
		p.savePreferencesPhone("13800138000");
		jobid = new JSONObject(server("jobfabu?uid=1&subclass=2&yuchanqi=2025-06-01&wage_cn=8-10k/月&contents="
				+ URLEncoder.encode("会做饭", "UTF-8") + "&district=" + URLEncoder.encode("北京市朝阳区", "UTF-8"))).getString("jobid");
	}

	/** A GET to the stand-in, as another device would make it. */
	static String server(String endpoint) throws Exception {
		try (InputStream in = new URL(Constant.Ip + endpoint).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Tab 1 of the main screen (the records), then the screen its tile opens. */
	static <T extends Activity> T tile(int id, Class<T> type) {
		MainActivity main = launch(MainActivity.class, new Intent());
		main.getTabHost().setCurrentTab(1);
		Intent content = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		ZhaoPinJiLuActivity records = launch(ZhaoPinJiLuActivity.class, content);
		records.findViewById(id).performClick();
		return follow(records, type);
	}

	static ListAdapter rows(ListView lv) {
		ListAdapter a = lv.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** Row i of a list as its adapter draws it now. */
	static View row(ListView lv, int i) {
		return rows(lv).getView(i, null, lv);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static boolean shown(View v, int id) {
		return v.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Confirms the app's own dialog last shown (yuyue_dialog, zhuanjianbangnizhao). */
	static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_succes).performClick();
	}

	@Test
	public void candidatesFilteredByAreaThenAllAgainAndExpertHelpAskedOnce() throws Exception {
		Zhengzaizhaopin z = tile(R.id.zhengzaizhaopin, Zhengzaizhaopin.class);
		ListView lv = z.findViewById(R.id.jianlilist);
		waitFor(() -> rows(lv).getCount() == 2);
		assertEquals("王秀英|李桂兰", text(row(lv, 0), R.id.yulanname) + "|" + text(row(lv, 1), R.id.yulanname));
		z.findViewById(R.id.lineralayout_suozaiquyu).performClick();
		QuXuXuanZeActivity areas = follow(z, QuXuXuanZeActivity.class);
		((ListView) areas.findViewById(R.id.quxu_list)).performItemClick(null, 3, 0);
		shadowOf(z).receiveResult(areas.getIntent(), shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
		waitFor(() -> rows(lv).getCount() == 1 && text(row(lv, 0), R.id.yulanname).equals("李桂兰"));
		z.findViewById(R.id.lineralayout_suozaiquyu).performClick();
		waitFor(() -> rows(lv).getCount() == 2);

		z.findViewById(R.id.zhuanjiabangwozhao).performClick();
		confirm();
		waitFor(() -> "提交成功，专家顾问将尽快与您联系".equals(ShadowToast.getTextOfLatestToast()));
		z.findViewById(R.id.zhuanjiabangwozhao).performClick();
		assertEquals("请勿频繁操作", ShadowToast.getTextOfLatestToast());
		// the server too takes one request a user
		Zhengzaizhaopin again = tile(R.id.zhengzaizhaopin, Zhengzaizhaopin.class);
		again.findViewById(R.id.zhuanjiabangwozhao).performClick();
		confirm();
		waitFor(() -> "您已提交过申请，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, Store.requests.size());
	}
}
