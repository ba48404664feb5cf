package com.ixdatro.stub;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;

/** The replacement server's state, shared by all route files; a new Store is the seeded state. */
class Store {
	final JSONObject seed;
	final Map<String, String[]> stocks = new LinkedHashMap<>(); // code -> code, name, exchange, initials, previous close
	final Map<String, String[]> indexes = new LinkedHashMap<>(); // s_ key -> key, name, previous close
	final List<JSONObject> experts, questions, news, comments, software;
	final Map<String, Client> clients = new HashMap<>();
	final Map<String, String> devices = new HashMap<>();
	static int nextClient = 20001; // CLIENT_IDs stay unique across resets
	int nextId = 100001;

	static class Client {
		String id, sc, vvc, phone = "", password;
		final Map<String, String[]> stocks = new LinkedHashMap<>(); // code -> shares, price
		final Map<String, String> views = new LinkedHashMap<>(); // code -> time, oldest first
	}

	Store() {
		try {
			seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new RuntimeException("stubs/seed.json", e);
		}
		for (JSONArray a : list(seed.optJSONArray("stocks"), JSONArray.class)) stocks.put(a.optString(0), strings(a));
		for (JSONArray a : list(seed.optJSONArray("indexes"), JSONArray.class)) indexes.put(a.optString(0), strings(a));
		experts = list(seed.optJSONArray("experts"), JSONObject.class);
		questions = list(seed.optJSONArray("questions"), JSONObject.class);
		news = list(seed.optJSONArray("news"), JSONObject.class);
		comments = list(seed.optJSONArray("comments"), JSONObject.class);
		software = list(seed.optJSONArray("software"), JSONObject.class);
		for (JSONObject c : comments) put(c, "ID", id());
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> list(JSONArray a, Class<T> type) {
		List<T> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) {
			l.add((T) a.opt(i));
		}
		return l;
	}

	static String[] strings(JSONArray a) {
		String[] s = new String[a.length()];
		for (int i = 0; i < s.length; i++) s[i] = a.optString(i);
		return s;
	}

	static JSONObject put(JSONObject o, String k, Object v) {
		try {
			return o.put(k, v);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
		return o;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
	}

	String id() {
		return String.valueOf(nextId++);
	}

	static int num(String s, int def) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return def;
		}
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** The page of rows that page (from 1) and perpage (10) ask for. */
	static <T> List<T> page(List<T> rows, Map<String, String> p) {
		int per = Math.max(1, num(p.get("perpage"), 10)), from = (Math.max(1, num(p.get("page"), 1)) - 1) * per;
		return rows.subList(Math.min(from, rows.size()), Math.min(from + per, rows.size()));
	}

	/** A JSON array of the page's records, each with just the given keys (see get). */
	JSONArray rows(List<JSONObject> all, Map<String, String> p, String... keys) {
		JSONArray a = new JSONArray();
		for (JSONObject r : page(all, p)) a.put(row(r, keys));
		return a;
	}

	JSONObject row(JSONObject r, String... keys) {
		JSONObject o = new JSONObject();
		for (String k : keys) put(o, k, get(r, k));
		return o;
	}

	/** A record's field, or what it derives from its expert (PROID), its stock (CODE) or the state. */
	String get(JSONObject r, String k) {
		if (r.has(k)) return r.optString(k);
		JSONObject e = expert(r.optString("PROID"));
		String id = r.optString("ID");
		int n = 0, good = 0, rated = 0;
		switch (k) {
		case "PRONAME": return e.optString("NAME");
		case "PROTITLE": return e.optString("TITLE");
		case "PROPHOTO": case "PHOTO": return e.optString("PHOTO");
		case "COMPANY": return e.optString("COMPANY");
		case "NAME": return stocks.containsKey(r.optString("CODE")) ? stocks.get(r.optString("CODE"))[1] : "";
		case "ISANSWER": return empty(r.optString("ANSWER")) ? "0" : "1";
		case "ISEVALUATE": return r.has("EVAL") ? "1" : "0";
		case "ISREAD": return "1";
		case "QCLIENTID": return r.optString("CLIENTID");
		case "ANSWERTIME": return r.optString("TIME");
		case "QNUMBER": case "REPLYTOTAL": case "SATISFIEDRATE":
			for (JSONObject q : questions) {
				if (!id.equals(q.optString("PROID"))) continue;
				if (k.equals("QNUMBER") || !empty(q.optString("ANSWER"))) n++;
				if (q.has("EVAL")) rated++;
				if ("1".equals(q.optString("EVAL"))) good++;
			}
			return k.equals("SATISFIEDRATE") ? (rated == 0 ? 100 : good * 100 / rated) + "%" : String.valueOf(n);
		}
		return "";
	}

	static JSONObject find(List<JSONObject> l, String id) {
		for (JSONObject o : l) if (o.optString("ID").equals(id)) return o;
		return null;
	}

	JSONObject expert(String id) {
		JSONObject e = find(experts, id);
		return e == null ? new JSONObject() : e;
	}

	Client client(Map<String, String> p) {
		return clients.get(p.get("cid"));
	}

	/** The client of a device: a new one, with its session codes, for a new device. */
	Client signIn(String device) {
		Client c = clients.get(devices.get(device));
		if (c == null) {
			c = new Client();
			c.id = String.valueOf(nextClient++);
			c.password = seed.optString("password");
			c.sc = UUID.randomUUID().toString();
			c.vvc = c.sc.substring(0, 8);
			clients.put(c.id, c);
			devices.put(device, c.id);
		}
		return c;
	}

	static String nick(String cid) {
		return "股友" + cid;
	}

	/** Records, newest first by the given time field (stable: among equals the list order stays). */
	static List<JSONObject> newest(List<JSONObject> l, String field) {
		List<JSONObject> r = new ArrayList<>(l);
		r.sort((a, b) -> b.optString(field).compareTo(a.optString(field)));
		return r;
	}

	List<JSONObject> answered(String field, String value) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject q : questions) if (!empty(q.optString("ANSWER")) && (field == null || q.optString(field).equals(value))) l.add(q);
		return newest(l, "ANSWERTIME");
	}

	void answer(String qid, String proId, String text) {
		JSONObject q = find(questions, qid);
		put(put(put(put(q, "PROID", proId), "ANSWER", text), "ANSWERTIME", now()), "ISREAD", "0");
	}

	/** sid 1 question, 2 twitt, 3 expert article, 4 news; iid the question's or article's ID. */
	JSONArray commentList(Map<String, String> p) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject c : comments) if (c.optString("SID").equals(p.get("sid")) && c.optString("IID").equals(p.get("iid"))) l.add(c);
		return rows(newest(l, "TIME"), p, "ID", "COMMENT", "TIME", "CLIENTID", "NICK");
	}

	/** Adds the comment if its target exists: "1", else "-1"; an empty comment "-2". */
	String addComment(Map<String, String> p, boolean targetExists) {
		Client c = client(p);
		if (c == null || !targetExists) return "-1";
		if (empty(p.get("comment"))) return "-2";
		comments.add(0, obj("ID", id(), "SID", p.get("sid"), "IID", p.get("iid"), "CLIENTID", c.id, "NICK", nick(c.id), "COMMENT", p.get("comment"), "TIME", now()));
		return "1";
	}

	String prefix(String code) {
		return "shanghai".equals(stocks.get(code)[2]) ? "sh" : "sz";
	}

	/** Today's move of a stock or index, in steps of the code's own size: never 0, both signs. */
	static double move(String code) {
		int k = Math.floorMod(code.hashCode(), 19) - 9;
		return k == 0 ? 0.0213 : k * 0.0107;
	}

	/** {previous close, price} of a stock code (or s_ index key, a tenth of the move), null if unknown. */
	double[] quote(String code) {
		String[] s = stocks.containsKey(code) ? stocks.get(code) : indexes.get(code);
		if (s == null) return null;
		double close = Double.parseDouble(s[s.length - 1]);
		double price = Math.round(close * (1 + move(code) / (s.length == 3 ? 10 : 1)) * 100) / 100.0;
		return new double[] { close, price == close ? close + 0.01 : price };
	}

	/** Views of a code by all clients, added to its seeded count. */
	int hotCount(String code, int seeded) {
		for (Client c : clients.values()) if (c.views.containsKey(code)) seeded++;
		return seeded;
	}
}
