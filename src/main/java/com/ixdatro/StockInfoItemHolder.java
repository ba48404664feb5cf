/*
 * Holds the four text views of one inflated list row so the adapter can reuse them through the
 * row's tag.
 */
package com.ixdatro;

import android.widget.TextView;

public class StockInfoItemHolder {
	
	final StockInfoListAdapter owner;
	
	TextView titleView;
	TextView subtitleView;
	TextView sourceView;
	TextView timeView;
	
	public StockInfoItemHolder(StockInfoListAdapter owner) {
		this.owner = owner;
	}

}
