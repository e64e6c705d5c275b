/*
 * Drives the four home-tile posting screens under Robolectric. Each posting test logs in with a
 * district, opens a screen from the home tab and waits for the screen's helper count. It then
 * fills the date and the wage seek bar where the screen has them, posts, and checks the job the
 * stub server stored along with the rows of the list that opens. setUp resets the server and the
 * static requirement fields the screens keep, so results do not depend on test order. The static
 * helpers home, tile and pickDate sit beside the shared helpers imported from PostCarerHourlyTest.
 */
package com.example.yjk.activity;

import static com.example.yjk.activity.PostCarerHourlyTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.SeekBar;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.stub.Store;
import com.example.yjk.tabhost.MainActivity;
import com.example.yjk.tabhost.ShouYeActivity;

/** Posting a request for a maternity nurse, a childcare nanny, a live-in and a day nanny from the home tiles (helpers shared with PostCarerHourlyTest). */
public class PostNurseNannyTest extends AppTest {

	@Before
	public void setUp() throws Exception {
		// Both resets run before each test, so no job, applicant or requirement left by an earlier
		// test changes the counts and rows asserted below.
		resetServer();
		clearRequirements();
	}

	/** The requirements and the list's pending row change that the screens keep in statics, as at the app's start (earlier tests leave theirs). */
	static void clearRequirements() {
		// The nurse screen's two fields are restored to these prefix strings rather than to null,
		// unlike the other screens' fields.
		YueSaoActivity.zhengshu = "zhengshu:";
		YueSaoActivity.haixuyao = "haixuyao:";
		YuErSaoActivity.nianling = YuErSaoActivity.huji = YuErSaoActivity.haixuyao = YuErSaoActivity.leixing = YuErSaoActivity.baobaoshu = null;
		ZhuJiaBaoMuActivity.nianling = ZhuJiaBaoMuActivity.huji = ZhuJiaBaoMuActivity.haixuyao = ZhuJiaBaoMuActivity.mianji = ZhuJiaBaoMuActivity.renkou = null;
		BuZhuJiaBaoMuActivity.nianling = BuZhuJiaBaoMuActivity.huji = BuZhuJiaBaoMuActivity.haixuyao = BuZhuJiaBaoMuActivity.mianji = BuZhuJiaBaoMuActivity.renkou = null;
		// Both pending-row fields go back to the empty string, not null.
		Zhaopinliebiao.zx_pos = Zhaopinliebiao.zx_look = "";
	}

	/** The home tab of the main screen, as the app starts it. */
	static ShouYeActivity home() {
		MainActivity main = launch(MainActivity.class, new Intent());
		// The home tab is reached by launching ShouYeActivity with the intent that the current tab
		// spec carries, read through the shadows of the tab host and the tab spec.
		return launch(ShouYeActivity.class, shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent());
	}

	/** The screen a home tile opens. */
	static <T extends Activity> T tile(ShouYeActivity home, int tile, Class<T> type) {
		home.findViewById(tile).performClick();
		// follow is handed the home screen whose click queued the start, and builds the started
		// screen as the requested type.
		return follow(home, type);
	}

	/**
	 * Opens the field's picker, sets a fixed date, confirms it, then idles the main looper so the
	 * picker's listener has written the field before the caller reads it. Months are zero-based,
	 * so index 2 shows as month 03 in the posted text.
	 */
	static void pickDate(Activity a, int field) {
		a.findViewById(field).performClick();
		// Relies on the click having shown a DatePickerDialog as the latest dialog; any other
		// dialog fails this cast.
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(2026, 2, 15);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void postsMaternityNurse() throws Exception {
		logIn("北京市朝阳区");
		YueSaoActivity a = open(R.id.yuesao, YueSaoActivity.class);
		// Waits until this district's count reads 3 before touching the form.
		waitFor(() -> text(a, R.id.geshu).equals("3"));
		pickDate(a, R.id.yuchanqiedittext);
		((SeekBar) a.findViewById(R.id.yuesaoseekbar)).setProgress(50);
		// Progress 50 on this bar gives the '10k以上/月' band asserted below.
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		// The fields are joined so one assertion shows every mismatch at once.
		assertEquals("2 2026年03月15日 北京市朝阳区 10k以上/月 1", job.get("subclass") + " " + job.get("yuchanqi") + " "
				+ job.get("district") + " " + job.get("wage_cn") + " " + job.get("uid"));
		assertEquals("王秀英 李桂兰", rows(list));
		assertEquals("2", list.getIntent().getStringExtra("count"));
	}

	@Test
	public void postsChildcareNanny() throws Exception {
		logIn("北京市海淀区");
		YuErSaoActivity a = open(R.id.yuersao, YuErSaoActivity.class);
		waitFor(() -> text(a, R.id.geshu).equals("3"));
		pickDate(a, R.id.chushengriqiedittext);
		((SeekBar) a.findViewById(R.id.yuersaoseekbar)).setProgress(25);
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		// Progress 25 gives '4.5-5k/月' here, and the picked date lands in babybd rather than
		// yuchanqi.
		assertEquals("3 2026年03月15日 北京市海淀区 4.5-5k/月", job.get("subclass") + " " + job.get("babybd") + " "
				+ job.get("district") + " " + job.get("wage_cn"));
		assertEquals("王秀英 张红梅", rows(list));
	}

	@Test
	public void postsLiveInNanny() throws Exception {
		logIn("北京市西城区");
		ZhuJiaBaoMuActivity a = open(R.id.zhujiabaomu, ZhuJiaBaoMuActivity.class);
		// The live-in screen has no date field, so it goes straight from the count to the wage.
		waitFor(() -> text(a, R.id.geshu).equals("2"));
		((SeekBar) a.findViewById(R.id.zhujiabaomuseekbar)).setProgress(90);
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		// Progress 90 yields '5k以上/月'. Subclass 50 and '可住家' set this post apart from the day
		// nanny's.
		assertEquals("50 可住家 北京市西城区 5k以上/月", job.get("subclass") + " " + job.get("zhujia") + " "
				+ job.get("district") + " " + job.get("wage_cn"));
		assertEquals("张红梅 刘淑珍", rows(list));
	}

	@Test
	public void postsDayNanny() throws Exception {
		logIn("北京市东城区");
		BuZhuJiaBaoMuActivity a = open(R.id.buzhujiabaomu, BuZhuJiaBaoMuActivity.class);
		// The day-nanny screen looks up its bar under the live-in id zhujiabaomuseekbar.
		waitFor(() -> text(a, R.id.geshu).equals("2"));
		((SeekBar) a.findViewById(R.id.zhujiabaomuseekbar)).setProgress(70);
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		// Progress 70 yields '4-4.5k/月'. Subclass 49 with '白班' marks the day variant.
		assertEquals("49 白班 北京市东城区 4-4.5k/月", job.get("subclass") + " " + job.get("zhujia") + " "
				+ job.get("district") + " " + job.get("wage_cn"));
		assertEquals("陈玉兰 刘淑珍", rows(list));
	}

	/** No helper in the district: the list opens empty, and one who applies later shows on 刷新. */
	@Test
	public void anUnmatchedPostShowsAHelperWhoAppliesLater() throws Exception {
		// No count wait here, because the district has no matching helpers and the list starts
		// with no rows.
		logIn("广州市天河区");
		YueSaoActivity a = open(R.id.yuesao, YueSaoActivity.class);
		pickDate(a, R.id.yuchanqiedittext);
		Zhaopinliebiao list = post(a);
		assertEquals("", rows(list));
		// The stub records résumé 1 applying to the new job with no message; the job id is read
		// from the list's intent.
		Store.apply(list.getIntent().getStringExtra("jobid"), "1", null);
		// Advances ten seconds of main-looper time so work the list delayed can run before the
		// test waits for the new-résumé toast.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		waitFor(() -> "已有1份新简历".equals(ShadowToast.getTextOfLatestToast()));
		// The refresh button brings in the new row, after which the confirm view stays gone.
		list.findViewById(R.id.shuaxin).performClick();
		assertEquals("王秀英", rows(list));
		assertEquals(View.GONE, list.findViewById(R.id.quedingxiadan).getVisibility());
	}

	/** Network, date (nurse and childcare), address, then login: each screen stops at the first missing one. */
	@Test
	public void refusesAPostWithAFieldMissing() throws Exception {
		SharedPreferencesUtil p = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		ShouYeActivity home = home();
		// Each entry holds the tile id, the screen class, the date field id (0 when there is none)
		// and the missing-date toast (null when the screen has no date).
		Object[][] screens = { { R.id.yuesao, YueSaoActivity.class, R.id.yuchanqiedittext, "请选填预产期" },
				{ R.id.yuersao, YuErSaoActivity.class, R.id.chushengriqiedittext, "请选填宝宝出生日期" },
				{ R.id.zhujiabaomu, ZhuJiaBaoMuActivity.class, 0, null }, { R.id.buzhujiabaomu, BuZhuJiaBaoMuActivity.class, 0, null } };
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the real network can be restored after each no-network check.
		NetworkInfo net = cm.getActiveNetworkInfo();
		for (Object[] s : screens) {
			// The address is cleared before each screen so that its address check fails.
			p.savePreferencesDizhi("");
			home.findViewById((Integer) s[0]).performClick();
			// The screen is built from the intent the tile click started, keeping its controller
			// for the pause and resume below.
			ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) s[1], started(home)).setup();
			Activity a = c.get();
			// With no active network, the click is refused before any other field is looked at.
			shadowOf(cm).setActiveNetworkInfo(null);
			a.findViewById(R.id.kuaizhaopin).performClick();
			assertEquals("当前无网络连接", ShadowToast.getTextOfLatestToast());
			shadowOf(cm).setActiveNetworkInfo(net);
			// Only the two date screens refuse for the date; the date is then picked so the next
			// click reaches the address check.
			if (s[3] != null) {
				a.findViewById(R.id.kuaizhaopin).performClick();
				assertEquals(s[3], ShadowToast.getTextOfLatestToast());
				pickDate(a, (Integer) s[2]);
			}
			a.findViewById(R.id.kuaizhaopin).performClick();
			assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
			p.savePreferencesDizhi("北京市朝阳区");
			// Once the address is saved, the controller cycles the screen through pause and
			// resume, and the next click gets past the address check.
			c.pause().resume();
			a.findViewById(R.id.kuaizhaopin).performClick();
			// With everything filled but no login, the last click starts RegActivity for a result
			// instead of posting.
			assertEquals(RegActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
		}
		// No screen ever posted, so the stub holds no job.
		assertTrue(Store.jobs.isEmpty());
	}
}
