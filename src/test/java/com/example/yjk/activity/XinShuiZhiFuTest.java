/*
 * Walks the wage-payment flow across three screens. ZhiFuXinShuiActivity checks that the helper's
 * name matches her phone number. YueSaoZhiFuAcitvity takes the amount and a payment date and shows
 * the fee-inclusive total, and QueRenZhiFu receives that total. payDay sets the date through the
 * screen's real DatePickerDialog so the screen's own date listener runs. Each test starts from
 * resetServer with the user logged in.
 */
package com.example.yjk.activity;

import static com.example.yjk.zhufubao.QueRenZhiFuTest.pay;
import static com.example.yjk.zhufubao.QueRenZhiFuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.example.yjk.zhufubao.QueRenZhiFuTest;

/** Job 4: pay a helper's wage: identify her (check_aunt), the wage plus the 5% fee (wage_notice), payment. */
public class XinShuiZhiFuTest extends AppTest {

	@Before
	public void seed() throws Exception {
		resetServer();
		QueRenZhiFuTest.login();
	}

	/**
	 * Picks a date daysFromToday away from today, opens the screen's picker, sets it and confirms.
	 * Idling the main looper lets the dialog's callback record the date before the next click.
	 */
	static void payDay(YueSaoZhiFuAcitvity wage, int daysFromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, daysFromToday);
		wage.findViewById(R.id.zhifu_time).performClick();
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void wagePlusFeeIsPaid() {
		ZhiFuXinShuiActivity aunt = launch(ZhiFuXinShuiActivity.class, new Intent());
		((EditText) aunt.findViewById(R.id.ayiname)).setText("王秀兰");
		((EditText) aunt.findViewById(R.id.ayitel)).setText("13900000005");
		// A name that does not match the phone number is rejected with a toast, and no next screen
		// may be started.
		aunt.findViewById(R.id.xiayibubutton).performClick();
		waitFor(() -> "阿姨姓名与手机号不符".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(aunt).getNextStartedActivity());
		((EditText) aunt.findViewById(R.id.ayiname)).setText("陈玉兰");
		aunt.findViewById(R.id.xiayibubutton).performClick();
		waitFor(() -> shadowOf(aunt).peekNextStartedActivity() != null);

		YueSaoZhiFuAcitvity wage = follow(aunt, YueSaoZhiFuAcitvity.class);
		assertEquals("陈玉兰", text(wage, R.id.zhifu_name));
		assertEquals("13900000005", text(wage, R.id.zhifu_phone));
		// a lone decimal point, as typed before the digits, counts as nothing
		((EditText) wage.findViewById(R.id.zhifu_jine)).setText(".");
		assertEquals("服务费：0.0元", text(wage, R.id.zhifu_fuwufei));
		assertEquals("确认支付0.0元薪资", text(wage, R.id.zhifu_querenzhifu));
		((EditText) wage.findViewById(R.id.zhifu_jine)).setText("4000");
		// The fee is 5% of the wage: 4000 × 0.05 = 200.0. The button offers 4000 + 200 = 4200.0.
		assertEquals("服务费：200.0元", text(wage, R.id.zhifu_fuwufei));
		assertEquals("确认支付4200.0元薪资", text(wage, R.id.zhifu_querenzhifu));
		wage.findViewById(R.id.zhifu_querenzhifu).performClick();
		assertEquals("请填写薪水支付时间", ShadowToast.getTextOfLatestToast());
		// A date three days back is refused as earlier than now. The retry uses tomorrow so the
		// time check passes.
		payDay(wage, -3);
		wage.findViewById(R.id.zhifu_querenzhifu).performClick();
		assertEquals("支付时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
		payDay(wage, 1);
		wage.findViewById(R.id.zhifu_querenzhifu).performClick();
		waitFor(() -> shadowOf(wage).peekNextStartedActivity() != null);

		QueRenZhiFu q = follow(wage, QueRenZhiFu.class);
		assertEquals("薪资", text(q, R.id.zhifu_dingdan_mingcheng));
		// The payment screen receives the total including the fee, still formatted with one
		// decimal place.
		assertEquals("￥4200.0元", text(q, R.id.jine));
		assertEquals("支付失败", text(pay(q), R.id.success));
	}
}
