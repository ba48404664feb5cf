package com.ixdatro.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Replacement server for the app's backends, hq.sinajs.cn and image.sinajs.cn:
 * plain HTTP on 127.0.0.1:80, TLS on 127.0.0.1:443 (stubs/stub.p12, password changeit). It
 * dispatches by path; the Host header only tells the two sinajs.cn hosts apart. Each area's paths
 * are answered by its route file; the state lives in {@link Store}, seeded from stubs/seed.json.
 */
public class StubServer implements HttpHandler {
	static Store store;
	static boolean down;
	static int versionCode = 1;
	private static boolean started;

	public static synchronized void start() {
		if (started) return;
		try {
			if (store == null) store = new Store();
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
			char[] pass = "changeit".toCharArray();
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (FileInputStream in = new FileInputStream("stubs/stub.p12")) { ks.load(in, pass); }
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			for (HttpServer s : new HttpServer[] { http, https }) {
				s.createContext("/", new StubServer());
				s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub"); t.setDaemon(true); return t; }));
				s.start();
			}
			started = true;
		} catch (Exception e) {
			throw new RuntimeException("stub server did not start", e);
		}
	}

	/** Back to the seeded state: clients and their data cleared, up, version code 1. */
	public static synchronized void reset() {
		store = new Store();
		down = false;
		versionCode = 1;
	}

	/** While down, every request answers 503. */
	public static synchronized void setDown(boolean isDown) { down = isDown; }

	/** The VERSION_CODE that sso answers. */
	public static synchronized void setVersionCode(int code) { versionCode = code; }

	/** The expert's side, which the app never calls: answers question qid as expert proId. */
	public static synchronized void answer(String qid, String proId, String text) { store.answer(qid, proId, text); }

	public static void main(String[] args) {
		start();
		System.out.println("stub server on 127.0.0.1:80 and :443");
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		int code = 503;
		byte[] out = null;
		try {
			Map<String, String> p = new HashMap<>();
			form(ex.getRequestURI().getRawQuery(), p);
			if ("POST".equals(ex.getRequestMethod())) form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
			String path = ex.getRequestURI().getRawPath().substring(1);
			Object r = null;
			synchronized (StubServer.class) {
				if (!down) {
					code = 404;
					r = route(host, path, p);
				}
			}
			if (r != null) {
				code = 200;
				out = r instanceof byte[] ? (byte[]) r : r.toString().getBytes(StandardCharsets.UTF_8);
				if (!(r instanceof byte[])) ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
		}
		ex.sendResponseHeaders(code, out == null || out.length == 0 ? -1 : out.length);
		if (out != null && out.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(out); }
		ex.close();
	}

	static Object route(String host, String path, Map<String, String> p) throws Exception {
		if (host.startsWith("hq.sinajs.cn")) return StockRoutes.quotes(store, path);
		if (host.startsWith("image.sinajs.cn")) return path.startsWith("newchart/") ? file("img/chart.gif") : null;
		if (path.startsWith("img/")) return file("img/photo.png");
		Object r = StartRoutes.handle(store, path, p);
		if (r == null) r = StockRoutes.handle(store, path, p);
		if (r == null) r = QuestionRoutes.handle(store, path, p);
		if (r == null) r = ExpertRoutes.handle(store, path, p);
		if (r == null) r = NewsRoutes.handle(store, path, p);
		return r;
	}

	static byte[] file(String name) throws IOException {
		return Files.readAllBytes(Paths.get("stubs", name));
	}

	/** Adds the pairs of a urlencoded query or UTF-8 form body to p (the query's come first). */
	static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
			p.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
	}
}
