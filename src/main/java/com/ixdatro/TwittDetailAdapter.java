/*
 * Builds the list for TwittDetailActivity: position 0 is a header bound from activity.newsItem,
 * and each later position shows one entry of activity.comments. The header wires listeners that
 * open the pro detail screen and the question input screen. Nothing shows until newsItem is set.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.model.NewsItem;
import com.ixdatro.widget.AsyncImageView;

class TwittDetailAdapter extends BaseAdapter {

	final TwittDetailActivity activity;
	final int TYPE_HEADER = 0;
	final int TYPE_ITEM = 1;

	private LayoutInflater inflater;

	public TwittDetailAdapter(TwittDetailActivity activity, Context app) {
		this.activity = activity;
		inflater = LayoutInflater.from(app);
	}

	@Override
	public int getCount() {
		// A null newsItem gives an empty list; otherwise one header plus one row per comment, so 3
		// comments give a count of 4.
		return activity.newsItem == null ? 0 : activity.comments.size() + 1;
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
		// Two view types keep header and comment views in separate recycle pools, so a header view
		// is never passed as convertView for a comment row.
		return position == 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == TYPE_HEADER) {
			if (convertView == null) {
				// The default avatar is set once per inflated header, not on every bind.
				convertView = inflater.inflate(R.layout.view_pro_article_header, parent, false);
				((AsyncImageView) convertView.findViewById(R.id.article_avatar_view)).setDefaultImageResource(R.drawable.default_avatar);
			}
			((AsyncImageView) convertView.findViewById(R.id.article_avatar_view)).setUrl(activity.newsItem.getImageUrl());
			((TextView) convertView.findViewById(R.id.article_name_view)).setText(activity.newsItem.getLink());
			((TextView) convertView.findViewById(R.id.article_company_view)).setText(activity.newsItem.getSummary());
			((TextView) convertView.findViewById(R.id.pro_detail_view)).setText(activity.newsItem.getBody());
			((TextView) convertView.findViewById(R.id.article_specialty_view)).setText(activity.newsItem.getSubtitle());
			((TextView) convertView.findViewById(R.id.article_cert_no_view)).setText(activity.newsItem.getAuthor().replace("&nbsp;", "　"));
			convertView.findViewById(R.id.info_left_container).setOnClickListener(new TwittDetailOpenDetailListener(this));
			convertView.findViewById(R.id.btn_send_question).setOnClickListener(new TwittDetailAskListener(this));
		} else {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_pro_article_comment_item, parent, false);
			}
			// Comment rows start at position 1, so position minus one indexes comments.
			NewsItem item = (NewsItem) activity.comments.get(position - 1);
			((TextView) convertView.findViewById(R.id.comment_name_view)).setText(item.getSummary());
			((TextView) convertView.findViewById(R.id.content_view)).setText(item.getDate());
			((TextView) convertView.findViewById(R.id.time_view)).setText(item.getUrl());
		}
		return convertView;
	}

}
