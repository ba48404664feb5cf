package com.ixdatro.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Experts: the list, one expert, his actions (answered questions, SORT 1, and
 * twitts, SORT 2), and the comments of twitts (sid=2) and expert articles (sid=3). zixun.info is
 * shared with the news screens: NewsRoutes answers it for both.
 */
class ExpertRoutes {
	static final String[] KEYS = { "ID", "NAME", "PHOTO", "TITLE", "COMPANY", "GOODAT", "REPLYTOTAL", "SATISFIEDRATE", "QNUMBER" };

	static Object handle(Store s, String path, Map<String, String> p) {
		JSONObject e = Store.find(s.experts, p.get("pid"));
		List<JSONObject> l = new ArrayList<>();
		switch (path) {
		case "pro.list":
			return s.rows(s.experts, p, KEYS);
		case "pro.info":
			if (e == null) return new JSONObject();
			return Store.put(s.row(e, KEYS), "DETAIL", e.optString("DETAIL"));
		case "pro.action.list":
			for (JSONObject q : s.answered("PROID", p.get("pid")))
				l.add(Store.obj("DETAILID", q.optString("ID"), "PROID", q.optString("PROID"), "CONTENT", q.optString("QUESTION"), "TIME", q.optString("ANSWERTIME"), "SORT", "1"));
			for (JSONObject n : s.news)
				if (n.optString("PROID").equals(p.get("pid")) && n.optString("SORTID").equals("9998"))
					l.add(Store.obj("DETAILID", n.optString("ID"), "PROID", n.optString("PROID"), "CONTENT", n.optString("CONTENT"), "TIME", n.optString("TIME"), "SORT", "2"));
			JSONArray a = new JSONArray();
			for (JSONObject o : Store.page(Store.newest(l, "TIME"), p))
				a.put(Store.obj("ID", o.optInt("DETAILID"), "PRONAME", s.get(o, "PRONAME"), "CONTENT", o.optString("CONTENT"), "TIME", o.optString("TIME"),
						"PROPHOTO", s.get(o, "PROPHOTO"), "DETAILID", o.optInt("DETAILID"), "SORT", o.optInt("SORT")));
			return a;
		case "comment.list":
		case "comment":
			if (!"2".equals(p.get("sid")) && !"3".equals(p.get("sid"))) return null;
			boolean exists = Store.find(s.news, p.get("iid")) != null;
			return path.equals("comment") ? s.addComment(p, exists) : s.commentList(p);
		}
		return null;
	}
}
