/*
 * Dialog button handler that closes the dialog and makes the activity's submit button clickable
 * again, undoing SubmitClickListener's lock.
 */
package com.ixdatro;

import android.content.DialogInterface;

class DismissAndEnableListener implements
		android.content.DialogInterface.OnClickListener {
	final QuestionInputActivity activity;

	DismissAndEnableListener(QuestionInputActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.submitButton.setClickable(true);
	}

}
