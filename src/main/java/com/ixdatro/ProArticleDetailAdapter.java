/*
 * Feeds a list with one header row built from the activity's article, followed by one row per
 * entry in the activity's comments. Rows are recycled by view type. The first inflation stores a
 * holder in the view's tag, and later calls take it back and only rebind the text, so header and
 * comment views must stay in separate recycling pools. The header wires two click listeners that
 * read the article when clicked and open either the source's detail page or the question input
 * page.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdatro.model.NewsItem;
import com.ixdatro.widget.AsyncImageView;

class ProArticleDetailAdapter extends BaseAdapter {

	final ProArticleDetailActivity activity;
	final int TYPE_HEADER = 0;
	final int TYPE_ITEM = 1;

	private LayoutInflater inflater;

	public ProArticleDetailAdapter(ProArticleDetailActivity activity, Context app) {
		this.activity = activity;
		inflater = LayoutInflater.from(app);
	}

	@Override
	public int getCount() {
		// Nothing is shown until the article is loaded; after that the count is the comments plus
		// the header, e.g. 3 comments give 4 rows.
		return activity.article == null ? 0 : activity.comments.size() + 1;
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
		// Position 0 is always the header; every other position maps to comments.get(position -
		// 1).
		return position == 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two types returned above, so the list keeps header and comment views in
		// separate recycling pools.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (type == TYPE_HEADER) {
			ProArticleHeaderHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_pro_article_header, parent, false);
				holder = new ProArticleHeaderHolder(this);
				holder.avatarView = (AsyncImageView) convertView.findViewById(R.id.article_avatar_view);
				holder.avatarView.setDefaultImageResource(R.drawable.default_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.article_name_view);
				holder.companyView = (TextView) convertView.findViewById(R.id.article_company_view);
				holder.detailView = (TextView) convertView.findViewById(R.id.pro_detail_view);
				holder.specialtyView = (TextView) convertView.findViewById(R.id.article_specialty_view);
				holder.certNoView = (TextView) convertView.findViewById(R.id.article_cert_no_view);
				holder.containerView = (RelativeLayout) convertView
						.findViewById(R.id.info_left_container);
				holder.askButton = (Button) convertView.findViewById(R.id.btn_send_question);
				// The holder in the tag lets the reuse branch skip findViewById.
				convertView.setTag(holder);
			} else {
				holder = (ProArticleHeaderHolder) convertView.getTag();
			}
			// Binding runs on every call, including reuse, so a recycled header shows the current
			// article.
			holder.avatarView.setUrl(activity.article.getImageUrl());
			holder.nameView.setText(activity.article.getLink());
			holder.companyView.setText(activity.article.getSummary());
			holder.detailView.setText(activity.article.getBody());
			holder.specialtyView.setText(activity.article.getSubtitle());
			// Replaces the literal "&nbsp;" text with a full-width space before display.
			holder.certNoView.setText(activity.article.getAuthor().replace("&nbsp;", "　"));
			// New listeners are set on each bind; they hold the adapter and read the activity's
			// article only when clicked.
			holder.containerView.setOnClickListener(new ProArticleOpenDetailListener(this));
			holder.askButton.setOnClickListener(new ProArticleAskListener(this));
		} else {
			ProArticleCommentHolder holder = null;
			if (convertView == null) {
				holder = new ProArticleCommentHolder(this);
				convertView = inflater.inflate(R.layout.view_pro_article_comment_item, parent,
						false);
				holder.nameView = (TextView) convertView.findViewById(R.id.comment_name_view);
				holder.contentView = (TextView) convertView.findViewById(R.id.content_view);
				holder.timeView = (TextView) convertView.findViewById(R.id.time_view);
				convertView.setTag(holder);
			} else {
				holder = (ProArticleCommentHolder) convertView.getTag();
			}
			// Offset by one because row 0 is the header, e.g. row 1 shows comments.get(0).
			NewsItem item = (NewsItem) activity.comments.get(position - 1);
			holder.nameView.setText(item.getSummary());
			holder.contentView.setText(item.getDate());
			holder.timeView.setText(item.getUrl());
		}
		return convertView;
	}

}
