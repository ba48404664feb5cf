/*
 * Caches the views of one inflated stock row so MyStockListAdapter can refill a recycled row
 * without repeating findViewById lookups.
 */
package com.ixdatro;

import android.widget.LinearLayout;
import android.widget.TextView;

public class StockRowHolder
{
	public StockRowHolder(MyStockListAdapter stockListAdapter)
	{
		adapter = stockListAdapter;
	}
	final MyStockListAdapter adapter;
	LinearLayout profitLayout;
	TextView nameText;
	TextView codeText;
	TextView priceText;
	TextView changeText;
	TextView changePercentText;
	TextView profitText;
	TextView profitPercentText;
}
