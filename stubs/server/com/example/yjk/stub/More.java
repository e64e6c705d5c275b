// Part of the back-end stand-in (stubs/server): the more tab's personal info, feedback, recommended apps and the web pages the app loads.
package com.example.yjk.stub;

import static com.example.yjk.stub.Contracts.*;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

class More {

	/** A page of seed-more.json's "pages" (faq/, jiazhengtieshi/, guanggao/): its title and paragraphs. */
	static String page(String name) throws Exception {
		JSONObject pg = seed.getJSONObject("pages").getJSONObject(name);
		StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(pg.getString("title"))
				.append("</title></head><body><h3>").append(pg.getString("title")).append("</h3>");
		JSONArray t = pg.getJSONArray("text");
		for (int i = 0; i < t.length(); i++) {
			b.append("<p>").append(t.getString(i)).append("</p>");
		}
		return b.append("</body></html>").toString();
	}

	static void register() throws Exception {
		route("personalinfo", true, p -> {
			// act=2 saves the three values; act=1 loads them (one never saved stays as the screen shows it) and the count of usable coupons
			JSONObject info = user(Store.uid(p)).getJSONObject("info"), out = new JSONObject();
			for (String k : new String[] { "roomsize", "district", "familynum" }) {
				out.put(k, s(p, "act").equals("2") || info.optString(k).isEmpty() ? s(p, k) : info.optString(k));
			}
			if (s(p, "act").equals("2")) {
				user(Store.uid(p)).put("info", out);
				return ok("信息保存成功");
			}
			int n = 0;
			JSONArray c = mine(p, "coupons");
			for (int i = 0; i < c.length(); i++) {
				n += c.getJSONObject(i).optString("state").equals("1") ? 1 : 0;
			}
			return ok("").put("data", out.put("youhui", n + "张"));
		});
		route("feedback", true, p -> ok("").put("data", mine(p, "feedback")));
		route("feedback_save", true, p -> {
			if (s(p, "feedback").isEmpty()) {
				return fail("反馈内容不能为空");
			}
			push(mine(p, "feedback"), Store.obj("feedback", s(p, "feedback"), "addtime", Store.now(), "replyinfo", "1", "replay", ""));
			return ok("感谢您的反馈，我们会尽快回复");
		});
		route("friend_apps", false, p -> {
			JSONArray a = new JSONArray(seed.getJSONArray("apps").toString());
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				o.put("imgurl", Store.base() + o.optString("imgurl")).put("download_link", Store.base() + o.optString("download_link"));
			}
			return ok("").put("data", a);
		});
		for (Iterator<String> it = seed.getJSONObject("pages").keys(); it.hasNext();) {
			String name = it.next();
			route(name, false, p -> page(name));
		}
	}
}
