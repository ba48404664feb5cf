package com.ixdatro.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Questions: the main tab's index, asking, the client's and
 * all answered questions, a question's detail, its evaluation and its comments (comment.list and
 * comment with sid=1; the shared paths' other sids belong to ExpertRoutes and NewsRoutes).
 */
class QuestionRoutes {
	static Object handle(Store s, String path, Map<String, String> p) {
		Store.Client c = s.client(p);
		JSONObject q = Store.find(s.questions, p.get("qid"));
		List<JSONObject> l = new ArrayList<>();
		JSONArray a = new JSONArray();
		switch (path) {
		case "app.index":
			List<JSONObject> asks = s.answered(null, null);
			List<JSONObject> pros = new ArrayList<>();
			for (JSONObject e : s.experts.subList(0, 4))
				pros.add(Store.obj("PRO_ID", e.optString("ID"), "PRO_NAME", e.optString("NAME"), "COMPANY_SUBNAME", e.optString("COMPANY"),
						"PRO_PHOTO", e.optString("PHOTO"), "PRO_TITLE", e.optString("TITLE"), "PRO_GOODAT", e.optString("GOODAT")));
			JSONArray hots = StockRoutes.hot(s, p, "PREFIX", "CODE", "ISRISE");
			for (int i = 0; i < 3 && i < hots.length(); i++) Store.put(hots.optJSONObject(i), "NAME", s.stocks.get(hots.optJSONObject(i).optString("CODE"))[1]);
			return a.put(Store.obj("TIMG", s.seed.optString("ad"), "SNUM", String.valueOf(asks.size()),
					"ASKS", s.rows(asks.subList(0, Math.min(5, asks.size())), p, "ID", "QUESTION", "PRONAME", "ANSWER", "ANSWERTIME"),
					"HOTS", new JSONArray(Store.list(hots, JSONObject.class).subList(0, Math.min(3, hots.length()))), "PROS", new JSONArray(pros)));
		case "v5/pro.user.list":
			for (JSONObject e : s.experts) a.put(Store.obj("ID", Integer.parseInt(e.optString("ID")), "NAME", e.optString("NAME")));
			return a;
		case "client.question.add":
			if (c == null) return "-1";
			if (Store.empty(p.get("question"))) return "-2";
			String pid = Store.empty(p.get("pid")) ? "0" : p.get("pid");
			s.questions.add(0, Store.obj("ID", s.id(), "CODE", String.valueOf(p.get("code")), "PROID", pid, "CLIENTID", c.id, "NICK", Store.nick(c.id),
					"QUESTION", p.get("question"), "ASKTIME", Store.now(), "ANSWER", "", "ANSWERTIME", "", "ISREAD", "1"));
			return "1";
		case "client.question.list":
			for (JSONObject o : s.questions) if (c != null && c.id.equals(o.optString("CLIENTID")) && !o.has("HIDDEN")) l.add(o);
			return s.rows(Store.newest(l, "ASKTIME"), p, "ID", "PRONAME", "COMPANY", "ISREAD", "ISANSWER", "QUESTION", "ANSWERTIME", "ASKTIME");
		case "client.question.clear":
			if (c == null) return "-1";
			for (JSONObject o : s.answered("CLIENTID", c.id)) Store.put(o, "HIDDEN", "1");
			return "1";
		case "reply_question.list":
			return s.rows(s.answered(null, null), p, "ID", "PRONAME", "PROTITLE", "ANSWERTIME", "COMPANY", "QUESTION", "ANSWER", "PROPHOTO");
		case "question.info":
			if (q == null) return a;
			if (c != null && c.id.equals(q.optString("CLIENTID")) && !Store.empty(q.optString("ANSWER"))) Store.put(q, "ISREAD", "1");
			return a.put(s.row(q, "QUESTION", "COMPANY", "PRONAME", "ANSWER", "NICK", "PHOTO", "ISANSWER", "ASKTIME", "ANSWERTIME", "QCLIENTID",
					"ID", "PROID", "CODE", "NAME", "ISEVALUATE"));
		case "question.evaluate":
			if (c == null || q == null || Store.empty(q.optString("ANSWER"))) return "-1";
			if (!c.id.equals(q.optString("CLIENTID"))) return "-2";
			if (q.has("EVAL")) return "-3";
			Store.put(q, "EVAL", "1".equals(p.get("is")) ? "1" : "0");
			return "1";
		case "comment.list":
		case "comment":
			if (!"1".equals(p.get("sid"))) return null;
			q = Store.find(s.questions, p.get("iid"));
			return path.equals("comment") ? s.addComment(p, q != null) : s.commentList(p);
		}
		return null;
	}
}
