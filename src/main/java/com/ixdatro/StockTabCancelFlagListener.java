/*
 * Cancel listener that resets the activity's exitDialogShowing flag to false whenever the dialog
 * is cancelled.
 */
package com.ixdatro;

import android.content.DialogInterface;

class StockTabCancelFlagListener implements DialogInterface.OnCancelListener {

	final MyStockTabActivity activity;

	StockTabCancelFlagListener(MyStockTabActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.exitDialogShowing = false;
	}
}
