/*
 * Checks that choices made in the requirement editors of the home tiles' posting screens come back
 * to the posting screen's summary field. They must then go out with the job, both as the contents
 * text and as the xyarr JSON. The helpers come through static imports from the two posting test
 * classes: logIn, open, edit, done, post, job, rows, pickDate, home, tile and week. setUp resets
 * the server and the requirements kept from earlier forms before each test. A typical run logs in,
 * opens a tile's screen, edits, finishes with done, posts, then reads the saved job and the names
 * the match list shows.
 */
package com.example.yjk.activity;

import static com.example.yjk.activity.PostCarerHourlyTest.*;
import static com.example.yjk.activity.PostNurseNannyTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.buzhujiabaomufragment.BuZhuJiaBaoMuGeiAYiInfo;
import com.example.yjk.changqixiaoshitongfragment.ChangQiXiaoShiGongGeiAYiInfo;
import com.example.yjk.laorenpeihufragement.LaoRenPeiHuGeiAYiInfo;
import com.example.yjk.tabhost.ShouYeActivity;
import com.example.yjk.yuersaofragment.YuErSaoGeiAYiInfo;
import com.example.yjk.yuesaofragment.YueSaoGeiAYiInfo;
import com.example.yjk.zhujiabaomufragment.ZhuJiaBaoMuGeiAYiInfo;
import com.iflytek.cloud.SpeechRecognizer;

/** The requirement editors: choices and free text come back to the posting screen and go out with the job. */
public class NurseNannyRequirementTest extends AppTest {

	@Before
	public void setUp() throws Exception {
		resetServer();
		clearRequirements();
	}

	/**
	 * Taps each id in order. An id missing from the layout makes findViewById return null, and
	 * performClick then throws.
	 */
	static void click(Activity e, int... ids) {
		for (int id : ids) {
			e.findViewById(id).performClick();
		}
	}

	static void dictate(Activity e, String words) {
		// The words are queued as the recognizer's next result before yuyin is tapped.
		SpeechRecognizer.queueResult(words);
		click(e, R.id.yuyin);
		// Idling the main looper delivers the queued result, so the editor's field holds the words
		// before the test goes on.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void maternityNurseRequirementsGoWithTheJob() throws Exception {
		logIn("北京市朝阳区");
		YueSaoActivity a = open(R.id.yuesao, YueSaoActivity.class);
		pickDate(a, R.id.yuchanqiedittext);
		YueSaoGeiAYiInfo e = edit(a, R.id.geiayisaojuhuatext, YueSaoGeiAYiInfo.class);
		// the back key asks first: 取消 stays in the editor
		e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The down and up events together make one full back-key press.
		e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// quxiao closes the prompt and the editor stays open.
		ShadowDialog.getLatestDialog().findViewById(R.id.quxiao).performClick();
		assertFalse(e.isFinishing());
		click(e, R.id.xuyao, R.id.checkbox1, R.id.checkbox2);
		dictate(e, "会做月子餐");
		done(a, e);
		String text = text(a, R.id.geiayisaojuhuatext);
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		assertEquals(text, job.get("contents"));
		// The summary joins the choices with Chinese commas and puts the dictated words last.
		assertEquals("会煲汤，会通乳，需要证书，会做月子餐", text);
		// xyarr keeps the certificate choice under zhengshu, and under haixuyao it joins the two
		// skills with no separator, in the reverse of the summary's order.
		assertEquals("{\"zhengshu\":\"需要\",\"haixuyao\":\"会通乳会煲汤\"}", job.get("xyarr"));
		// rows() joins the listed names with a space, so two matched helpers give one string.
		assertEquals("王秀英 李桂兰", rows(list));
	}

	@Test
	public void childcareRequirementsGoWithTheJob() throws Exception {
		logIn("北京市海淀区");
		YuErSaoActivity a = open(R.id.yuersao, YuErSaoActivity.class);
		pickDate(a, R.id.chushengriqiedittext);
		YuErSaoGeiAYiInfo e = edit(a, R.id.geiayisaojuhuatext, YuErSaoGeiAYiInfo.class);
		click(e, R.id.nianling1, R.id.yuersaohujicheckbox8, R.id.yuersaohaixuyaocheckbox2, R.id.zhujia, R.id.yige);
		((EditText) e.findViewById(R.id.yuersaoshurukuang)).append("周末休息");
		// Text typed into the editor's own field ends up last in the summary.
		done(a, e);
		String text = text(a, R.id.geiayisaojuhuatext);
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		assertEquals(text, job.get("contents"));
		assertEquals("会早教，安徽优先，35岁以内，住家，一个宝宝，周末休息", text);
		// Hometown values end with a comma. zhujia goes out both inside xyarr and as a job field
		// of its own, and the two are joined into one string here.
		assertEquals("{\"age_cn\":\"35岁以内\",\"hometown\":\"安徽,\",\"haixuyao\":\"会早教\",\"zhujia\":\"住家\",\"babynum\":\"1\"}住家",
				job.get("xyarr") + "" + job.get("zhujia"));
		assertEquals("张红梅", rows(list));
	}

	@Test
	public void liveInNannyRequirementsGoWithTheJob() throws Exception {
		logIn("北京市西城区");
		ZhuJiaBaoMuActivity a = open(R.id.zhujiabaomu, ZhuJiaBaoMuActivity.class);
		ZhuJiaBaoMuGeiAYiInfo e = edit(a, R.id.geiayisaojuhuatext, ZhuJiaBaoMuGeiAYiInfo.class);
		click(e, R.id.nianling3, R.id.zhujiabaomuhujicheckbox9, R.id.zhujiabaomuqitacheckbox3, R.id.zhujiabaomumianjicheckbox2,
				R.id.zhujiabaorenkoucheckbox2);
		dictate(e, "要会做面食");
		done(a, e);
		String text = text(a, R.id.geiayisaojuhuatext);
		// Reopened, the editor shows the choices again; leaving it without 完成 changes nothing
		ZhuJiaBaoMuGeiAYiInfo again = edit(a, R.id.geiayisaojuhuatext, ZhuJiaBaoMuGeiAYiInfo.class);
		assertTrue(((RadioButton) again.findViewById(R.id.nianling3)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.zhujiabaomuhujicheckbox9)).isChecked());
		// Changing the age and then leaving through fanhuiimg raises a prompt, and queren confirms
		// leaving.
		click(again, R.id.nianling1, R.id.fanhuiimg);
		ShadowDialog.getLatestDialog().findViewById(R.id.queren).performClick();
		// The result handed back must leave the summary as it was before this visit.
		handBack(again, a);
		assertTrue(again.isFinishing());
		assertEquals(text, text(a, R.id.geiayisaojuhuatext));
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		assertEquals(text, job.get("contents"));
		assertEquals("做饭好吃，山东优先，48岁以上，70-150平，三口之家，要会做面食", text);
		// Each category gets its own xyarr key: age_cn, hometown, haixuyao, roomsize and familyms.
		assertEquals("{\"age_cn\":\"48岁以上\",\"hometown\":\"山东,\",\"haixuyao\":\"做饭好吃\",\"roomsize\":\"70-150平\",\"familyms\":\"三口之家\"}",
				job.get("xyarr"));
		assertEquals("刘淑珍", rows(list));
	}

	/**
	 * Leaving a posting screen clears its requirements: the next visit sends none of them. Each row: tile, screen, editor,
	 * the field that opens it, then the editor's taps (an age, where the editor has one, and a 还需要 option).
	 */
	@Test
	public void leavingAScreenDropsItsRequirements() throws Exception {
		logIn("北京市朝阳区");
		// Entries from index 4 on are taps, so the elder-care row has one tap and no age. The
		// long-term hourly row opens its editor through its own field id.
		Object[][] screens = {
				{ R.id.yuersao, YuErSaoActivity.class, YuErSaoGeiAYiInfo.class, R.id.geiayisaojuhuatext,
						R.id.nianling2, R.id.yuersaohaixuyaocheckbox2 },
				{ R.id.zhujiabaomu, ZhuJiaBaoMuActivity.class, ZhuJiaBaoMuGeiAYiInfo.class, R.id.geiayisaojuhuatext,
						R.id.nianling2, R.id.zhujiabaomuqitacheckbox3 },
				{ R.id.buzhujiabaomu, BuZhuJiaBaoMuActivity.class, BuZhuJiaBaoMuGeiAYiInfo.class, R.id.geiayisaojuhuatext,
						R.id.nianling2, R.id.zhujiabaomuqitacheckbox2 },
				{ R.id.laorenpeihu, LaoRenPeiHuActivity.class, LaoRenPeiHuGeiAYiInfo.class, R.id.geiayisaojuhuatext,
						R.id.laorenhaixuyaocheckbox1 },
				{ R.id.changqixiaoshigong, ChangQiXiaoShiGongActivity.class, ChangQiXiaoShiGongGeiAYiInfo.class, R.id.geiayishaojuhuatext,
						R.id.nianling2, R.id.zhujiabaomuqitacheckbox3 } };
		// One home screen serves every row, and each tile tap starts a new posting screen.
		ShouYeActivity home = home();
		for (Object[] s : screens) {
			// The server is reset for every row: after one posted job, the next kuaizhaopin tap
			// shows the limit panel instead of posting, as overTheLimitStopsTheRecruitmentOrPays
			// shows.
			resetServer();
			Activity a = tile(home, (Integer) s[0], (Class<? extends Activity>) s[1]);
			Activity e = edit(a, (Integer) s[3], (Class<? extends Activity>) s[2]);
			for (int i = 4; i < s.length; i++) {
				click(e, (Integer) s[i]);
			}
			done(a, e);
			// Leaving the posting screen through fanhuiimg is what must clear its requirements.
			click(a, R.id.fanhuiimg);
			a = tile(home, (Integer) s[0], (Class<? extends Activity>) s[1]);
			// Before posting, the reopened childcare screen gets a date, and the long-term hourly
			// screen gets a start time and one weekday.
			if (a instanceof YuErSaoActivity) {
				pickDate(a, R.id.chushengriqiedittext);
			}
			if (a instanceof ChangQiXiaoShiGongActivity) {
				click(a, R.id.gongzuoshijian);
				((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				week(a, R.id.zhouyi);
			}
			JSONObject xyarr = new JSONObject(job(post(a)).getString("xyarr"));
			// optString gives "" for a missing key, so this passes only when both age_cn and
			// haixuyao are absent or empty. The message names the screen and the xyarr that was
			// sent.
			assertEquals(s[1] + " " + xyarr, "", xyarr.optString("age_cn") + xyarr.optString("haixuyao"));
		}
	}

	@Test
	public void dayNannyRequirementsGoWithTheJob() throws Exception {
		logIn("北京市东城区");
		BuZhuJiaBaoMuActivity a = open(R.id.buzhujiabaomu, BuZhuJiaBaoMuActivity.class);
		BuZhuJiaBaoMuGeiAYiInfo e = edit(a, R.id.geiayisaojuhuatext, BuZhuJiaBaoMuGeiAYiInfo.class);
		click(e, R.id.nianling2, R.id.zhujiabaomuhujicheckbox13, R.id.zhujiabaomuhujicheckbox4, R.id.zhujiabaomuqitacheckbox2,
				R.id.zhujiabaomumianjicheckbox1, R.id.zhujiabaorenkoucheckbox3);
		((EditText) e.findViewById(R.id.shurukuang)).append("会做川菜");
		done(a, e);
		String text = text(a, R.id.geiayisaojuhuatext);
		// Reopened, the editor ticks both hometowns again (江浙 too); leaving it without 完成 changes nothing
		BuZhuJiaBaoMuGeiAYiInfo again = edit(a, R.id.geiayisaojuhuatext, BuZhuJiaBaoMuGeiAYiInfo.class);
		assertTrue(((CheckBox) again.findViewById(R.id.zhujiabaomuhujicheckbox4)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.zhujiabaomuhujicheckbox13)).isChecked());
		// Leaving without changes still raises the prompt, which queren confirms.
		click(again, R.id.fanhuiimg);
		ShadowDialog.getLatestDialog().findViewById(R.id.queren).performClick();
		handBack(again, a);
		assertEquals(text, text(a, R.id.geiayisaojuhuatext));
		Zhaopinliebiao list = post(a);
		JSONObject job = job(list);
		assertEquals(text, job.get("contents"));
		// Two hometown boxes give two 优先 entries in the summary.
		assertEquals("会煲汤，江浙优先，湖北优先，35-48岁，70平以下，四口之家，会做川菜", text);
		// In xyarr the same two hometowns appear in the other order, each with a trailing comma.
		assertEquals("{\"age_cn\":\"35-48岁\",\"hometown\":\"湖北,江浙,\",\"haixuyao\":\"会煲汤\",\"roomsize\":\"70平以下\",\"familyms\":\"四口之家\"}",
				job.get("xyarr"));
		assertEquals("陈玉兰", rows(list));
	}
}
