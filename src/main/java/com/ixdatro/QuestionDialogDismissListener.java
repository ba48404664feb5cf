/*
 * Dialog button handler for the questions screen. It only dismisses the dialog and leaves the
 * question list untouched.
 */
package com.ixdatro;

import android.content.DialogInterface;

class QuestionDialogDismissListener implements DialogInterface.OnClickListener {

	final MyQuestionsActivity activity;

	QuestionDialogDismissListener(MyQuestionsActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// dialog dismissed
		dialog.dismiss();
	}
}
