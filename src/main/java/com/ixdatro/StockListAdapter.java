/*
 * Renders rows from the shared MyRecentStockActivity.stocks list. Because it reads that list
 * directly, a notifyDataSetChanged after each change is enough to redraw. Recycled rows keep a
 * StockViewHolder in their tag.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.model.CommentInfo;

/*
 * 自定义适配器
 */
class StockListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final MyRecentStockActivity activity;

	public StockListAdapter(MyRecentStockActivity parentActivity,
			Context context) {
		super();
		this.activity = parentActivity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return MyRecentStockActivity.stocks.size();
	}

	@Override
	public Object getItem(int position) {
		// Always returns null. StockItemClickListener reads the stocks list by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.stock_list_item, parent,
					false);
			holder = new StockViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.body);
			holder.detailView = (TextView) convertView.findViewById(R.id.subtitle);
			convertView.setTag(holder);
		} else {
			holder = (StockViewHolder) convertView.getTag();
		}

		CommentInfo info = (CommentInfo)MyRecentStockActivity.stocks.get(position);
		// The name line joins author and content with a single space. The detail line shows the
		// date.
		holder.nameView.setText(info.getAuthor() + " " + info.getContent());
		holder.detailView.setText(info.getDate());
		
		return convertView;
	}
}
