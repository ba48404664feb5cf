/*
 * Holds the four text views of one news row so recycled rows skip findViewById.
 */
package com.ixdatro;

import android.widget.TextView;

public class StockNewsViewHolder {
	final StockNewsAdapter adapter;
	TextView titleView;
	TextView sourceView;
	TextView timeView;
	TextView tagView;

	public StockNewsViewHolder(StockNewsAdapter adapter) {
		this.adapter = adapter;
	}
}
