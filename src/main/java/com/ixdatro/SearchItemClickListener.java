/*
 * Opens StockInfoActivity for the tapped search result, passing its code, its name and a
 * two-letter exchange prefix.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.util.Stock;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchStockActivity activity;

	SearchItemClickListener(SearchStockActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		// The list's header row takes position 0.
		Stock stock = (Stock) activity.results.get(pos - 1);
		// The comparison ignores case, so "Shanghai" gives "sh"; every other value gives "sz".
		String exchange = "shanghai".equals(stock.exchange.toLowerCase()) ? "sh" : "sz";

		Intent stockInfoIntent = new Intent(activity, StockInfoActivity.class);
		stockInfoIntent.putExtra("stockCode", stock.code);
		stockInfoIntent.putExtra("exchange", exchange);
		stockInfoIntent.putExtra("stockName", stock.name);
		activity.startActivity(stockInfoIntent);
	}
}
