package com.ixdatro;

import android.content.DialogInterface;

/**
 * Same follow-up as HintConfirmListener, but leaves the show_hint preference unchanged.
 */
class HintDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final QuestionInputActivity activity;

	private final String nextAction;

	HintDismissListener(QuestionInputActivity activity, String action) {
		this.activity = activity;
		this.nextAction = action;
	}

	/**
	 * This method will be invoked when a button in the dialog is clicked.
	 * 
	 * @param dialog
	 *            The dialog that received the click.
	 * @param which
	 *            The button that was clicked (one of the button IDs.)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Action "2" clears the input; any other value finishes the activity.
		if (nextAction.equals("2")) {
			activity.clearInput();
		} else {
			activity.finish();
		}
	}

}
