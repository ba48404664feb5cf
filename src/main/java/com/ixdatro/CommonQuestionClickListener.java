/*
 * Shows the preset questions in a dialog when its view is clicked and writes the picked entry into
 * the question input.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Lists the preset questions; the picked one replaces the question text.
 */
class CommonQuestionClickListener implements View.OnClickListener,
		DialogInterface.OnClickListener {
	final QuestionInputActivity activity;

	CommonQuestionClickListener(QuestionInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity)
				.setItems(QuestionInputActivity.PRESET_QUESTIONS, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the picked row, an index into PRESET_QUESTIONS since the dialog lists that
		// array in order.
		activity.questionInput.setText(QuestionInputActivity.PRESET_QUESTIONS[which]);
	}
}
