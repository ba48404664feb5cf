/*
 * Caches the single TextView of a string row for StringListAdapter.
 */
package com.ixdatro;

import android.widget.TextView;

class StringItemHolder {
	TextView titleView;// 标题
	final StringListAdapter adapter;

	StringItemHolder(StringListAdapter adapter) {
		this.adapter = adapter;
	}
}
