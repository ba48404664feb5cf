/*
 * Button handler that only dismisses the dialog; it neither changes the activity's flag nor
 * finishes it.
 */
package com.ixdatro;

import android.content.DialogInterface;

class MarketTabDismissListener implements DialogInterface.OnClickListener {
	
	private final MarketTabActivity activity;
	
	MarketTabDismissListener(MarketTabActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
