package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.util.StockQuote;

class HotStockItemClickListener implements AdapterView.OnItemClickListener {

	final HotStockListActivity activity;

	HotStockItemClickListener(HotStockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(activity, StockInfoActivity.class);
		// Row n reads index n - 1 from stockList, codes and prefixes, so the three lists must stay
		// in the same order.
		StockQuote quote = (StockQuote) activity.stockList.get(position - 1);

		intent.putExtra("stockCode", (String) activity.codes.get(position - 1));
		intent.putExtra("exchange", (String) activity.prefixes.get(position - 1));
		intent.putExtra("stockName", quote.getName());

		activity.startActivity(intent);
	}

}
