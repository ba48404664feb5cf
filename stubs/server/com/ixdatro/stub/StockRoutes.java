package com.ixdatro.stub;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * My stocks and market: the watch list with holdings, browsing
 * history, a stock's questions and news, the ladders, hot stocks and hq.sinajs.cn's quote lines.
 * (image.sinajs.cn's charts are the one placeholder GIF that StubServer serves.)
 */
class StockRoutes {
	static Object handle(Store s, String path, Map<String, String> p) {
		Store.Client c = s.client(p);
		String code = p.get("code");
		boolean known = code != null && s.stocks.containsKey(code);
		JSONArray a = new JSONArray();
		List<JSONObject> l = new ArrayList<>();
		switch (path) {
		case "mystock.list":
		case "mystock.info":
			if (c == null) return a;
			if (path.equals("mystock.info") && known) {
				c.views.remove(code);
				c.views.put(code, Store.now());
			}
			for (Map.Entry<String, String[]> e : c.stocks.entrySet())
				if (path.equals("mystock.list") || e.getKey().equals(code))
					a.put(Store.obj("CLIENTID", Integer.parseInt(c.id), "CODE", e.getKey(), "NAME", s.stocks.get(e.getKey())[1],
							"PREFIX", s.prefix(e.getKey()), "SHARES", Integer.parseInt(e.getValue()[0]), "PRICE", e.getValue()[1]));
			return a;
		case "mystock.save":
			if (c == null || !known) return "-1";
			if (p.containsKey("shares") || p.containsKey("price")) {
				try {
					c.stocks.put(code, new String[] { String.valueOf(Integer.parseInt(p.get("shares"))), String.valueOf(Float.parseFloat(p.get("price"))) });
				} catch (Exception e) {
					return "-2";
				}
				return "1";
			}
			if (c.stocks.containsKey(code)) return "-3";
			c.stocks.put(code, new String[] { "0", "0" });
			return "1";
		case "mystock.remove":
			return c != null && c.stocks.remove(code) != null ? "1" : "-1";
		case "client.view_stock.list":
			if (c != null) for (Map.Entry<String, String> e : c.views.entrySet()) l.add(0, Store.obj("CODE", e.getKey(), "TIME", e.getValue()));
			return s.rows(l, p, "NAME", "CODE", "TIME");
		case "client.viewstock.clear":
			if (c == null) return "-1";
			c.views.clear();
			return "1";
		case "stock.question":
			return s.rows(s.answered("CODE", code), p, "ID", "QUESTION", "ANSWER", "ANSWERTIME", "PRONAME", "PROTITLE", "PROPHOTO", "COMPANY", "CODE", "NAME");
		case "stock.zixun.list":
			for (JSONObject n : s.news) if (n.optString("CODE").equals(code)) l.add(n);
			return s.rows(Store.newest(l, "TIME"), p, "ID", "FROM", "CONTENT", "TITLE", "SORTID", "ANSWERTIME", "PRONAME", "PROTITLE", "PROPHOTO", "COMPANY", "CODE", "NAME");
		case "market.stock.list":
			String[] key = String.valueOf(p.get("skey")).split("_");
			String[] rule = { "ha", "sh6", "hb", "sh9", "sa", "sz0|sz3", "sb", "sz2", "zxb", "sz002", "cyb", "sz3" };
			List<String> codes = new ArrayList<>();
			for (int i = 0; i < rule.length; i += 2)
				if (rule[i].equals(key[0]))
					for (String k : s.stocks.keySet()) if ((s.prefix(k) + k).matches("(" + rule[i + 1] + ").*")) codes.add(k);
			codes.sort((x, y) -> Double.compare(rate(s, x), rate(s, y)) * (key.length > 1 && key[1].equals("asc") ? 1 : -1));
			return new JSONArray(Store.page(codes, p));
		case "hotstock":
			return hot(s, p, "PREFIX", "CODE", "COUNT");
		}
		return null;
	}

	static double rate(Store s, String code) {
		double[] q = s.quote(code);
		return (q[1] - q[0]) / q[0];
	}

	/** Hot stocks by count (seeded plus clients' views), largest first, with the given keys. */
	static JSONArray hot(Store s, Map<String, String> p, String... keys) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONArray h : Store.list(s.seed.optJSONArray("hotstocks"), JSONArray.class)) {
			String code = h.optString(0);
			l.add(Store.obj("PREFIX", s.prefix(code), "CODE", code, "COUNT", String.valueOf(s.hotCount(code, h.optInt(1))), "ISRISE", rate(s, code) > 0 ? "1" : "0"));
		}
		l.sort((x, y) -> y.optInt("COUNT") - x.optInt("COUNT"));
		return s.rows(l, p, keys);
	}

	/** hq.sinajs.cn/list=K1,K2,...: one GBK line a key, in order (s_ keys the short index line). */
	static byte[] quotes(Store s, String path) {
		StringBuilder b = new StringBuilder();
		String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
		for (String key : path.substring(path.indexOf('=') + 1).split(",")) {
			if (key.isEmpty()) continue;
			String code = key.startsWith("s_") ? key : key.length() > 2 ? key.substring(2) : "";
			boolean stock = s.stocks.containsKey(code) && s.prefix(code).equals(key.substring(0, 2));
			if (!stock && !key.startsWith("s_") && s.indexes.containsKey("s_" + key)) code = "s_" + key;
			double[] q = stock || s.indexes.containsKey(code) ? s.quote(code) : null;
			String line = "";
			if (q != null) {
				String name = stock ? s.stocks.get(code)[1] : s.indexes.get(code)[1];
				// Where hq.sinajs.cn reports live trading, this stub computes every figure from
				// the seeded previous close and the code's hash. Open is the mean of close and
				// price, and volume is (hash mod 900 + 100) × 10000, so it lies between 1,000,000
				// and 9,990,000. A code therefore gets the same line on every request, apart from
				// its date and time fields.
				double open = Math.round((q[0] + q[1]) * 50) / 100.0, vol = (Math.floorMod(code.hashCode(), 900) + 100) * 10000.0;
				if (key.startsWith("s_")) {
					line = name + "," + f(q[1]) + "," + f(q[1] - q[0]) + "," + f((q[1] - q[0]) * 100 / q[0]) + "," + (long) vol + "," + f(vol * q[1] / 100);
				} else {
					line = name + "," + f(open) + "," + f(q[0]) + "," + f(q[1]) + "," + f(Math.max(open, q[1]) * 1.01) + "," + f(Math.min(open, q[1]) * 0.99)
							+ "," + f(q[1] - 0.01) + "," + f(q[1]) + "," + (long) vol + "," + f(vol * q[1]);
					// The ten volume and price pairs are fixed here rather than live. Volumes run
					// from 1200 to 12000, the five bids sit one to five cents below the price, and
					// the five asks run from the price itself up to four cents above it.
					for (int i = 0; i < 10; i++) line += "," + (i + 1) * 1200 + "," + f(i < 5 ? q[1] - 0.01 * (i + 1) : q[1] + 0.01 * (i - 5));
					line += "," + date + "," + time + ",00";
				}
			}
			b.append("var hq_str_").append(key).append("=\"").append(line).append("\";\n");
		}
		return b.toString().getBytes(Charset.forName("GBK"));
	}

	static String f(double d) {
		return String.format(Locale.US, "%.2f", d);
	}
}
