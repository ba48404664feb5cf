/*
 * Adapter that draws the stock info list from activity.items, each item a map of string fields.
 * getView inflates a row and caches its text views in a StockInfoItemHolder on first use, reusing
 * them through the view tag afterwards, then fills them by activity.newsType. getItem returns
 * null, so rows are read from activity.items directly, as the item click listener does.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

class StockInfoListAdapter extends BaseAdapter {
	
	final StockInfoActivity activity;
	
	private LayoutInflater inflater = null;

	public StockInfoListAdapter(StockInfoActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockInfoItemHolder holder;
		if (convertView == null) {
			holder = new StockInfoItemHolder(this);
			convertView = inflater.inflate(
					R.layout.stock_info_list_item, parent, false);
			holder.titleView = (TextView)
        			convertView.findViewById(R.id.text_stockinfo_item_title);
			holder.subtitleView = (TextView)
        			convertView.findViewById(R.id.text_stockinfo_item_subtitle);
			holder.sourceView = (TextView)
        			convertView.findViewById(R.id.text_stockinfo_source);
			holder.timeView = (TextView)
					convertView.findViewById(R.id.text_stockinfo_time);
			convertView.setTag(holder);
		} else {
			holder = (StockInfoItemHolder) convertView.getTag();
		}
		
		Map item = (Map) activity.items.get(position);
		// For CODE 600000 and NAME Example the label reads [600000 Example]; a missing key is
		// concatenated as null.
		String stockLabel = "[" + (String) item.get("CODE")
				+ " " + (String) item.get("NAME") + "]";
		
		if (activity.newsType == 1) {
			// Show news items
			holder.titleView.setText(stockLabel
					+ " " + (String) item.get("TITLE"));
			// The subtitle is looked up in the shared static configMap using the row's SORTID
			// value as the key.
			holder.subtitleView.setText(
					(CharSequence) StockInfoActivity.configMap
					.get(item.get("SORTID")));
			
			String from = (String) item.get("FROM");
			// A null or empty FROM falls back to a fixed source label.
			if (from == null || "".equals(from)) {
				from = "示例财经";
			}
			holder.sourceView.setText(from);
			holder.timeView.setText((CharSequence) item.get("ANSWERTIME"));
		} else {
			// Show questions
			holder.titleView.setText(stockLabel
					+ " " + (String) item.get("QUESTION"));
			holder.subtitleView.setText("解答专家: "
					+ (String) item.get("PRONAME"));
			
			// Question rows use a fixed reply-time label and show ANSWERTIME beside it, the same
			// field news rows use.
			holder.sourceView.setText("回复时间:");
			holder.timeView.setText((CharSequence) item.get("ANSWERTIME"));
		}
		
		return convertView;
	}

}
