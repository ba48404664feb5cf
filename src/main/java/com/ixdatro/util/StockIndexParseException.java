/*
 * Checked exception thrown by StockIndex.parse when a line does not split into six fields.
 */
package com.ixdatro.util;

public class StockIndexParseException extends Exception {
	public StockIndexParseException() {
		super("Parse StockIndex error!");
	}
}
