package com.ixdatro.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * News: the list by category (sid 0 all, 9999 expert articles, 9998 twitts,
 * 1..6 news), one item (zixun.info, also for the expert screens) and news comments (sid=4).
 */
class NewsRoutes {
	static Object handle(Store s, String path, Map<String, String> p) {
		List<JSONObject> l = new ArrayList<>();
		JSONObject n = Store.find(s.news, p.get("zid"));
		switch (path) {
		case "zixun.list":
			String sid = Store.empty(p.get("sid")) ? "0" : p.get("sid");
			for (JSONObject o : s.news) if (sid.equals("0") || sid.equals(o.optString("SORTID"))) l.add(o);
			return s.rows(Store.newest(l, "TIME"), p, "ID", "TITLE", "FROM", "TIME", "SORTID");
		case "zixun.info":
			JSONArray a = new JSONArray();
			return n == null ? a : a.put(s.row(n, "TITLE", "SORTID", "FROM", "CONTENT", "TIME", "PROPHOTO", "PROID", "PRONAME", "PROTITLE"));
		case "comment.list":
		case "comment":
			if (!"4".equals(p.get("sid"))) return null;
			boolean exists = Store.find(s.news, p.get("iid")) != null;
			return path.equals("comment") ? s.addComment(p, exists) : s.commentList(p);
		}
		return null;
	}
}
