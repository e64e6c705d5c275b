/*
 * Posts requests for a long-term hourly worker, an elder carer and a patient carer, and books
 * hourly work, starting from the home tab. Each test then checks what the server kept in Store:
 * the job record for a posting, or the last order for a booking. The static helpers, also imported
 * by NurseNannyRequirementTest, chain a typical run. logIn writes the preferences a login would
 * leave; open launches the main screen, then its home tab, and taps a tile; edit and done make a
 * round trip through a requirement editor. post taps kuaizhaopin and follows to the matched-helper
 * list, whose intent names the job id. The screens keep requirement choices in static fields, so
 * setUp clears them along with the server.
 */
package com.example.yjk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.binghuanpeihufragement.BingHuanPeiHuGeiAYiInfo;
import com.example.yjk.changqixiaoshitongfragment.ChangQiXiaoShiGongGeiAYiInfo;
import com.example.yjk.constant.Constant;
import com.example.yjk.laorenpeihufragement.LaoRenPeiHuGeiAYiInfo;
import com.example.yjk.xiaoshigongfragment.XiaoShiGongGeiAYiInfo;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.stub.Store;
import com.example.yjk.tabhost.MainActivity;
import com.example.yjk.tabhost.ShouYeActivity;
import com.meldetro.dialog.wheelview.WheelView;

/** Posting a request for a long-term hourly worker, an elder carer and a patient carer, and booking hourly work, from the home tiles. */
public class PostCarerHourlyTest extends AppTest {

	@Before
	public void setUp() throws Exception {
		resetServer();
		// as a fresh start of the app: no requirements kept from an earlier form
		LaoRenPeiHuActivity.huichuan = LaoRenPeiHuActivity.xingbie = LaoRenPeiHuActivity.beikanhu = LaoRenPeiHuActivity.haixuyao = null;
		BingHuanHuLiActivity.huichuan = BingHuanHuLiActivity.xingbie = BingHuanHuLiActivity.beikanhu = BingHuanHuLiActivity.haixuyao = null;
		ChangQiXiaoShiGongActivity.nianling = ChangQiXiaoShiGongActivity.huji = ChangQiXiaoShiGongActivity.haixuyao = null;
		XiaoShiGongActivity.mianji = XiaoShiGongActivity.renkou = null;
	}

	/** Logged in as RegActivity leaves the user, with the service address the city picker saves. */
	static void logIn(String address) {
		// The application context is used because no activity exists yet. Id 1 is the uid the
		// booking test later finds on its order.
		SharedPreferencesUtil p = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		p.savePreferencesId("1");
		p.savePreferencesPhone("13800138000");
		p.savePreferencesDizhi(address);
	}

	/** The home tab of the main screen, then the screen its tile opens. */
	static <T extends Activity> T open(int tile, Class<T> type) {
		MainActivity main = launch(MainActivity.class, new Intent());
		// The home screen is launched from the intent of the tab host's current tab, so it gets
		// what the tab would give it.
		ShouYeActivity home = launch(ShouYeActivity.class,
				shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent());
		home.findViewById(tile).performClick();
		return follow(home, type);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Posts the form and runs the list of matched helpers it opens. */
	static Zhaopinliebiao post(Activity a) {
		a.findViewById(R.id.kuaizhaopin).performClick();
		// Posting waits for the server's answer, so nothing is followed until some activity has
		// been started.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return follow(a, Zhaopinliebiao.class);
	}

	static JSONObject job(Zhaopinliebiao list) {
		// The list's intent carries jobid, and Store returns the job saved under that id.
		return Store.job(list.getIntent().getStringExtra("jobid"));
	}

	/** The names the list shows, row by row. */
	static String rows(Zhaopinliebiao list) {
		ListView lv = (ListView) list.findViewById(R.id.jianlilist);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			names.append(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.yulanname)).getText()).append(' ');
		}
		// Each name is followed by a space and the last one is trimmed, so two rows give "A B" and
		// an empty list gives "".
		return names.toString().trim();
	}

	/** Opens the requirement editor from its field, with the screen that opened it waiting for the result. */
	static <T extends Activity> T edit(Activity a, int field, Class<T> type) {
		a.findViewById(field).performClick();
		return follow(a, type);
	}

	/** Taps the editor's views in turn, then 完成, and hands the result back to the posting screen. */
	static void done(Activity a, Activity editor, int... taps) {
		for (int id : taps) {
			editor.findViewById(id).performClick();
		}
		// wancheng sets the editor's result, and handBack delivers it to the posting screen's
		// result handler.
		editor.findViewById(R.id.wancheng).performClick();
		handBack(editor, a);
	}

	/** Opens the long-term hourly screen's days dialog, taps the days, then 确定. */
	static void week(Activity a, int... days) {
		a.findViewById(R.id.xingqitext).performClick();
		Dialog week = ShadowDialog.getLatestDialog();
		for (int id : days) {
			week.findViewById(id).performClick();
		}
		week.findViewById(R.id.queding).performClick();
	}

	@Test
	public void postsLongTermHourly() throws Exception {
		logIn("北京市海淀区");
		ChangQiXiaoShiGongActivity a = open(R.id.changqixiaoshigong, ChangQiXiaoShiGongActivity.class);
		// Loading is done once geshu shows 1.
		waitFor(() -> text(a, R.id.geshu).equals("1"));
		a.findViewById(R.id.gongzuoshijian).performClick();
		TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Set to 9:40, the job still goes out with start_time 9:30, as asserted below.
		t.updateTime(9, 40);
		t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		a.findViewById(R.id.jiaimg).performClick();
		a.findViewById(R.id.xingqitext).performClick();
		Dialog week = ShadowDialog.getLatestDialog();
		// Both days and the dialog's queding are tapped in one loop, so frequency becomes 周一,周五,
		// with a comma after each day.
		for (int id : new int[] { R.id.zhouyi, R.id.zhouwu, R.id.queding }) {
			week.findViewById(id).performClick();
		}
		Activity e = edit(a, R.id.geiayishaojuhuatext, ChangQiXiaoShiGongGeiAYiInfo.class);
		((EditText) e.findViewById(R.id.shurukuang)).setText("家里有老人，");
		// The typed text keeps its own comma and sits between the hometown and the age in
		// contents.
		done(a, e, R.id.nianling2, R.id.zhujiabaomuhujicheckbox13, R.id.zhujiabaomuqitacheckbox3);
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list), xy = new JSONObject(job.getString("xyarr"));
		// With one jiaimg tap, work_hour goes out as 3小时 and wage_cn as 1.5-2k/月.
		assertEquals("51|9:30|3小时|周一,周五,|北京市海淀区|1.5-2k/月|做饭好吃，湖北优先，家里有老人，35-48岁，",
				String.join("|", job.getString("subclass"), job.getString("start_time"), job.getString("work_hour"),
						job.getString("frequency"), job.getString("district"), job.getString("wage_cn"), job.getString("contents")));
		assertEquals("35-48岁|湖北,|做饭好吃", xy.get("age_cn") + "|" + xy.get("hometown") + "|" + xy.get("haixuyao"));
		assertEquals("陈玉兰", rows(list));
	}

	/** Reopened, the days dialog starts afresh and the editor ticks the chosen hometown (内蒙古) again. */
	@Test
	public void longTermHourlyKeepsTheLastChoices() throws Exception {
		logIn("北京市海淀区");
		ChangQiXiaoShiGongActivity a = open(R.id.changqixiaoshigong, ChangQiXiaoShiGongActivity.class);
		a.findViewById(R.id.gongzuoshijian).performClick();
		((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		week(a, R.id.zhouyi);
		// The second dialog starts with no days chosen, so only 周二 is sent.
		week(a, R.id.zhouer);
		done(a, edit(a, R.id.geiayishaojuhuatext, ChangQiXiaoShiGongGeiAYiInfo.class), R.id.zhujiabaomuhujicheckbox15);
		// Finishing the reopened editor with no taps still sends hometown 内蒙古,, so the earlier
		// tick was restored.
		done(a, edit(a, R.id.geiayishaojuhuatext, ChangQiXiaoShiGongGeiAYiInfo.class));
		JSONObject job = job(post(a));
		assertEquals("周二,|内蒙古,", job.get("frequency") + "|" + new JSONObject(job.getString("xyarr")).get("hometown"));
	}

	@Test
	public void postsElderCare() throws Exception {
		logIn("北京市朝阳区");
		LaoRenPeiHuActivity a = open(R.id.laorenpeihu, LaoRenPeiHuActivity.class);
		// Loading is done once geshu shows 2.
		waitFor(() -> text(a, R.id.geshu).equals("2"));
		a.findViewById(R.id.zhibaibantext).performClick();
		((SeekBar) a.findViewById(R.id.laorenpeihuseekbar)).setProgress(70);
		Activity e = edit(a, R.id.geiayisaojuhuatext, LaoRenPeiHuGeiAYiInfo.class);
		// In contents, haixuyao comes first, then the sex and the care level, and the care level
		// ends with a comma.
		done(a, e, R.id.nvbaomu, R.id.banzili, R.id.laorenhaixuyaocheckbox1);
		// reopened and finished unchanged, the editor gives the same choices back
		done(a, edit(a, R.id.geiayisaojuhuatext, LaoRenPeiHuGeiAYiInfo.class));
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		// subclass 75, with a seekbar at 70, gives wage_cn 4-4.5k/月. The saved address goes out as
		// district.
		assertEquals("75|只白班|4-4.5k/月|北京市朝阳区|需喂食喂药，女保姆，半自理,|{\"sex\":\"女\",\"hlfw\":\"半自理,\",\"haixuyao\":\"需喂食喂药\"}",
				String.join("|", job.getString("subclass"), job.getString("zhujia"), job.getString("wage_cn"),
						job.getString("district"), job.getString("contents"), job.getString("xyarr")));
		assertEquals("杨春花", rows(list));
	}

	@Test
	public void postsPatientCare() throws Exception {
		logIn("北京市西城区");
		BingHuanHuLiActivity a = open(R.id.binghuanpeihu, BingHuanHuLiActivity.class);
		waitFor(() -> text(a, R.id.geshu).equals("2"));
		Activity e = edit(a, R.id.geiayisaojuhuatext, BingHuanPeiHuGeiAYiInfo.class);
		done(a, e, R.id.nanbaomu, R.id.buzili);
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		// For patient care, hlfw ends with a full stop rather than a comma, and an empty haixuyao
		// still goes out as "".
		assertEquals("101|可住家|3-3.5k/月|男保姆，不自理.|{\"sex\":\"男\",\"hlfw\":\"不自理.\",\"haixuyao\":\"\"}",
				String.join("|", job.getString("subclass"), job.getString("zhujia"), job.getString("wage_cn"),
						job.getString("contents"), job.getString("xyarr")));
		assertEquals("赵建国", rows(list));
	}

	@Test
	public void booksHourlyWork() throws Exception {
		logIn("北京市东城区");
		XiaoShiGongActivity a = open(R.id.xiaoshigong, XiaoShiGongActivity.class);
		a.findViewById(R.id.xiaoshigong_lijixiadan).performClick();
		// Booking with no start time is refused at once by a toast.
		assertEquals("请选择工作开始时间", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.xiaoshigong_date).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// Confirming the wheels as they first stand gives a time that is refused. Which message
		// appears depends on whether the current hour is before 16.
		d.findViewById(R.id.queding).performClick();
		a.findViewById(R.id.xiaoshigong_lijixiadan).performClick();
		assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 16 ? "选择的时间必须在当前时间2小时后"
				: "过了16点只能预约明天的时间或致电4001234567", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.xiaoshigong_date).performClick();
		d = ShadowDialog.getLatestDialog();
		((WheelView) d.findViewById(R.id.year)).setCurrentItem(1);
		// Moving the year wheel to item 1 gives a time the booking accepts.
		d.findViewById(R.id.queding).performClick();
		// After one jiaimg tap the order carries fuwuhour 3 and amount 90.
		a.findViewById(R.id.xiaoshigong_jiaimg).performClick();
		Activity e = edit(a, R.id.xiaoshigong_remark, XiaoShiGongGeiAYiInfo.class);
		done(a, e, R.id.zhujiabaomumianjicheckbox2, R.id.zhujiabaorenkoucheckbox3);
		a.findViewById(R.id.xiaoshigong_lijixiadan).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		follow(a, XiaoShiGongDingDan.class);
		// The newest order is the last entry in Store.orders.
		JSONObject o = Store.orders.get(Store.orders.size() - 1);
		// The order's start_time must equal the text the screen shows in xiaoshigong_starttime.
		assertEquals("1|3|90|北京市东城区|70-150平，四口之家，|" + text(a, R.id.xiaoshigong_starttime), String.join("|",
				o.getString("uid"), o.getString("fuwuhour"), o.getString("amount"), o.getString("address"), o.getString("notes"),
				o.getString("start_time")));
	}

	@Test
	public void hourlyWorkDescription() throws Exception {
		XiaoShiGongActivity a = open(R.id.xiaoshigong, XiaoShiGongActivity.class);
		a.findViewById(R.id.xiaoshigong_img).performClick();
		XiaoShiGongShuoMing d = follow(a, XiaoShiGongShuoMing.class);
		String url = shadowOf((WebView) d.findViewById(R.id.wb_shuoming)).getLastLoadedUrl();
		// The description page URL starts with Constant.Ip plus hourworkinfo/?appkey=.
		assertTrue(url, url.startsWith(Constant.Ip + "hourworkinfo/?appkey="));
	}

	@Test
	public void missingFieldsAndLoginAreAskedFor() throws Exception {
		logIn("北京市海淀区");
		ChangQiXiaoShiGongActivity c = open(R.id.changqixiaoshigong, ChangQiXiaoShiGongActivity.class);
		c.findViewById(R.id.kuaizhaopin).performClick();
		// The checks run in order: the start time first, then the frequency.
		assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
		((TextView) c.findViewById(R.id.gongzuoshijian)).setText("8:00");
		c.findViewById(R.id.kuaizhaopin).performClick();
		assertEquals("请选择工作频率", ShadowToast.getTextOfLatestToast());
		logIn("");
		// With an empty saved address and a null LocaltionApp.add there is no address at all.
		LocaltionApp.add = null;
		LaoRenPeiHuActivity l = open(R.id.laorenpeihu, LaoRenPeiHuActivity.class);
		l.findViewById(R.id.kuaizhaopin).performClick();
		assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
		// Clearing the saved id logs the user out, so the next post starts RegActivity instead.
		new SharedPreferencesUtil(l).savePreferencesId("");
		BingHuanHuLiActivity b = open(R.id.binghuanpeihu, BingHuanHuLiActivity.class);
		b.findViewById(R.id.kuaizhaopin).performClick();
		assertEquals(RegActivity.class.getName(), started(b).getComponent().getClassName());
		// None of the refused attempts saved a job.
		assertTrue(Store.jobs.isEmpty());
	}

	@Test
	public void overTheLimitStopsTheRecruitmentOrPays() throws Exception {
		logIn("北京市朝阳区");
		LaoRenPeiHuActivity a = open(R.id.laorenpeihu, LaoRenPeiHuActivity.class);
		String first = job(post(a)).getString("jobid");
		// With one job already posted, kuaizhaopin shows the limit panel and hides the form rather
		// than posting.
		a.findViewById(R.id.kuaizhaopin).performClick();
		View panel = a.findViewById(R.id.scrollview), form = a.findViewById(R.id.scrollView1);
		waitFor(() -> panel.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, form.getVisibility());
		a.findViewById(R.id.zhaopintingzhitishi).performClick();
		waitFor(() -> form.getVisibility() == View.VISIBLE);
		// Stopping the first job sets its jobstate to 3 and shows a toast. The panel becomes GONE,
		// which is 8.
		assertEquals("已终止招聘|3|8", ShadowToast.getTextOfLatestToast() + "|" + Store.job(first).get("jobstate") + "|" + panel.getVisibility());
		// With the first job stopped, a second post goes through.
		post(a);
		a.findViewById(R.id.kuaizhaopin).performClick();
		waitFor(() -> panel.getVisibility() == View.VISIBLE);
		// The paid option opens QueRenZhiFu for ￥10 without creating a third job, so Store.jobs
		// still holds 2.
		a.findViewById(R.id.fufeizhaopintishi).performClick();
		QueRenZhiFu pay = follow(a, QueRenZhiFu.class);
		assertEquals("付费招聘|￥10元", text(pay, R.id.zhifu_dingdan_mingcheng) + "|" + text(pay, R.id.jine));
		assertEquals(2, Store.jobs.size());
	}

	@Test
	public void previewsHelpersAndAimsThePostingAtOne() throws Exception {
		logIn("北京市朝阳区");
		for (int i = 0; i < 4; i++) {
			// Adds four copies of resume 6, each with a new id and name, so the first preview page
			// shows 5 rows.
			Store.resumes.add(new JSONObject(Store.resume("6").toString()).put("id", "6" + i).put("fullname", "护工" + i));
		}
		LaoRenPeiHuActivity a = open(R.id.laorenpeihu, LaoRenPeiHuActivity.class);
		a.findViewById(R.id.laorenpeihuzhaopin).performClick();
		YuLanActivity yl = follow(a, YuLanActivity.class);
		ListView lv = (ListView) yl.findViewById(R.id.yulanList);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 5);
		yl.findViewById(R.id.genthuan).performClick();
		// genthuan fetches the next page, which holds a single row.
		waitFor(() -> lv.getAdapter().getCount() == 1);
		// past the last page the answer is empty: the last page's row stays
		yl.findViewById(R.id.genthuan).performClick();
		// The loading dialog closing marks the end of the empty answer.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, lv.getAdapter().getCount());
		shadowOf(lv).performItemClick(0);
		YuLanJianliLiulan r = follow(yl, YuLanJianliLiulan.class);
		waitFor(() -> text(r, R.id.yulanname).equals("赵建国"));
		r.findViewById(R.id.lijizhaopin).performClick();
		Intent again = started(r);
		// lijizhaopin restarts LaoRenPeiHuActivity with resumeid 7, the id of the helper in that
		// row.
		assertEquals("LaoRenPeiHuActivity 7", again.getComponent().getShortClassName().replace(".activity.", "") + " "
				+ again.getStringExtra("resumeid"));
		// The row's yulan_item_fabu sets the preview's result, and handBack delivers it to the
		// posting screen.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.yulan_item_fabu).performClick();
		handBack(yl, a);
		JSONObject job = job(post(a));
		// The next post is aimed at that helper: fr_id is 7, and the first candidate is marked
		// 雇主预选.
		assertEquals("7|雇主预选", job.get("fr_id") + "|" + Store.candidates(job.getString("jobid")).get(0).get("from"));
	}
}
