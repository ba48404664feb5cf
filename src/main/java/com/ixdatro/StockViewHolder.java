/*
 * Caches a stock row's name and detail text views, so StockListAdapter can refill recycled rows
 * without lookups.
 */
package com.ixdatro;

import android.widget.TextView;

public class StockViewHolder {

	TextView nameView;
	TextView detailView;
	
	final StockListAdapter adapter;
	
	public StockViewHolder(StockListAdapter parentAdapter) {
		this.adapter = parentAdapter;
	}

}
