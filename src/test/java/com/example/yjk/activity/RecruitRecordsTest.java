/*
 * Exercises the employer's record screens against the stub server. These are the hired list with
 * its contract page and dismissal, the dismiss-and-rate list reached from a résumé, favourites,
 * chat with an applicant, the review history and the posting history. setUp posts one job through
 * FollowCandidatesTest and keeps its id. Tests then put further state on the server by HTTP paths
 * through server(...) before opening a screen with tile or opened. Assertions join several view
 * states into one pipe-separated string and also read Store's collections, so each check covers
 * both the screen and what the server kept.
 */
package com.example.yjk.activity;

import static com.example.yjk.activity.FollowCandidatesTest.confirm;
import static com.example.yjk.activity.FollowCandidatesTest.opened;
import static com.example.yjk.activity.FollowCandidatesTest.row;
import static com.example.yjk.activity.FollowCandidatesTest.rows;
import static com.example.yjk.activity.FollowCandidatesTest.server;
import static com.example.yjk.activity.FollowCandidatesTest.shown;
import static com.example.yjk.activity.FollowCandidatesTest.text;
import static com.example.yjk.activity.FollowCandidatesTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.database.DataSetObserver;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.stub.Store;

/** Hired helpers, favourites, chat, reviews and the posting history, from the records tab. */
public class RecruitRecordsTest extends AppTest {

	/**
	 * Id of the job posted in setUp. The query strings of hire and the other server calls carry
	 * it.
	 */
	String jobid;

	@Before
	public void setUp() throws Exception {
		resetServer();
		FollowCandidatesTest.postJob();
		// Read after postJob, so it holds the id of the job that call just posted.
		jobid = FollowCandidatesTest.jobid;
	}

	/** 王秀英 hired over HTTP, her e-contract started from the list. */
	void hire() throws Exception {
		// Rates résumé 1 with act=bang and star 5 on this job, then starts its contract with
		// create_contract_step1.
		server("pingluns?uid=1&act=bang&star=5&resumeid=1&jobid=" + jobid);
		server("create_contract_step1?uid=1&phone=13800138000&resumeid=1&jobid=" + jobid);
	}

	@Test
	public void hiredHelperShowsHerContractAndIsDismissedWithARating() throws Exception {
		hire();
		Zhaopinbangding b = tile(R.id.zhaopinbangding, Zhaopinbangding.class);
		ListView lv = b.findViewById(R.id.zhaopinbangdinglistview);
		// The hired list fills after it opens, so the test waits for exactly one row.
		waitFor(() -> rows(lv).getCount() == 1);
		View r = row(lv, 0);
		// A hired row shows the contract and dismiss buttons and hides the hire button.
		assertEquals("王秀英|true|true|false", text(r, R.id.yulanname) + "|" + shown(r, R.id.quanbuayi_qianyuejilu) + "|"
				+ shown(r, R.id.jieguta) + "|" + shown(r, R.id.guyongta));
		r.findViewById(R.id.quanbuayi_qianyuejilu).performClick();
		QianYueJiLuAcitvity contract = follow(b, QianYueJiLuAcitvity.class);
		String url = shadowOf((WebView) contract.findViewById(R.id.wb)).getLastLoadedUrl();
		// The web view loads exactly the contract_url that the stub stored for this candidate.
		assertEquals(Store.candidate(jobid, "1").getString("contract_url"), url);
		// Stripping the Constant.Ip prefix turns the loaded URL into the path server() takes, and
		// the contract text names the helper as party B.
		assertTrue(server(url.substring(Constant.Ip.length())).contains("乙方（阿姨）：王秀英"));

		r.findViewById(R.id.jieguta).performClick();
		// Dismissing opens the guyongjiechu panel inside the hired screen, not a new activity.
		assertTrue(shown(b.getWindow().getDecorView(), R.id.guyongjiechu));
		b.findViewById(R.id.youdaitigaoimg).performClick();
		// This image sets the rating to 3; delta 0 demands the exact value.
		assertEquals(3f, ((RatingBar) b.findViewById(R.id.yuesao_rating)).getRating(), 0);
		((TextView) b.findViewById(R.id.guyongjiepintext)).setText("做饭不合口味");
		b.findViewById(R.id.jiepinpingjiaqueding).performClick();
		waitFor(() -> "解雇成功".equals(ShadowToast.getTextOfLatestToast()));
		r = row(lv, 0);
		// After dismissal the row shows the hire button again instead of dismiss, and the stub's
		// personal_look for the candidate is 6.
		assertEquals("true|false|6", shown(r, R.id.guyongta) + "|" + shown(r, R.id.jieguta) + "|" + Store.candidate(jobid, "1").get("personal_look"));
		Pinjialishi reviews = tile(R.id.pingjialishi, Pinjialishi.class);
		ListView rl = reviews.findViewById(R.id.pingjialishilistview);
		waitFor(() -> rows(rl).getCount() == 1);
		// The review history shows the typed comment with state '解聘' and the 3.0 star set by the
		// image.
		assertEquals("做饭不合口味|解聘|3.0", text(row(rl, 0), R.id.pinglun) + "|" + text(row(rl, 0), R.id.state) + "|" + Store.reviews.get(0).get("star"));
	}

	/** 王秀英 hired, her résumé opened from the hired list, and its dismiss-and-rate list with her row. */
	JiePinPingJiaActivity dismissList() throws Exception {
		// Returns only after the dismiss-and-rate list holds its single hired row; the adapter is
		// checked for null first because it is set after the screen opens.
		hire();
		Zhaopinbangding b = tile(R.id.zhaopinbangding, Zhaopinbangding.class);
		ListView lv = b.findViewById(R.id.zhaopinbangdinglistview);
		waitFor(() -> rows(lv).getCount() == 1);
		// Position 1 of the hired list opens the hired helper's résumé.
		lv.performItemClick(null, 1, 0);
		AYiJanLiActivity a = follow(b, AYiJanLiActivity.class);
		a.findViewById(R.id.ayijianli_jiepin).performClick();
		JiePinPingJiaActivity j = follow(a, JiePinPingJiaActivity.class);
		ListView jl = j.findViewById(R.id.jiepinpingjialistview);
		waitFor(() -> jl.getAdapter() != null && jl.getAdapter().getCount() == 1);
		return j;
	}

	@Test
	public void theResumeLeadsToTheDismissAndRateList() throws Exception {
		JiePinPingJiaActivity j = dismissList();
		ListView jl = j.findViewById(R.id.jiepinpingjialistview);
		View r = row(jl, 0);
		// Before dismissal the button reads '雇佣解除' and is enabled.
		assertEquals("王秀英|雇佣解除|true", text(r, R.id.name) + "|" + text(r, R.id.guyongjiechu) + "|" + r.findViewById(R.id.guyongjiechu).isEnabled());
		r.findViewById(R.id.guyongjiechu).performClick();
		// This image gives 5 stars, which the stored review shows below.
		j.findViewById(R.id.feichangmanyiimg).performClick();
		j.findViewById(R.id.zhaopinbangdingbangding).performClick();
		// The toast and the redrawn row are awaited together, since the row text changes only
		// after the reply.
		waitFor(() -> "解雇成功".equals(ShadowToast.getTextOfLatestToast()) && jl.getAdapter().getCount() == 1
				&& text(row(jl, 0), R.id.guyongjiechu).equals("已解雇"));
		// A dismissed row keeps its place in the list, but its button is disabled.
		assertEquals("false|5.0", row(jl, 0).findViewById(R.id.guyongjiechu).isEnabled() + "|" + Store.reviews.get(0).get("star"));
	}

	@Test
	public void aDismissalRefusedByTheServerLeavesTheRowsUsable() throws Exception {
		JiePinPingJiaActivity j = dismissList();
		ListView jl = j.findViewById(R.id.jiepinpingjialistview);
		// meanwhile she was dismissed from another device
		server("pingluns?uid=1&act=jiechu&resumeid=1&jobid=" + jobid);
		View r = row(jl, 0);
		r.findViewById(R.id.guyongjiechu).performClick();
		j.findViewById(R.id.zhaopinbangdingbangding).performClick();
		waitFor(() -> "该阿姨未被雇佣".equals(ShadowToast.getTextOfLatestToast()));
		// The button is clicked again after the refusal to check that it still responds.
		r.findViewById(R.id.guyongjiechu).performClick();
		// The row stays, the content panel is hidden and the confirm button still shows.
		assertEquals("1|false|true", jl.getAdapter().getCount() + "|" + shown(j.getWindow().getDecorView(), R.id.content) + "|"
				+ j.findViewById(R.id.zhaopinbangdingbangding).isShown());
	}

	@Test
	public void favouritesOpenCallPlayAndDelete() throws Exception {
		// Two favourites are added by résumé id; the list below shows résumé 1's row first.
		server("favadd?uid=1&act=add&resumeid=3");
		server("favadd?uid=1&act=add&resumeid=1");
		// Built through a controller so that fc can pause and resume the list around the detail
		// screen.
		ActivityController<Shoucangtongxun> fc = Robolectric.buildActivity(Shoucangtongxun.class, opened(R.id.shoucang, Shoucangtongxun.class)).setup();
		Shoucangtongxun f = fc.get();
		ListView lv = f.findViewById(R.id.pingjialishilistview);
		waitFor(() -> lv.getAdapter() != null && rows(lv).getCount() == 2);
		View r = row(lv, 0);
		assertEquals("王秀英|张红梅", text(r, R.id.name) + "|" + text(row(lv, 1), R.id.name));
		r.findViewById(R.id.shoucang_dianhua).performClick();
		// Both call buttons ask for confirmation before the dial intent starts.
		confirm();
		assertEquals("tel:13900000001", started(f).getData().toString());
		f.findViewById(R.id.call).performClick();
		confirm();
		// The page's own call button dials the service line, not a helper.
		assertEquals("tel:4000-000-000", started(f).getData().toString());
		r.findViewById(R.id.shoucang_shipin).performClick();
		// The video button hands the helper's video URL on as the videourl extra.
		assertEquals("v1", follow(f, ShiPinBoFangActivity.class).getIntent().getStringExtra("videourl"));

		// her page shows the star; taking it off and leaving takes her off the list
		lv.performItemClick(null, 1, 0);
		// The list is paused while the detail page is open and resumed after it closes, and resume
		// reloads it.
		fc.pause();
		ShouCangInfoActivity info = follow(f, ShouCangInfoActivity.class);
		waitFor(() -> text(info.getWindow().getDecorView(), R.id.yulanname).equals("王秀英"));
		info.findViewById(R.id.shoucang).performClick();
		assertEquals("已取消", ShadowToast.getTextOfLatestToast());
		info.findViewById(R.id.fanhuiimg).performClick();
		// Leaving the page takes effect on the server; the test waits until the stub holds one
		// favourite.
		waitFor(() -> Store.favourites.get("1").size() == 1);
		fc.resume();
		waitFor(() -> rows(lv).getCount() == 1 && text(row(lv, 0), R.id.name).equals("张红梅"));

		row(lv, 0).findViewById(R.id.shoucang_delete).performClick();
		assertEquals("确认删除？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.queren).performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// Adding the row count to the stored count checks that both are zero in one assertion.
		assertEquals(0, rows(lv).getCount() + Store.favourites.get("1").size());
		fc.pause().resume();
		// After a pause and resume, the empty list shows the quedingxiadan view.
		waitFor(() -> shown(f.getWindow().getDecorView(), R.id.quedingxiadan));
	}

	@Test
	public void chatWithACandidateWhoWroteFirst() throws Exception {
		// Résumé 1 applies with a message, so the candidate list gets a second row whose mail icon
		// is unread.
		Store.apply(jobid, "1", "您好，我下周都有空");
		Zhengzaizhaopin z = tile(R.id.zhengzaizhaopin, Zhengzaizhaopin.class);
		ListView lv = z.findViewById(R.id.jianlilist);
		waitFor(() -> rows(lv).getCount() == 2);
		View mail = row(lv, 0).findViewById(R.id.xinjian);
		// The icon is identified by the drawable resource it was created from.
		assertEquals(R.drawable.xinjianweichakan, shadowOf(((android.widget.ImageView) mail).getDrawable()).getCreatedFromResId());
		mail.performClick();
		LiaoTianJiLuAcitvity chat = follow(z, LiaoTianJiLuAcitvity.class);
		ListView cl = chat.findViewById(R.id.listview);
		waitFor(() -> cl.getAdapter() != null && cl.getAdapter().getCount() == 1);
		assertEquals("您好，我下周都有空", text(row(cl, 0), R.id.baomutext));
		chat.findViewById(R.id.fasong).performClick();
		// An empty field is refused with a toast, before anything is sent.
		assertEquals("您还没有输入留言", ShadowToast.getTextOfLatestToast());
		((TextView) chat.findViewById(R.id.shurukuang)).setText("周二上午来面试吧");
		chat.findViewById(R.id.fasong).performClick();
		waitFor(() -> cl.getAdapter().getCount() == 2);
		// The sent line appears on the employer side with the time '刚刚', and the stub now holds
		// two messages.
		assertEquals("周二上午来面试吧|刚刚|2", text(row(cl, 1), R.id.guzhutext) + "|" + text(row(cl, 1), R.id.time) + "|" + Store.messages.size());
		// a message the server refuses (her résumé is unknown to it) stays in the field
		LiaoTianJiLuAcitvity.resumeid = "999";
		((TextView) chat.findViewById(R.id.shurukuang)).setText("周三也可以");
		// Counts the adapter's change notices, so the test can wait for the redraw that follows
		// the refused send.
		int[] redrawn = { 0 };
		rows(cl).registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				redrawn[0]++;
			}
		});
		chat.findViewById(R.id.fasong).performClick();
		// Waiting for both the toast and a redraw makes sure the failure path has finished before
		// the field is read.
		waitFor(() -> "该阿姨不存在".equals(ShadowToast.getTextOfLatestToast()) && redrawn[0] > 0);
		// The text stays in the field, and neither the shown list nor the stored messages grew.
		assertEquals("周三也可以|2|2", text(chat.getWindow().getDecorView(), R.id.shurukuang) + "|" + cl.getAdapter().getCount() + "|" + Store.messages.size());
		chat.findViewById(R.id.zhaopin_back).performClick();
		// Once back on the candidate list, the same row's mail icon shows as read.
		handBack(chat, z);
		mail = row(lv, 0).findViewById(R.id.xinjian);
		assertEquals(R.drawable.xinjianyichakan, shadowOf(((android.widget.ImageView) mail).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aReviewIsDeletedFromTheHistory() throws Exception {
		// Seeds the history with a star-3 review of résumé 2; the message is URL-encoded as UTF-8
		// so it fits in the query string.
		server("pingluns?uid=1&act=bang&star=3&resumeid=2&msg=" + URLEncoder.encode("经验不足", "UTF-8") + "&jobid=" + jobid);
		Pinjialishi p = tile(R.id.pingjialishi, Pinjialishi.class);
		ListView lv = p.findViewById(R.id.pingjialishilistview);
		waitFor(() -> rows(lv).getCount() == 1);
		assertEquals("李桂兰|经验不足|不录用", text(row(lv, 0), R.id.name) + "|" + text(row(lv, 0), R.id.pinglun) + "|" + text(row(lv, 0), R.id.state));
		row(lv, 0).findViewById(R.id.delete).performClick();
		// Delete opens the shanchupingjia confirm panel on the same screen.
		assertTrue(shown(p.getWindow().getDecorView(), R.id.shanchupingjia));
		p.findViewById(R.id.shanchuqueding).performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The sum of zero shows that both the row and the stored review are gone.
		assertEquals(0, rows(lv).getCount() + Store.reviews.size());
		waitFor(() -> shown(p.getWindow().getDecorView(), R.id.quedingxiadan));
	}

	@Test
	public void aPastPostingIsRepostedPrefilledStoppedAndDeleted() throws Exception {
		// the service address the posting screens keep (they show it over the posting's own)
		new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).savePreferencesDizhi("北京市朝阳区");
		// The job posted in setUp is the only row in the history.
		ZhaoPinLiShi h = tile(R.id.chongxinfabuview, ZhaoPinLiShi.class);
		ListView lv = h.findViewById(R.id.zhaopinlishi_listview);
		waitFor(() -> rows(lv).getCount() == 1);
		View r = row(lv, 0);
		// While the posted job still recruits, its state reads '招聘中'.
		assertEquals("招月嫂|招聘中|8-10k/月|会做饭", text(r, R.id.zhaopinlishi_tv_title) + "|" + text(r, R.id.zhaopinlishi_tv_state) + "|"
				+ text(r, R.id.zhaopinlishi_tv_money) + "|" + text(r, R.id.zhaopinlishi_tv_content));
		r.findViewById(R.id.zhaopinlishi_bt_fabu).performClick();
		// Re-posting starts the nurse screen after the click, so the test waits for that start
		// first.
		waitFor(() -> shadowOf(h).peekNextStartedActivity() != null);
		YueSaoActivity y = follow(h, YueSaoActivity.class);
		// The nurse screen opens prefilled with the posting's due date, wage and note.
		assertEquals("2025-06-01|8-10k/月|会做饭", text(y.getWindow().getDecorView(), R.id.yuchanqiedittext) + "|" + text(y.getWindow().getDecorView(), R.id.jiagetext) + "|"
				+ text(y.getWindow().getDecorView(), R.id.geiayisaojuhuatext));
		// posting it while the job still recruits offers to stop that one
		y.findViewById(R.id.kuaizhaopin).performClick();
		// Because the job still recruits, posting shows the stop-recruiting prompt in scrollview
		// instead of a new job.
		waitFor(() -> shown(y.getWindow().getDecorView(), R.id.scrollview));
		y.findViewById(R.id.zhaopintingzhitishi).performClick();
		waitFor(() -> "已终止招聘".equals(ShadowToast.getTextOfLatestToast()));
		Zhengzaizhaopin z = tile(R.id.zhengzaizhaopin, Zhengzaizhaopin.class);
		waitFor(() -> shown(z.getWindow().getDecorView(), R.id.quedingxiadan));
		// After the stop, the recruiting tab shows its empty view and no candidates.
		assertEquals(0, rows((ListView) z.findViewById(R.id.jianlilist)).getCount());
		// onRefresh is called directly to reload the history, which then shows '招聘停止'.
		h.onRefresh();
		waitFor(() -> rows(lv).getCount() == 1 && text(row(lv, 0), R.id.zhaopinlishi_tv_state).equals("招聘停止"));

		row(lv, 0).findViewById(R.id.zhaopinlishi_bt_delete).performClick();
		// The queren button of the delete dialog confirms the delete.
		ShadowDialog.getLatestDialog().findViewById(R.id.queren).performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		h.onRefresh();
		// After the reload, the history shows its zanwushuju empty view.
		waitFor(() -> shown(h.getWindow().getDecorView(), R.id.zanwushuju));
		assertEquals(0, rows(lv).getCount());
	}
}
