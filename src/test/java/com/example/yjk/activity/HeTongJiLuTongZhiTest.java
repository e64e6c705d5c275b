/*
 * Checks the contract records list, the notices list and a notice's detail, reusing
 * DianZiHeTongTest's login and navigation helpers. rows waits until a list has the wanted data
 * rows and unwraps its HeaderViewListAdapter, so getView positions count data rows only, while
 * performItemClick positions include the extra entry at 0. open goes from tab 3 to the notices and
 * into one row's detail. One test adds notices to Store and points Constant.Ip at a closed port,
 * restoring the address in a finally block.
 */
package com.example.yjk.activity;

import static com.example.yjk.activity.DianZiHeTongTest.click;
import static com.example.yjk.activity.DianZiHeTongTest.login;
import static com.example.yjk.activity.DianZiHeTongTest.next;
import static com.example.yjk.activity.DianZiHeTongTest.page;
import static com.example.yjk.activity.DianZiHeTongTest.tab;
import static com.example.yjk.activity.DianZiHeTongTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.stub.Store;

/** The contract records, the notices and a notice's detail. */
public class HeTongJiLuTongZhiTest extends AppTest {

	@Before
	public void loggedIn() throws Exception {
		login();
	}

	static ListAdapter rows(ListView lv, int n) {
		// The ListView's count includes two entries beyond the data rows, so waiting for n + 2
		// means at least n rows. For example, rows(lv, 3) waits for a count of 5.
		waitFor(() -> lv.getAdapter().getCount() >= n + 2);
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
	}

	static String shown(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The more tab's notices, and the detail of the notice in row i (from 1). */
	static TongZhiXiangQing open(int i) throws Exception {
		TongZhiChaKan list = next(tab(3), R.id.tongzhi, TongZhiChaKan.class);
		ListView lv = list.findViewById(R.id.tongzhi_listview);
		rows(lv, 3);
		// List position i is data row i - 1, so open(1) opens the first notice.
		lv.performItemClick(null, i, 0);
		// Tapping a notice finishes the list screen itself.
		assertTrue(list.isFinishing());
		TongZhiXiangQing detail = follow(list, TongZhiXiangQing.class);
		// The detail fills in after it starts, so the wait ends once the title is non-empty.
		waitFor(() -> text(detail, R.id.biaoti).length() > 0);
		return detail;
	}

	@Test
	public void recordsListTheContractsAndARowOpensIt() throws Exception {
		DianZiHeTongChuangJian start = next(tab(1), R.id.hetongbananer, DianZiHeTongChuangJian.class);
		HeTongChaKan records = next(start, R.id.jilu, HeTongChaKan.class);
		// Reached through records, the create button is invisible.
		assertEquals(View.INVISIBLE, records.findViewById(R.id.chuangjian).getVisibility());
		ListView lv = records.findViewById(R.id.hetonglistview);
		ListAdapter rows = rows(lv, 3);
		// The unwrapped adapter counts exactly the three seeded contracts.
		assertEquals(3, rows.getCount());
		View row = rows.getView(1, null, lv);
		assertEquals("月嫂合同", shown(row, R.id.hetong_item_title));
		assertEquals("李桂兰", shown(row, R.id.hetong_item_ayname));
		assertEquals("张伟", shown(row, R.id.hetong_item_gzname));
		assertEquals("已拒绝", shown(row, R.id.hetong_item_state));
		assertEquals("已确认", shown(rows.getView(0, null, lv), R.id.hetong_item_state));
		// Position 2 is data row 1, the refused contract checked above, and its page shows the
		// same state.
		lv.performItemClick(null, 2, 0);
		String page = page(follow(records, ShengChengHeTongXiangQing.class));
		assertTrue(page, page.contains("乙方（阿姨）：李桂兰") && page.contains("状态：已拒绝"));
	}

	@Test
	public void noticesAreListedDeletedAndMarkedRead() throws Exception {
		TongZhiChaKan list = next(tab(3), R.id.tongzhi, TongZhiChaKan.class);
		ListView lv = list.findViewById(R.id.tongzhi_listview);
		ListAdapter rows = rows(lv, 4);
		assertEquals(4, rows.getCount());
		View first = rows.getView(0, null, lv);
		assertEquals("您有一笔订单待支付", shown(first, R.id.tongzhi));
		assertEquals(View.VISIBLE, first.findViewById(R.id.zhuangtai).getVisibility());
		assertEquals(View.VISIBLE, rows.getView(3, null, lv).findViewById(R.id.chakan).getVisibility());
		((CheckBox) first.findViewById(R.id.shanchuxuanzhong)).setChecked(true);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确认删除？", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
		confirm.findViewById(R.id.queren).performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The same adapter object now counts three rows, with the deleted first row gone.
		assertEquals(3, rows.getCount());
		assertEquals("阿姨已确认私单合同", shown(rows.getView(0, null, lv), R.id.tongzhi));

		TongZhiXiangQing detail = open(1);
		assertEquals("王秀英已确认您的月嫂私单合同，请确认是否上户。", text(detail, R.id.neirong));
		// The back key on the detail opens a new notices list, which is then followed.
		detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		TongZhiChaKan again = follow(detail, TongZhiChaKan.class);
		ListView lv2 = again.findViewById(R.id.tongzhi_listview);
		View read = rows(lv2, 3).getView(0, null, lv2);
		assertEquals("阿姨已确认私单合同", shown(read, R.id.tongzhi));
		assertEquals(View.VISIBLE, read.findViewById(R.id.chakan).getVisibility());
		// The new list's raw count, less the two extra entries, is still three, so the deletion
		// held on the server.
		assertEquals(3, lv2.getAdapter().getCount() - 2);
	}

	@Test
	public void aNextPageLostOnTheNetworkStopsTheLoadingFooter() throws Exception {
		// Six more notices push the seeded list past one page, so ten rows load and a footer
		// follows.
		for (int i = 1; i <= 6; i++) {
			Store.notices.add(Store.obj("id", "9" + i, "uid", "1", "short_msg", "旧通知" + i, "msg", "旧通知", "time", "2000-01-0" + i + " 09:00",
					"state", "2", "msg_type", "1"));
		}
		TongZhiChaKan list = next(tab(3), R.id.tongzhi, TongZhiChaKan.class);
		ListView lv = list.findViewById(R.id.tongzhi_listview);
		rows(lv, 10);
		// With the header at 0 and ten rows at 1 to 10, adapter position 11 is the footer. Its
		// first child is the text tapped to load more.
		TextView footer = (TextView) ((ViewGroup) lv.getAdapter().getView(11, null, lv)).getChildAt(0);
		String ip = Constant.Ip;
		// Port 1 on the loopback address refuses connections, so the next-page request fails. The
		// finally block restores the address for later tests.
		Constant.Ip = "http://127.0.0.1:1/";
		try {
			footer.performClick();
			// The wait ends once the loading dialog has closed after the failure.
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		} finally {
			Constant.Ip = ip;
		}
		// After the failed load the footer shows its load-more text again.
		assertEquals("加载更多", footer.getText().toString());
	}

	@Test
	public void aNoticeJumpsToTheScreenItsTypeNames() throws Exception {
		TongZhiXiangQing contract = open(4);
		assertEquals("阿姨已确认合同", text(contract, R.id.biaoti));
		click(contract, R.id.chakan);
		// Each notice type opens its own screen: a contract notice opens HeTongChaKan.
		assertEquals(HeTongChaKan.class.getName(), started(contract).getComponent().getClassName());
		TongZhiXiangQing sidan = open(2);
		click(sidan, R.id.chakan);
		assertEquals(SiDanLieBiaoAcitvity.class.getName(), started(sidan).getComponent().getClassName());
		// Notice 3 offers no chakan button.
		assertEquals(View.INVISIBLE, open(3).findViewById(R.id.chakan).getVisibility());
		TongZhiXiangQing order = open(1);
		click(order, R.id.chakan);
		// The order notice sends no Intent. It switches MainActivity to tab 2 and finishes both
		// the detail and the list.
		assertEquals(2, DianZiHeTongTest.main.getTabHost().getCurrentTab());
		assertTrue(order.isFinishing() && TongZhiChaKan.instance.isFinishing());
	}
}
