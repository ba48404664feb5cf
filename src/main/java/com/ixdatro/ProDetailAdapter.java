/*
 * Builds a list with a header row bound to the activity's expert and one row per entry in its
 * projects list. Each row type keeps its own holder in the view tag, so recycled rows are rebound
 * without view lookups. Project rows prefix their title with one of two icons, chosen by the
 * item's views value. The header's info button opens ProInfoActivity through
 * ProDetailInfoClickListener.
 */
package com.ixdatro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixdatro.model.ListItem;
import com.ixdatro.widget.AsyncImageView;

class ProDetailAdapter extends BaseAdapter {

	final ProDetailActivity activity;
	final int TYPE_HEADER = 0;
	final int TYPE_ITEM = 1;

	private LayoutInflater inflater;

	public ProDetailAdapter(ProDetailActivity activity, Context app) {
		this.activity = activity;
		inflater = LayoutInflater.from(app);
	}

	@Override
	public int getCount() {
		// Empty until the expert is loaded; then the projects plus one header row, so an expert
		// with no projects still shows 1 row.
		return activity.expert == null ? 0 : activity.projects.size() + 1;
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
		// Only position 0 is the header; getViewTypeCount returns 2 to match.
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
			ProDetailHeaderHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_pro_detail_header, parent, false);
				holder = new ProDetailHeaderHolder(this);
				holder.avatarView = (AsyncImageView) convertView.findViewById(R.id.avatar_view);
				holder.avatarView.setDefaultImageResource(R.drawable.default_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
				holder.companyView = (TextView) convertView.findViewById(R.id.company_view);
				holder.specialtyView = (TextView) convertView.findViewById(R.id.specialty_view);
				holder.certNoView = (TextView) convertView.findViewById(R.id.pro_cert_no_view);
				holder.goodAtView = (TextView) convertView.findViewById(R.id.goodat_view);
				holder.replyCountView = (TextView) convertView.findViewById(R.id.reply_count_view);
				holder.satisfactionView = (TextView) convertView
						.findViewById(R.id.satisfaction_view);
				holder.infoButton = (Button) convertView.findViewById(R.id.btn_pro_info);
				convertView.setTag(holder);
			} else {
				holder = (ProDetailHeaderHolder) convertView.getTag();
			}
			// The expert's values are rebound on every call, so a reused header view shows the
			// current expert.
			holder.avatarView.setUrl(activity.expert.getEmail());
			holder.nameView.setText(activity.expert.getPhone());
			holder.companyView.setText(activity.expert.getCity());
			holder.specialtyView.setText(activity.expert.getAddress());
			// Prefixes the remark value with a fixed label.
			holder.certNoView.setText("证书编号: " + activity.expert.getRemark());
			holder.goodAtView.setText(activity.expert.getProvince());
			holder.replyCountView.setText(activity.expert.getZipCode());
			holder.satisfactionView.setText(activity.expert.getCompany());
			// The listener holds the adapter and reads the activity's expert and proId only when
			// clicked.
			holder.infoButton.setOnClickListener(new ProDetailInfoClickListener(this));
		} else {
			ProDetailItemHolder holder = null;
			if (convertView == null) {
				holder = new ProDetailItemHolder(this);
				convertView = inflater.inflate(R.layout.view_pro_detail_item, parent, false);
				holder.titleView = (TextView) convertView.findViewById(R.id.certno_view);
				holder.dateView = (TextView) convertView.findViewById(R.id.content_view);
				convertView.setTag(holder);
			} else {
				holder = (ProDetailItemHolder) convertView.getTag();
			}
			// Row 0 is the header, so row n shows projects.get(n - 1).
			ListItem item = (ListItem) activity.projects.get(position - 1);
			Drawable drawable;
			// A views value of exactly 1 picks a_icon; any other value, including 0, picks c_icon.
			if (item.getViews() == 1) {
				drawable = convertView.getResources().getDrawable(R.drawable.a_icon);
			} else {
				drawable = convertView.getResources().getDrawable(R.drawable.c_icon);
			}
			// The span draws the drawable inside its bounds, so they are set to the drawable's
			// intrinsic size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			// The "[icon]" placeholder gives the image six characters to cover; the space after it
			// separates the icon from the link text.
			SpannableString span = new SpannableString("[icon] " + item.getLink());
			ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
			// Covers characters 0 to 6, exactly the placeholder, so the image replaces that text
			// in the title.
			span.setSpan(imageSpan, 0, "[icon]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(span);
			holder.dateView.setText(item.getIconUrl());
		}
		return convertView;
	}

}
