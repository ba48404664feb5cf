/*
 * Click handler that calls the activity's submitComment on every click, with no checks of its own.
 */
package com.ixdatro;

import android.view.View;

class QuestionDetailClickListener implements View.OnClickListener {

	final QuestionDetailActivity activity;

	QuestionDetailClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitComment();
	}

}
