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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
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
import com.example.yjk.touxiang.ImageShower;
import com.iflytek.cloud.SpeechRecognizer;

/** The candidates of the current recruitment, hiring one, and a helper's résumé. */
public class FollowCandidatesTest extends AppTest {

	static String jobid;

	/** The seeded user logged in (as RegActivity leaves her), with a maternity-nurse job in Beijing posted over HTTP. */
	@Before
	public void setUp() throws Exception {
		resetServer();
		postJob();
	}

	static void postJob() throws Exception {
		SharedPreferencesUtil p = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		p.savePreferencesId("1");
		p.savePreferencesPhone("13800138000");
		// Non-ASCII values and the slash in the wage are URL-encoded; the answer is JSON carrying
		// the new jobid.
		jobid = new JSONObject(server("jobfabu?uid=1&subclass=2&yuchanqi=2025-06-01&wage_cn=" + URLEncoder.encode("8-10k/月", "UTF-8")
				+ "&contents=" + URLEncoder.encode("会做饭", "UTF-8") + "&district=" + URLEncoder.encode("北京市朝阳区", "UTF-8"))).getString("jobid");
	}

	/** A GET to the stand-in, as another device would make it. */
	static String server(String endpoint) throws Exception {
		// The body is read whole and decoded as UTF-8.
		try (InputStream in = new URL(Constant.Ip + endpoint).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Tab 1 of the main screen (the records), then the screen its tile opens. */
	static <T extends Activity> T tile(int id, Class<T> type) {
		return launch(type, opened(id, type));
	}

	/** The Intent that a tile of the records tab starts, checked for its screen. */
	static Intent opened(int id, Class<? extends Activity> type) {
		// A fresh main screen each time, switched to the records tab, whose content Intent is run
		// by hand.
		MainActivity main = launch(MainActivity.class, new Intent());
		main.getTabHost().setCurrentTab(1);
		Intent content = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		ZhaoPinJiLuActivity records = launch(ZhaoPinJiLuActivity.class, content);
		records.findViewById(id).performClick();
		// The tile's Intent is taken off the queue, so later started() calls see later screens.
		Intent next = started(records);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	static ListAdapter rows(ListView lv) {
		ListAdapter a = lv.getAdapter();
		// Lists with headers or footers are wrapped; the inner adapter counts only data rows.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** Row i of a list as its adapter draws it now. */
	static View row(ListView lv, int i) {
		// A null convertView makes the adapter build the row anew, so it shows the current data
		// and taps on it run the adapter's listeners.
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
		// Reads the dialog Robolectric last saw shown, so it must be called right after the tap
		// that opens it.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_succes).performClick();
	}

	/** Picks the fourth area on the candidate list, where only 李桂兰 is, and waits for her one row. */
	static void onlyLiGuiLansArea(Zhengzaizhaopin z, ListView lv) {
		z.findViewById(R.id.lineralayout_suozaiquyu).performClick();
		QuXuXuanZeActivity areas = follow(z, QuXuXuanZeActivity.class);
		((ListView) areas.findViewById(R.id.quxu_list)).performItemClick(null, 3, 0);
		// The chosen area goes back to the list, which reloads with it.
		handBack(areas, z);
		waitFor(() -> rows(lv).getCount() == 1 && text(row(lv, 0), R.id.yulanname).equals("李桂兰"));
	}

	@Test
	public void candidatesFilteredByAreaThenAllAgainAndExpertHelpAskedOnce() throws Exception {
		Zhengzaizhaopin z = tile(R.id.zhengzaizhaopin, Zhengzaizhaopin.class);
		ListView lv = z.findViewById(R.id.jianlilist);
		// Both seeded candidates, in this order, before any filter.
		waitFor(() -> rows(lv).getCount() == 2);
		assertEquals("王秀英|李桂兰", text(row(lv, 0), R.id.yulanname) + "|" + text(row(lv, 1), R.id.yulanname));
		onlyLiGuiLansArea(z, lv);
		// Tapping the area box again returns to all candidates.
		z.findViewById(R.id.lineralayout_suozaiquyu).performClick();
		waitFor(() -> rows(lv).getCount() == 2);

		z.findViewById(R.id.zhuanjiabangwozhao).performClick();
		// The request is sent only after its dialog is confirmed.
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

	@Test
	public void aDismissalCancelledOnRow2ThenTheListFilteredToOneRowSurvivesAReturn() throws Exception {
		server("pingluns?uid=1&act=bang&star=5&resumeid=2&jobid=" + jobid);
		// Built with a kept controller so the test can pause and resume this list.
		ActivityController<Zhengzaizhaopin> zc = Robolectric.buildActivity(Zhengzaizhaopin.class, opened(R.id.zhengzaizhaopin, Zhengzaizhaopin.class)).setup();
		Zhengzaizhaopin z = zc.get();
		ListView lv = z.findViewById(R.id.jianlilist);
		waitFor(() -> rows(lv).getCount() == 2);
		View hired = row(lv, 1);
		assertEquals("李桂兰|true", text(hired, R.id.yulanname) + "|" + shown(hired, R.id.jieguta));
		hired.findViewById(R.id.jieguta).performClick();
		z.findViewById(R.id.jiepinpingjiaquxiao).performClick();
		onlyLiGuiLansArea(z, lv);
		// away and back again, the one row stays
		zc.pause().resume();
		assertEquals("1|李桂兰", rows(lv).getCount() + "|" + text(row(lv, 0), R.id.yulanname));
	}

	/** Opens a candidate's résumé from the list (request 20), as a tap on her row does. */
	static ActivityController<AYiJanLiActivity> resume(Zhengzaizhaopin z, int i) {
		((ListView) z.findViewById(R.id.jianlilist)).performItemClick(null, i + 1, 0);
		// The tap's Intent is run through a controller so the caller can pause and resume the
		// résumé. Row i is at position i + 1 because the list counts one row before the data.
		ActivityController<AYiJanLiActivity> c = Robolectric.buildActivity(AYiJanLiActivity.class, started(z)).setup();
		// Her name appears once the résumé's answer arrives.
		waitFor(() -> text(c.get().getWindow().getDecorView(), R.id.yulanname).length() > 0);
		return c;
	}

	/** Leaves the résumé by its back icon; the list gets its result 20. */
	static void back(Activity a, Activity list) {
		a.findViewById(R.id.fanhuiimg).performClick();
		handBack(a, list);
	}

	@Test
	public void callFromTheResumeBooksAnInterviewThenANoShowIsReportedAndReviewed() throws Exception {
		Zhengzaizhaopin z = tile(R.id.zhengzaizhaopin, Zhengzaizhaopin.class);
		ListView lv = z.findViewById(R.id.jianlilist);
		waitFor(() -> rows(lv).getCount() == 2);
		ActivityController<AYiJanLiActivity> c = resume(z, 0);
		AYiJanLiActivity a = c.get();
		a.findViewById(R.id.dianhua).performClick();
		// The call runs only after its dialog is confirmed; it starts a tel: Intent with her
		// number.
		confirm();
		assertEquals("tel:13900000001", started(a).getData().toString());
		// back from the call, the résumé asks whether the interview was booked
		c.pause().resume();
		confirm();
		waitFor(() -> "已记录预约面试".equals(ShadowToast.getTextOfLatestToast()));
		// personal_look 4 goes with the 已预约 state checked below.
		assertEquals("4", Store.candidate(jobid, "1").get("personal_look"));
		back(a, z);
		View booked = row(lv, 0);
		assertEquals("已预约|true|true", text(booked, R.id.statetext) + "|" + shown(booked, R.id.hengxiang1) + "|" + shown(booked, R.id.guyongta));

		booked.findViewById(R.id.quanbuayi_shuangyue).performClick();
		// The no-show button opens a panel on the list screen, not a new screen.
		assertTrue(shown(z.getWindow().getDecorView(), R.id.shaungyue));
		// The queued dictation fills the no-show reason when yuyinimg2 is tapped.
		SpeechRecognizer.queueResult("没来面试");
		z.findViewById(R.id.yuyinimg2).performClick();
		TextView reason = z.findViewById(R.id.shuangyuetext);
		waitFor(() -> reason.getText().toString().equals("没来面试"));
		// The other text box on the list stays empty, so the reason goes only to the no-show
		// panel.
		assertEquals("", ((TextView) z.findViewById(R.id.guyongjiepintext)).getText().toString());
		z.findViewById(R.id.shuangyuequeren).performClick();
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the report, the row reads 已放弃 and personal_look is 7.
		assertEquals("已放弃|7", text(row(lv, 0), R.id.statetext) + "|" + Store.candidate(jobid, "1").get("personal_look"));
		Pinjialishi reviews = tile(R.id.pingjialishi, Pinjialishi.class);
		ListView rl = reviews.findViewById(R.id.pingjialishilistview);
		waitFor(() -> rows(rl).getCount() == 1);
		// The review list shows her name, the dictated reason and the 爽约 label.
		assertEquals("王秀英|没来面试|爽约", text(row(rl, 0), R.id.name) + "|" + text(row(rl, 0), R.id.pinglun) + "|" + text(row(rl, 0), R.id.state));
	}

	@Test
	public void hireWithAnEContractThenAnotherOnPaperReplacingHer() throws Exception {
		ActivityController<Zhengzaizhaopin> zc = Robolectric.buildActivity(Zhengzaizhaopin.class, opened(R.id.zhengzaizhaopin, Zhengzaizhaopin.class)).setup();
		Zhengzaizhaopin z = zc.get();
		ListView lv = z.findViewById(R.id.jianlilist);
		waitFor(() -> rows(lv).getCount() == 2);
		row(lv, 0).findViewById(R.id.guyongta).performClick();
		// Paused as leaving the list would pause it, so the later resume reloads it.
		zc.pause();
		GuYongActivity g = follow(z, GuYongActivity.class);
		assertTrue(text(g.getWindow().getDecorView(), R.id.guyong_content).contains("该阿姨将无法通过懒人家政系统寻找新工作"));
		g.findViewById(R.id.guyong_qianding).performClick();
		waitFor(() -> g.isFinishing());
		// Signing an e-contract finishes the hire screen and starts contract creation, passing the
		// candidate's cid from Store as pcid.
		Intent contract = started(g);
		assertEquals(DianZiHeTongChuangJian.class.getName() + "|" + Store.candidate(jobid, "1").get("cid"),
				contract.getComponent().getClassName() + "|" + contract.getStringExtra("pcid"));
		// back on the list, it reloads: she is hired, with her contract
		zc.resume();
		waitFor(() -> rows(lv).getCount() == 2 && text(row(lv, 0), R.id.statetext).equals("已聘用"));
		View hired = row(lv, 0);
		// A hired row offers the contract record and dismissal, but no second hire.
		assertEquals("true|true|false", shown(hired, R.id.quanbuayi_qianyuejilu) + "|" + shown(hired, R.id.jieguta) + "|" + shown(hired, R.id.guyongta));

		row(lv, 1).findViewById(R.id.guyongta).performClick();
		GuYongActivity force = follow(z, GuYongActivity.class);
		// With a helper already hired, the hire screen warns that she will be dismissed.
		assertEquals("    雇佣确认后，将解雇之前雇佣的阿姨！", text(force.getWindow().getDecorView(), R.id.guyong_content));
		// Hires her on a paper contract.
		force.findViewById(R.id.guyong_zhizhihetong).performClick();
		waitFor(() -> force.isFinishing());
		// Her row is updated from the returned result before any reload.
		handBack(force, z);
		assertEquals("已聘用|true", text(row(lv, 1), R.id.statetext) + "|" + shown(row(lv, 1), R.id.hengxiang3));
		zc.pause().resume();
		// Only the reload shows the first helper as dismissed.
		waitFor(() -> rows(lv).getCount() == 2 && text(row(lv, 0), R.id.statetext).equals("已解聘"));

		// a plain hire while one is hired is refused
		Intent again = new Intent(z, GuYongActivity.class).putExtra("resumeid", "1").putExtra("jobid", jobid).putExtra("ayiname", "王秀英")
				.putExtra("ayiphone", "13900000001").putExtra("aaposition", "0").putExtra("hasQianYue", false);
		GuYongActivity refused = launch(GuYongActivity.class, again);
		refused.findViewById(R.id.guyong_zhizhihetong).performClick();
		waitFor(() -> "您已雇佣了一位阿姨，请先解聘再雇佣".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal changes neither stored state, 6 for the dismissed helper and 5 for the hired
		// one, and the screen stays open.
		assertEquals("6|5|false", Store.candidate(jobid, "1").get("personal_look") + "|" + Store.candidate(jobid, "2").get("personal_look") + "|" + refused.isFinishing());
	}

	@Test
	public void resumeShowsVideoAndPhotoTakesASuggestionAndAFavouriteAndReportsViewed() throws Exception {
		Zhengzaizhaopin z = tile(R.id.zhengzaizhaopin, Zhengzaizhaopin.class);
		ListView lv = z.findViewById(R.id.jianlilist);
		waitFor(() -> rows(lv).getCount() == 2);
		AYiJanLiActivity a = resume(z, 0).get();
		// Name and age come from the seeded résumé 1.
		assertEquals("王秀英|42", text(a.getWindow().getDecorView(), R.id.yulanname) + "|" + text(a.getWindow().getDecorView(), R.id.yulannianling));
		a.findViewById(R.id.yulanshipin).performClick();
		ShiPinBoFangActivity video = follow(a, ShiPinBoFangActivity.class);
		String page = shadowOf((WebView) video.findViewById(R.id.wb)).getLastLoadedUrl();
		assertTrue(server(page.substring(Constant.Ip.length())).contains("王秀英的视频简历"));
		a.findViewById(R.id.yulanhead).performClick();
		// The photo viewer gets the full URL, which is Constant.Ip plus the résumé's photo path.
		assertEquals(Constant.Ip + Store.resume("1").getString("photo"), follow(a, ImageShower.class).getIntent().getStringExtra("photo_imgd"));

		a.findViewById(R.id.ayijianli_jianyi).performClick();
		JianYiActivity s = follow(a, JianYiActivity.class);
		s.findViewById(R.id.title_right).performClick();
		// An empty suggestion is refused at once, with no request sent.
		assertEquals("请您填写留言内容", ShadowToast.getTextOfLatestToast());
		((TextView) s.findViewById(R.id.jianyi_content)).setText("很细心");
		s.findViewById(R.id.title_right).performClick();
		waitFor(() -> s.isFinishing());
		// The suggestion lands in Store.requests as its first entry.
		assertEquals("感谢您的建议，我们会尽快转告阿姨|很细心", ShadowToast.getTextOfLatestToast() + "|" + Store.requests.get(0).get("content"));

		a.findViewById(R.id.shoucang).performClick();
		back(a, z);
		// The favourite is stored asynchronously, so the test polls Store; leaving the résumé also
		// marks it viewed, shown as 已查看 on the row.
		waitFor(() -> Store.favourites.containsKey("1"));
		assertEquals("[1]|已查看", Store.favourites.get("1") + "|" + text(row(lv, 0), R.id.statetext));
	}
}
