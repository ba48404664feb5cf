/*
 * Dialog button handler that ends the question input screen, whichever button index it is given.
 */
package com.ixdatro;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

	final QuestionInputActivity activity;

	FinishDialogListener(QuestionInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
