/*
 * Parses one quoted, comma-separated line into an index record of name, open, previous close,
 * date, volume and amount. parse is the only way to build one.
 */
package com.ixdatro.util;

public class StockIndex {
	private String name;
	private float open;
	private float previousClose;
	private String date;
	private long volume;
	private float amount;

	private StockIndex(String name, float open, float previousClose,
			String date, long volume, float amount) {
		this.name = name;
		this.open = open;
		this.previousClose = previousClose;
		this.date = date;
		this.volume = volume;
		this.amount = amount;
	}

	public static StockIndex parse(String s) throws StockIndexParseException {
		int startIdx = s.indexOf('\"') + 1;
		// The start skips past the first double quote and the end drops the last two characters.
		// For x="N,1.5,1.4,d,100,2.5"; that leaves N,1.5,1.4,d,100,2.5 to split.
		int endIdx = s.length() - 2;
		String[] tokens = s.substring(startIdx, endIdx).split(",");
		// Exactly six fields are accepted, but a malformed number still escapes as
		// NumberFormatException rather than StockIndexParseException.
		if (tokens.length != 6) {
			throw new StockIndexParseException();
		}
		String name = tokens[0];
		float open = Float.parseFloat(tokens[1]);
		float previousClose = Float.parseFloat(tokens[2]);
		String date = tokens[3];
		long volume = Long.parseLong(tokens[4]);
		float amount = Float.parseFloat(tokens[5]);
		return new StockIndex(name, open, previousClose, date, volume, amount);
	}

	public String getName() {
		return name;
	}

	public float getOpen() {
		return open;
	}

	public float getPreviousClose() {
		return previousClose;
	}

	public String getDate() {
		return date;
	}

}
