/*
 * Button handler that clears exitDialogShowing before finishing the preference activity, so the
 * flag is reset on exit.
 */
package com.ixdatro;

import android.content.DialogInterface;

class MyPreferenceExitListener implements DialogInterface.OnClickListener {
	
	private final MyPreferenceActivity activity;
	
	MyPreferenceExitListener(MyPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.exitDialogShowing = false;
		activity.finish();
	}

}
