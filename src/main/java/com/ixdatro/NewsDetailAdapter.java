/*
 * Feeds a list view for a NewsDetailActivity: row 0 is a header built from the activity's article,
 * and each later row shows one entry of its comments. Rows are recycled per view type, and each
 * new row keeps its holder as a tag so its TextViews are looked up only once. The adapter reads
 * the activity's fields on every call, so callers must call notifyDataSetChanged after changing
 * the article or comments.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.model.NewsItem;

class NewsDetailAdapter extends BaseAdapter {
	final NewsDetailActivity activity;
	final int TYPE_HEADER = 0x0;
	final int TYPE_ITEM = 0x1;
	private LayoutInflater inflater;

	public NewsDetailAdapter(NewsDetailActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// With no article the list is empty even if comments exist; otherwise there is one header
		// plus one row per comment, e.g. 3 comments give 4 rows.
		return activity.article == null ? 0 : (activity.comments.size() + 1);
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
	public int getItemViewType(int position) {
		// Only position 0 is the header; both type values must stay within 0..1 to match
		// getViewTypeCount.
		return position == 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (type == TYPE_HEADER) {
			NewsDetailHeaderHolder headerHolder;
			
			// A recycled view comes from the same type, so the tag cast in each branch matches its
			// holder.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.news_detail_header, parent, false);
				headerHolder = new NewsDetailHeaderHolder(this);
				headerHolder.titleView = (TextView) convertView.findViewById(R.id.title_view);
				headerHolder.sourceView = (TextView) convertView.findViewById(R.id.source_view);
				headerHolder.timeView = (TextView) convertView.findViewById(R.id.time_view);
				convertView.setTag(headerHolder);
			} else {
				headerHolder = (NewsDetailHeaderHolder) convertView.getTag();
			}
			
			// The header puts the article's subtitle, body and author into the title, source and
			// time views, in that order.
			headerHolder.titleView.setText(activity.article.getSubtitle());
			headerHolder.sourceView.setText(activity.article.getBody());
			headerHolder.timeView.setText(activity.article.getAuthor());
		} else {
			NewsDetailItemHolder holder;
			if (convertView == null) {
				holder = new NewsDetailItemHolder(this);
				convertView = inflater.inflate(R.layout.news_detail_list_item,
						parent, false);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.comment_title_view);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.date_view);
				holder.summaryView = (TextView) convertView
						.findViewById(R.id.summary_view);
				convertView.setTag(holder);
			} else {
				holder = (NewsDetailItemHolder) convertView.getTag();
			}

			// Subtracting one skips the header, so row 1 shows comments.get(0).
			NewsItem newsItem = activity.comments.get(position - 1);
			holder.titleView.setText(newsItem.getSummary());
			holder.dateView.setText(newsItem.getUrl());
			holder.summaryView.setText(newsItem.getDate());
		}

		return convertView;
	}
}
