package com.ixdatro;

import android.content.DialogInterface;

import com.ixdatro.util.AppUtils;

class HintConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final QuestionInputActivity activity;

	private final String nextAction;

	HintConfirmListener(QuestionInputActivity activity, String action) {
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
		// commit() writes show_hint synchronously, before the activity may finish below.
		AppUtils.getPreferences(activity).edit().putLong("show_hint", 1L).commit();

		// Action "2" clears the input for another question; any other value finishes the activity.
		if (nextAction.equals("2")) {
			activity.clearInput();
		} else {
			activity.finish();
		}
	}

}
