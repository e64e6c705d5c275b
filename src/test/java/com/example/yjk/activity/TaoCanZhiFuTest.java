/*
 * Drives two purchase flows from the screen the user taps through to the payment confirmation
 * screen QueRenZhiFu, and then through pay, whose result screen reads 支付失败 in both tests. Each
 * test starts from resetServer's state. The flows use login, text and pay from QueRenZhiFuTest,
 * with follow used to reach each screen the previous one starts.
 */
package com.example.yjk.activity;

import static com.example.yjk.zhufubao.QueRenZhiFuTest.pay;
import static com.example.yjk.zhufubao.QueRenZhiFuTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;

import android.app.Activity;
import android.content.Intent;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.example.yjk.zhufubao.QueRenZhiFuTest;

/** Job 2: buy a maternity package (deposit, balance or full amount) or the VIP service, then pay. */
public class TaoCanZhiFuTest extends AppTest {

	@Before
	public void seed() throws Exception {
		resetServer();
	}

	@Test
	public void packageAmountChosenThenPaid() {
		YueSaoTaoCanActivity taocan = launch(YueSaoTaoCanActivity.class, new Intent());
		// not logged in: the package sends the user to log in first, then opens as RegActivity's result asks
		taocan.findViewById(R.id.zuanshiyuesaokaitong).performClick();
		// The click happens before any login, so the next started Intent must target RegActivity.
		// It is kept so it can be passed back as the request in receiveResult.
		Intent login = shadowOf(taocan).getNextStartedActivity();
		assertEquals(RegActivity.class.getName(), login.getComponent().getClassName());
		QueRenZhiFuTest.login();
		// The result copies the request's xiangshou extra and sets back=true. The test then
		// expects the package screen to carry on to KuanXiangActivity.
		shadowOf(taocan).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("back", true).putExtra("xiangshou",
				login.getStringExtra("xiangshou")));
		KuanXiangActivity kuanxiang = follow(taocan, KuanXiangActivity.class);
		assertEquals("钻石月嫂", text(kuanxiang, R.id.zhifu_dingdan_mingcheng));
		assertEquals("1000", text(kuanxiang, R.id.kuanxiang_dingjin));
		assertEquals("8800", text(kuanxiang, R.id.kuanxiang_weikuan));
		// Choosing quan_quankuan makes the total the deposit plus the balance: 1000 + 8800 = 9800.
		// That is the ￥9800元 checked on the payment screen.
		kuanxiang.findViewById(R.id.quan_quankuan).performClick();
		kuanxiang.findViewById(R.id.dingdan_submit).performClick();
		QueRenZhiFu q = follow(kuanxiang, QueRenZhiFu.class);
		assertEquals("钻石月嫂", text(q, R.id.zhifu_dingdan_mingcheng));
		assertEquals("￥9800元", text(q, R.id.jine));
		assertEquals("支付失败", text(pay(q), R.id.success));
	}

	@Test
	public void vipServiceGoesToPayment() {
		// Unlike the package flow, this one logs in before the VIP screen opens, so one click
		// leads straight to QueRenZhiFu.
		QueRenZhiFuTest.login();
		LiePinFuWuActivity vip = launch(LiePinFuWuActivity.class, new Intent());
		vip.findViewById(R.id.vipkaitong).performClick();
		QueRenZhiFu q = follow(vip, QueRenZhiFu.class);
		assertEquals("猎聘VIP服务", text(q, R.id.zhifu_dingdan_mingcheng));
		assertEquals("￥999元", text(q, R.id.jine));
		assertEquals("支付失败", text(pay(q), R.id.success));
	}
}
