// Part of the back-end stand-in (stubs/server): orders and their payment, coupons, private maternity orders, wages, hourly records.
package com.example.yjk.stub;

import static com.example.yjk.stub.Contracts.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class Orders {

	/** Order kinds by the name the payment screen shows: part of the name, oname_id, typename. */
	static final String[][] KINDS = { { "金牌月嫂", "50", "月嫂套餐" }, { "钻石月嫂", "51", "月嫂套餐" }, { "皇冠月嫂", "52", "月嫂套餐" },
			{ "猎聘", "53", "会员服务" }, { "付费招聘", "54", "付费招聘" }, { "月嫂私单", "56", "月嫂私单" }, { "薪资", "57", "薪资" } };

	/** The user's orders (Store.orders, where orderhour puts the hourly ones), newest first. */
	static List<JSONObject> orders(Map<String, String> p) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject o : Store.orders) {
			if (o.optString("uid").equals(Store.uid(p))) {
				l.add(0, o);
			}
		}
		return l;
	}

	/** An order by its oid or its order number. */
	static JSONObject order(Map<String, String> p, String oid) {
		for (JSONObject o : orders(p)) {
			if (!oid.isEmpty() && (o.optString("oid").equals(oid) || o.optString("dingdanhao").equals(oid))) {
				return o;
			}
		}
		return null;
	}

	/** A new unpaid order. */
	static JSONObject order(Map<String, String> p, String onameId, String name, String typename, String amount, String dingdanid)
			throws Exception {
		String oid = Store.next();
		JSONObject o = Store.obj("oid", oid, "dingdanid", dingdanid, "dingdanhao", "YJK" + Store.today().replace("-", "") + oid, "uid",
				Store.uid(p), "oname_id", onameId, "oname_new", name, "typename", typename, "amount", amount, "state_num", "1",
				"state_new", "待支付", "addtime", Store.now(), "have_comments", "0", "resume_id", "", "resume_name", "");
		Store.orders.add(o);
		return o;
	}

	static String num(double d) {
		return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
	}

	static double amount(String s) {
		return s.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(s) : 0;
	}

	/** An hourly order as a row of the hourly-work records. */
	static JSONObject hour(JSONObject o) throws Exception {
		String rid = o.optString("resume_id");
		JSONObject r = Store.resume(rid);
		return Store.obj("ohid", o.optString("oid"), "oid", o.optString("dingdanid"), "parentid", o.optString("parentid", "0"), "jobname",
				o.optString("oname_new"), "fabu_time", o.optString("addtime"), "from_type", "1", "wage_per", o.optString("danjia") + "元/小时",
				"start_time", o.optString("start_time"), "fuwuhour", o.optString("fuwuhour") + "小时", "xiaoshi", o.optString("fuwuhour"),
				"danjia", o.optString("danjia"), "wage", o.optString("amount") + "元", "jiage", o.optString("amount"), "b_name",
				r == null ? o.optString("state_new") : r.optString("fullname"), "resumeid", r == null ? "0" : rid, "jlid", r == null ? "0" : rid,
				"telephone", r == null ? "" : r.optString("telephone"), "photosrc", r == null ? "" : Store.base() + r.optString("photo"),
				"have_comments", o.optString("have_comments", "0"), "cancel", o.optString("state_num").equals("3") ? "1" : "0", "dingdanhao",
				o.optString("dingdanhao"), "ispay", o.optString("state_num").equals("2") ? "2" : "1", "mingcheng1", o.optString("typename"),
				"mingcheng2", o.optString("oname_new"));
	}

	static Object pay(Map<String, String> p) throws Exception {
		// the payment screen gets the number of the order it pays: an existing one (oid) or a new one
		JSONObject po = find(mine(p, "sidan"), "poid", s(p, "poid")), o = order(p, s(p, "oid"));
		if (o == null) {
			if (s(p, "dingdanzhifu").equals("1") || amount(s(p, "jine")) <= 0) {
				return fail(s(p, "dingdanzhifu").equals("1") ? "订单不存在" : "金额不正确");
			}
			String[] k = { "", s(p, "oname_id").isEmpty() ? "58" : s(p, "oname_id"), s(p, "zhifu") };
			for (String[] t : KINDS) {
				k = s(p, "zhifu").contains(t[0]) || po != null && t[1].equals("56") ? t : k;
			}
			o = order(p, k[1], s(p, "zhifu"), k[2], num(amount(s(p, "jine"))), s(p, "poid"));
		}
		if (!o.optString("state_num").equals("1")) {
			return fail("该订单" + o.optString("state_new"));
		}
		if (po != null) {
			po.put("oid", o.get("oid")).put("amount", o.get("amount")).put("completeness", "2");
		}
		return ok("").put("oid", o.get("oid")).put("dingdanhao", o.get("dingdanhao"));
	}

	static Object sidan(Map<String, String> p) throws Exception {
		if (s(p, "ay_name").isEmpty() || !s(p, "ay_phone").matches("1\\d{10}")) {
			return fail("请填写正确的阿姨姓名和手机号");
		}
		JSONObject c = newContract(p, "6");
		JSONObject r = resumeByPhone(s(p, "ay_phone"));
		if (r != null) {
			helper(c, r);
		}
		c.put("yi_name", s(p, "ay_name")).put("yi_phone", s(p, "ay_phone"));
		JSONObject po = push(mine(p, "sidan"), Store.obj("poid", Store.next(), "cid", c.get("cid"), "b_name", s(p, "ay_name"), "yuchanqi", "",
				"addtime", Store.now(), "po_state", "0", "oid", "", "completeness", "1", "amount", "1000"));
		c.put("poid", po.get("poid"));
		return ok("私单已创建").put("poid", po.get("poid")).put("cid", c.get("cid"));
	}

	static Object hourConfirm(Map<String, String> p) throws Exception {
		JSONObject h = null;
		for (JSONObject o : orders(p)) {
			h = o.optString("oname_id").equals("4") && o.optString("dingdanid").equals(s(p, "oid")) && o.optString("parentid", "0").equals("0") ? o : h;
		}
		double x = amount(s(p, "add_hour"));
		if (h == null || h.optString("state_num").equals("3") || x <= 0) {
			return fail(h == null || x > 0 ? "订单不存在或已取消" : "请您追加时长");
		}
		String money = num(x * amount(h.optString("danjia")));
		if (h.optString("state_num").equals("2")) {
			// paid already: the added hours are a new order under it
			JSONObject a = order(p, "4", "小时工追加时长", "小时工", money, h.optString("dingdanid"));
			for (String k : new String[] { "danjia", "start_time", "address", "resume_id", "resume_name" }) {
				a.put(k, h.optString(k));
			}
			h = a.put("parentid", h.get("oid"));
		}
		h.put("fuwuhour", num(x)).put("amount", money);
		return ok("").put("oid", h.get("oid")).put("amount", money).put("mingcheng1", h.optString("typename")).put("mingcheng2",
				h.optString("oname_new"));
	}

	static void register() {
		route("order_list", true, p -> {
			JSONArray rows = new JSONArray();
			for (JSONObject o : orders(p)) {
				if (s(p, "oname_id").isEmpty() || o.optString("oname_id").equals(s(p, "oname_id"))) {
					rows.put(o);
				}
			}
			return page(rows, p);
		});
		route("order_pay", true, Orders::pay);
		route("youhui", true, p -> {
			JSONArray a = mine(p, "coupons");
			if (!s(p, "act").equals("1")) {
				return ok("").put("data", a);
			}
			String code = s(p, "yzcode").toUpperCase();
			JSONObject c = seed.getJSONObject("codes").optJSONObject(code);
			if (c == null || find(a, "code", code) != null) {
				return fail(c == null ? "兑换码不正确" : "该兑换码已兑换过");
			}
			push(a, new JSONObject(c.toString()).put("code", code).put("state", "1"));
			return ok("兑换成功");
		});
		route("sidan_creatfirst", true, Orders::sidan);
		route("sidan_list", true, p -> {
			JSONArray rows = new JSONArray(mine(p, "sidan").toString());
			for (int i = 0; i < rows.length(); i++) {
				rows.getJSONObject(i).put("contract_url", url(p, rows.getJSONObject(i).optString("cid")));
			}
			return page(rows, p);
		});
		route("sidanstate_operate", true, p -> {
			JSONObject po = find(mine(p, "sidan"), "poid", s(p, "poid"));
			if (po == null || !po.optString("po_state").equals("2")) {
				return fail(po == null ? "私单不存在" : "阿姨确认合同后才能操作");
			}
			po.put("po_state", s(p, "act").equals("1") ? "6" : "4");
			return ok("操作成功");
		});
		route("po_refuse", true, p -> {
			JSONObject po = find(mine(p, "sidan"), "poid", s(p, "poid"));
			if (po == null || !po.optString("po_state").matches("[12]")) {
				return fail("当前状态不能拒绝");
			}
			po.put("po_state", "3");
			return ok("已拒绝");
		});
		route("check_aunt", false, p -> {
			if (Store.uid(p) == null) {
				return "";
			}
			JSONObject r = resumeByPhone(s(p, "ay_phone"));
			if (r == null || !r.optString("fullname").equals(s(p, "ay_name"))) {
				return fail(r == null ? "该阿姨未在平台登记" : "阿姨姓名与手机号不符");
			}
			return ok("").put("data", Store.obj("fullname", r.optString("fullname"), "phone", r.optString("telephone"), "photo_img",
					Store.base() + r.optString("photo"), "resumeid", r.optString("id")));
		});
		route("wage_notice", true, p -> {
			if (amount(s(p, "amount")) <= 0 || s(p, "paytime").isEmpty()) {
				return fail("请填写薪资金额和支付日期");
			}
			JSONObject r = Store.resume(s(p, "resume_id"));
			JSONObject o = order(p, "57", "阿姨薪资", "薪资", num(amount(s(p, "amount"))), s(p, "job_id"));
			o.put("resume_id", s(p, "resume_id")).put("resume_name", r == null ? "" : r.optString("fullname")).put("paytime", s(p, "paytime"))
					.put("paytime_type", s(p, "paytime_type"));
			return ok("薪资订单已生成，请支付").put("oid", o.get("oid"));
		});
		route("hours_list", true, p -> {
			JSONArray rows = new JSONArray();
			for (JSONObject o : orders(p)) {
				if (o.optString("oname_id").equals("4") && (s(p, "dingdanid").isEmpty() || o.optString("dingdanid").equals(s(p, "dingdanid")))) {
					rows.put(hour(o));
				}
			}
			JSONObject res = page(rows, p);
			return res.put("data", res.getJSONArray("data").toString());
		});
		route("hours_del", true, p -> {
			JSONObject o = order(p, s(p, "ohid"));
			if (o == null || !o.optString("oname_id").equals("4") || o.optString("state_num").equals("2")) {
				return fail(o == null ? "记录不存在" : "已支付的订单不能取消");
			}
			o.put("state_num", "3").put("state_new", "已取消");
			return ok("取消成功");
		});
		route("hour_confirm", true, Orders::hourConfirm);
		route("hours_pinglun", true, p -> {
			// rating the helper of a paid hourly order: the order is marked rated, the review goes on her résumé
			JSONObject h = null;
			for (JSONObject o : orders(p)) {
				h = o.optString("oname_id").equals("4") && o.optString("dingdanid").equals(s(p, "dingdanid")) && o.optString("parentid", "0").equals("0") ? o : h;
			}
			JSONObject r = h == null ? null : Store.resume(h.optString("resume_id"));
			double star = amount(s(p, "star"));
			if (r == null || !h.optString("state_num").equals("2") || h.optString("have_comments").equals("1") || star < 1) {
				return fail(r == null || !h.optString("state_num").equals("2") ? "服务完成并支付后才能评价" : star < 1 ? "请选择评分" : "您已评价过");
			}
			h.put("have_comments", "1").put("star", num(star)).put("comment", s(p, "msg"));
			String phone = Store.users.get(Store.uid(p)).optString("phone") + "*******";
			r.getJSONArray("pinglun").put(Store.obj("mobile", phone.substring(0, 3) + "****" + phone.substring(7, 11), "time", Store.today(),
					"content", s(p, "msg"), "audition", "小时工", "star", num(star)));
			return ok("评价成功");
		});
	}
}
