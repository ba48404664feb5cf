/*
 * Item click listener for NewsDetailActivity whose handler has an empty body, so tapping a list
 * item does nothing.
 */
package com.ixdatro;

import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsDetailActivity activity;

	NewsItemClickListener(NewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
	}
}
