/*
 * Feeds a list view with one row per quote in the activity's stockList, showing name, code, price
 * and the move against last close. Rows are recycled through a StockLadderViewHolder kept as the
 * view's tag, so findViewById runs only when a row is first inflated. The code column comes from
 * the activity's items list at the same position, so items and stockList must stay index-aligned.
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

class StockLadderAdapter extends BaseAdapter {
	final StockLadderActivity activity;
	private LayoutInflater inflater;

	public StockLadderAdapter(StockLadderActivity activity, Context context) {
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
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		StockLadderViewHolder holder = null;
		// With no view to reuse, a fresh row is inflated and its views are cached. A recycled row
		// already carries its holder from an earlier call.
		if (convertView == null) {
			view = inflater.inflate(R.layout.stock_item, parent, false);
 
            holder = new StockLadderViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.stock_name);
            holder.codeView = (TextView) view.findViewById(R.id.stock_code);
            holder.priceView = (TextView) view.findViewById(R.id.stock_price);
            holder.changeView = (TextView) view.findViewById(R.id.change);
            holder.percentView = (TextView) view.findViewById(R.id.percent);
            view.setTag(holder);
		}
		else {
			holder = (StockLadderViewHolder) convertView.getTag();
		}
		
		StockQuote quote = (StockQuote) activity.stockList.get(position);
		holder.nameView.setText(quote.getName());
		holder.codeView.setText((CharSequence) activity.items.get(position));
		holder.priceView.setText("" + quote.getPrice());
		
		// Example: price 10.5 and last close 10 give diff 0.5, change "0.5" and percent "5" (0.5 /
		// 10 * 100). Both patterns drop trailing zeros and keep at most two decimals.
		float diff = quote.getPrice() - quote.getLastClose();
		String change = new DecimalFormat("####.##").format(diff);
		String percent = new DecimalFormat("##.##").format(diff / quote.getLastClose() * 100);
		// Only a rise is shown red with a plus sign. A zero change takes the green branch and
		// shows "0" with no sign, and a fall shows its own minus sign.
		if (diff > 0) {
			holder.changeView.setTextColor(activity.getResources().getColor(R.color.stock_red_color));
			holder.percentView.setTextColor(activity.getResources().getColor(R.color.stock_red_color));
			holder.changeView.setText("+" + change);
			holder.percentView.setText("+" + percent);
		} else {
			holder.changeView.setTextColor(activity.getResources().getColor(R.color.stock_green_color));
			holder.percentView.setTextColor(activity.getResources().getColor(R.color.stock_green_color));
			holder.changeView.setText(change);
			holder.percentView.setText(percent);
		}
 
		return view;
	}

}
