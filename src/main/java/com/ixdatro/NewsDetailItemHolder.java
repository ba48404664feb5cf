/*
 * Caches a comment row's three TextViews so NewsDetailAdapter can rebind recycled rows without
 * lookups.
 */
package com.ixdatro;

import android.widget.TextView;

public class NewsDetailItemHolder {

	TextView titleView;
	TextView dateView;
	TextView summaryView;
	final NewsDetailAdapter adapter;

	public NewsDetailItemHolder(NewsDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
