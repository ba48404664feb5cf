/*
 * Clears the preference activity's exitDialogShowing flag when the dialog is cancelled, such as by
 * the back key.
 */
package com.ixdatro;

import android.content.DialogInterface;

class MyPreferenceCancelResetListener implements DialogInterface.OnCancelListener {
	
	private final MyPreferenceActivity activity;
	
	MyPreferenceCancelResetListener(MyPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onCancel(DialogInterface dialog) {
		activity.exitDialogShowing = false;
	}

}
