package com.ixdatro;

/**
 * Empties the question field and enables submitButton again for another question.
 */
class QuestionInputRunnable implements Runnable {
	final QuestionInputActivity activity;

	QuestionInputRunnable(QuestionInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.questionInput.setText("");
		activity.submitButton.setClickable(true);
	}
}
