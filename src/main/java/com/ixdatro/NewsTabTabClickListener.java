/*
 * Forwards a click to the NewsTabActivity's showSortPopup, passing along the clicked view.
 */
package com.ixdatro;

import android.view.View;

class NewsTabTabClickListener implements android.view.View.OnClickListener {
	final NewsTabActivity activity;

	NewsTabTabClickListener(NewsTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showSortPopup(view);
	}
}
