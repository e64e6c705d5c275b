package com.example.yjk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.MainActivity;
import com.iflytek.cloud.SpeechRecognizer;

/** Issue 10, jobs 1 and 2: an e-contract created step by step, confirmed, and remarks added to it. */
public class DianZiHeTongTest extends AppTest {

	@Before
	public void loggedIn() throws Exception {
		resetServer();
		SharedPreferencesUtil prefs = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		prefs.savePreferencesId("1");
		prefs.savePreferencesPhone("13800138000");
	}

	/** Tab i of MainActivity, run from the tab's content Intent. */
	static Activity tab(int i) throws Exception {
		MainActivity main = launch(MainActivity.class, new Intent());
		main.getTabHost().setCurrentTab(i);
		Intent content = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		return launch(Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content);
	}

	static String text(Activity a, int id) {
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
		ShadowToast.reset();
		click(a, id);
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(shadowOf(a).peekNextStartedActivity() == null);
	}

	/** Taps a field that opens a date or time picker and sets it there. */
	static void pick(Activity a, int id, int... v) {
		click(a, id);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		if (d instanceof DatePickerDialog) {
			((DatePickerDialog) d).updateDate(v[0], v[1] - 1, v[2]);
		} else {
			((TimePickerDialog) d).updateTime(v[0], v[1]);
		}
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	static <T extends Activity> T next(Activity a, int id, Class<T> type) {
		click(a, id);
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return follow(a, type);
	}

	/** The page a WebView screen loaded, fetched from the stand-in. */
	static String page(Activity a, int id) throws Exception {
		String url = shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(Constant.Ip));
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Steps 2 to 4 of a nanny contract (employer, terms, summary), up to the contract page. */
	static HeTongXiangQing fillIn(DianZiHeTong employer, String helper) {
		type(employer, R.id.aname, "张伟");
		type(employer, R.id.adress, "北京市朝阳区望京西园");
		type(employer, R.id.numberid, "110101198001011234");
		assertEquals("13800138000", text(employer, R.id.phone));
		DianZiHeTongShuJu terms = next(employer, R.id.xiayibu, DianZiHeTongShuJu.class);
		pick(terms, R.id.startdata, 2030, 1, 1);
		pick(terms, R.id.overdata, 2030, 12, 31);
		pick(terms, R.id.kaishi, 8, 10);
		pick(terms, R.id.jieshu, 18, 45);
		click(terms, R.id.shiwu);
		type(terms, R.id.xinshui, "5000");
		HeTongZhaiYao sum = next(terms, R.id.xiayibu, HeTongZhaiYao.class);
		assertEquals("家政合同", text(sum, R.id.leixing));
		assertEquals("张伟", text(sum, R.id.jiafang));
		assertEquals(helper, text(sum, R.id.yifang));
		assertEquals("2030-01-01", text(sum, R.id.kaishishijian));
		assertEquals("2030-12-31", text(sum, R.id.jieshushijian));
		assertEquals("8:00-18:30", text(sum, R.id.gongzuoshijian));
		assertEquals("5000元/月", text(sum, R.id.fuwuxinshui));
		assertEquals("15天", text(sum, R.id.shiyongqi));
		click(sum, R.id.chuangjianhetong);
		return follow(sum, HeTongXiangQing.class);
	}

	@Test
	public void homeTileContractIsFilledInShownAndConfirmed() throws Exception {
		Activity home = tab(0);
		DianZiHeTongChuangJian start = next(home, R.id.zaixianqianyue, DianZiHeTongChuangJian.class);
		click(start, R.id.lanrenjiazhengxieyi);
		assertEquals("http://contract.example/bmuser/protocol/", page(follow(start, WangQianXieYi.class), R.id.wb));
		type(start, R.id.name, "赵小红");
		type(start, R.id.phone, "13712345678");
		DianZiHeTong employer = next(start, R.id.xiayibu, DianZiHeTong.class);
		waitFor(() -> text(employer, R.id.dianzihetong_name).equals("赵小红"));
		assertEquals("13712345678", text(employer, R.id.dianzihetong_phone));
		assertEquals("保姆合同", text(employer, R.id.textView1));
		HeTongXiangQing contract = fillIn(employer, "赵小红");
		String page = page(contract, R.id.wb);
		assertTrue(page, page.contains("乙方（阿姨）：赵小红") && page.contains("工作时间：8:00-18:30") && page.contains("状态：未生成"));
		ChuangJianSucess done = next(contract, R.id.querenshengcheng, ChuangJianSucess.class);
		assertTrue(page(contract, R.id.wb).contains("状态：新合同"));
		click(done, R.id.queren);
		for (Activity a : new Activity[] { done, start, employer, DianZiHeTongShuJu.instance, HeTongZhaiYao.instance, contract }) {
			assertTrue(a.isFinishing());
		}
	}
}
