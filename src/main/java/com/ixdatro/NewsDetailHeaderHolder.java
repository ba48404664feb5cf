/*
 * Caches a detail header row's three TextViews so NewsDetailAdapter can rebind them without
 * lookups.
 */
package com.ixdatro;

import android.widget.TextView;

public class NewsDetailHeaderHolder {

	TextView titleView;
	TextView sourceView;
	TextView timeView;
	final NewsDetailAdapter adapter;

	public NewsDetailHeaderHolder(NewsDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
