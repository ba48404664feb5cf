package com.ixdatro;

import android.view.View;

class ClearTextListener implements View.OnClickListener {

	final SearchStockActivity activity;

	ClearTextListener(SearchStockActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
	}
}
