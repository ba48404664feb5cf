/*
 * Closes the alert dialog when its button is pressed.
 */
package com.ixdatro.app;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final CommentActivity activity;
	
	DismissDialogListener(CommentActivity commentActivity) {
		activity = commentActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
