// Part of the back-end stand-in (stubs/server): following candidates, hiring and dismissing, favourites, chat, reviews, posting history.
package com.example.yjk.stub;

import static com.example.yjk.stub.Store.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

public class Recruit {

	public static void register() {
		BackEnd.route("quanbuayi", Recruit::quanbuayi);
		BackEnd.route("new_wodeayi", p -> mine(p, c -> c.optString("personal_look").matches("[56]"), 10));
		BackEnd.route("banglist", p -> mine(p, c -> c.optString("personal_look").matches("[56]"), 10));
		BackEnd.route("pingluns", Recruit::pingluns);
		BackEnd.route("bang_force", Recruit::bangForce);
		BackEnd.route("change_state", Recruit::changeState);
		BackEnd.route("helpyou", Recruit::helpyou);
		BackEnd.route("suggestions_to_aunt", Recruit::suggestion);
		BackEnd.route("favadd", Recruit::favadd);
		BackEnd.route("favoritelist", Recruit::favoritelist);
		BackEnd.route("videopage", Recruit::videopage);
		BackEnd.route("guzhushuo", Recruit::guzhushuo);
		BackEnd.route("message_log", Recruit::messageLog);
		BackEnd.route("pinglunlist", Recruit::pinglunlist);
		BackEnd.route("pinglundel", Recruit::pinglundel);
		BackEnd.route("ksfblist", Recruit::ksfblist);
		BackEnd.route("ksfb", Recruit::ksfb);
		BackEnd.route("ksfbdel", Recruit::ksfbdel);
	}

	/** quanbuayi userid, page, city, area, time: the candidates of the current recruitment, 10 a page. */
	static synchronized Object quanbuayi(Map<String, String> p) throws Exception {
		String uid = uid(p), city = p.getOrDefault("city", ""), area = p.getOrDefault("area", "");
		if (uid == null) {
			return no("请先登录");
		}
		long t = empty(p.get("time")) ? System.currentTimeMillis() / 1000 : num(p.get("time"), 0);
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject j : currentJobs(uid)) {
			for (JSONObject c : candidates(j.optString("jobid"))) {
				JSONObject r = resume(c.optString("resumeid"));
				if (c.optLong("time") / 1000 <= t && r.optString("city").startsWith(city.substring(0, Math.min(2, city.length())))
						&& r.optString("area").startsWith(area.substring(0, Math.min(2, area.length())))) {
					l.add(c);
				}
			}
		}
		return answer(1, "", "data", Posting.send(page(l, p, 10)), "visit_time", String.valueOf(t));
	}

	/** The user's candidates in one state (hired helpers...), newest job first. */
	static Object mine(Map<String, String> p, Predicate<JSONObject> check, int size) throws Exception {
		String uid = uid(p);
		if (uid == null) {
			return no("请先登录");
		}
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject c : candidates) {
			if (job(c.optString("jobid")).optString("uid").equals(uid) && check.test(c)) {
				l.add(0, c);
			}
		}
		return answer(1, "", "data", Posting.send(page(l, p, size)));
	}

	/** The user's job a request names, or (jobid 0 or unknown) the current one holding her, or (create) a new one for a direct hire. */
	static JSONObject jobFor(String uid, String jobid, JSONObject r, boolean create) throws Exception {
		JSONObject job = job(jobid);
		if (job != null && job.optString("uid").equals(uid)) {
			return job;
		}
		List<JSONObject> cur = currentJobs(uid);
		for (JSONObject j : cur) {
			if (candidate(j.optString("jobid"), r.optString("id")) != null) {
				return j;
			}
		}
		if (!cur.isEmpty() || !create) {
			return cur.isEmpty() ? null : cur.get(0);
		}
		String id = next();
		job = obj("jobid", id, "uid", uid, "subclass", r.optJSONArray("subclass").optString(0), "jobstate", "1", "deleted", false,
				"fabu_time", today(), "time", System.currentTimeMillis(), "from_type", "直接雇佣", "district", r.optString("city"));
		jobs.put(id, job);
		return job;
	}

	static void review(String uid, JSONObject r, JSONObject job, Map<String, String> p, String num, String cn) throws Exception {
		reviews.add(obj("plid", next(), "uid", uid, "resumeid", r.optString("id"), "jobid", job.optString("jobid"),
				"star", p.getOrDefault("star", "0"), "content", p.getOrDefault("msg", ""), "zhuangtai_num", num, "zhuangtai_cn", cn,
				"time", now()));
	}

	/** pingluns act=bang star 5: hire; star 1 no-show / 3 rejected (given up, with a review); act=jiechu: dismiss with a rating. */
	static synchronized Object pingluns(Map<String, String> p) throws Exception {
		String uid = uid(p);
		JSONObject r = resume(p.get("resumeid"));
		if (uid == null || r == null) {
			return no(uid == null ? "请先登录" : "该阿姨不存在");
		}
		String id = r.optString("id");
		boolean hire = "bang".equals(p.get("act")) && num(p.get("star"), 0) >= 5;
		JSONObject job = jobFor(uid, p.get("jobid"), r, hire), c = job == null ? null : candidate(job.optString("jobid"), id);
		if ("jiechu".equals(p.get("act"))) {
			if (c == null || !c.optString("personal_look").equals("5")) {
				return no("该阿姨未被雇佣");
			}
			c.put("personal_look", "6");
			review(uid, r, job, p, "2", "解聘");
			return answer(1, "解聘成功，感谢您的评价");
		}
		if (!"bang".equals(p.get("act"))) {
			return no("操作不正确");
		}
		if (hire) {
			for (JSONObject x : candidates(job.optString("jobid"))) {
				if (x.optString("personal_look").equals("5") && x != c) {
					return no("您已雇佣了一位阿姨，请先解聘再雇佣");
				}
			}
			addCandidate(job.optString("jobid"), id, "1", "雇主选择", "雇主指定").put("personal_look", "5").put("sent", true);
			job.put("jobstate", "4");
			return answer(1, "雇佣成功", "jobid", job.optString("jobid"));
		}
		if (c == null) {
			return no("该阿姨不在您的招聘中");
		}
		c.put("personal_look", "7");
		review(uid, r, job, p, "1", num(p.get("star"), 0) <= 1 ? "爽约" : "不录用");
		return answer(1, "提交成功");
	}

	/** bang_force userid, jobid, resumeid: hires her, dismissing the helper hired before. */
	static synchronized Object bangForce(Map<String, String> p) throws Exception {
		String uid = uid(p);
		JSONObject r = resume(p.get("resumeid"));
		if (uid == null || r == null) {
			return no(uid == null ? "请先登录" : "该阿姨不存在");
		}
		JSONObject job = jobFor(uid, p.get("jobid"), r, true);
		for (JSONObject x : candidates(job.optString("jobid"))) {
			if (x.optString("personal_look").equals("5")) {
				x.put("personal_look", "6");
			}
		}
		addCandidate(job.optString("jobid"), r.optString("id"), "1", "雇主选择", "雇主指定").put("personal_look", "5").put("sent", true);
		job.put("jobstate", "4");
		return answer(1, "雇佣成功，之前雇佣的阿姨已解聘", "jobid", job.optString("jobid"));
	}

	/** change_state resumeid, uid, jobid, state 2 viewed / 3 contacted / 4 interview booked: moves her forward in the user's list. */
	static synchronized Object changeState(Map<String, String> p) throws Exception {
		String uid = uid(p);
		JSONObject r = resume(p.get("resumeid"));
		if (uid == null || r == null) {
			return no(uid == null ? "请先登录" : "该阿姨不存在");
		}
		JSONObject job = jobFor(uid, p.get("jobid"), r, false), c = job == null ? null : candidate(job.optString("jobid"), r.optString("id"));
		int s = num(p.get("state"), 0);
		if (c == null || s < 2 || s > 4) {
			return no("您的招聘中没有这位阿姨");
		}
		if (num(c.optString("personal_look"), 1) < s) {
			c.put("personal_look", String.valueOf(s));
		}
		return answer(1, s == 4 ? "已记录预约面试" : "状态已更新");
	}

	static synchronized Object helpyou(Map<String, String> p) throws Exception {
		String uid = uid(p);
		if (uid == null) {
			return no("请先登录");
		}
		for (JSONObject q : requests) {
			if (q.optString("kind").equals("helpyou") && q.optString("uid").equals(uid)) {
				return no("您已提交过申请，请勿重复提交");
			}
		}
		requests.add(obj("kind", "helpyou", "uid", uid, "phone", p.getOrDefault("phone", ""), "time", now()));
		return answer(1, "提交成功，专家顾问将尽快与您联系");
	}

	static synchronized Object suggestion(Map<String, String> p) throws Exception {
		String uid = uid(p);
		JSONObject r = resume(p.get("resumeid"));
		String miss = uid == null ? "请先登录" : r == null ? "该阿姨不存在" : empty(p.get("content")) ? "请您填写留言内容" : null;
		if (miss != null) {
			return no(miss);
		}
		requests.add(obj("kind", "suggestions_to_aunt", "uid", uid, "resumeid", r.optString("id"), "content", p.get("content"), "time", now()));
		return answer(1, "感谢您的建议，我们会尽快转告阿姨");
	}

	/** favadd resumeid, uid, act add / del (no act: nothing changes). */
	static synchronized Object favadd(Map<String, String> p) throws Exception {
		String uid = uid(p), act = p.get("act");
		JSONObject r = resume(p.get("resumeid"));
		if (uid == null || r == null) {
			return no(uid == null ? "请先登录" : "该阿姨不存在");
		}
		List<String> fav = favourites.computeIfAbsent(uid, k -> new ArrayList<String>());
		String id = r.optString("id");
		if ("del".equals(act)) {
			return fav.remove(id) ? answer(1, "已取消收藏") : no("您没有收藏这位阿姨");
		}
		if ("add".equals(act) && !fav.contains(id)) {
			fav.add(0, id);
		}
		return answer(1, "add".equals(act) ? "收藏成功" : "");
	}

	static Object favoritelist(Map<String, String> p) throws Exception {
		String uid = uid(p);
		if (uid == null) {
			return no("请先登录");
		}
		JSONArray a = new JSONArray();
		for (String id : page(favourites.getOrDefault(uid, new ArrayList<String>()), p, 10)) {
			JSONObject r = resume(id), o = brief(r, null);
			o.put("shipin", r.optString("videourl").equals("1") ? 0 : 1).put("videourl", r.optString("videourl"))
					.put("state", hired(id) ? "已上户" : "可预约");
			a.put(o);
		}
		return answer(1, "", "data", a);
	}

	/** videopage?videoid= : the page playing a helper's video. */
	static Object videopage(Map<String, String> p) {
		for (JSONObject r : resumes) {
			if (!r.optString("videourl").equals("1") && r.optString("videourl").equals(p.get("videoid"))) {
				return "<html><head><meta charset=\"utf-8\"><title>视频简历</title></head><body><h3>" + r.optString("fullname")
						+ "的视频简历</h3><video controls width=\"100%\" poster=\"" + base() + r.optString("photo") + "\"></video><p>"
						+ r.optString("miaoshu") + "</p></body></html>";
			}
		}
		return "<html><head><meta charset=\"utf-8\"></head><body><p>视频不存在</p></body></html>";
	}

	static synchronized Object guzhushuo(Map<String, String> p) throws Exception {
		String uid = uid(p);
		JSONObject r = resume(p.get("resumeid"));
		String miss = uid == null ? "请先登录" : r == null ? "该阿姨不存在" : empty(p.get("content")) ? "请输入留言内容" : null;
		if (miss != null) {
			return no(miss);
		}
		messages.add(obj("uid", uid, "resumeid", r.optString("id"), "jobid", p.getOrDefault("jobid", ""), "a_said", p.get("content"), "time", now()));
		return answer(1, "发送成功");
	}

	/** message_log userid, resumeid: the chat with a helper, newest first; her unread messages become read. */
	static synchronized Object messageLog(Map<String, String> p) throws Exception {
		String uid = uid(p), id = p.getOrDefault("resumeid", "");
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject m : messages) {
			if (m.optString("uid").equals(uid) && m.optString("resumeid").equals(id)) {
				JSONObject o = new JSONObject(m.toString());
				o.remove("uid");
				l.add(0, o);
			}
		}
		JSONArray a = array(l);
		for (JSONObject c : candidates) {
			if (c.optString("resumeid").equals(id) && job(c.optString("jobid")).optString("uid").equals(uid) && c.optString("xinfeng").equals("1")) {
				c.put("xinfeng", "2");
			}
		}
		return a.length() == 0 ? no("暂无留言纪录") : answer(1, "", "resumeid", id, "data", a);
	}

	static Object pinglunlist(Map<String, String> p) throws Exception {
		String uid = uid(p);
		if (uid == null) {
			return no("请先登录");
		}
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject v : reviews) {
			if (v.optString("uid").equals(uid)) {
				l.add(0, v);
			}
		}
		JSONArray a = new JSONArray();
		for (JSONObject v : page(l, p, 10)) {
			JSONObject job = job(v.optString("jobid")), o = brief(resume(v.optString("resumeid")), job.optString("subclass"));
			for (String k : new String[] { "plid", "jobid", "star", "content", "zhuangtai_num", "zhuangtai_cn" }) {
				o.put(k, v.optString(k));
			}
			a.put(o.put("jobs_name", type(job.optString("subclass"))[1]).put("fabu_time", job.optString("fabu_time")));
		}
		return answer(1, "", "data", a);
	}

	static synchronized Object pinglundel(Map<String, String> p) throws Exception {
		String uid = uid(p);
		for (JSONObject v : reviews) {
			if (v.optString("plid").equals(p.get("plid")) && v.optString("uid").equals(uid)) {
				reviews.remove(v);
				return answer(1, "删除成功");
			}
		}
		return no("该评价不存在");
	}

	/** The user's job named by jobid, unless deleted. */
	static JSONObject own(Map<String, String> p) {
		JSONObject j = job(p.get("jobid"));
		String uid = uid(p);
		return j != null && uid != null && j.optString("uid").equals(uid) && !j.optBoolean("deleted") ? j : null;
	}

	/** ksfblist uid, page: the user's postings, 20 a page. */
	static Object ksfblist(Map<String, String> p) throws Exception {
		String uid = uid(p);
		if (uid == null) {
			return no("请先登录");
		}
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject j : jobs.values()) {
			if (j.optString("uid").equals(uid) && !j.optBoolean("deleted")) {
				l.add(0, j);
			}
		}
		JSONArray a = new JSONArray();
		for (JSONObject j : page(l, p, 20)) {
			String[] t = type(j.optString("subclass"));
			String s = j.optString("jobstate");
			a.put(obj("jobid", j.optString("jobid"), "jobname", "招" + (t[0].equals("51") ? "小时工" : t[1]), "fabu_time",
					j.optString("fabu_time"), "jobstate", s, "jobstate_cn", s.equals("1") ? "招聘中" : s.equals("2") ? "招聘超时"
							: s.equals("3") ? "招聘停止" : "招聘成功", "beizhu", j.optString("contents"), "xinzi", j.optString("wage_cn"),
					"icon", Integer.parseInt(t[2]), "from_type", j.optString("from_type")));
		}
		return answer(1, "", "data", a);
	}

	/** ksfb uid, jobid: what was posted, to post it again. */
	static Object ksfb(Map<String, String> p) throws Exception {
		JSONObject j = own(p);
		if (j == null) {
			return no("该招聘不存在");
		}
		return answer(1, "", "data", obj("district_cn", j.optString("district"), "yuchanqi", j.optString("yuchanqi"), "contents",
				j.optString("contents"), "zhujia", j.optString("zhujia"), "babybrithday", j.optString("babybd"), "start_time",
				j.optString("start_time"), "work_hour", j.optString("work_hour").replace("小时", ""), "frequency",
				j.optString("frequency"), "wage_cn", j.optString("wage_cn")));
	}

	static synchronized Object ksfbdel(Map<String, String> p) throws Exception {
		JSONObject j = own(p);
		if (j == null) {
			return no("该招聘不存在");
		}
		j.put("deleted", true);
		return answer(1, "删除成功");
	}
}
