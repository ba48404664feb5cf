/*
 * Handles a dialog button by cancelling the dialog that was clicked, whichever button it was.
 */
package com.ixdatro;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final NewsDetailActivity activity;

	DialogCancelListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
