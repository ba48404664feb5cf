/*
 * Opens StockInfoActivity for a tapped row, passing the holding's title, summary and author as
 * stockCode, exchange and stockName.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.ArticleDetail;

class MyStockItemClickListener implements AdapterView.OnItemClickListener {
	final MyStockTabActivity activity;

	MyStockItemClickListener(MyStockTabActivity activity)
	{
		this.activity = activity;
	}
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// A row whose quote is null is not opened; the tap calls loadHoldings instead. Holdings is
		// read at the same index as quotes.
		if (this.activity.quotes.get(position) != null) {
			ArticleDetail articleDetail = (ArticleDetail) this.activity.holdings.get(position);
			Intent intent = new Intent(this.activity, StockInfoActivity.class);
			intent.putExtra("stockCode", articleDetail.getTitle());
			intent.putExtra("exchange", articleDetail.getSummary());
			intent.putExtra("stockName", articleDetail.getAuthor());
			this.activity.startActivity(intent);
		} else {
			this.activity.loadHoldings();
		}
	}
}
