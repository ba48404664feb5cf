/*
 * Click handler that only asks MyRecentStockActivity to show its clear dialog.
 */
package com.ixdatro;

import android.view.View;

class StockClearClickListener implements View.OnClickListener {

	final MyRecentStockActivity activity;

	StockClearClickListener(MyRecentStockActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showClearDialog();
	}
}
