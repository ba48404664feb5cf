/*
 * Caches the name view of one market row for reuse when the row is recycled.
 */
package com.ixdatro;

import android.widget.TextView;

public class MarketStockViewHolder {

	private final MarketStockAdapter adapter;
	
	TextView nameView;

	public MarketStockViewHolder(MarketStockAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
}
