/*
 * Clears the activity's exitDialogShowing flag whenever the dialog is dismissed, whichever way it
 * was closed.
 */
package com.ixdatro;

import android.content.DialogInterface;

class MarketTabDismissResetListener implements DialogInterface.OnDismissListener {
	
	private final MarketTabActivity activity;
	
	MarketTabDismissResetListener(MarketTabActivity activity) {
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog) {
		activity.exitDialogShowing = false;
	}

}
