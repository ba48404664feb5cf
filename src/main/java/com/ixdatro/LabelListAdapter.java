/*
 * Shows a fixed array of strings as setting rows, one label per row, with a divider under every
 * row except the last.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

class LabelListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private String[] labels;

	public LabelListAdapter(Context context, String[] labels) {
		inflater = LayoutInflater.from(context);
		this.labels = labels;
	}

	public int getCount() {
		return labels.length;
	}

	public Object getItem(int position) {
		// Rows carry no item objects; callers work from the position.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LabelViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.setting_item_label, parent, false);
			holder = new LabelViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.label);
			holder.divider = (LinearLayout) convertView.findViewById(R.id.divider1);
			// The holder is kept in the view's tag so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (LabelViewHolder) convertView.getTag();
		}
		holder.label.setText(labels[position]);
		if (position == labels.length - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			// Recycled views may come from the last row, so the divider is shown again explicitly;
			// with 3 labels, positions 0 and 1 show it and 2 hides it.
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
