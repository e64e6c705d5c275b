/*
 * Tests the screens opened from the rows of tab 3 and the back key on a tab. The helpers repeat
 * DianZiHeTongTest's: login seeds preferences without resetting the server, tab launches a fresh
 * MainActivity and runs the tab's content activity, open taps a row on a new tab 3 and follows the
 * screen it starts, and pick runs a result-returning screen and hands its result back. page checks
 * that the WebView address lies under the yjk.ip system property, and fetch requires an HTTP 200.
 * Tests that read seeded counts call resetServer first, and the version test resets again after
 * changing Store.version.
 */
package com.example.yjk.tabhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.activity.ChangJianWenTiView;
import com.example.yjk.activity.FriendApps;
import com.example.yjk.activity.GeRenXinXi;
import com.example.yjk.activity.GuangGaoLianJie;
import com.example.yjk.activity.JiaZhengTieShi;
import com.example.yjk.activity.RegActivity;
import com.example.yjk.activity.RenKouShuLiang;
import com.example.yjk.activity.ShiPinBoFangActivity;
import com.example.yjk.activity.XiTongGengXinActivity;
import com.example.yjk.activity.YiJianFanKui;
import com.example.yjk.activity.YuLanJianliLiulan;
import com.example.yjk.activity.ZiJiaMianJi;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.stub.Store;
import com.iflytek.cloud.SpeechRecognizer;

/** The jobs of the more tab (tab 3 of MainActivity), and leaving the app from a tab. */
public class GengDuoJobsTest extends AppTest {

	static SharedPreferencesUtil prefs() {
		// Each call wraps the application's preferences, so a value saved through one wrapper is
		// read by the next.
		return new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
	}

	/** The seeded user as RegActivity leaves a login. */
	static void login() {
		// Unlike the other login, this one leaves the server as it is. Tests needing the seeded
		// data call resetServer themselves.
		prefs().savePreferencesId("1");
		prefs().savePreferencesPhone("13800138000");
	}

	static Activity tab(int i) {
		MainActivity main = launch(MainActivity.class, new Intent());
		main.getTabHost().setCurrentTab(i);
		Intent content = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		return launch(type(content), content);
	}

	@SuppressWarnings("unchecked")
	static Class<Activity> type(Intent content) {
		try {
			// The cast is unchecked, so a class that is not an Activity passes here. The checked
			// exception is wrapped so that tab needs no throws clause.
			return (Class<Activity>) Class.forName(content.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Taps a row of the more tab and runs the screen it opens. */
	static <T extends Activity> T open(int row, Class<T> type) {
		// A new tab 3 is launched for each open, so a reopened screen loads its values again.
		Activity more = tab(3);
		more.findViewById(row).performClick();
		return follow(more, type);
	}

	/** Runs the picker `from` started, lets `act` choose, and hands its result back. */
	static void pick(Activity from, Class<? extends Activity> type, Consumer<Activity> act) {
		// started(from) is the Intent the tap on from produced. The picker runs with it, act
		// chooses, and handBack delivers the result to from's result handling.
		Activity a = launch(type, started(from));
		act.accept(a);
		handBack(a, from);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * This overload reads fields inside list row views, which are not Activities.
	 */
	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The page the stand-in answers at the address (200 expected). */
	static String fetch(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// A non-200 answer fails the assert here with a clear status before the body is read.
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The page a WebView screen loaded last: at the stand-in's address, and answering. */
	static String page(Activity a) throws Exception {
		String url = shadowOf((WebView) a.findViewById(R.id.wb)).getLastLoadedUrl();
		// The prefix comes from the yjk.ip system property, not from Constant.Ip.
		assertTrue(url, url.startsWith(System.getProperty("yjk.ip")));
		return fetch(url);
	}

	static ListAdapter rows(ListView lv) {
		waitFor(() -> lv.getAdapter() != null);
		ListAdapter a = lv.getAdapter();
		// Lists with a header or footer are unwrapped so that position 0 is the first data row.
		// Lists without them are returned as they are.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	@Test
	public void personalInfoLoadsPicksSavesAndLogsOut() throws Exception {
		resetServer();
		login();
		prefs().savePreferencesDizhi("北京市朝阳区望京西园");
		GeRenXinXi info = open(R.id.gerenxinxi, GeRenXinXi.class);
		// The coupon count is the last value to arrive, so once it reads 2张 the other fields are
		// compared.
		waitFor(() -> text(info, R.id.youhuijuantext).equals("2张"));
		assertEquals("150-300平", text(info, R.id.mianji));
		assertEquals("三口之家", text(info, R.id.renkou));
		assertEquals("北京市朝阳区望京西园", text(info, R.id.dizhi));
		info.findViewById(R.id.jiaodian1).performClick();
		// In each picker the tapped rb2 replaces the shown value, as the two asserts below show.
		pick(info, ZiJiaMianJi.class, a -> a.findViewById(R.id.rb2).performClick());
		info.findViewById(R.id.jiaodian2).performClick();
		pick(info, RenKouShuLiang.class, a -> a.findViewById(R.id.rb2).performClick());
		assertEquals("70-150平", text(info, R.id.mianji));
		assertEquals("二人家庭", text(info, R.id.renkou));
		info.findViewById(R.id.jiaodian4).performClick();
		// After the tap on jiaodian4, the mianshi preference reads false.
		assertFalse(prefs().getPreferencesMianShi());
		info.findViewById(R.id.baocun).performClick();
		waitFor(() -> "信息保存成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(info.isFinishing());
		// Saving finishes the screen, and the family-size preference is then written as 二人家庭.
		waitFor(() -> "二人家庭".equals(prefs().getPreferenceRenkou()));

		// With the stored address cleared, the reopened screen still shows the address, so it
		// comes back from the server's profile.
		prefs().savePreferencesDizhi("");
		GeRenXinXi again = open(R.id.gerenxinxi, GeRenXinXi.class);
		waitFor(() -> text(again, R.id.mianji).equals("70-150平"));
		assertEquals("二人家庭", text(again, R.id.renkou));
		assertEquals("北京市朝阳区望京西园", text(again, R.id.dizhi));
		again.findViewById(R.id.tuichu).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming logout empties the stored id, and the screen finishes.
		waitFor(() -> prefs().getPreferenceId().isEmpty());
		assertEquals("已经退出", ShadowToast.getTextOfLatestToast());
		assertTrue(again.isFinishing());
	}

	@Test
	public void personalInfoKeepsValuesOnBackAndNeedsALogin() throws Exception {
		resetServer();
		login();
		GeRenXinXi info = open(R.id.gerenxinxi, GeRenXinXi.class);
		waitFor(() -> text(info, R.id.renkou).equals("三口之家"));
		info.findViewById(R.id.jiaodian1).performClick();
		pick(info, ZiJiaMianJi.class, a -> a.findViewById(R.id.rb4).performClick());
		info.findViewById(R.id.jiaodian2).performClick();
		// Leaving the family-size picker through fanhuiimg keeps the old value, while the area
		// picker's rb4 choice is applied.
		pick(info, RenKouShuLiang.class, a -> a.findViewById(R.id.fanhuiimg).performClick());
		assertEquals("300平以上", text(info, R.id.mianji));
		assertEquals("三口之家", text(info, R.id.renkou));

		// a login the server no longer knows: the save is refused and the screen stays
		prefs().savePreferencesId("99");
		GeRenXinXi gone = open(R.id.gerenxinxi, GeRenXinXi.class);
		gone.findViewById(R.id.baocun).performClick();
		waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(gone.isFinishing());

		// With no stored id, tuichu only shows a toast, and baocun starts RegActivity without
		// finishing the screen.
		prefs().savePreferencesId("");
		GeRenXinXi out = open(R.id.gerenxinxi, GeRenXinXi.class);
		out.findViewById(R.id.tuichu).performClick();
		assertEquals("已经退出，请先登录！", ShadowToast.getTextOfLatestToast());
		out.findViewById(R.id.baocun).performClick();
		assertEquals(RegActivity.class.getName(), started(out).getComponent().getClassName());
		assertFalse(out.isFinishing());
	}

	@Test
	public void feedbackShowsRepliesAndSendsADictation() throws Exception {
		resetServer();
		login();
		YiJianFanKui fk = open(R.id.yijianfankui, YiJianFanKui.class);
		// The box is found through fasong's parent because rows also use the id neirong, as the
		// GONE check below shows.
		EditText box = ((View) fk.findViewById(R.id.fasong).getParent()).findViewById(R.id.neirong);
		ListView lv = fk.findViewById(R.id.yijianfankuilistview);
		ListAdapter rows = rows(lv);
		// The seeded list holds one answered and one open item.
		assertEquals(2, rows.getCount());
		View replied = rows.getView(0, null, lv), open = rows.getView(1, null, lv);
		assertEquals("能不能增加上海的育儿嫂？", text(replied, R.id.yijian));
		assertEquals("已回复", text(replied, R.id.huifuzhuangtai));
		assertEquals("您好，上海地区的育儿嫂已经上线，欢迎使用。", text(replied, R.id.huifu));
		assertEquals("未回复", text(open, R.id.huifuzhuangtai));
		assertEquals(View.GONE, open.findViewById(R.id.neirong).getVisibility());

		SpeechRecognizer.queueResult("希望增加周末上门的小时工");
		fk.findViewById(R.id.yuyinimg).performClick();
		waitFor(() -> box.getText().toString().equals("希望增加周末上门的小时工"));
		fk.findViewById(R.id.fasong).performClick();
		waitFor(() -> "感谢您的反馈，我们会尽快回复".equals(ShadowToast.getTextOfLatestToast()));
		// A successful send empties the box.
		assertEquals("", box.getText().toString());

		YiJianFanKui again = open(R.id.yijianfankui, YiJianFanKui.class);
		ListView lv2 = again.findViewById(R.id.yijianfankuilistview);
		ListAdapter rows2 = rows(lv2);
		// The reopened list puts the new item first, still unanswered.
		assertEquals(3, rows2.getCount());
		assertEquals("希望增加周末上门的小时工", text(rows2.getView(0, null, lv2), R.id.yijian));
		assertEquals("未回复", text(rows2.getView(0, null, lv2), R.id.huifuzhuangtai));
	}

	@Test
	public void feedbackEmptyIsNotSent() throws Exception {
		login();
		YiJianFanKui fk = open(R.id.yijianfankui, YiJianFanKui.class);
		EditText box = ((View) fk.findViewById(R.id.fasong).getParent()).findViewById(R.id.neirong);
		fk.findViewById(R.id.fasong).performClick();
		// An empty box sends nothing, so no dialog opens. A filled box shows a dialog while
		// sending.
		assertNull(ShadowDialog.getLatestDialog());
		box.setText("合同能导出PDF吗？");
		fk.findViewById(R.id.fasong).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitFor(() -> "感谢您的反馈，我们会尽快回复".equals(ShadowToast.getTextOfLatestToast()));
		// Exactly one toast is shown over the whole test.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void feedbackRefusedKeepsItsText() throws Exception {
		// An id the server does not know gets the login toast, and the typed text stays in the
		// box.
		prefs().savePreferencesId("99");
		YiJianFanKui fk = open(R.id.yijianfankui, YiJianFanKui.class);
		EditText box = ((View) fk.findViewById(R.id.fasong).getParent()).findViewById(R.id.neirong);
		box.setText("合同能导出PDF吗？");
		fk.findViewById(R.id.fasong).performClick();
		waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("合同能导出PDF吗？", box.getText().toString());
	}

	@Test
	public void recommendedAppsListAndDownloadOpensItsLink() throws Exception {
		FriendApps apps = open(R.id.yingyongtuijian, FriendApps.class);
		ListView lv = apps.findViewById(R.id.pingjialishilistview);
		ListAdapter rows = rows(lv);
		assertEquals(2, rows.getCount());
		View row = rows.getView(1, null, lv);
		assertEquals("安心帮商户版", text(row, R.id.name));
		assertEquals("家政公司管理阿姨和订单", text(row, R.id.short_info));
		row.findViewById(R.id.xiazai).performClick();
		Intent view = started(apps);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The download button starts a view Intent for the app's address on the server, and the
		// fetch confirms the server answers it with 200.
		assertEquals(Constant.Ip + "download/shanghu.apk", view.getDataString());
		fetch(view.getDataString());
	}

	@Test
	public void updateCheckOffersTheNewerVersionOrSaysLatest() throws Exception {
		resetServer();
		XiTongGengXinActivity up = open(R.id.xitonggengxin, XiTongGengXinActivity.class);
		up.findViewById(R.id.jiacha).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog offer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("发现新版本", offer.getTitle().toString());
		// The dialog body lists the newest version, the size and the notes, joined by line breaks.
		assertEquals("最新版本：8\n大小：6.2M\n新增电子合同\n优化阿姨匹配", offer.getMessage().toString());

		// Setting the newest version to the app's own Constant.BanBenHao makes the same check
		// answer that this is the latest version.
		Store.version.put("newest_vercode", Constant.BanBenHao);
		up.findViewById(R.id.jiacha).performClick();
		waitFor(() -> "已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
		// Resetting again restores Store.version so later tests see the newer version.
		resetServer();
	}

	@Test
	public void webPagesLoadFromTheServer() throws Exception {
		login();
		assertTrue(page(open(R.id.changjianwenti, ChangJianWenTiView.class)).contains("常见问题"));
		JiaZhengTieShi tips = open(R.id.jiazhengtieshi, JiaZhengTieShi.class);
		assertTrue(page(tips).contains("家政贴士"));
		// The tips page address carries the logged-in user as userid=1&.
		assertTrue(shadowOf((WebView) tips.findViewById(R.id.wb)).getLastLoadedUrl().contains("userid=1&"));

		Intent resume = new Intent(RuntimeEnvironment.getApplication(), YuLanJianliLiulan.class);
		// The resume preview is started directly with the extras it reads.
		resume.putExtra("id", "1").putExtra("subclass", "2").putExtra("from", 3);
		YuLanJianliLiulan r = launch(YuLanJianliLiulan.class, resume);
		View play = r.findViewById(R.id.yulanshipin);
		// The play button becomes visible once the resume has loaded.
		waitFor(() -> play.getVisibility() == View.VISIBLE);
		play.performClick();
		assertTrue(page(follow(r, ShiPinBoFangActivity.class)).contains("王秀英的视频简历"));

		Activity home = tab(0);
		home.findViewById(R.id.iv_guanggao).performClick();
		// The home banner opens a web screen whose page also contains the text checked above.
		assertTrue(page(follow(home, GuangGaoLianJie.class)).contains("常见问题"));
	}

	@Test
	public void firstBackOnATabOnlyWarns() {
		for (int i : new int[] { 0, 3 }) {
			Activity tab = tab(i);
			int shown = ShadowToast.shownToastCount();
			// On tabs 0 and 3, a single back press adds one toast and leaves the tab running.
			tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(shown + 1, ShadowToast.shownToastCount());
			assertEquals("在按一次退出程序", ShadowToast.getTextOfLatestToast());
			assertFalse(tab.isFinishing());
		}
	}
}
