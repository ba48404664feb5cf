/*
 * Confirming exit clears exitDialogShown before finishing the NewsTabActivity, so the flag is
 * reset as the screen closes.
 */
package com.ixdatro;

import android.content.DialogInterface;

class NewsTabExitConfirmListener implements android.content.DialogInterface.OnClickListener {
	final NewsTabActivity activity;

	NewsTabExitConfirmListener(NewsTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.exitDialogShown = false;
		activity.finish();
	}
}
