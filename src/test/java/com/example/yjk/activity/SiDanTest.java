/*
 * Walks the private maternity order flow: the entry screen's guide, the create form's checks, the
 * deposit choice and the payment page. It then covers the private order list, where an unpaid
 * order can be resumed and a confirmed helper's start accepted. Before each test the server is
 * reset, the user logs in through QueRenZhiFuTest, and the static
 * ChuangJianSiDanAcitvity.shuoming11 is emptied so no text from an earlier test carries over.
 */
package com.example.yjk.activity;

import static com.example.yjk.zhufubao.QueRenZhiFuTest.pay;
import static com.example.yjk.zhufubao.QueRenZhiFuTest.row;
import static com.example.yjk.zhufubao.QueRenZhiFuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.welcome.WelcomeSiDanActivity;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.example.yjk.zhufubao.QueRenZhiFuTest;

/** Job 3: the private maternity order: guide, create, deposit, payment; my private orders; the QR page. */
public class SiDanTest extends AppTest {

	@Before
	public void seed() throws Exception {
		resetServer();
		QueRenZhiFuTest.login();
		ChuangJianSiDanAcitvity.shuoming11 = "";
	}

	@Test
	public void guideOnceThenCreateAndPayTheDeposit() {
		YueSaoSiDanActivity entry = launch(YueSaoSiDanActivity.class, new Intent());
		entry.findViewById(R.id.jinru).performClick();
		WelcomeSiDanActivity guide = follow(entry, WelcomeSiDanActivity.class);
		guide.findViewById(R.id.chaungjiansidan).performClick();
		// The guide finishes itself as it hands on to the create screen.
		assertTrue(guide.isFinishing());
		follow(guide, ChuangJianSiDanAcitvity.class);
		// Entering a second time goes straight to the create form, without the guide.
		entry.findViewById(R.id.jinru).performClick();
		ChuangJianSiDanAcitvity create = follow(entry, ChuangJianSiDanAcitvity.class);

		create.findViewById(R.id.erweimasaomiao).performClick();
		TransitionActivity qr = follow(create, TransitionActivity.class);
		qr.findViewById(R.id.fanhuiimg).performClick();
		assertTrue(qr.isFinishing());

		create.findViewById(R.id.chuangjian).performClick();
		// The name is checked before the phone number.
		assertEquals("请填写阿姨姓名", ShadowToast.getTextOfLatestToast());
		((EditText) create.findViewById(R.id.name)).setText("孙丽");
		((EditText) create.findViewById(R.id.telphonenum)).setText("1391234");
		create.findViewById(R.id.chuangjian).performClick();
		// A seven-digit number fails the format check; the eleven-digit number below passes.
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		((EditText) create.findViewById(R.id.telphonenum)).setText("13912345678");
		create.findViewById(R.id.chuangjian).performClick();
		waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
		YuSaoSiDanXuanZeActivity deposit = follow(create, YuSaoSiDanXuanZeActivity.class);
		deposit.findViewById(R.id.xiaodingjin).performClick();
		// Choosing the small deposit shows a toast suggesting the 1000 deposit, but the payment
		// page still asks for 500.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("建议使用1000元保证金"));
		deposit.findViewById(R.id.dingdan_submit).performClick();
		QueRenZhiFu q = follow(deposit, QueRenZhiFu.class);
		assertEquals("月嫂私单保证金", text(q, R.id.zhifu_dingdan_mingcheng));
		assertEquals("￥500元", text(q, R.id.jine));
		// The pay helper ends on a page whose success text reads '支付失败'.
		assertEquals("支付失败", text(pay(q), R.id.success));

		// the new order heads my private orders, its deposit order made but unpaid
		entry.findViewById(R.id.shiyongjielu).performClick();
		SiDanLieBiaoAcitvity orders = follow(entry, SiDanLieBiaoAcitvity.class);
		ListView list = (ListView) orders.findViewById(R.id.jianlilist);
		// Waits for more than three rows before reading the first.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
		assertEquals("孙丽", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
		// Continuing the unpaid order opens payment again for the same 500 deposit.
		row(list, 0).findViewById(R.id.jixuchungjiatext).performClick();
		QueRenZhiFu again = follow(orders, QueRenZhiFu.class);
		assertEquals("￥500元", text(again, R.id.jine));
	}

	@Test
	public void acceptTheHelpersStart() {
		YueSaoSiDanActivity entry = launch(YueSaoSiDanActivity.class, new Intent());
		entry.findViewById(R.id.shiyongjielu).performClick();
		SiDanLieBiaoAcitvity orders = follow(entry, SiDanLieBiaoAcitvity.class);
		ListView list = (ListView) orders.findViewById(R.id.jianlilist);
		// Waits for more than two rows, because the test reads row 1.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		// poid 31, 王秀英: she confirmed the contract; the family accepts her start
		View r = row(list, 1);
		// Row 1 is a confirmed order whose start-accept view is visible.
		assertEquals("已确认", ((TextView) r.findViewById(R.id.zhuangtaibool)).getText().toString());
		assertEquals("2025-08-20", ((TextView) r.findViewById(R.id.yuchanqi)).getText().toString());
		assertEquals(View.VISIBLE, r.findViewById(R.id.shanggangview).getVisibility());
		r.findViewById(R.id.querentext).performClick();
		// Accepting updates the row's state in place to '已上户'.
		waitFor(() -> "已上户".equals(((TextView) row(list, 1).findViewById(R.id.zhuangtaibool)).getText().toString()));

		// kept by the server: a reload shows it, and the pair is gone
		orders.onRefresh();
		// After the reload the row still reads '已上户' and hides the accept view, so the change was
		// kept by the server, not just by the adapter.
		waitFor(() -> list.getAdapter().getCount() > 2);
		assertEquals("已上户", ((TextView) row(list, 1).findViewById(R.id.zhuangtaibool)).getText().toString());
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.shanggangview).getVisibility());
	}
}
