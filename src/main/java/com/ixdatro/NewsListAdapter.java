/*
 * Binds a NewsTabActivity's news list to news_list_item rows, reusing recycled rows through a
 * NewsListItemHolder kept in each row's tag. Items are read from activity.news on every call, so
 * the activity must notify the adapter after changing that list.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.model.FormInfo;

class NewsListAdapter extends BaseAdapter {
	final NewsTabActivity activity;
	private LayoutInflater inflater;

	public NewsListAdapter(NewsTabActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.news.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsListItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_list_item, parent,
					false);
			holder = new NewsListItemHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.news_title_view);
			holder.summaryView = (TextView) convertView
					.findViewById(R.id.news_summary_view);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.date_view);
			holder.categoryView = (TextView) convertView
					.findViewById(R.id.category_view);
			convertView.setTag(holder);
		} else {
			holder = (NewsListItemHolder) convertView.getTag();
		}

		// Fields map to views as written: subtitle to title, category to summary, body to date.
		FormInfo newsInfo = activity.news.get(position);
		holder.titleView.setText(newsInfo.getSubtitle());
		holder.summaryView.setText(newsInfo.getCategory());
		holder.dateView.setText(newsInfo.getBody());
		// The category view shows the name that sortIdToName maps the item's tags value to, not
		// the raw tags value.
		holder.categoryView.setText(activity.sortIdToName.get(newsInfo.getTags()));

		return convertView;
	}
}
