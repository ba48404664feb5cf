/*
 * Builds each hot-stock row from the activity's quote list, adding name, code, price, count and a
 * colored change and percent computed from the last close.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.util.StockQuote;

import java.text.DecimalFormat;

/**
 * Binds one quote row per stockList entry; codes and counts supply the code and count texts and
 * must line up with stockList by index.
 */
class HotStockAdapter extends BaseAdapter {
	final HotStockListActivity activity;
	private LayoutInflater inflater;

	public HotStockAdapter(HotStockListActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.stockList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns null; rows are bound from activity.stockList by position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Rows are recycled; each bind resets every text and both colors, so a recycled row shows
		// no stale sign or color.
		if (convertView == null) {
			view = inflater.inflate(R.layout.hot_stock_item, parent, false);
		}
		TextView changeView = (TextView) view.findViewById(R.id.change);
		TextView percentView = (TextView) view.findViewById(R.id.percent);

		// The price is concatenated to a string, so it shows in Java's default float text, not
		// through the two-decimal patterns.
		StockQuote quote = (StockQuote) activity.stockList.get(position);
		((TextView) view.findViewById(R.id.stock_name)).setText(quote.getName());
		((TextView) view.findViewById(R.id.stock_code)).setText((CharSequence) activity.codes.get(position));
		((TextView) view.findViewById(R.id.stock_price)).setText("" + quote.getPrice());
		((TextView) view.findViewById(R.id.stock_count)).setText((CharSequence) activity.counts.get(position));

		// As in the ladder: only a rise gets red and a plus sign; zero or a fall is green.
		float diff = quote.getPrice() - quote.getLastClose();
		// Worked case: price 10.5 and last close 10 give diff 0.5 and percent 5; the patterns keep
		// at most two decimals and drop trailing zeros, so 0.456 shows as 0.46.
		String change = new DecimalFormat("####.##").format(diff);
		String percent = new DecimalFormat("##.##").format(diff / quote.getLastClose() * 100);
		if (diff > 0) {
			changeView.setTextColor(activity.getResources().getColor(R.color.stock_red_color));
			percentView.setTextColor(activity.getResources().getColor(R.color.stock_red_color));
			changeView.setText("+" + change);
			percentView.setText("+" + percent);
		} else {
			changeView.setTextColor(activity.getResources().getColor(R.color.stock_green_color));
			percentView.setTextColor(activity.getResources().getColor(R.color.stock_green_color));
			changeView.setText(change);
			percentView.setText(percent);
		}
		return view;
	}

}
