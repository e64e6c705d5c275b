/*
 * Tests the phone-and-code login screen from three entry points: a home tile, a direct launch with
 * an empty intent, and the orders tab's prompt. The server is reset before each test, so issued
 * codes, users and jobs start empty. askCode types a number, taps the code button and waits for
 * the toast expected for that number. Store exposes the code the server issued, so a test can type
 * it back, and SharedPreferencesUtil shows what a successful login saved.
 */
package com.example.yjk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.stub.Store;
import com.example.yjk.tabhost.DingDanActivity;
import com.example.yjk.tabhost.HomeTest;
import com.example.yjk.tabhost.ShouYeActivity;

/** Logging in with a phone number and a code (RegActivity, zhuce), from the screens that need a login. */
public class LoginTest extends AppTest {

	/**
	 * An eleven-digit number the server accepts. The refused numbers below are one digit short or
	 * start with 12.
	 */
	static final String PHONE = "13800138000";

	@Before
	public void fresh() throws Exception {
		resetServer();
	}

	/** Types the number and asks for a code; waits for the answer's toast. */
	static void askCode(RegActivity reg, String phone, String toast) {
		((EditText) reg.findViewById(R.id.reg_phone_edittext)).setText(phone);
		reg.findViewById(R.id.reg_button_yanzheng).performClick();
		// The wait ends only on this exact toast text.
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void homeSendsToLoginAndTheCodeLogsIn() throws Exception {
		ActivityController<ShouYeActivity> c = HomeTest.home();
		ShouYeActivity home = c.get();
		home.findViewById(R.id.zaixianqianyue).performClick();
		RegActivity reg = follow(home, RegActivity.class);
		askCode(reg, PHONE, "验证码已经发送,请稍后!");
		((EditText) reg.findViewById(R.id.reg_edit_yanzheng)).setText(Store.codes.get(PHONE));
		reg.findViewById(R.id.reg_submit).performClick();
		// The login screen finishes itself on success, so isFinishing marks the point where the
		// answer has been handled.
		waitFor(reg::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		SharedPreferencesUtil prefs = new SharedPreferencesUtil(reg);
		// The saved id must be the uid of the server's user record for this number.
		assertEquals(Store.user(PHONE).getString("uid"), prefs.getPreferenceId());
		assertEquals(PHONE, prefs.getPreferencePhone());
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		// The result handed to the screen that started the login carries back=true.
		assertTrue(shadowOf(reg).getResultIntent().getBooleanExtra("back", false));
		// the login went on to the screen asked for (to=1: the e-contract)
		assertEquals(DianZiHeTongChuangJian.class.getName(), started(reg).getComponent().getClassName());
		// The code is used up on success: Store no longer holds one for this number.
		assertNull(Store.codes.get(PHONE));

		// back on home, the user is logged in: the recruiting card opens the recruitment, not the login
		c.pause().resume();
		home.findViewById(R.id.xinjianliview).performClick();
		assertEquals(Zhengzaizhaopin.class.getName(), started(home).getComponent().getClassName());
	}

	@Test
	public void badNumbersAndWrongCodesAreRefused() throws Exception {
		// as home's recruiting card starts it for a logged-out user
		RegActivity reg = launch(RegActivity.class, new Intent());
		// Ten digits are refused before any code is stored.
		askCode(reg, "1380013800", "请输入正确的手机号");
		assertTrue(Store.codes.isEmpty());
		// Eleven digits with a bad prefix get a different message and still store no code.
		askCode(reg, "12345678901", "手机号码格式不正确");
		assertTrue(Store.codes.isEmpty());

		askCode(reg, PHONE, "验证码已经发送,请稍后!");
		EditText code = reg.findViewById(R.id.reg_edit_yanzheng);
		// Picks a code that surely differs from the issued one: 4321 if the issued code is 1234,
		// otherwise 1234.
		code.setText(Store.codes.get(PHONE).equals("1234") ? "4321" : "1234");
		reg.findViewById(R.id.reg_submit).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong code empties the field, keeps the screen open and saves no id.
		assertEquals("", code.getText().toString());
		assertFalse(reg.isFinishing());
		assertEquals("", new SharedPreferencesUtil(reg).getPreferenceId());
	}

	@Test
	public void ordersTabLogsInFromItsPromptAndListsEachOrderOnce() throws Exception {
		ActivityController<DingDanActivity> c = Robolectric.buildActivity(DingDanActivity.class).setup();
		DingDanActivity tab = c.get();
		tab.findViewById(R.id.dingdandenglu).performClick();
		// The prompt only records an intent, and launch runs that intent as the login screen.
		RegActivity reg = launch(RegActivity.class, started(tab));
		askCode(reg, PHONE, "验证码已经发送,请稍后!");
		((EditText) reg.findViewById(R.id.reg_edit_yanzheng)).setText(Store.codes.get(PHONE));
		reg.findViewById(R.id.reg_submit).performClick();
		waitFor(reg::isFinishing);
		// Pause, hand back, then resume follows Android's order, in which a returned result
		// arrives before onResume.
		c.pause();
		handBack(reg, tab);
		c.resume();
		ListView list = tab.findViewById(R.id.dingdanlistview);
		// the five orders of the seeded user, between the list's header and footer, and no answer more
		waitFor(() -> list.getAdapter().getCount() >= 7);
		// Once the count reaches 7, one more second passes so that a second load, if there were
		// one, would have added rows before the exact check.
		long settled = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > settled);
		assertEquals(7, list.getAdapter().getCount());
	}
}
