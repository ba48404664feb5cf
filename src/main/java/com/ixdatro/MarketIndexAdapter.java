/*
 * Renders the market index list from the fragment's live indexItems list, using the holder pattern
 * to reuse row views. Each row takes its name and numbers from a StockIndex and its code from the
 * fragment's indexCodes array at the same position, and is colored orange or green by the sign of
 * one value.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.util.StockIndex;

class MarketIndexAdapter extends BaseAdapter {

	private final MarketIndexFragment fragment;

	private LayoutInflater inflater;

	public MarketIndexAdapter(MarketIndexFragment fragment, Context context) {
		this.fragment = fragment;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// Reads the fragment's list on each call, so the count follows the in-place updates made
		// before notifyDataSetChanged.
		return fragment.indexItems.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MarketIndexViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.market_index_list_item,
				parent, false);
			holder = new MarketIndexViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.quoteName);
			holder.codeView = (TextView) convertView.findViewById(R.id.quoteCode);
			holder.priceView = (TextView) convertView.findViewById(R.id.latestPrice);
			holder.changeView = (TextView) convertView.findViewById(R.id.todayChange);
			holder.rateView = (TextView) convertView.findViewById(R.id.changeRate);
			convertView.setTag(holder);
		} else {
			holder = (MarketIndexViewHolder) convertView.getTag();
		}
		StockIndex index = (StockIndex) fragment.indexItems.get(position);
		holder.nameView.setText(index.getName());
		// indexCodes is indexed by the same position as indexItems, so it needs at least as many
		// entries.
		holder.codeView.setText(fragment.indexCodes[position]);
		holder.priceView.setText((index.getOpen() + ""));
		
		// A value above 0, say 12.5, shows orange text as "+12.5"; 0 or below takes the green
		// branch with no prefix added.
		if (index.getPreviousClose() > 0) {
			holder.changeView.setTextColor(fragment.getResources().getColor(R.color.orange2));
			holder.rateView.setTextColor(fragment.getResources().getColor(R.color.orange2));
			holder.changeView.setText("+" + index.getPreviousClose());
			holder.rateView.setText("+" + index.getDate());
		} else {
			holder.changeView.setTextColor(fragment.getResources().getColor(R.color.green2));
			holder.rateView.setTextColor(fragment.getResources().getColor(R.color.green2));
			holder.changeView.setText(index.getPreviousClose() + "");
			holder.rateView.setText(index.getDate());
		}
		
		return convertView;
	}

}
