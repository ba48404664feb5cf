/*
 * Starts a fresh search for the trimmed input text, showing the progress bar and running
 * SearchStockTask in mode 1.
 */
package com.ixdatro;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final SearchStockActivity activity;

	SearchClickListener(SearchStockActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.keyword = activity.searchInput.getText().toString().trim();
		// Blank input returns here before any task starts.
		if ("".equals(activity.keyword)) {
			return;
		}
		activity.progressBar.setVisibility(View.VISIBLE);
		new SearchStockTask(activity, activity, 1).execute();
	}
}
