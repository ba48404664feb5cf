/*
 * On click, asks the questions activity to show its clear dialog; nothing is cleared here
 * directly.
 */
package com.ixdatro;

import android.view.View;

class MyQuestionsRefreshClickListener implements View.OnClickListener {

	private final MyQuestionsActivity activity;

	MyQuestionsRefreshClickListener(MyQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showClearDialog();
	}

}
