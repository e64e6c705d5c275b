/*
 * Exercises the hourly-work record screen XiaoShiGongJiLu against seeded orders in three flows.
 * One cancels an unpaid order reached from the orders tab, one adds hours to a paid order and pays
 * for them, and one rates the worker. Every test resets the server and logs in first. The records
 * helper waits for the list to reach the expected size before any row is touched, since rows
 * appear only after loading.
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.entity.ZhaoPinLiShiEntity;
import com.example.yjk.tabhost.DingDanActivity;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.example.yjk.zhufubao.QueRenZhiFuTest;

/** Job 5: hourly-work records: cancel, add hours and pay, rate the worker. */
public class XiaoShiGongJiLuTest extends AppTest {

	@Before
	public void seed() throws Exception {
		resetServer();
		QueRenZhiFuTest.login();
	}

	/**
	 * Waits until the adapter count equals the number of records plus two, then returns the list.
	 * For example, 2 records make the awaited count 4.
	 */
	static ListView records(XiaoShiGongJiLu jilu, int rows) {
		ListView list = (ListView) jilu.findViewById(R.id.xiaoshigongjilu_listview);
		waitFor(() -> list.getAdapter().getCount() == rows + 2);
		return list;
	}

	@Test
	public void cancelAnUnpaidOrderFromTheOrdersTab() {
		DingDanActivity tab = launch(DingDanActivity.class, new Intent());
		ListView orders = (ListView) tab.findViewById(R.id.dingdanlistview);
		waitFor(() -> orders.getAdapter().getCount() > 2);
		orders.performItemClick(null, 2, 0); // order 54, 小时工, unpaid
		XiaoShiGongJiLu jilu = follow(tab, XiaoShiGongJiLu.class);
		ListView list = records(jilu, 1);
		row(list, 0).findViewById(R.id.xiaoshigongjilu_delete).performClick();
		// Cancelling asks for confirmation in a dialog, and only its queren button leads on to the
		// 取消成功 toast.
		ShadowDialog.getLatestDialog().findViewById(R.id.queren).performClick();
		waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已取消", shown(row(list, 0), R.id.xiaoshigongjilu_tv_name));

		// kept by the server; 全部 lists every record, the cancelled one without its buttons
		jilu.findViewById(R.id.title_right).performClick();
		records(jilu, 2);
		// The cancelled record sits at row 0 and the active one at row 1. Checking GONE there and
		// VISIBLE here shows that the buttons follow each record's state.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.xiaoshigongjilu_button).getVisibility());
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.xiaoshigongjilu_button).getVisibility());
	}

	@Test
	public void addHoursToAPaidOrderAndPay() {
		XiaoShiGongJiLu jilu = launch(XiaoShiGongJiLu.class, new Intent());
		ListView list = records(jilu, 2);
		row(list, 1).findViewById(R.id.xiaoshigongjilu_xinshui).performClick(); // 53, paid: 追加
		XiaoShiGongZhuiJia more = follow(jilu, XiaoShiGongZhuiJia.class);
		// Submitting before any time has been added is refused with a toast.
		more.findViewById(R.id.zhuijia_bt_submit).performClick();
		assertEquals("请您追加时长", ShadowToast.getTextOfLatestToast());
		// Two taps on the plus button add 1.0 hour, so each tap adds half an hour. The shown 35.0元
		// for that hour gives 35 yuan per hour.
		more.findViewById(R.id.zhuijia_iv_jia).performClick();
		more.findViewById(R.id.zhuijia_iv_jia).performClick();
		assertEquals("1.0小时", text(more, R.id.zhuijia_tv_addtime));
		assertEquals("35.0元", text(more, R.id.zhuijia_tv_allmoney));
		more.findViewById(R.id.zhuijia_bt_submit).performClick();
		// The payment screen is looked for only once an Activity start is pending, because the
		// submission completes after the click returns.
		waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
		QueRenZhiFu q = follow(more, QueRenZhiFu.class);
		assertEquals("小时工追加时长", text(q, R.id.zhifu_dingdan_mingcheng));
		assertEquals("￥35元", text(q, R.id.jine));
		// Dismissing the payment result must also finish the add-hours screen.
		pay(q).findViewById(R.id.zhifu_dismiss).performClick();
		assertTrue(more.isFinishing());

		// the added hours are a record of their own, still to pay
		jilu.onRefresh();
		// After onRefresh reloads, the list holds a third record for the added hour, listed first
		// with a time of 1 hour.
		records(jilu, 3);
		assertEquals("服务时长：1小时", shown(row(list, 0), R.id.xiaoshigongjilu_tv_time));
		// On the new unpaid record, the xiaoshigongjilu_cancle button opens payment for that
		// record's own amount, the same 35元.
		row(list, 0).findViewById(R.id.xiaoshigongjilu_cancle).performClick();
		assertEquals("￥35元", text(follow(jilu, QueRenZhiFu.class), R.id.jine));
	}

	@Test
	public void rateTheWorker() {
		XiaoShiGongJiLu jilu = launch(XiaoShiGongJiLu.class, new Intent());
		ListView list = records(jilu, 2);
		row(list, 1).findViewById(R.id.xiaoshigongjilu_pingjia).performClick(); // 53, paid, not rated
		PingJiaActivity rate = follow(jilu, PingJiaActivity.class);
		rate.findViewById(R.id.youdaitigaoimg).performClick();
		((EditText) rate.findViewById(R.id.pingjia_content)).setText("做饭好吃，很准时");
		rate.findViewById(R.id.title_right).performClick();
		// The rating screen finishes itself once the review is accepted, so finishing is the point
		// at which the toast is checked.
		waitFor(rate::isFinishing);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		// After handBack returns the rating screen's result to the list, the rated record's
		// have_comments reads 1.
		handBack(rate, jilu);
		assertEquals("1", ((ZhaoPinLiShiEntity) list.getAdapter().getItem(2)).getHave_comments());
	}

	/**
	 * Reads a TextView inside a list row, whereas the imported text helper is used here on
	 * Activities.
	 */
	static String shown(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
