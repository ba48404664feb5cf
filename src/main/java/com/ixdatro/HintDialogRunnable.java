/*
 * Lets showHintDialog be called with a stored keyword by posting this Runnable and running it
 * later.
 */
package com.ixdatro;

class HintDialogRunnable implements Runnable {
	final QuestionInputActivity activity;

	private final String keyword;

	HintDialogRunnable(QuestionInputActivity activity, String keyword) {
		this.activity = activity;

		this.keyword = keyword;

	}

	@Override
	public void run() {
		activity.showHintDialog(keyword);
	}

}
