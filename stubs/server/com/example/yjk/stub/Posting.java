// Part of the back-end stand-in (stubs/server): posting a job and matching helpers to it, previews, résumés, hourly orders.
package com.example.yjk.stub;

import static com.example.yjk.stub.Store.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Posting {

	public static void register() {
		BackEnd.route("getqiandao", p -> obj("type", 1, "num", available(p.get("subclass")).size()));
		BackEnd.route("jobfabu", Posting::jobfabu);
		BackEnd.route("jobstop", Posting::jobstop);
		BackEnd.route("yllist", Posting::yllist);
		BackEnd.route("resumeinfo", Posting::resumeinfo);
		BackEnd.route("autoyingpin", Posting::autoyingpin);
		BackEnd.route("orderhour", Posting::orderhour);
		BackEnd.route("hourworkinfo/", p -> "<html><head><meta charset=\"utf-8\"><title>小时工</title></head><body><h2>小时工服务说明</h2>"
				+ "<p>北京、上海可约，30元/小时，2小时起做，最长8小时。</p><p>请至少提前2小时预约；下午4点以后只能预约次日的服务。</p></body></html>");
		BackEnd.route("jqqdsave", p -> {
			if (empty(p.get("content")) && empty(p.get("xuanze"))) {
				return no("请选择或填写您需要的服务");
			}
			requests.add(obj("kind", "jqqdsave", "content", p.getOrDefault("content", ""), "xuanze", p.getOrDefault("xuanze", ""), "time", now()));
			return answer(1, "提交成功，服务开通后我们会通知您");
		});
	}

	/** Helpers offering a service who are not hired now, best rated first. */
	static List<JSONObject> available(String subclass) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject r : resumes) {
			if (offers(r, subclass) && !hired(r.optString("id"))) {
				l.add(r);
			}
		}
		l.sort((a, b) -> b.optInt("star") - a.optInt("star"));
		return l;
	}

	/** "匹配度N%" of a helper for a job, or null when she doesn't fit its service, city, age or sex. */
	static String match(JSONObject job, JSONObject r) throws Exception {
		JSONObject xy = new JSONObject(job.optString("xyarr", "{}").isEmpty() ? "{}" : job.optString("xyarr", "{}"));
		String city = r.optString("city").substring(0, 2), age = xy.optString("age_cn"), sex = xy.optString("sex");
		int a = r.optInt("age");
		if (!offers(r, job.optString("subclass")) || !job.optString("district").contains(city)
				|| !age.isEmpty() && !(age.contains("35岁以内") && a <= 35 || age.contains("35-48岁") && a >= 35 && a <= 48
						|| age.contains("48岁以上") && a >= 48)
				|| sex.matches("[男女]") && !sex.equals(r.optString("sex"))) {
			return null;
		}
		String has = r.optString("techang") + r.optString("certificate_cn") + r.optJSONArray("biaoqian") + r.optJSONArray("jineng");
		int asks = 0, hits = 0;
		for (String t : xy.optString("hometown").replace("江浙", "江苏浙江").replace("东北三省", "辽宁吉林黑龙江").split(",")) {
			if (!t.isEmpty()) {
				asks = 1;
				hits += t.contains(r.optString("shengfen")) ? 1 : 0;
			}
		}
		hits = Math.min(hits, 1);
		for (String k : new String[] { "haixuyao", "zhengshu", "hlfw" }) {
			for (String t : xy.optString(k).replaceAll("^[a-z]+:|^不需要$", "").split("[,，、.。\\s]+|(?=会|做饭|可|带|需)")) {
				if (!t.isEmpty()) {
					asks++;
					hits += has.contains(t) || t.contains(r.optString("certificate_cn")) || t.equals("需要") && r.has("certificate_cn") ? 1 : 0;
				}
			}
		}
		return "匹配度" + (asks == 0 ? 100 : 60 + 40 * hits / asks) + "%";
	}

	/** One candidate as the helper lists read her. */
	static JSONObject row(JSONObject c) throws Exception {
		JSONObject job = job(c.optString("jobid"));
		JSONObject o = brief(resume(c.optString("resumeid")), job.optString("subclass"));
		boolean bound = false;
		for (JSONObject x : candidates(c.optString("jobid"))) {
			bound |= x.optString("personal_look").equals("5");
		}
		for (String k : new String[] { "jobid", "personal_look", "xinfeng", "yp_type", "from", "pipei", "cid", "contract_url" }) {
			o.put(k, c.optString(k));
		}
		o.put("isbang", bound ? "2" : "1");
		o.put("jobs_name", type(job.optString("subclass"))[1]);
		o.put("fabu_time", job.optString("fabu_time"));
		return o;
	}

	static JSONArray send(List<JSONObject> cs) throws Exception {
		JSONArray a = new JSONArray();
		for (JSONObject c : cs) {
			c.put("sent", true);
			a.put(row(c));
		}
		return a;
	}

	/** jobfabu: stores the job, matches the résumés; answers jobid, count, data; over_fabu 1 when the user already recruits. */
	static synchronized Object jobfabu(Map<String, String> p) throws Exception {
		String uid = uid(p), sub = p.getOrDefault("subclass", "");
		String miss = uid == null ? "请先登录" : empty(p.get("district")) ? "请填写服务地址"
				: sub.equals("2") && empty(p.get("yuchanqi")) ? "请填写预产期"
				: sub.equals("51") && empty(p.get("start_time")) ? "请选择开始时间"
				: sub.equals("51") && empty(p.get("frequency")) ? "请选择工作频率" : type(sub)[2].equals("0") ? "服务类型不正确" : null;
		if (miss != null) {
			return answer(0, miss, "over_fabu", "0");
		}
		boolean paid = !currentJobs(uid).isEmpty();
		if (paid && paidPostings.getOrDefault(uid, 0) == 0) {
			return answer(0, "您已有正在进行的招聘，可终止当前招聘或付费发布", "over_fabu", "1");
		}
		if (paid) {
			paidPostings.put(uid, paidPostings.get(uid) - 1);
		}
		JSONObject job = new JSONObject();
		for (Map.Entry<String, String> e : p.entrySet()) {
			if (!e.getKey().matches("appkey|appfrom|banbenhao|_path")) {
				job.put(e.getKey(), e.getValue());
			}
		}
		String jobid = next();
		job.put("jobid", jobid).put("uid", uid).put("jobstate", "1").put("deleted", false).put("fabu_time", today())
				.put("time", System.currentTimeMillis()).put("from_type", paid ? "付费招聘" : "免费招聘")
				.put("subclass", sub.equals("50") && "白班".equals(p.get("zhujia")) ? "49" : sub);
		jobs.put(jobid, job);
		JSONObject chosen = resume(p.get("fr_id"));
		if (chosen != null) {
			String m = match(job, chosen);
			addCandidate(jobid, chosen.optString("id"), "1", "雇主预选", m == null ? "雇主指定" : m);
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject r : available(job.optString("subclass"))) {
			String m = match(job, r);
			if (m != null && r != chosen) {
				found.add(obj("r", r, "m", m));
			}
		}
		found.sort((a, b) -> num(b.optString("m"), 0) - num(a.optString("m"), 0));
		for (JSONObject f : found) {
			addCandidate(jobid, f.optJSONObject("r").optString("id"), "1", "系统推荐", f.optString("m"));
		}
		List<JSONObject> cs = candidates(jobid);
		return answer(1, "发布成功", "jobid", jobid, "count", String.valueOf(cs.size()), "data", send(cs));
	}

	/** jobstop uid, jobid (-1: the current recruitment): stops it. */
	static synchronized Object jobstop(Map<String, String> p) throws Exception {
		String uid = uid(p), jobid = p.get("jobid");
		if (uid == null) {
			return no("请先登录");
		}
		int n = 0;
		for (JSONObject j : currentJobs(uid)) {
			if ("-1".equals(jobid) || j.optString("jobid").equals(jobid)) {
				j.put("jobstate", "3");
				n++;
			}
		}
		return n == 0 ? no("您当前没有正在进行的招聘") : answer(1, "已终止招聘");
	}

	/** yllist subclass, page: a preview of available helpers, 5 a page. */
	static Object yllist(Map<String, String> p) throws Exception {
		String sub = p.get("subclass");
		JSONArray a = new JSONArray();
		for (JSONObject r : page(available(sub), p, 5)) {
			JSONObject o = brief(r, sub);
			o.put("wage", wage(r, sub)).put("tuijian", "平台认证").put("diqu", r.optString("area"));
			a.put(o);
		}
		return answer(1, a.length() == 0 ? "没有更多阿姨了" : "", "data", a, "gettime", String.valueOf(System.currentTimeMillis() / 1000));
	}

	/** resumeinfo resumeid, jobid, subclass, uid: the whole résumé; viewing a candidate of the user's job marks her viewed. */
	static synchronized Object resumeinfo(Map<String, String> p) throws Exception {
		JSONObject r = resume(p.get("resumeid"));
		if (r == null) {
			return no("该简历不存在");
		}
		String uid = uid(p), id = r.optString("id");
		JSONObject job = job(p.get("jobid")), c = job == null ? null : candidate(job.optString("jobid"), id);
		if (c != null && job.optString("uid").equals(uid) && c.optString("personal_look").equals("1")) {
			c.put("personal_look", "2");
		}
		JSONObject d = brief(r, null);
		for (String k : new String[] { "shengfen", "idcard", "nowplace_cn", "education_cn", "shengxiao", "xingzuo",
				"certificate_cn", "techang", "stature", "miaoshu", "videourl", "biaoqian", "work_ll" }) {
			d.put(k, r.opt(k));
		}
		d.put("photo_img", d.optString("photosrc")).put("photo_imgd", d.optString("photosrc"));
		JSONArray xinzi = new JSONArray(), jineng = new JSONArray(), pinglun = new JSONArray(r.optJSONArray("pinglun").toString());
		JSONArray subs = r.optJSONArray("subclass");
		for (int i = 0; i < subs.length(); i++) {
			xinzi.put(type(subs.optString(i))[1]).put(wage(r, subs.optString(i)) + (subs.optString(i).equals("51") ? "元/小时" : "元/月"));
		}
		for (int i = 0; i < r.optJSONArray("jineng").length(); i++) {
			JSONArray g = r.optJSONArray("jineng").optJSONArray(i);
			jineng.put(new JSONArray().put(g.optString(0)).put(g.optJSONArray(1).toString()));
		}
		for (JSONObject v : reviews) {
			if (v.optString("resumeid").equals(id)) {
				String ph = users.get(v.optString("uid")).optString("phone");
				pinglun.put(obj("mobile", ph.substring(0, 3) + "****" + ph.substring(7), "time", v.optString("time"),
						"content", v.optString("content"), "audition", v.optString("zhuangtai_cn"), "star", v.optString("star")));
			}
		}
		List<String> fav = uid == null ? null : favourites.get(uid);
		d.put("xinzi", xinzi).put("jineng", jineng).put("pinglun", pinglun).put("fav", fav != null && fav.contains(id) ? "1" : "0")
				.put("pipei", c != null ? c.optString("pipei") : "期望薪资：" + xinzi.optString(1));
		return answer(1, "", "data", d);
	}

	/** autoyingpin jobid: the candidates not yet shown (helpers who applied since). */
	static synchronized Object autoyingpin(Map<String, String> p) throws Exception {
		if (job(p.get("jobid")) == null) {
			return no("该招聘不存在");
		}
		List<JSONObject> fresh = new ArrayList<JSONObject>();
		for (JSONObject c : candidates(p.get("jobid"))) {
			if (!c.optBoolean("sent")) {
				fresh.add(c);
			}
		}
		return fresh.isEmpty() ? answer(0, "暂无新简历", "count", "0")
				: answer(1, "", "count", String.valueOf(fresh.size()), "data", send(fresh));
	}

	/** orderhour: books one-off hourly work (order oname_id 4). */
	static synchronized Object orderhour(Map<String, String> p) throws Exception {
		String uid = uid(p);
		int hours = num(p.get("fuwuhour"), 0), price = num(p.get("fuwujiage"), 30);
		String miss = uid == null ? "请先登录" : empty(p.get("start_time")) ? "请选择工作开始时间"
				: empty(p.get("address")) ? "请输入您的详细地址" : hours < 2 || hours > 8 ? "服务时长为2到8小时" : null;
		if (miss != null) {
			return no(miss);
		}
		String oid = next();
		orders.add(obj("oid", oid, "dingdanid", oid, "dingdanhao", "XSG" + today().replace("-", "") + oid, "uid", uid,
				"phone", p.getOrDefault("phone", ""), "oname_id", "4", "oname_new", "小时工", "typename", "小时工",
				"amount", String.valueOf(hours * price), "danjia", String.valueOf(price), "fuwuhour", String.valueOf(hours),
				"start_time", p.get("start_time"), "address", p.get("address"), "notes", p.getOrDefault("notes", ""),
				"city", "1".equals(p.get("city")) ? "上海" : "北京", "state_num", "1", "state_new", "待派单", "addtime", now(),
				"have_comments", "0", "resume_id", "", "resume_name", ""));
		return answer(1, "下单成功，我们会尽快为您安排阿姨", "oid", oid);
	}
}
