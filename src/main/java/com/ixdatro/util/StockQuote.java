package com.ixdatro.util;

/**
 * One stock's quote from a full hq.sinajs.cn line: var hq_str_sh600000="NAME,open,preClose,price,
 * high,low,bid,ask,volume,amount,<20 order book fields>,yyyy-MM-dd,HH:mm:ss,..";
 */
public class StockQuote {
	private String name;
	private float open;
	private float preClose;
	private float price;
	private float high;
	private float low;
	private float volume;
	private float amount;
	private String date;
	private String time;

	private StockQuote(String name, float open, float preClose, float price,
			float high, float low, float volume, float amount, String date, String time) {
		this.name = name;
		this.open = open;
		this.preClose = preClose;
		this.price = price;
		this.high = high;
		this.low = low;
		this.volume = volume;
		this.amount = amount;
		this.date = date;
		this.time = time;
	}

	/**
	 * Reads the text between the first and the last double quote. An empty or short line, as the
	 * server sends for an unknown code, or a number that doesn't parse gives null.
	 */
	public static StockQuote parse(String s) {
		int startIdx = s.indexOf('\"') + 1;
		int endIdx = s.lastIndexOf('\"');
		if (endIdx < startIdx) {
			return null;
		}
		String[] tokens = s.substring(startIdx, endIdx).split(",");
		if (tokens.length < 32) {
			return null;
		}
		try {
			return new StockQuote(tokens[0], Float.parseFloat(tokens[1]),
					Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3]),
					Float.parseFloat(tokens[4]), Float.parseFloat(tokens[5]),
					Float.parseFloat(tokens[8]), Float.parseFloat(tokens[9]),
					tokens[30], tokens[31]);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public String getName() {
		return name;
	}

	public float getOpen() {
		return open;
	}

	public float getPreClose() {
		return preClose;
	}

	public float getPreviousClose() {
		return preClose;
	}

	public float getLastClose() {
		return preClose;
	}

	public float getPrice() {
		return price;
	}

	public float getCurrentPrice() {
		return price;
	}

	public float getHigh() {
		return high;
	}

	public float getLow() {
		return low;
	}

	public float getVolume() {
		return volume;
	}

	public float getAmount() {
		return amount;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}
}
