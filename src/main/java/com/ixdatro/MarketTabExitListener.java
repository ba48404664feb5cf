/*
 * Button handler that clears exitDialogShowing and then finishes the activity, leaving the market
 * tab screen.
 */
package com.ixdatro;

import android.content.DialogInterface;

class MarketTabExitListener implements DialogInterface.OnClickListener {
	
	private final MarketTabActivity activity;
	
	MarketTabExitListener(MarketTabActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.exitDialogShowing = false;
		activity.finish();
	}

}
