/*
 * Makes the submit button unclickable before calling submitQuestion; DismissAndEnableListener
 * makes it clickable again.
 */
package com.ixdatro;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final QuestionInputActivity activity;

	SubmitClickListener(QuestionInputActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.submitButton.setClickable(false);
		activity.submitQuestion();
	}
}
