/*
 * Drives the e-contract screens under Robolectric against the seeded server that resetServer
 * restores before each test. login seeds the preferences, tab runs one tab's content activity, and
 * next, pick and refused each tap a view and then wait for a started screen, a dialog value or a
 * toast. fillIn chains the employer, terms and summary screens, checks the fields the summary
 * derives, and returns the contract screen. The three tests reuse fillIn, check each step's
 * validation toasts, and fetch the WebView's address to read the page the server renders. The
 * helpers and the static main are also imported by HeTongJiLuTongZhiTest.
 */
package com.example.yjk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.MainActivity;
import com.iflytek.cloud.SpeechRecognizer;

/** An e-contract created step by step, confirmed, and remarks added to it. */
public class DianZiHeTongTest extends AppTest {

	@Before
	public void loggedIn() throws Exception {
		login();
	}

	/** The seeded server and its user logged in, as RegActivity leaves a login. */
	static void login() throws Exception {
		// The server is reset first so every test reads the same seeded data, and the preferences
		// then name its user 1 the way a finished login would.
		resetServer();
		SharedPreferencesUtil prefs = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		prefs.savePreferencesId("1");
		prefs.savePreferencesPhone("13800138000");
	}

	/**
	 * Only the MainActivity launched by the latest call to tab is kept here. Another test class
	 * reads it to see which tab the app switched to.
	 */
	static MainActivity main;

	/** Tab i of MainActivity, run from the tab's content Intent. */
	static Activity tab(int i) throws Exception {
		// Each call launches a fresh MainActivity. The current TabSpec's content Intent is read
		// through its shadow and launched directly, so the test holds the tab's own Activity
		// rather than relying on the TabHost to host it.
		main = launch(MainActivity.class, new Intent());
		main.getTabHost().setCurrentTab(i);
		Intent content = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		return launch(Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content);
	}

	static String text(Activity a, int id) {
		// The view must be a TextView or a subclass such as EditText, or the cast throws.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Taps the button and waits for the toast it gives (the server's answer or a refusal). */
	static void refused(Activity a, int id, String toast) {
		// Resetting first stops an older toast from ending the wait too early. After the expected
		// toast is the latest, the assert checks that the tap started no screen.
		ShadowToast.reset();
		click(a, id);
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(shadowOf(a).peekNextStartedActivity() == null);
	}

	/** Taps a field that opens a date or time picker and sets it there. */
	static void pick(Activity a, int id, int... v) {
		// v is year, month from 1 and day for a date dialog, or hour and minute for a time dialog.
		click(a, id);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so v[1] - 1 maps the month: pick(..., 2030, 12, 31) sets
		// month 11.
		if (d instanceof DatePickerDialog) {
			((DatePickerDialog) d).updateDate(v[0], v[1] - 1, v[2]);
		} else {
			((TimePickerDialog) d).updateTime(v[0], v[1]);
		}
		// Pressing the positive button is what hands the chosen value to the screen's listener.
		// Updating the dialog alone does not.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The condition holds at once, so this returns after waitFor's first check.
		waitFor(() -> true);
	}

	static <T extends Activity> T next(Activity a, int id, Class<T> type) {
		click(a, id);
		// The started Intent may come after the click returns, so the wait comes before follow
		// runs it as type.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return follow(a, type);
	}

	static String url(Activity a) {
		// This is the last address loaded into the screen's WebView R.id.wb.
		return shadowOf((WebView) a.findViewById(R.id.wb)).getLastLoadedUrl();
	}

	/** The page a WebView screen loaded, fetched from the stand-in. */
	static String page(Activity a) throws Exception {
		String url = url(a);
		// The address must lie under Constant.Ip so the fetch reaches the test server. On failure
		// the address itself is the assert message.
		assertTrue(url, url.startsWith(Constant.Ip));
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Steps 2 to 4 of a nanny contract (employer, terms, summary), up to the contract page. */
	static HeTongXiangQing fillIn(DianZiHeTong employer, String helper) {
		// Only the employer's name, address and ID number are typed. The phone field must already
		// hold the logged-in phone.
		type(employer, R.id.aname, "张伟");
		type(employer, R.id.adress, "北京市朝阳区望京西园");
		type(employer, R.id.numberid, "110101198001011234");
		assertEquals("13800138000", text(employer, R.id.phone));
		DianZiHeTongShuJu terms = next(employer, R.id.xiayibu, DianZiHeTongShuJu.class);
		pick(terms, R.id.startdata, 2030, 1, 1);
		pick(terms, R.id.overdata, 2030, 12, 31);
		// Both dates alone do not pass this step, and each missing time is refused with its own
		// toast.
		refused(terms, R.id.xiayibu, "请选择开始时间");
		pick(terms, R.id.kaishi, 8, 10);
		refused(terms, R.id.xiayibu, "请选择结束时间");
		pick(terms, R.id.jieshu, 18, 45);
		// The tap on shiwu happens before the salary is typed.
		click(terms, R.id.shiwu);
		type(terms, R.id.xinshui, "5000");
		HeTongZhaiYao sum = next(terms, R.id.xiayibu, HeTongZhaiYao.class);
		assertEquals("家政合同", text(sum, R.id.leixing));
		assertEquals("张伟", text(sum, R.id.jiafang));
		assertEquals(helper, text(sum, R.id.yifang));
		assertEquals("2030-01-01", text(sum, R.id.kaishishijian));
		assertEquals("2030-12-31", text(sum, R.id.jieshushijian));
		// The summary does not copy the picked minutes. 8:10 shows as 8:00 and 18:45 as 18:30.
		assertEquals("8:00-18:30", text(sum, R.id.gongzuoshijian));
		assertEquals("5000元/月", text(sum, R.id.fuwuxinshui));
		// For this nanny contract the summary shows a 15-day trial, with xianshi10 shown and
		// xianshi13 hidden.
		assertEquals("15天", text(sum, R.id.shiyongqi));
		assertEquals(View.VISIBLE, sum.findViewById(R.id.xianshi10).getVisibility());
		assertEquals(View.GONE, sum.findViewById(R.id.xianshi13).getVisibility());
		click(sum, R.id.chuangjianhetong);
		return follow(sum, HeTongXiangQing.class);
	}

	@Test
	public void homeTileContractIsFilledInShownAndConfirmed() throws Exception {
		// the private-order banner visited first leaves this nanny contract's summary unchanged
		Activity records = tab(1);
		// The banner screen is only checked as started and never run. The test then goes on from
		// the home tab.
		click(records, R.id.yuesaosidanbananer);
		started(records);
		Activity home = tab(0);
		DianZiHeTongChuangJian start = next(home, R.id.zaixianqianyue, DianZiHeTongChuangJian.class);
		click(start, R.id.lanrenjiazhengxieyi);
		// Tapping the agreement link opens a screen whose WebView loads this exact protocol
		// address.
		assertEquals("http://contract.example/bmuser/protocol/", url(follow(start, WangQianXieYi.class)));
		type(start, R.id.name, "赵小红");
		type(start, R.id.phone, "13712345678");
		DianZiHeTong employer = next(start, R.id.xiayibu, DianZiHeTong.class);
		// The helper's name may reach the employer screen after it starts, so the test waits
		// before comparing.
		waitFor(() -> text(employer, R.id.dianzihetong_name).equals("赵小红"));
		assertEquals("13712345678", text(employer, R.id.dianzihetong_phone));
		assertEquals("保姆合同", text(employer, R.id.textView1));
		HeTongXiangQing contract = fillIn(employer, "赵小红");
		String page = page(contract);
		// Before confirming, the contract page shows the helper, the hours from the summary and
		// the status 未生成.
		assertTrue(page, page.contains("乙方（阿姨）：赵小红") && page.contains("工作时间：8:00-18:30") && page.contains("状态：未生成"));
		ChuangJianSucess done = next(contract, R.id.querenshengcheng, ChuangJianSucess.class);
		// The same address now reads 新合同, so the confirm tap changed the contract on the server.
		assertTrue(page(contract).contains("状态：新合同"));
		click(done, R.id.queren);
		// One tap on the success screen finishes the whole chain. The terms and summary screens
		// are reached through their static instance fields because the test keeps no other
		// reference to them.
		for (Activity a : new Activity[] { done, start, employer, DianZiHeTongShuJu.instance, HeTongZhaiYao.instance, contract }) {
			assertTrue(a.isFinishing());
		}
	}

	@Test
	public void hiredHelpersContractTakesATypedAndADictatedRemark() throws Exception {
		// The server's bang_force address is fetched before the records tab loads, so the hired
		// list holds the row used below.
		new URL(Constant.Ip + "bang_force?uid=1&jobid=0&resumeid=5").openStream().close();
		Activity records = tab(1);
		Zhaopinbangding hired = next(records, R.id.zhaopinbangding, Zhaopinbangding.class);
		ListView lv = hired.findViewById(R.id.zhaopinbangdinglistview);
		// The list must have more than two adapter entries before adapter position 1 is read.
		waitFor(() -> lv.getAdapter().getCount() > 2);
		// The row view is built straight from the adapter and its own sign button is tapped. No
		// item click on the list is used.
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.quanbuayi_zaixianqianyue).performClick();
		waitFor(() -> shadowOf(hired).peekNextStartedActivity() != null);
		DianZiHeTongChuangJian start = follow(hired, DianZiHeTongChuangJian.class);
		assertEquals("陈玉兰", text(start, R.id.name));
		assertEquals("13900000005", text(start, R.id.phone));
		// Starting from a hired row fills in that helper's name and phone and selects the nanny
		// type.
		assertEquals("保姆合同", ((Spinner) start.findViewById(R.id.spinner1)).getSelectedItem());
		DianZiHeTong employer = next(start, R.id.xiayibu, DianZiHeTong.class);
		assertEquals("陈玉兰", text(employer, R.id.dianzihetong_name));
		HeTongXiangQing contract = fillIn(employer, "陈玉兰");
		BeiZhu remark = next(contract, R.id.beizhu, BeiZhu.class);
		type(remark, R.id.beizhuneirong, "每周日休息一天");
		remark.findViewById(R.id.querentianjia).performClick();
		waitFor(remark::isFinishing);
		// The toast is read only after the remark screen finishes, so it is the one that screen's
		// add produced.
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		BeiZhu spoken = next(contract, R.id.beizhu, BeiZhu.class);
		// A queued result is what the recognizer returns on its next listen, so tapping yuyin
		// fills the remark box with this text.
		SpeechRecognizer.queueResult("春节放假七天");
		click(spoken, R.id.yuyin);
		waitFor(() -> text(spoken, R.id.beizhuneirong).equals("春节放假七天"));
		click(spoken, R.id.querentianjia);
		waitFor(spoken::isFinishing);
		String page = page(contract);
		// Both remarks, typed and dictated, reach the server's page for the same contract.
		assertTrue(page, page.contains("每周日休息一天") && page.contains("春节放假七天") && page.contains("乙方（阿姨）：陈玉兰"));
	}

	@Test
	public void eachStepRefusesWhatItChecksAndBackingOutOfContactsKeepsTheHelper() throws Exception {
		DianZiHeTongChuangJian start = next(tab(0), R.id.zaixianqianyue, DianZiHeTongChuangJian.class);
		// With every field empty the name is checked first. A three-digit phone and then a
		// ten-digit phone give two different refusals.
		refused(start, R.id.xiayibu, "请填写正确的保姆姓名");
		type(start, R.id.name, "赵小红");
		type(start, R.id.phone, "138");
		refused(start, R.id.xiayibu, "手机号格式不正确");
		type(start, R.id.phone, "1371234567");
		refused(start, R.id.xiayibu, "请填写正确的阿姨姓名和手机号");
		click(start, R.id.tongxunlu);
		TongXunLuAcityity contacts = launch(TongXunLuAcityity.class, started(start));
		// Backing out of contacts through fanhuiimg hands a result back that leaves the typed name
		// and phone unchanged.
		click(contacts, R.id.fanhuiimg);
		handBack(contacts, start);
		assertEquals("赵小红", text(start, R.id.name));
		assertEquals("1371234567", text(start, R.id.phone));
		click(start, R.id.tongxunlu);
		TongXunLuAcityity picker = launch(TongXunLuAcityity.class, started(start));
		ListView lv = picker.findViewById(R.id.pingjialishilistview);
		waitFor(() -> lv.getAdapter().getCount() > 2);
		// List position 2 is the contact whose name and phone are asserted below.
		lv.performItemClick(null, 2, 0);
		handBack(picker, start);
		assertEquals("李桂兰", text(start, R.id.name));
		assertEquals("13900000002", text(start, R.id.phone));
		// The first tap clears the agreement box, so the next press is refused. The second tap
		// ticks it again.
		click(start, R.id.hetongtongyi);
		refused(start, R.id.xiayibu, "请同意《安心帮网签协议》后再签约！");
		click(start, R.id.hetongtongyi);
		// the private-order entry is sent as its own type, not as the nanny type of the presses before
		((Spinner) start.findViewById(R.id.spinner1)).setSelection(5);
		// This press of next shows no toast for a missing entry. The contract it stores is checked
		// on the server instead.
		next(start, R.id.xiayibu, DianZiHeTong.class);
		// The contract id stored in the app's preferences selects which contract_show page the
		// server answers with.
		String cid = new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).getPreferenceCID();
		assertTrue(FollowCandidatesTest.server("contract_show/?userid=1&cid=" + cid).contains("<h3>月嫂私单合同</h3>"));
		((Spinner) start.findViewById(R.id.spinner1)).setSelection(1);

		// The contract type is chosen on the first screen and carried forward. Selection 1 shows
		// 月嫂合同 on the employer screen.
		DianZiHeTong employer = next(start, R.id.xiayibu, DianZiHeTong.class);
		assertEquals("月嫂合同", text(employer, R.id.textView1));
		// Each row holds a view id, a bad value, the refusal toast it gives, and a good value. The
		// good value is typed back at once so the next row's check is the one reached.
		String[][] fields = { { "" + R.id.aname, "张", "姓名输入格式不正确", "张伟" }, { "" + R.id.adress, "北京", "地址输入格式不正确", "北京市朝阳区" },
				{ "" + R.id.numberid, "11010119800101", "身份证号输入格式不正确", "110101198001011234" }, { "" + R.id.phone, "1380013800", "手机号输入格式不正确", "13800138000" } };
		for (String[] f : fields) {
			type(employer, Integer.parseInt(f[0]), f[1]);
			refused(employer, R.id.xiayibu, f[2]);
			type(employer, Integer.parseInt(f[0]), f[3]);
		}
		DianZiHeTongShuJu terms = next(employer, R.id.xiayibu, DianZiHeTongShuJu.class);
		// With no dates picked, the start date is asked for first.
		refused(terms, R.id.xiayibu, "请选择开始日期");
		pick(terms, R.id.startdata, 2030, 3, 1);
		// An end date before the start is refused as soon as it is picked and is not kept, so the
		// next press asks for an end date.
		pick(terms, R.id.overdata, 2030, 2, 1);
		assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
		refused(terms, R.id.xiayibu, "请选择结束日期");
		pick(terms, R.id.overdata, 2030, 4, 1);
		ShadowToast.reset();
		// A start after the chosen end is refused in the same way, and the start date stays at
		// 2030-03-01.
		pick(terms, R.id.startdata, 2030, 5, 1);
		assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
		assertEquals("2030-03-01", text(terms, R.id.startdata));
		refused(terms, R.id.xiayibu, "请选择预产时间");
		// A due date in 2020 is refused as more than a month in the past. 2030-03-01 is then
		// accepted.
		pick(terms, R.id.yuchanshijian, 2020, 1, 1);
		refused(terms, R.id.xiayibu, "预产时间不能早于当前时间一个月！");
		pick(terms, R.id.yuchanshijian, 2030, 3, 1);
		refused(terms, R.id.xiayibu, "请填写服务薪水");
		type(terms, R.id.xinshui, "9800");
		HeTongZhaiYao sum = next(terms, R.id.xiayibu, HeTongZhaiYao.class);
		assertEquals("月嫂合同", text(sum, R.id.leixing));
		assertEquals("2030-03-01", text(sum, R.id.yuchanshijian));
		// a maternity contract has no working hours
		click(sum, R.id.chuangjianhetong);
		// The maternity contract's page names the helper and has no working-hours line.
		String page = page(follow(sum, HeTongXiangQing.class));
		assertTrue(page, page.contains("乙方（阿姨）：李桂兰") && !page.contains("工作时间"));
	}
}
