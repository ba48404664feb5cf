/*
 * Dismiss listener that resets exitDialogShowing to false however the dialog closes, since Android
 * calls it after both cancel and dismiss.
 */
package com.ixdatro;

import android.content.DialogInterface;

//用于标明对话框不显示
class StockTabDismissFlagListener implements DialogInterface.OnDismissListener {

	final MyStockTabActivity activity;

	StockTabDismissFlagListener(MyStockTabActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.exitDialogShowing = false;
	}
}
