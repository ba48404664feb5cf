/*
 * Confirm button of the clear-questions dialog: every click calls the activity's
 * clearAllQuestions, whatever button index arrives.
 */
package com.ixdatro;

import android.content.DialogInterface;

class QuestionDialogConfirmListener implements DialogInterface.OnClickListener {

	final MyQuestionsActivity activity;

	QuestionDialogConfirmListener(MyQuestionsActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.clearAllQuestions();
	}
}
