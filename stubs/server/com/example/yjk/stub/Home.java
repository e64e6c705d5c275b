// Part of the back-end stand-in (stubs/server): home data and update check, login codes, the hiring guide, images.
package com.example.yjk.stub;

import static com.example.yjk.stub.Store.*;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Home {

	public static void register() {
		BackEnd.route("home2/", Home::home);
		BackEnd.route("zhuce", Home::zhuce);
		BackEnd.route("raiders/", Home::raiders);
		BackEnd.route("images/", p -> png(p.get("_path")));
		BackEnd.route("download/", p -> "yjk update package".getBytes());
	}

	/** home2/?uid=&vercode=&w= : banners, the user's current recruitment, counts, the newest version, unread notices. */
	static Object home(Map<String, String> p) throws Exception {
		String uid = uid(p);
		List<JSONObject> cur = uid == null ? List.of() : currentJobs(uid);
		JSONObject job = cur.isEmpty() ? null : cur.get(0);
		int pending = 0, all = 0;
		for (JSONObject o : orders) {
			if (o.optString("uid").equals(uid)) {
				all++;
				pending += o.optString("state_num").equals("1") ? 1 : 0;
			}
		}
		JSONArray lunbo = new JSONArray();
		for (int i = 0; i < banners.length(); i++) {
			JSONObject b = new JSONObject(banners.optJSONObject(i).toString());
			b.put("link", base() + b.optString("link"));
			lunbo.put(b);
		}
		JSONArray news = new JSONArray(), notes = new JSONArray();
		for (int i = 0; i < version.optJSONArray("news_list").length(); i++) {
			news.put(obj("new_fun", version.optJSONArray("news_list").optString(i)));
		}
		for (JSONObject n : notices) {
			if (n.optString("state").equals("1") && (n.optString("uid").equals("0") || n.optString("uid").equals(uid))) {
				notes.put(obj("notice", n.optString("short_msg")));
			}
		}
		String newest = version.optString("newest_vercode");
		return obj("xjls", job == null ? "0" : String.valueOf(candidates(job.optString("jobid")).size()),
				"subname", job == null ? "" : type(job.optString("subclass"))[1],
				"old_subclass", job == null ? "" : job.optString("subclass"),
				"yprs", String.valueOf(resumes.size()), "wdds", String.valueOf(all), "ddtx", String.valueOf(pending),
				"ad_img_h", ad.optString("ad_img_h"), "ad_img_l", ad.optString("ad_img_l"), "ad_url", ad.optString("ad_url"),
				"lunbo", lunbo, "update", newer(newest, p.getOrDefault("vercode", "0")) ? "1" : "0",
				"url", base() + version.optString("url"), "force", version.optString("force"), "msg", version.optString("msg"),
				"update_msg", obj("soft_size", version.optString("soft_size"), "newest_vercode", newest, "news_list", news),
				"notice_nums", notes);
	}

	/** True if version a is newer than b, part by part ("8" after "1.0", "1.10" after "1.9"). */
	static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = num(i < x.length ? x[i] : "0", 0) - num(i < y.length ? y[i] : "0", 0);
			if (d != 0) {
				return d > 0;
			}
		}
		return false;
	}

	/** zhuce act=1 phone: sends a login code (type 6); act=2 phone+vercode: logs in (type 3, userid), a wrong code is type 2. */
	static Object zhuce(Map<String, String> p) throws Exception {
		String phone = p.get("phone");
		boolean valid = phone != null && phone.matches("1[3-9][0-9]{9}");
		if ("1".equals(p.get("act"))) {
			if (!valid) {
				return obj("type", 0, "message", "手机号码格式不正确");
			}
			String code = String.valueOf(1000 + random.nextInt(9000));
			codes.put(phone, code);
			return obj("type", 6, "message", "1".equals(p.get("yuyin")) ? "请注意接听语音电话" : "验证码已发送");
		}
		String code = valid ? codes.get(phone) : null;
		if (code == null || !code.equals(p.get("vercode"))) {
			String m = !valid ? "手机号码格式不正确" : code == null ? "请先获取验证码" : "验证码错误";
			return obj("type", 2, "message", m, "msg", m);
		}
		codes.remove(phone);
		return obj("type", 3, "userid", Integer.parseInt(user(phone).optString("uid")), "msg", "登录成功");
	}

	/** raiders/?subclass= : the hiring guide of one service type, or of all. */
	static Object raiders(Map<String, String> p) throws Exception {
		String sub = p.get("subclass");
		StringBuilder s = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>选人攻略</title></head><body><h2>选人攻略</h2>");
		for (String[] t : TYPES) {
			if (sub != null && !sub.equals(t[0])) {
				continue;
			}
			int n = 0;
			for (JSONObject r : resumes) {
				n += offers(r, t[0]) ? 1 : 0;
			}
			s.append("<h3>如何选").append(t[1]).append("</h3><p>先看证书和从业年限，再看雇主评价；面试时请阿姨讲讲带过的家庭。</p><p>当前可选")
					.append(t[1]).append(n).append("位。</p>");
		}
		return s.append("</body></html>").toString();
	}
}
