/*
 * Backs the watch-list ListView: each row joins the holding and the quote stored at the same index
 * in the activity's lists. getView fills a cached StockRowHolder with name, market-plus-code,
 * price and the day's change, and, when a cost price and share count are present, the holding's
 * profit under the activity's dailyProfitMode. Profit strings go through the activity's
 * formatAmount and formatPercent; change strings use local DecimalFormats.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdatro.model.ArticleDetail;
import com.ixdatro.util.StockQuote;

import java.text.DecimalFormat;

class MyStockListAdapter extends BaseAdapter {
	final MyStockTabActivity activity;
	private LayoutInflater inflater;

	public MyStockListAdapter(MyStockTabActivity activity, Context context)
	{
		inflater = LayoutInflater.from(context);
		this.activity = activity;
	}
	/**
	 * The count comes from quotes, yet getView reads holdings at the same index, so both lists
	 * must be equal length and aligned.
	 */
	public int getCount()
	{
		return this.activity.quotes.size();
	}

	public Object getItem(int position)
	{
		// Always null; callers read the activity's holdings and quotes lists by position instead.
		return null;
	}

	public long getItemId(int position)
	{
		// The row position doubles as its id, so an id follows the position, not the stock.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		StockRowHolder rowHolder;
		if (convertView == null)
		{
			// attachToRoot is false so the ListView, not the inflater, adds the row to the parent.
			convertView = inflater.inflate(2130903118, parent, false);
			// Holder pattern
			rowHolder = new StockRowHolder(this);
			rowHolder.profitLayout = (LinearLayout) convertView.findViewById(2131034384);
			rowHolder.nameText = (TextView) convertView.findViewById(2131034153);
			rowHolder.codeText = (TextView) convertView.findViewById(2131034377);
			rowHolder.priceText = (TextView) convertView.findViewById(2131034154);
			rowHolder.changeText = (TextView) convertView.findViewById(2131034155);
			rowHolder.changePercentText = (TextView) convertView.findViewById(2131034209);
			rowHolder.profitText = (TextView) convertView.findViewById(2131034385);
			rowHolder.profitPercentText = (TextView) convertView.findViewById(2131034386);
			convertView.setTag(rowHolder);
		}
		else
		{
			// A recycled row keeps its old texts, colors and visibility, so the branches below
			// reset profitLayout visibility and the change texts each time.
			rowHolder = (StockRowHolder) convertView.getTag();
		}

		ArticleDetail articleDetail = (ArticleDetail) this.activity.holdings.get(position);
		rowHolder.nameText.setText(articleDetail.getAuthor());
		//code为 市场+股票号码
		rowHolder.codeText.setText(articleDetail.getSummary() + articleDetail.getTitle());
		StockQuote stockQuote = (StockQuote) this.activity.quotes.get(position);
		if (stockQuote != null) {
			//获取报价
			rowHolder.priceText.setText(stockQuote.getCurrentPrice() + "");
			// Price 12 with previous close 10 gives change 2, shown as "+2"; percent 2/10*100 =
			// 20, shown as "+20".
			float changeAmount = stockQuote.getCurrentPrice() - stockQuote.getPreviousClose();
			//股价变更折合成%
			DecimalFormat changeAmountFormatter = new DecimalFormat("####.##");
			String changeAmountString = changeAmountFormatter.format(changeAmount);
			DecimalFormat changePercentFormatter = new DecimalFormat("##.##");
			// The "##.##" pattern keeps at most two decimals and drops trailing zeros, so 5.0
			// prints as "5".
			String changePercentString = changePercentFormatter.format(changeAmount / stockQuote.getPreviousClose() * 100);
			//判断持仓价是否是0
			if (articleDetail.getRating() != 0 && articleDetail.getCount() > 0) {
				//activity.dailyProfitMode 为 true 时按当日涨跌计算盈亏,否则按成本价计算
				rowHolder.profitLayout.setVisibility(View.VISIBLE);
				// Cost 8, 100 shares, price 12: profitAmount 4, sharesProfit 400, profitPercent
				// 0.5, a ratio rather than a value times 100.
				float profitAmount = stockQuote.getCurrentPrice() - articleDetail.getRating();
				float sharesProfit = profitAmount * articleDetail.getCount();
				//除以成本价
				float profitPercent = profitAmount / articleDetail.getRating();
				// Daily mode overwrites all three with close-based values: previous close 10 gives
				// 2, 200 and 0.2.
				if (this.activity.dailyProfitMode) {
					profitAmount = stockQuote.getCurrentPrice() - stockQuote.getPreviousClose();
					sharesProfit = profitAmount * articleDetail.getCount();
					//除以昨收价
					profitPercent = profitAmount / stockQuote.getPreviousClose();
				}
				//盈利或者亏损和颜色
				if (profitAmount > 0) {
					//+
					rowHolder.profitText.setTextColor(this.activity.getResources().getColor(2131099664));
					rowHolder.profitPercentText.setTextColor(this.activity.getResources().getColor(2131099664));
					// Only positive amounts get an explicit "+"; zero falls into the else branch
					// and is labelled as a loss with no sign.
					rowHolder.profitText.setText("盈利  ￥+" + this.activity.formatAmount(sharesProfit));
					rowHolder.profitPercentText.setText("(+" + this.activity.formatPercent(profitPercent) + ")");
				} else {
					//-
					rowHolder.profitText.setTextColor(this.activity.getResources().getColor(2131099663));
					rowHolder.profitPercentText.setTextColor(this.activity.getResources().getColor(2131099663));
					rowHolder.profitText.setText("亏损  ￥" + this.activity.formatAmount(sharesProfit));
					rowHolder.profitPercentText.setText("(" + this.activity.formatPercent(profitPercent) + ")");
				}
			} else {
				//没有持仓，隐藏
				rowHolder.profitLayout.setVisibility(View.GONE);
			}

			// A change of exactly 0 also takes the else branch, shown without "+" and in the other
			// color resource.
			if (changeAmount > 0) {
				//涨
				rowHolder.changeText.setTextColor(this.activity.getResources().getColor(2131099664));
				rowHolder.changePercentText.setTextColor(this.activity.getResources().getColor(2131099664));
				rowHolder.changeText.setText("+" + changeAmountString);
				rowHolder.changePercentText.setText("+" + changePercentString);
			} else {
				//跌
				rowHolder.changeText.setTextColor(this.activity.getResources().getColor(2131099663));
				rowHolder.changePercentText.setTextColor(this.activity.getResources().getColor(2131099663));
				rowHolder.changeText.setText(changeAmountString);
				rowHolder.changePercentText.setText(changePercentString);
			}

		} else {
			// Without a quote, price and change show "0" and the profit is hidden.
			rowHolder.profitLayout.setVisibility(View.GONE);
			// Both change fields reuse the color resource of the non-positive branch above.
			rowHolder.priceText.setText("0");
			rowHolder.changeText.setTextColor(this.activity.getResources().getColor(2131099663));
			rowHolder.changeText.setText("0");
			rowHolder.changePercentText.setTextColor(this.activity.getResources().getColor(2131099663));
			rowHolder.changePercentText.setText("0");
		}

		return convertView;
	}
}
