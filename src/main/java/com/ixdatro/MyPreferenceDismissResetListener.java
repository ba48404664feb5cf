/*
 * Clears the preference activity's exitDialogShowing flag whenever the dialog is dismissed, by a
 * button or otherwise.
 */
package com.ixdatro;

import android.content.DialogInterface;

class MyPreferenceDismissResetListener implements DialogInterface.OnDismissListener {
	
	private final MyPreferenceActivity activity;
	
	MyPreferenceDismissResetListener(MyPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog) {
		activity.exitDialogShowing = false;
	}

}
