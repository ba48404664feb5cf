/*
 * Opens StockInfoActivity for a tapped ladder row, passing the code from activity.items, the
 * exchange prefix and the quote's name from activity.stockList.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.util.StockQuote;

class StockLadderItemClickListener implements AdapterView.OnItemClickListener {

	final StockLadderActivity activity;
	
	StockLadderItemClickListener(StockLadderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(activity, StockInfoActivity.class);
		// Both lists are read at position - 1, so list position 1 maps to index 0; items and
		// stockList must stay aligned row for row.
		StockQuote quote = (StockQuote) activity.stockList.get(position - 1);
		
		intent.putExtra("stockCode", (String) activity.items.get(position - 1));
		intent.putExtra("exchange", activity.symbolPrefix);
		intent.putExtra("stockName", quote.getName());
		
		activity.startActivity(intent);
	}
	
}
