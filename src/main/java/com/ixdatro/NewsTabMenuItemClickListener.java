/*
 * Applies a sort picked from the popup: stores the position as sortIndex, reloads news for it,
 * closes the popup and shows that sort's name from sortNames as the title.
 */
package com.ixdatro;

import android.widget.AdapterView;
import android.view.View;

class NewsTabMenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final NewsTabActivity activity;

	NewsTabMenuItemClickListener(NewsTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.sortIndex = position;
		activity.loadNews(activity.sortIndex, true);
		activity.sortPopup.dismiss();
		activity.titleView.setText(NewsTabActivity.sortNames[activity.sortIndex]);
	}
}
