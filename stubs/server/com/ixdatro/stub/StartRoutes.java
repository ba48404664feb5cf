package com.ixdatro.stub;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

/** Start and me: sso, the apk, the account changes, recommended software. */
class StartRoutes {
	static final String APK = "download/ixdatro.apk";

	static Object handle(Store s, String path, Map<String, String> p) throws Exception {
		Store.Client c = s.client(p);
		switch (path) {
		case "sso":
			c = s.signIn(p.get("uuid") + "/" + p.get("uuid2"));
			int vc = StubServer.versionCode;
			String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(StubServer.file("app.apk"))));
			return Store.obj("CLIENT_ID", c.id, "SMS", s.seed.optString("sms"), "SC", c.sc, "VVC", c.vvc, "VERSION_CODE", vc,
					"VERSION_NAME", "1." + (vc - 1), "FILE_URL", "http://service.stockapp.example/" + APK, "FILE_MD5", md5);
		case APK:
			return StubServer.file("app.apk");
		case "myaccount.modify.phone":
			if (c == null || !c.sc.equals(p.get("sc"))) return "-4";
			if (Store.empty(p.get("phone"))) return "-2";
			if (!p.get("phone").matches("^(13|15|18)\\d{9}$")) return "-3";
			c.phone = p.get("phone");
			return "1";
		case "myaccount.modify.pwd":
			if (c == null || !c.sc.equals(p.get("sc"))) return "-4";
			if (Store.empty(p.get("oldpwd")) || Store.empty(p.get("password")) || Store.empty(p.get("confirm"))) return "-2";
			if (!p.get("password").equals(p.get("confirm"))) return "-3";
			if (!c.password.equals(p.get("oldpwd"))) return "-5";
			c.password = p.get("password");
			return "1";
		case "recommend.software.list":
			return s.rows(s.software, p, "id", "name", "namecn", "iconurl", "version", "versioncode", "pack", "channel", "homelink",
					"downloadurl", "intro", "size", "downloadtimes", "sort", "starlevel", "created", "isdeleted");
		}
		return null;
	}
}
