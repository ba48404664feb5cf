/*
 * Exit button handler that first resets exitDialogShowing to false and then finishes
 * MyStockTabActivity.
 */
package com.ixdatro;

import android.content.DialogInterface;

class StockTabExitListener implements DialogInterface.OnClickListener {

	final MyStockTabActivity activity;

	StockTabExitListener(MyStockTabActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.exitDialogShowing = false;
		activity.finish();
	}
}
