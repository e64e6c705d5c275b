/*
 * Starts the home tab the way the app does, through MainActivity's tab 0 content Intent. It then
 * checks what home2/ fills in: the banner pager and its image cache, the recruiting card, and the
 * update prompt. It also checks the pages that a banner and the iv_guanggao image open. freshStart
 * clears the static banner list and UPDATE flag before each test, because both outlive a single
 * Activity. home is also used by ServiceAddressTest.
 */
package com.example.yjk.tabhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.activity.GuangGaoLianJie;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.stub.Store;
import com.example.yjk.util.LunBoHuanChongQu;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

/** The home tab: home2/ fills the banners, the recruiting card and the version check; banners and the FAQ open their pages. */
public class HomeTest extends AppTest {

	@Before
	public void freshStart() throws Exception {
		resetServer();
		// a new process: the banner cache and the once-a-run update prompt are the app's static state
		LunBoHuanChongQu.list.clear();
		Constant.UPDATE = 0;
	}

	/** MainActivity started as the splash starts it, and its tab 0 (home) run from the tab's content Intent. */
	public static ActivityController<ShouYeActivity> home() {
		// The returned controller lets a test pause and resume the home screen, which refreshes
		// the recruiting card.
		MainActivity main = launch(MainActivity.class, new Intent());
		Intent content = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		return Robolectric.buildActivity(ShouYeActivity.class, content).setup();
	}

	/** What RegActivity keeps after a login. */
	static void loggedIn(String uid, String phone) {
		SharedPreferencesUtil prefs = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		prefs.savePreferencesId(uid);
		prefs.savePreferencesPhone(phone);
	}

	static ViewPager banners(ShouYeActivity home) {
		// The pager is taken as the last child of the guanggaotiao strip, so any earlier children
		// are skipped.
		ViewGroup strip = home.findViewById(R.id.guanggaotiao);
		return (ViewPager) strip.getChildAt(strip.getChildCount() - 1);
	}

	@Test
	public void home2FillsBannersCardAndUpdateAndABannerOpensItsLink() throws Exception {
		loggedIn("1", "13800138000");
		// the user's current recruitment, posted as the posting screens post it
		JSONObject job = new JSONObject(GengDuoJobsTest.fetch(Constant.Ip + "jobfabu?uid=1&subclass=2&yuchanqi=2025-06-01&district=" + URLEncoder.encode("北京市朝阳区", "UTF-8")));
		// Home is created after the job is posted, so the card can later be compared with the
		// job's count.
		ActivityController<ShouYeActivity> c = home();
		ShouYeActivity home = c.get();
		// With the server's newest version above BanBenHao, the prompt appears without a tap. Its
		// message starts with that version code, and its negative button is visible.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(update).getTitle().toString());
		assertTrue(shadowOf(update).getMessage().toString().startsWith("最新版本：" + Store.version.optString("newest_vercode")));
		assertTrue(update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);

		ViewPager pager = banners(home);
		// When banners load, iv_guanggao is hidden and LunBoHuanChongQu.list holds one entry per
		// item in Store.banners.
		assertEquals(View.GONE, home.findViewById(R.id.iv_guanggao).getVisibility());
		assertEquals(Store.banners.length(), LunBoHuanChongQu.list.size());
		// the banner images come from the server
		String image = Constant.Ip + Store.banners.getJSONObject(0).getString("src_android");
		// The first banner's image URL is Constant.Ip joined with its src_android path. The test
		// waits until ImageLoader's memory cache holds a key for it.
		waitFor(() -> !MemoryCacheUtils.findCacheKeysForImageUri(image, ImageLoader.getInstance().getMemoryCache()).isEmpty());
		// back on the tab, the card shows the recruitment that home2/ gave
		c.pause().resume();
		// The card shows the posted job's count with 条 appended, so a count of 3 becomes 3条.
		assertEquals(job.getString("count") + "条", ((TextView) home.findViewById(R.id.jianlinum)).getText().toString());
		assertEquals("月嫂招聘", ((TextView) home.findViewById(R.id.zhaopinname)).getText().toString());

		pager.getChildAt(0).performClick();
		Intent open = started(home);
		String link = open.getStringExtra("url");
		// Which page the first banner links to depends on the banner order, so either link is
		// accepted. The page must then load that link with appkey and w query parameters appended.
		assertTrue(link, link.equals(Constant.Ip + "raiders/") || link.equals(Constant.Ip + "hourworkinfo/"));
		GuangGaoLianJie page = launch(GuangGaoLianJie.class, open);
		assertTrue(shadowOf((WebView) page.findViewById(R.id.wb)).getLastLoadedUrl().startsWith(link + "?appkey=abc&w="));
	}

	@Test
	public void noOfferWhenCurrentAndTheFaqIsOnTheServer() throws Exception {
		Store.version.put("newest_vercode", Constant.BanBenHao);
		ShouYeActivity home = home().get();
		waitFor(() -> home.findViewById(R.id.iv_guanggao).getVisibility() == View.GONE);
		// Absence cannot be awaited, so the test lets 500 ms of wall time pass before asserting
		// that no update prompt appeared.
		long end = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > end);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		home.findViewById(R.id.iv_guanggao).performClick();
		Intent open = started(home);
		// The image opens PROBLEM_URL. The URL the page then loads must serve an HTML title of
		// 常见问题.
		assertEquals(Constant.PROBLEM_URL, open.getStringExtra("url"));
		GuangGaoLianJie page = launch(GuangGaoLianJie.class, open);
		String url = shadowOf((WebView) page.findViewById(R.id.wb)).getLastLoadedUrl();
		assertTrue(url, GengDuoJobsTest.fetch(url).contains("<title>常见问题</title>"));
	}
}
