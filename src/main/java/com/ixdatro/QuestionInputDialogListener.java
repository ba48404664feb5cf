/*
 * Dialog button listener that hands control to checkAndSubmitStock, ignoring the dialog and which
 * button was pressed.
 */
package com.ixdatro;

import android.content.DialogInterface;

class QuestionInputDialogListener implements DialogInterface.OnClickListener {

	final QuestionInputActivity activity;

	QuestionInputDialogListener(QuestionInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.checkAndSubmitStock();
	}
}
