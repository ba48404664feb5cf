/*
 * Dialog button handler that calls the activity's clearAllViews on any click, regardless of the
 * button index.
 */
package com.ixdatro;

import android.content.DialogInterface;

class StockDialogConfirmListener implements DialogInterface.OnClickListener {

	final MyRecentStockActivity activity;

	StockDialogConfirmListener(MyRecentStockActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.clearAllViews();
	}
}
