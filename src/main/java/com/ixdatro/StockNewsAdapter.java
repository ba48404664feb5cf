/*
 * Binds each entry of the static StockNewsActivity.newsList to a news row holding title, source,
 * time and tag text. Row views are cached in a StockNewsViewHolder stored as the view's tag and
 * reused when the list recycles a row.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.model.FormInfo;

class StockNewsAdapter extends BaseAdapter {
	final StockNewsActivity activity;
	private LayoutInflater inflater;

	public StockNewsAdapter(StockNewsActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return StockNewsActivity.newsList.size();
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
		StockNewsViewHolder holder = null;
		if (convertView == null) {
			view = inflater.inflate(R.layout.news_list_item, parent, false);
 
            holder = new StockNewsViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.sourceView = (TextView) view.findViewById(R.id.source);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.tagView = (TextView) view.findViewById(R.id.news_tag);
            view.setTag(holder);
		}
		else {
			holder = (StockNewsViewHolder) convertView.getTag();
		}
		
		FormInfo newsInfo = (FormInfo) StockNewsActivity.newsList.get(position);
		// Text comes from the FormInfo getters as mapped here: subtitle for the title, category
		// for the source and body for the time.
		holder.titleView.setText(newsInfo.getSubtitle());
		holder.sourceView.setText(newsInfo.getCategory());
		holder.timeView.setText(newsInfo.getBody());
		// The tag text is the activity's fieldMap value for the entry's tag id. An id missing from
		// the map gives null, and the TextView then shows no text.
		holder.tagView.setText((CharSequence) activity.fieldMap.get(newsInfo.getTags()));
		return view;
	}

}
