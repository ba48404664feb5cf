/*
 * Button handler that only dismisses the dialog, leaving exitDialogShowing and the preference
 * activity untouched.
 */
package com.ixdatro;

import android.content.DialogInterface;

class MyPreferenceDismissListener implements DialogInterface.OnClickListener {
	
	private final MyPreferenceActivity activity;
	
	MyPreferenceDismissListener(MyPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
