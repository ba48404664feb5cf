/*
 * Recomputes the portfolio totals from the activity's parallel holdings and quotes lists, stores
 * them in totalDailyProfit and totalPositionProfit, shows the one chosen by dailyProfitMode in
 * hintText and then notifies the adapter. Because it touches views it has to run on the UI thread.
 */
package com.ixdatro;

import com.ixdatro.model.ArticleDetail;
import com.ixdatro.util.StockQuote;

class PortfolioSummaryUpdater implements Runnable
{
	final MyStockTabActivity activity;

	PortfolioSummaryUpdater(MyStockTabActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		// If either list is empty it returns before resetting anything, so the previous totals and
		// hint text stay on screen.
		if (this.activity.holdings.size() <= 0) {
			return;
		} else if (this.activity.quotes.size() <= 0) {
			return;
		}

		this.activity.totalDailyProfit = 0.0F;
		this.activity.totalPositionProfit = 0.0F;
		int size = this.activity.holdings.size();
		// The loop is bounded by holdings, so quotes must be at least as long.
		for (int i = 0; i < size ; ++i) {

			//本地存储的详细信息
			ArticleDetail localQuote = (ArticleDetail) this.activity.holdings.get(i);
			//最新的报价信息
			StockQuote onlineQuote = (StockQuote) this.activity.quotes.get(i);
			// Rows with a missing quote, a non-positive price or previous close, zero cost or no
			// shares add nothing. Example: price 10.5, previous close 10, cost 9 and 100 shares
			// add 50 to the daily total and 150 to the position total.
			if (onlineQuote != null &&
					onlineQuote.getCurrentPrice() > 0.0F &&
					onlineQuote.getPreviousClose() > 0.0F) {
				if (localQuote != null &&
						localQuote.getRating() != 0.0F &&
						localQuote.getCount() > 0) {
					//当日盈亏=(最新价-昨收价)*持仓数量
					this.activity.totalDailyProfit = this.activity.totalDailyProfit + (onlineQuote.getCurrentPrice() -
							onlineQuote.getPreviousClose()) * localQuote.getCount();
					//持仓盈亏=(最新价-成本价)*持仓数量
					this.activity.totalPositionProfit = (onlineQuote.getCurrentPrice() - localQuote.getRating()) *
							localQuote.getCount() + this.activity.totalPositionProfit;
				}
			}
		}

		if (this.activity.dailyProfitMode) {
			if (activity.totalDailyProfit > 0.0F) {
				activity.hintText.setText("￥+" + activity.formatAmount(activity.totalDailyProfit));
				activity.hintText.setTextColor(activity.getResources().getColor(2131099664));
			} else {
				activity.hintText.setText("￥" + activity.formatAmount(activity.totalDailyProfit));
				activity.hintText.setTextColor(activity.getResources().getColor(2131099663));
			}
		} else if (activity.totalPositionProfit > 0.0F) {
			activity.hintText.setText("￥+" + activity.formatAmount(activity.totalPositionProfit));
			activity.hintText.setTextColor(activity.getResources().getColor(2131099664));
		} else {
			activity.hintText.setText("￥" + activity.formatAmount(activity.totalPositionProfit));
			activity.hintText.setTextColor(activity.getResources().getColor(2131099663));
		}

		activity.adapter.notifyDataSetChanged();
	}
}
