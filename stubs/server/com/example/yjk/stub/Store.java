// Part of the back-end stand-in (stubs/server): its in-memory state, seeded from seed.json, and small helpers.
package com.example.yjk.stub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Store {

	/** Service types by (effective) subclass: name, history icon code of ZhaoPinLiShi. 49 = 不住家保姆 (posted as 50 with zhujia 白班). */
	static final String[][] TYPES = { { "2", "月嫂", "1" }, { "3", "育儿嫂", "2" }, { "49", "不住家保姆", "3" },
			{ "50", "住家保姆", "4" }, { "75", "老人陪护", "5" }, { "101", "病患护理", "6" }, { "51", "长期小时工", "7" } };

	public static JSONObject seed;
	public static final List<JSONObject> resumes = new ArrayList<JSONObject>();
	/** uid → {uid, phone} */
	public static final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
	/** phone → login code last sent by zhuce act=1 */
	public static final Map<String, String> codes = new HashMap<String, String>();
	/** jobid → job {jobid, uid, subclass (effective), jobstate 1 recruiting / 3 stopped / 4 hired, deleted, fabu_time, time, the posted fields} */
	public static final Map<String, JSONObject> jobs = new LinkedHashMap<String, JSONObject>();
	/** {jobid, resumeid, personal_look 1 new..7 given up, xinfeng 0/1 unread/2 read, yp_type, from, sent, time, pipei, cid, contract_url} */
	public static final List<JSONObject> candidates = new ArrayList<JSONObject>();
	/** uid → favourite résumé ids, newest first */
	public static final Map<String, List<String>> favourites = new HashMap<String, List<String>>();
	/** reviews {plid, uid, resumeid, jobid, star, content, zhuangtai_num, zhuangtai_cn, time} */
	public static final List<JSONObject> reviews = new ArrayList<JSONObject>();
	/** chat {uid, resumeid, jobid, a_said | b_said, time} */
	public static final List<JSONObject> messages = new ArrayList<JSONObject>();
	/** orders {oid, uid, oname_id, oname_new, typename, amount, state_num, state_new, addtime, ...}; orderhour adds the hourly ones (oname_id 4) */
	public static final List<JSONObject> orders = new ArrayList<JSONObject>();
	/** notices {id, uid ("0" = everyone), short_msg, msg, time, state 1 unread / 2 read, msg_type} */
	public static final List<JSONObject> notices = new ArrayList<JSONObject>();
	/** what users sent that only staff read: helpyou, suggestions_to_aunt, jqqdsave {kind, ...} */
	public static final List<JSONObject> requests = new ArrayList<JSONObject>();
	/** uid → paid postings not yet used (a paid 付费招聘 adds one) */
	public static final Map<String, Integer> paidPostings = new HashMap<String, Integer>();
	public static JSONArray banners;
	public static JSONObject version, ad;
	static int seq;
	static final Random random = new Random();

	public static synchronized void load() {
		seed = read("seed.json");
		for (Map<?, ?> m : new Map<?, ?>[] { users, codes, jobs, favourites, paidPostings }) {
			m.clear();
		}
		for (List<?> l : new List<?>[] { resumes, candidates, reviews, messages, orders, notices, requests }) {
			l.clear();
		}
		all(seed.optJSONArray("resumes"), resumes);
		all(seed.optJSONArray("notices"), notices);
		JSONArray u = seed.optJSONArray("users");
		for (int i = 0; i < u.length(); i++) {
			users.put(u.optJSONObject(i).optString("uid"), u.optJSONObject(i));
		}
		banners = seed.optJSONArray("banners");
		version = seed.optJSONObject("version");
		ad = seed.optJSONObject("ad");
		seq = 100;
	}

	static void all(JSONArray a, List<JSONObject> to) {
		for (int i = 0; a != null && i < a.length(); i++) {
			to.add(a.optJSONObject(i));
		}
	}

	public static JSONObject read(String resource) {
		try (InputStream in = Store.class.getResourceAsStream(resource)) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException("can't read " + resource, e);
		}
	}

	public static JSONObject resume(String id) {
		for (JSONObject r : resumes) {
			if (r.optString("id").equals(id)) {
				return r;
			}
		}
		return null;
	}

	/** The known user a request names (uid, or userid where the app sends that), else null. */
	public static String uid(Map<String, String> p) {
		String id = p.get("uid");
		if (id == null || id.isEmpty() || id.equals("0")) {
			id = p.get("userid");
		}
		return id != null && users.containsKey(id) ? id : null;
	}

	/** The user of a phone number, created at the first login. */
	public static JSONObject user(String phone) throws Exception {
		for (JSONObject u : users.values()) {
			if (u.optString("phone").equals(phone)) {
				return u;
			}
		}
		JSONObject u = obj("uid", next(), "phone", phone);
		users.put(u.optString("uid"), u);
		return u;
	}

	public static JSONObject job(String jobid) {
		return jobid == null ? null : jobs.get(jobid);
	}

	/** The user's current recruitments (recruiting or hired, not stopped), newest first. */
	public static List<JSONObject> currentJobs(String uid) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject j : jobs.values()) {
			if (j.optString("uid").equals(uid) && j.optString("jobstate").matches("[14]")) {
				l.add(0, j);
			}
		}
		return l;
	}

	public static List<JSONObject> candidates(String jobid) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject c : candidates) {
			if (c.optString("jobid").equals(jobid)) {
				l.add(c);
			}
		}
		return l;
	}

	public static JSONObject candidate(String jobid, String resumeid) {
		for (JSONObject c : candidates(jobid)) {
			if (c.optString("resumeid").equals(resumeid)) {
				return c;
			}
		}
		return null;
	}

	/** Adds a helper to a job's candidates (unless there) and returns her entry. */
	public static JSONObject addCandidate(String jobid, String resumeid, String ypType, String from, String pipei) throws Exception {
		JSONObject c = candidate(jobid, resumeid);
		if (c == null) {
			c = obj("jobid", jobid, "resumeid", resumeid, "personal_look", "1", "xinfeng", "0", "yp_type", ypType,
					"from", from, "sent", false, "time", System.currentTimeMillis(), "pipei", pipei, "cid", "",
					"contract_url", "");
			candidates.add(c);
		}
		return c;
	}

	/** The helpers' side (their own app, not this one): a helper applies to a job and greets the family. */
	public static synchronized JSONObject apply(String jobid, String resumeid, String greeting) throws Exception {
		JSONObject c = addCandidate(jobid, resumeid, "3", "主动投递", "");
		if (greeting != null) {
			c.put("xinfeng", "1");
			messages.add(obj("uid", job(jobid).optString("uid"), "resumeid", resumeid, "jobid", jobid, "b_said",
					greeting, "time", now()));
		}
		return c;
	}

	/** True if the helper is hired (personal_look 5) in any job. */
	public static boolean hired(String resumeid) {
		for (JSONObject c : candidates) {
			if (c.optString("resumeid").equals(resumeid) && c.optString("personal_look").equals("5")) {
				return true;
			}
		}
		return false;
	}

	public static String[] type(String subclass) {
		for (String[] t : TYPES) {
			if (t[0].equals(subclass)) {
				return t;
			}
		}
		return new String[] { subclass, "家政服务", "0" };
	}

	public static boolean offers(JSONObject r, String subclass) {
		return r.optJSONArray("subclass").toString().contains("\"" + subclass + "\"");
	}

	/** Her names of services, e.g. "月嫂 育儿嫂". */
	public static String jobsOf(JSONObject r) {
		StringBuilder s = new StringBuilder();
		JSONArray a = r.optJSONArray("subclass");
		for (int i = 0; i < a.length(); i++) {
			s.append(i > 0 ? " " : "").append(type(a.optString(i))[1]);
		}
		return s.toString();
	}

	/** Her wage for a service (or her first one). */
	public static String wage(JSONObject r, String subclass) {
		JSONObject w = r.optJSONObject("wages");
		String v = subclass == null ? null : w.optString(subclass, null);
		return v != null ? v : w.optString(r.optJSONArray("subclass").optString(0));
	}

	/** The fields every helper list reads. */
	public static JSONObject brief(JSONObject r, String subclass) throws Exception {
		String photo = base() + r.optString("photo");
		String intro = r.optString("miaoshu");
		return obj("id", r.optString("id"), "fullname", r.optString("fullname"), "age", r.optString("age"), "huji",
				r.optString("huji"), "intention_jobs", jobsOf(r), "photosrc", photo, "star", r.optString("star"),
				"xinzi", wage(r, subclass), "phone", r.optString("telephone"), "telephone", r.optString("telephone"),
				"abstract", intro.length() > 30 ? intro.substring(0, 30) + "…" : intro);
	}

	/** One page (parameter "page", from 1) of a list. */
	public static <T> List<T> page(List<T> all, Map<String, String> p, int size) {
		int page = Math.max(1, num(p.get("page"), 1));
		int from = Math.min(all.size(), (page - 1) * size);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	public static int num(String s, int dflt) {
		try {
			return Integer.parseInt(s.replaceAll("[^0-9]", ""));
		} catch (Exception e) {
			return dflt;
		}
	}

	public static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static synchronized String next() {
		return String.valueOf(++seq);
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** {k1: v1, k2: v2...} */
	public static JSONObject obj(Object... kv) {
		try {
			JSONObject o = new JSONObject();
			for (int i = 0; i < kv.length; i += 2) {
				o.put((String) kv[i], kv[i + 1]);
			}
			return o;
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** An answer {type, msg, ...}. */
	public static JSONObject answer(int type, String msg, Object... kv) {
		Object[] all = java.util.Arrays.copyOf(kv, kv.length + 4);
		System.arraycopy(new Object[] { "type", type, "msg", msg }, 0, all, kv.length, 4);
		return obj(all);
	}

	public static JSONObject no(String msg) {
		return answer(0, msg);
	}

	public static JSONArray array(List<?> l) {
		JSONArray a = new JSONArray();
		for (Object o : l) {
			a.put(o);
		}
		return a;
	}

	/** The address the app reached this server by (set for each request), e.g. http://127.0.0.1:8080/ . */
	public static String base() {
		return BackEnd.base;
	}

	/** A small solid-colour PNG, the colour taken from the path. */
	public static byte[] png(String path) throws Exception {
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		int[] rgb = new int[64 * 48];
		java.util.Arrays.fill(rgb, Color.HSBtoRGB((path.hashCode() & 255) / 255f, 0.5f, 0.9f));
		img.setRGB(0, 0, 64, 48, rgb, 0, 64);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
