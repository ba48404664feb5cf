/*
 * Plain holder for one stock row, filled by StockDao; every field starts as an empty string.
 */
package com.ixdatro.util;

public class Stock {
	public String code = "";
	public String name = "";
	public String exchange = "";
	public String firstSpells = "";
}
