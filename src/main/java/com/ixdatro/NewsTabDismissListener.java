/*
 * On every dismissal of the dialog, clears the NewsTabActivity's exitDialogShown flag, marking the
 * exit dialog as no longer shown.
 */
package com.ixdatro;

import android.content.DialogInterface;

class NewsTabDismissListener implements android.content.DialogInterface.OnDismissListener {
	final NewsTabActivity activity;

	NewsTabDismissListener(NewsTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.exitDialogShown = false;
	}
}
