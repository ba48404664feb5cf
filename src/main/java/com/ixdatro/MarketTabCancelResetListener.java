/*
 * Clears the activity's exitDialogShowing flag when the dialog is cancelled, such as by the back
 * key.
 */
package com.ixdatro;

import android.content.DialogInterface;

class MarketTabCancelResetListener implements DialogInterface.OnCancelListener {
	
	private final MarketTabActivity activity;
	
	MarketTabCancelResetListener(MarketTabActivity activity) {
		this.activity = activity;
	}

	public void onCancel(DialogInterface dialog) {
		activity.exitDialogShowing = false;
	}

}
