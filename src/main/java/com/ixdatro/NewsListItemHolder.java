/*
 * Caches a news row's four TextViews so NewsListAdapter can rebind recycled rows without lookups.
 */
package com.ixdatro;

import android.widget.TextView;

public class NewsListItemHolder {

	TextView titleView;
	TextView summaryView;
	TextView dateView;
	TextView categoryView;
	final NewsListAdapter adapter;

	public NewsListItemHolder(NewsListAdapter adapter) {
		this.adapter = adapter;
	}
}
