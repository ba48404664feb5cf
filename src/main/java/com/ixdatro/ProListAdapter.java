/*
 * Shows one row per entry in the activity's experts list, with no header row. Each row's views are
 * found once, kept in a holder in the view's tag, and rebound on reuse. The ask button gets a
 * listener tied to the row's position, so it opens the question screen for that expert.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixdatro.model.ProductInfo;
import com.ixdatro.widget.AsyncImageView;

class ProListAdapter extends BaseAdapter {

	final ProListActivity activity;

	private LayoutInflater inflater;

	public ProListAdapter(ProListActivity activity, Context app) {
		this.activity = activity;
		inflater = LayoutInflater.from(app);
	}

	@Override
	public int getCount() {
		// Reads the shared list directly, so changes to it must come with notifyDataSetChanged, as
		// ProListLoadTask does.
		return activity.experts.size();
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
		ProListItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_pro_list_item, parent, false);
			holder = new ProListItemHolder(this);
			holder.avatarView = (AsyncImageView) convertView.findViewById(R.id.avatar_view);
			holder.avatarView.setDefaultImageResource(R.drawable.default_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
			holder.companyView = (TextView) convertView.findViewById(R.id.company_view);
			holder.specialtyView = (TextView) convertView.findViewById(R.id.goodat_view);
			holder.certNoView = (TextView) convertView.findViewById(R.id.cert_no_view);
			holder.replyCountView = (TextView) convertView.findViewById(R.id.reply_count_view);
			holder.satisfactionView = (TextView) convertView.findViewById(R.id.satisfaction_view);
			holder.askButton = (Button) convertView.findViewById(R.id.btn_send_question);
			convertView.setTag(holder);
		} else {
			holder = (ProListItemHolder) convertView.getTag();
		}
		// The position maps straight to experts.get(position) because this adapter has no header
		// row.
		ProductInfo item = (ProductInfo) activity.experts.get(position);
		holder.avatarView.setUrl(item.getEmail());
		holder.nameView.setText(item.getPhone());
		holder.companyView.setText(item.getCity());
		// Fixed labels are added here; the raw values come from the item's getters.
		holder.specialtyView.setText("专家介绍: " + item.getProvince());
		holder.certNoView.setText("证书编号: " + item.getRemark());
		holder.replyCountView.setText("已回答: " + item.getZipCode());
		holder.satisfactionView.setText("好评度: " + item.getCompany());
		// A new listener on each bind captures the current position, so a recycled button targets
		// the row it now shows.
		holder.askButton.setOnClickListener(new ProListAskListener(this, position));
		return convertView;
	}

}
