/*
 * Caches a project row's title and secondary text views so recycled rows skip view lookups.
 */
package com.ixdatro;

import android.widget.TextView;

public class ProDetailItemHolder {
	TextView titleView;
	TextView dateView;

	final ProDetailAdapter adapter;

	public ProDetailItemHolder(ProDetailAdapter adapter) {
		this.adapter = adapter;
	}

}
