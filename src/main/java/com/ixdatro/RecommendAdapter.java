/*
 * Supplies the rows of RecommendSoftwareActivity, recycling row views and wiring every download
 * button to this adapter, whose click handler starts a view intent for the url stored in the
 * button's tag.
 */
package com.ixdatro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.model.OrderInfo;
import com.ixdatro.widget.AsyncImageView;

/**
 * Rows come from activity.software: icon (iconurl), name (namecn) and a download button that
 * opens downloadurl, through the OrderInfo slots that parseSoftware fills.
 */
class RecommendAdapter extends BaseAdapter implements View.OnClickListener {

	final RecommendSoftwareActivity activity;

	private LayoutInflater inflater;

	public RecommendAdapter(RecommendSoftwareActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count follows activity.software directly, so the owner must call
		// notifyDataSetChanged whenever that list changes.
		return activity.software.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers must read rows from activity.software by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates only when no recycled view is offered; every field is set again below, so a
			// reused row never keeps old values.
			convertView = inflater.inflate(R.layout.recommend_list_item, parent, false);
		}
		OrderInfo item = (OrderInfo) activity.software.get(position);
		((AsyncImageView) convertView.findViewById(R.id.software_icon)).setUrl(item.getPrice());
		((TextView) convertView.findViewById(R.id.software_name)).setText(item.getTitle());
		View button = convertView.findViewById(R.id.download_button);
		// The url goes in the tag because one listener instance serves the button of every row.
		button.setTag(item.getRemark());
		button.setOnClickListener(this);
		return convertView;
	}

	// The download button's tag holds the row's download url.
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) v.getTag())));
	}

}
