/*
 * Checks payment through QueRenZhiFu from two entry points: an order picked on the DingDanActivity
 * tab, and the continue button of a private order on SiDanLieBiaoAcitvity, reached from
 * YueSaoSiDanActivity. seed() runs before each test and writes the logged-in user's preferences
 * that the screens read. The outcome depends on WXAPIFactory's shared pay result, which stays -2
 * unless setNextPayResult is called just before pay(), so the first test sees a failure and the
 * second a success. The static helpers are public for reuse by other tests.
 */
package com.example.yjk.zhufubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.activity.DianZiHeTong;
import com.example.yjk.activity.SiDanLieBiaoAcitvity;
import com.example.yjk.activity.YueSaoSiDanActivity;
import com.example.yjk.entity.YueSaoSiDan;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.DingDanActivity;
import com.example.yjk.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/** Job 1: confirm and pay, through the WeChat stand-in, from the orders tab and the private-order list. */
public class QueRenZhiFuTest extends AppTest {

	@Before
	public void seed() throws Exception {
		resetServer();
		login();
	}

	/** The seeded user logged in, as RegActivity's login leaves the id and phone preferences. */
	public static void login() {
		SharedPreferencesUtil p = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		p.savePreferencesId("1");
		p.savePreferencesPhone("13800138000");
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Row i of a list screen (XListView puts its header first), made by the screen's own adapter. */
	public static View row(ListView l, int i) {
		// Adding the header count makes i count data rows: with one header, row(l, 0) builds
		// adapter position 1. A new view is built each call, so it is not the one on screen.
		return l.getAdapter().getView(i + l.getHeaderViewsCount(), null, l);
	}

	/** Taps 微信支付 and runs the screen through which the WeChat stand-in answers. */
	public static WXPayEntryActivity pay(QueRenZhiFu q) {
		q.findViewById(R.id.weixinzhifu).performClick();
		// WXAPIFactory's sendReq starts WXPayEntryActivity from q's own context, so the intent is
		// read off q once the tap's work reaches it.
		waitFor(() -> shadowOf(q).peekNextStartedActivity() != null);
		return follow(q, WXPayEntryActivity.class);
	}

	@Test
	public void orderTabPaysAnOrderUnpaidShowsTheFailureAndReturns() {
		DingDanActivity tab = launch(DingDanActivity.class, new Intent());
		ListView list = (ListView) tab.findViewById(R.id.dingdanlistview);
		// Rows arrive from the server after launch; with headers, ListView.getAdapter() returns
		// the wrapped adapter, whose count includes them.
		waitFor(() -> list.getAdapter().getCount() > 2);
		// newest first: 55 猎聘服务 (unpaid), ... , 51 金牌月嫂 (paid)
		list.performItemClick(null, 1, 0);
		QueRenZhiFu q = follow(tab, QueRenZhiFu.class);
		assertEquals("猎聘服务", text(q, R.id.zhifu_dingdan_mingcheng));
		assertEquals("￥99元", text(q, R.id.jine));
		// No setNextPayResult call comes before this, so the answer is -2 and the screen reports
		// 支付失败.
		WXPayEntryActivity wx = pay(q);
		assertEquals("支付失败", text(wx, R.id.success));
		assertEquals("YJK2025031155", text(wx, R.id.dingdanhao));
		assertEquals(View.VISIBLE, wx.findViewById(R.id.zhifushibai).getVisibility());
		wx.findViewById(R.id.zhifu_dismiss).performClick();
		// Dismissing a failure closes both screens and starts nothing, so the user is back on the
		// orders tab.
		assertTrue(wx.isFinishing() && q.isFinishing());
		assertNull(shadowOf(wx).getNextStartedActivity());

		// a paid order is not paid again: the server refuses and WeChat is not called
		list.performItemClick(null, 5, 0);
		QueRenZhiFu paid = follow(tab, QueRenZhiFu.class);
		paid.findViewById(R.id.weixinzhifu).performClick();
		// The refusal shows only as a toast, so the test polls the latest toast text rather than a
		// view.
		waitFor(() -> "该订单已支付".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(paid).getNextStartedActivity());
	}

	@Test
	public void paidPrivateOrderOpensTheContractAndUpdatesTheList() {
		YueSaoSiDanActivity entry = launch(YueSaoSiDanActivity.class, new Intent());
		entry.findViewById(R.id.shiyongjielu).performClick();
		SiDanLieBiaoAcitvity orders = follow(entry, SiDanLieBiaoAcitvity.class);
		ListView list = (ListView) orders.findViewById(R.id.jianlilist);
		// The adapter is null until the screen sets it after loading, so it is checked before its
		// count.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		// poid 32, 周美玲: being created, deposit unpaid
		View r = row(list, 0);
		assertEquals("创建中", ((TextView) r.findViewById(R.id.zhuangtaibool)).getText().toString());
		r.findViewById(R.id.jixuchungjiatext).performClick();
		// peek leaves the intent queued, so follow can still take it on the next line.
		assertEquals(36, shadowOf(orders).peekNextStartedActivityForResult().requestCode);
		QueRenZhiFu q = follow(orders, QueRenZhiFu.class);
		assertEquals("月嫂私单保证金", text(q, R.id.zhifu_dingdan_mingcheng));
		assertEquals("￥1000元", text(q, R.id.jine));

		// Affects only the next answer: WXAPIFactory returns to -2 after it.
		WXAPIFactory.setNextPayResult(0);
		WXPayEntryActivity wx = pay(q);
		assertEquals("支付成功", text(wx, R.id.success));
		assertEquals("月嫂私单保证金", text(wx, R.id.zhifumingcheng));
		wx.findViewById(R.id.zhifu_dismiss).performClick();
		assertTrue(q.isFinishing());
		DianZiHeTong contract = follow(wx, DianZiHeTong.class);
		// Waits on the phone field because the contract's details fill in after the screen starts.
		waitFor(() -> "13900000008".equals(text(contract, R.id.dianzihetong_phone)));
		assertEquals("周美玲", text(contract, R.id.dianzihetong_name));

		handBack(q, orders);
		// Through the wrapped adapter, item 1 is the first data row behind the header, the same
		// private order that row(list, 0) showed as 创建中.
		YueSaoSiDan row = (YueSaoSiDan) list.getAdapter().getItem(1);
		assertEquals("2", row.getCsompleteness());
		assertTrue(!row.getOid().isEmpty());
	}
}
