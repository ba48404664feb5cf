/*
 * Shows a list of strings, one per string_list_item row, and reuses recycled rows through the
 * StringItemHolder stored in each row's tag.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
	final NewsTabActivity activity;
	private Context context;
	/**
	 * This is a raw list, and each element is cast to CharSequence when shown, so any other
	 * element type throws ClassCastException.
	 */
	private List items;

	public StringListAdapter(NewsTabActivity activity, Context context, List items) {
		super();

		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		StringItemHolder holder = null;

		if (view == null) {
			// The row is inflated with a null parent, so layout params from the row's root element
			// are not applied.
			view = LayoutInflater.from(context).inflate(
					R.layout.string_list_item, null);
			holder = new StringItemHolder(this);
			view.setTag(holder);

			holder.titleView = (TextView) view.findViewById(R.id.string_title_view);
		} else {
			holder = (StringItemHolder) view.getTag();
		}

		holder.titleView.setText((CharSequence) items.get(pos));

		return view;
	}
}
