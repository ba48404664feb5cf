/*
 * Sends the footer's click to DragListView.loadMore, which ignores it while a load is running.
 */
package com.ixdatro.widget;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final DragListView listView;

	LoadMoreClickListener(DragListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.loadMore();
	}
}
