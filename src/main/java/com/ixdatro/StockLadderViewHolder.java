/*
 * Caches the five text views of one stock row so a recycled row can be refilled without looking
 * them up again.
 */
package com.ixdatro;

import android.widget.TextView;

public class StockLadderViewHolder {
	final StockLadderAdapter adapter;
	TextView nameView;
	TextView codeView;
	TextView priceView;
	TextView changeView;
	TextView percentView;

	public StockLadderViewHolder(StockLadderAdapter adapter) {
		this.adapter = adapter;
	}
}
