/*
 * When the dialog is cancelled, clears the NewsTabActivity's exitDialogShown flag so the exit
 * dialog counts as closed.
 */
package com.ixdatro;

import android.content.DialogInterface;

class NewsTabCancelListener implements android.content.DialogInterface.OnCancelListener {
	final NewsTabActivity activity;

	NewsTabCancelListener(NewsTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.exitDialogShown = false;
	}
}
