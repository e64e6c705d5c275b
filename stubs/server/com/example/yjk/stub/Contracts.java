// Part of the back-end stand-in (stubs/server): e-contracts, contacts and notices, and the users' records that Orders and More share.
package com.example.yjk.stub;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class Contracts {

	static final String[] TYPES = { "家政合同", "保姆合同", "月嫂合同", "育儿嫂合同", "老人陪护合同", "病患陪护合同", "月嫂私单合同" };
	static final String[] STATES = { "未生成", "新合同", "已确认", "已拒绝" };
	static final String[] PAYTIME = { "", "满一月支付", "延迟三天内支付", "延迟七天内支付" };

	/** seed-more.json: the records of seeded users, coupon codes, recommended apps, pages */
	static JSONObject seed;
	/** uid → {contracts, sidan (private orders), coupons, feedback, info}; orders and notices live in Store */
	static final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
	/** the Store.load() this state was seeded after: a later load resets it (Store.load() may also call reset()) */
	static Object loadedFor;

	static void reset() throws Exception {
		seed = Store.read("seed-more.json");
		loadedFor = Store.seed;
		users.clear();
		JSONObject u = seed.getJSONObject("users");
		for (java.util.Iterator<String> it = u.keys(); it.hasNext();) {
			String uid = it.next();
			users.put(uid, new JSONObject(u.getJSONObject(uid).toString()));
		}
		Store.all(new JSONArray(seed.getJSONArray("orders").toString()), Store.orders);
		Store.all(new JSONArray(seed.getJSONArray("notices").toString()), Store.notices);
	}

	/** Routes an endpoint; with login, a request naming no known user is refused. State follows Store.load(). */
	static void route(String name, boolean login, BackEnd.Endpoint e) {
		BackEnd.route(name, p -> {
			synchronized (Store.class) {
				if (loadedFor != Store.seed) {
					reset();
				}
				return login && Store.uid(p) == null ? fail("请先登录") : e.handle(p);
			}
		});
	}

	static JSONObject user(String uid) throws Exception {
		if (!users.containsKey(uid)) {
			users.put(uid, new JSONObject("{\"contracts\":[],\"sidan\":[],\"coupons\":[],\"feedback\":[],\"info\":{}}"));
		}
		return users.get(uid);
	}

	static JSONArray mine(Map<String, String> p, String kind) throws Exception {
		return user(Store.uid(p)).getJSONArray(kind);
	}

	static String s(Map<String, String> p, String k) {
		String v = p.get(k);
		return v == null ? "" : v.trim();
	}

	static JSONObject ok(String msg) throws Exception {
		return Store.answer(1, msg);
	}

	static JSONObject fail(String msg) throws Exception {
		return Store.answer(2, msg);
	}

	static JSONObject find(JSONArray a, String key, String value) throws Exception {
		for (int i = 0; i < a.length(); i++) {
			if (a.getJSONObject(i).optString(key).equals(value)) {
				return a.getJSONObject(i);
			}
		}
		return null;
	}

	/** Puts a new record first: these lists are kept newest first. */
	static JSONObject push(JSONArray a, JSONObject o) throws Exception {
		for (int i = a.length(); i > 0; i--) {
			a.put(i, a.get(i - 1));
		}
		a.put(0, o);
		return o;
	}

	/** One page (10 rows) of a list, with the visit_time the list screens send back for later pages. */
	static JSONObject page(JSONArray rows, Map<String, String> p) throws Exception {
		java.util.List<Object> l = new java.util.ArrayList<Object>();
		for (int i = 0; i < rows.length(); i++) {
			l.add(rows.get(i));
		}
		String t = s(p, "page").equals("1") || s(p, "time").isEmpty() ? Store.now() : s(p, "time");
		return ok("").put("visit_time", t).put("data", Store.array(Store.page(l, p, 10)));
	}

	/** The user's notices, newest first (those with uid "0" are everyone's). */
	static JSONArray notices(String uid) throws Exception {
		java.util.List<JSONObject> l = new java.util.ArrayList<JSONObject>(Store.notices);
		l.sort((x, y) -> y.optString("time").compareTo(x.optString("time")));
		JSONArray a = new JSONArray();
		for (JSONObject n : l) {
			if (n.optString("uid").equals(uid) || n.optString("uid").equals("0") && !n.optString("hidden").contains("," + uid + ",")) {
				a.put(Store.obj("id", n.optString("id"), "short_msg", n.optString("short_msg"), "state", state(n, uid),
						"time", n.optString("time"), "msg_type", n.optString("msg_type"), "visit_time", n.optString("time")));
			}
		}
		return a;
	}

	/** 1 unread / 2 read; everyone's notices (uid "0") are read and deleted for each user apart. */
	static String state(JSONObject n, String uid) {
		return n.optString("readby").contains("," + uid + ",") ? "2" : n.optString("state");
	}

	static void notice(String uid, String title, String msg, String type) throws Exception {
		Store.notices.add(Store.obj("id", Store.next(), "uid", uid, "short_msg", title, "msg", msg, "time", Store.now(), "state", "1",
				"msg_type", type));
	}

	static JSONObject contract(Map<String, String> p) throws Exception {
		return find(mine(p, "contracts"), "cid", s(p, "cid"));
	}

	static JSONObject newContract(Map<String, String> p, String type) throws Exception {
		return push(mine(p, "contracts"), Store.obj("cid", Store.next(), "type", type, "state", "0", "addtime", Store.now(), "remark",
				new JSONArray()));
	}

	static String url(Map<String, String> p, Object cid) {
		return Store.base() + "contract_show/?userid=" + Store.uid(p) + "&cid=" + cid;
	}

	/** Party B taken from a helper's résumé. */
	static void helper(JSONObject c, JSONObject r) throws Exception {
		c.put("resumeid", r.optString("id")).put("yi_name", r.optString("fullname")).put("yi_phone", r.optString("telephone"))
				.put("photosrc", Store.base() + r.optString("photo")).put("yi_idcard", r.optString("idcard")).put("yi_address", r.optString("huji"));
	}

	static JSONObject resumeByPhone(String phone) {
		for (JSONObject r : Store.resumes) {
			if (r.optString("telephone").equals(phone)) {
				return r;
			}
		}
		return null;
	}

	static String masked(String id) {
		return id.length() < 10 || id.contains("*") ? id : id.substring(0, 6) + "********" + id.substring(id.length() - 4);
	}

	static String typeName(String t) {
		return TYPES[t.matches("[1-6]") ? Integer.parseInt(t) : 0];
	}

	/** contract_show/: the contract as a page. */
	static String show(Map<String, String> p) throws Exception {
		JSONObject c = Store.uid(p) == null ? null : contract(p);
		if (c == null) {
			return "<html><head><meta charset=\"utf-8\"></head><body><p>合同不存在</p></body></html>";
		}
		String t = typeName(c.optString("type"));
		StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(t).append("</title></head><body><h3>")
				.append(t).append("</h3>");
		String[] rows = { "合同编号", c.optString("cid"), "状态", STATES[Integer.parseInt(c.optString("state"))], "甲方（雇主）", c.optString("a_name"),
				"甲方身份证", c.optString("a_idcard_num"), "甲方电话", c.optString("a_phone"), "甲方地址", c.optString("a_address"),
				"乙方（阿姨）", c.optString("yi_name"), "乙方电话", c.optString("yi_phone"), "乙方身份证", masked(c.optString("yi_idcard")),
				"乙方地址", c.optString("yi_address"), "服务开始", c.optString("start_time"), "服务结束", c.optString("end_time"),
				"工作时间", c.optString("work_time").equals("-") ? "" : c.optString("work_time"), "预产期", c.optString("edc_time"),
				"试用期", c.optString("probation").isEmpty() ? "" : c.optString("probation") + "天", "薪资", c.optString("pay") + c.optString("pay_cn"),
				"支付时间", c.optString("paytime_type").matches("[123]") ? PAYTIME[Integer.parseInt(c.optString("paytime_type"))] : "",
				"支付方式", c.optString("paytype") };
		JSONArray rm = c.getJSONArray("remark");
		for (int i = 0; i <= rows.length / 2 + rm.length() - 1; i++) {
			String k = i < rows.length / 2 ? rows[2 * i] : "备注（" + rm.getJSONObject(i - rows.length / 2).optString("time") + "）";
			String v = i < rows.length / 2 ? rows[2 * i + 1] : rm.getJSONObject(i - rows.length / 2).optString("remark");
			if (!v.isEmpty()) {
				b.append("<p>").append(k).append("：").append(v.replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
			}
		}
		return b.append("</body></html>").toString();
	}

	static Object step1(Map<String, String> p) throws Exception {
		if (p.containsKey("resumeid")) {
			// hiring a helper from a recruitment list: party B is her résumé, the contract type follows the job
			JSONObject r = Store.resume(s(p, "resumeid")), job = Store.job(s(p, "jobid"));
			if (r == null) {
				return fail("该阿姨的简历不存在");
			}
			String sub = job != null ? job.optString("subclass") : r.getJSONArray("subclass").optString(0);
			JSONObject c = null;
			JSONArray cs = mine(p, "contracts");
			for (int i = 0; i < cs.length(); i++) {
				JSONObject o = cs.getJSONObject(i);
				c = c == null && o.optString("state").equals("0") && o.optString("resumeid").equals(s(p, "resumeid")) ? o : c;
			}
			if (c == null) {
				c = newContract(p, sub.equals("2") ? "2" : sub.equals("3") ? "3" : sub.equals("75") ? "4" : sub.equals("101") ? "5" : "1");
			}
			helper(c, r);
			c.put("jobid", s(p, "jobid"));
			JSONObject cand = Store.candidate(s(p, "jobid"), s(p, "resumeid"));
			if (cand != null) {
				cand.put("cid", c.get("cid")).put("contract_url", url(p, c.get("cid")));
			}
			return ok("请完善合同信息").put("cid", c.get("cid")).put("ht_type", c.get("type"));
		}
		String name = s(p, "ay_name"), phone = s(p, "ay_phone");
		if (name.length() < 2 || !phone.matches("1\\d{10}")) {
			return fail("请填写正确的阿姨姓名和手机号");
		}
		JSONObject c = contract(p);
		if (c == null) {
			c = newContract(p, s(p, "contract_type"));
		}
		JSONObject r = resumeByPhone(phone);
		if (r != null) {
			helper(c, r);
		}
		c.put("yi_name", name).put("yi_phone", phone).put("type", s(p, "contract_type").isEmpty() ? c.optString("type") : s(p, "contract_type"));
		return ok("").put("cid", c.get("cid")).put("photosrc", c.optString("photosrc"));
	}

	static Object step2(Map<String, String> p) throws Exception {
		JSONObject c = contract(p);
		if (c == null) {
			return fail("合同不存在");
		}
		for (String k : new String[] { "a_name", "a_idcard_num", "a_phone", "start_time", "end_time", "pay" }) {
			if (s(p, k).isEmpty()) {
				return fail("请填写完整的合同信息");
			}
		}
		for (String k : new String[] { "a_name", "a_address", "a_idcard_num", "a_phone", "start_time", "end_time", "work_time", "probation",
				"pay_cn", "pay", "paytype", "paytime_type", "edc_time", "poid" }) {
			c.put(k, s(p, k));
		}
		c.put("type", s(p, "contract_type").isEmpty() ? c.optString("type") : s(p, "contract_type"));
		JSONObject po = find(mine(p, "sidan"), "poid", s(p, "poid"));
		if (po != null) {
			po.put("completeness", "4").put("yuchanqi", s(p, "edc_time"));
		}
		return ok("").put("xyurl", url(p, c.get("cid"))).put("idcare", masked(c.optString("yi_idcard"))).put("dizhi", c.optString("yi_address"));
	}

	static void register() throws Exception {
		if (loadedFor != Store.seed) {
			reset();
		}
		route("contacts", true, p -> {
			JSONArray rows = new JSONArray();
			for (JSONObject r : Store.resumes) {
				if ((r.optString("fullname") + r.optString("telephone")).contains(s(p, "search_key"))) {
					rows.put(Store.obj("fullname", r.optString("fullname"), "phone", r.optString("telephone"), "intention_jobs",
							Store.jobsOf(r), "photosrc", Store.base() + r.optString("photo")));
				}
			}
			return page(rows, p);
		});
		route("create_contract_step1", true, Contracts::step1);
		route("ayi_info", true, p -> {
			JSONObject c = contract(p);
			return c == null ? fail("合同不存在")
					: ok("").put("ayi_name", c.optString("yi_name")).put("ayi_phone", c.optString("yi_phone")).put("photosrc", c.optString("photosrc"));
		});
		route("create_contract_step2", true, Contracts::step2);
		route("contract_show/", false, Contracts::show);
		route("contract_confirm", true, p -> {
			JSONObject c = contract(p);
			if (c == null || c.optString("start_time").isEmpty()) {
				return fail("请先完善合同信息");
			}
			c.put("state", "1").put("addtime", Store.now());
			JSONObject po = find(mine(p, "sidan"), "poid", s(p, "poid").isEmpty() ? c.optString("poid") : s(p, "poid"));
			if (po != null) {
				po.put("po_state", "1");
			}
			notice(Store.uid(p), "合同已生成", "您与" + c.optString("yi_name") + "的" + typeName(c.optString("type")) + "已生成，等待阿姨确认。",
					po != null ? "18" : "17");
			return ok("合同已生成");
		});
		route("contract_list", true, p -> {
			JSONArray rows = new JSONArray(), cs = mine(p, "contracts");
			for (int i = 0; i < cs.length(); i++) {
				JSONObject c = cs.getJSONObject(i);
				String st = c.optString("state");
				if (!st.equals("0")) {
					rows.put(Store.obj("title", typeName(c.optString("type")), "second_title", c.optString("start_time") + "至" + c.optString("end_time"),
							"yi_name", c.optString("yi_name"), "yi_phone", c.optString("yi_phone"), "jia_name", c.optString("a_name"),
							"jia_phone", c.optString("a_phone"), "contract_state", st, "contract_state_cn", STATES[Integer.parseInt(st)],
							"contract_url", url(p, c.get("cid"))));
				}
			}
			return page(rows, p);
		});
		route("add_remark", true, p -> {
			JSONObject c = contract(p);
			if (c == null || s(p, "remark").isEmpty()) {
				return fail(c == null ? "合同不存在" : "备注不能为空");
			}
			c.getJSONArray("remark").put(Store.obj("remark", s(p, "remark"), "time", Store.now()));
			return ok("添加成功");
		});
		route("notice", true, p -> page(notices(Store.uid(p)), p));
		route("notice_del", true, p -> {
			String uid = Store.uid(p);
			int n = notices(uid).length();
			for (String id : s(p, "select_ids").split(",")) {
				for (JSONObject o : Store.notices) {
					if (o.optString("id").equals(id) && o.optString("uid").equals("0")) {
						o.put("hidden", o.optString("hidden", ",") + uid + ",");
					}
				}
				Store.notices.removeIf(o -> o.optString("id").equals(id) && o.optString("uid").equals(uid));
			}
			return n == notices(uid).length() ? fail("通知不存在") : ok("删除成功");
		});
		route("notice_info", true, p -> {
			for (JSONObject n : Store.notices) {
				if (n.optString("id").equals(s(p, "notice_id")) && n.optString("uid").matches("0|" + Store.uid(p))) {
					n.put("readby", n.optString("readby", ",") + Store.uid(p) + ",");
					return ok("").put("data", Store.obj("short_msg", n.optString("short_msg"), "time", n.optString("time"), "content",
							n.optString("msg"), "msg_type", n.optString("msg_type"), "buid", n.optString("buid", "0")));
				}
			}
			return fail("通知不存在");
		});
	}
}
