/*
 * Lists the market names from MarketStockFragment's static marketNames array, one reusable text
 * row per name.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class MarketStockAdapter extends BaseAdapter {

	private final MarketStockFragment fragment;
	private LayoutInflater inflater;

	public MarketStockAdapter(MarketStockFragment fragment, Context context) {
		this.fragment = fragment;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// The row count is the static array's length, independent of any fragment instance.
		return MarketStockFragment.marketNames.length;
	}

	public Object getItem(int position) {
		// getItem returns null; the click listener reads the static arrays by position instead.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MarketStockViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.market_stock_list_item,
				parent, false);
			holder = new MarketStockViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.quoteName);
			// The holder in the tag lets recycled rows skip findViewById.
			convertView.setTag(holder);
		} else {
			holder = (MarketStockViewHolder) convertView.getTag();
		}
		holder.nameView.setText(MarketStockFragment.marketNames[position]);
		
		return convertView;
	}

}
