/*
 * Fetches quote and index lines for a list of codes over HTTP and parses each response line into a
 * StockQuote or a StockIndex. Both fetch methods join the codes into one GET request and decode
 * the body as GBK. Both release the connection on every path, and a non-200 status yields null
 * instead of a list.
 */
package com.ixdatro.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;

public final class StockQuoteClient {
	private static StockQuoteClient instance;

	private HttpClient httpClient;

	/**
	 * Connecting times out after 5 seconds and reading after 30 seconds of socket inactivity.
	 */
	private StockQuoteClient() {
		httpClient = new HttpClient();
		httpClient.getHttpConnectionManager().getParams()
				.setConnectionTimeout(5000);
		httpClient.getHttpConnectionManager().getParams().setSoTimeout(30000);
	}

	public static synchronized StockQuoteClient getInstance() {
		return (instance != null) ? instance : new StockQuoteClient();
	}

	private List parseQuotes(BufferedReader reader) throws IOException {
		ArrayList<StockQuote> quotes = new ArrayList<StockQuote>(10);
		String s;
		while ((s = reader.readLine()) != null)
			quotes.add(StockQuote.parse(s));
		return quotes;
	}

	private List parseIndexes(BufferedReader reader)
			throws StockIndexParseException, IOException {
		ArrayList<StockIndex> indexes = new ArrayList<StockIndex>(10);
		String s;
		while ((s = reader.readLine()) != null)
			indexes.add(StockIndex.parse(s));
		return indexes;
	}

	/**
	 * Returns null for null or empty input.
	 */
	private String joinCodes(String[] codes) {
		if ((codes != null) && (codes.length != 0)) {
			StringBuilder sb = new StringBuilder(codes[0]);

			// Joins the codes with commas: {"a","b","c"} becomes "a,b,c".
			for (int i = 1, iEnd = codes.length; i != iEnd; i++)
				sb.append(',').append(codes[i]);

			return sb.toString();
		} else {
			return null;
		}
	}

	public List fetchQuotes(String[] codes) throws IOException {
		String quotesUrl = "http://hq.sinajs.cn/list=" + joinCodes(codes);
		HttpMethod method = new GetMethod(quotesUrl);
		// Any status other than SC_OK releases the connection and returns null.
		if (httpClient.executeMethod(method) != HttpStatus.SC_OK) {
			method.releaseConnection();
			return null;
		} else {
			InputStream is = method.getResponseBodyAsStream();
			Reader reader = new InputStreamReader(new BufferedInputStream(is),
					Charset.forName("gbk"));
			BufferedReader br = new BufferedReader(reader);
			try {
				return parseQuotes(br);
			} finally {
				// The reader is closed before the connection is released, and both run even when
				// parsing throws.
				br.close();
				method.releaseConnection();
			}
		}
	}

	public List fetchIndexes(String[] codes) throws StockIndexParseException,
			IOException {
		String indexesUrl = "http://hq.sinajs.cn/list=" + joinCodes(codes);
		Log.d("ooqqxx", indexesUrl);
		HttpMethod method = new GetMethod(indexesUrl);
		if (httpClient.executeMethod(method) != HttpStatus.SC_OK) {
			method.releaseConnection();
			return null;
		} else {
			InputStream is = method.getResponseBodyAsStream();
			Reader reader = new InputStreamReader(new BufferedInputStream(is),
					Charset.forName("gbk"));
			BufferedReader br = new BufferedReader(reader);
			try {
				return parseIndexes(br);
			} finally {
				br.close();
				method.releaseConnection();
			}
		}
	}
}
