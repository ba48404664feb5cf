/*
 * Opens StockInfoActivity for a tapped recent-stock row, passing the stock code, a two-letter
 * exchange and the stock name as extras.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.CommentInfo;

// 列表点击监听类
class StockItemClickListener implements AdapterView.OnItemClickListener {

	final MyRecentStockActivity activity;

	StockItemClickListener(MyRecentStockActivity myRecentStockActivity) {
		this.activity = myRecentStockActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		
		// List positions run one ahead of stocks indexes: position 1 reads stocks.get(0).
		CommentInfo info = (CommentInfo) MyRecentStockActivity.stocks.get(pos - 1);
		// An exchange equal to "shanghai", ignoring case, maps to "sh" and every other exchange
		// maps to "sz". findStock must return an entry for the code.
		String exchange = "shanghai".equals(activity.stockService.findStock(info.getAuthor()).exchange.toLowerCase())? "sh" : "sz";
		
		Intent stockInfoIntent = new Intent(activity, StockInfoActivity.class);
		stockInfoIntent.putExtra("stockCode", info.getAuthor());
		stockInfoIntent.putExtra("exchange", exchange);
		stockInfoIntent.putExtra("stockName", info.getContent());
		activity.startActivity(stockInfoIntent);
	}
}
