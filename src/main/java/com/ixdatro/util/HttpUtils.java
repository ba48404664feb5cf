/*
 * Blocking HTTP helpers that return a response body as a string, or null when the request fails.
 * Both set 10-second connect and read timeouts. Both catch every exception and print it, so
 * callers only ever see null.
 */
package com.ixdatro.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	/**
	 * Reads the body line by line in the platform default charset and appends the system line
	 * separator after every line, including the last. A body of "a" newline "b" comes back as "a",
	 * separator, "b", separator.
	 */
	public static String httpGet(String httpUrl) {
		HttpURLConnection con = null;
		InputStream is = null;
		String result = null;
		try {
			con = (HttpURLConnection) (new URL(httpUrl)).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			con.connect();
			is = con.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			BufferedReader br = new BufferedReader(new InputStreamReader(bis));
			StringBuffer sb = new StringBuffer();
			String line;
			String delimiter = System.getProperty("line.separator");
			while ((line = br.readLine()) != null) {
				sb.append(line);
				sb.append(delimiter);
			}
			result = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (con != null) {
					con.disconnect();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Sends the name-value pairs in params as a UTF-8 form-encoded body, using a new client built
	 * for each call. Only a 200 response yields its body, decoded as UTF-8; any other status
	 * returns null.
	 */
	public static String httpPost(String httpUrl, List params) {
		HttpPost httprequest = null;
		HttpClient httpClient = new DefaultHttpClient(new BasicHttpParams());
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
				10000);
		String result = null;
		try {
			httprequest = new HttpPost(httpUrl);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
					HTTP.UTF_8);
			httprequest.setEntity(entity);
			HttpResponse response = httpClient.execute(httprequest);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取服务器响应字符串
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (httprequest != null) {
				// Aborting releases the connection whether the request succeeded or threw.
				httprequest.abort();
			}
		}
		return result;
	}
}
