/*
 * Shows the results of SearchStockActivity as rows of stock code and name, reading
 * activity.results directly on each call rather than keeping a copy.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.util.Stock;

class SearchResultAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final SearchStockActivity activity;

	public SearchResultAdapter(SearchStockActivity parentActivity, Context context) {
		this.activity = parentActivity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.results.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null, so rows must be read from activity.results by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates only when no recycled row is given; both text views are set again on every
			// call, so a reused row never shows an old stock.
			convertView = inflater.inflate(R.layout.view_list_item_search_hint, parent, false);
		}

		Stock stock = (Stock) activity.results.get(position);
		((TextView) convertView.findViewById(R.id.code)).setText(stock.code);
		((TextView) convertView.findViewById(R.id.name)).setText(stock.name);

		return convertView;
	}
}
