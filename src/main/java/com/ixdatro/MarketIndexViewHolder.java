/*
 * Caches the five text views of one market index row so recycled rows skip lookups.
 */
package com.ixdatro;

import android.widget.TextView;

public class MarketIndexViewHolder {

	private final MarketIndexAdapter adapter;
	
	TextView nameView;
	
	TextView codeView;
	
	TextView priceView;
	
	TextView changeView;
	
	TextView rateView;

	public MarketIndexViewHolder(MarketIndexAdapter adapter) {
		this.adapter = adapter;
	}
	
}
