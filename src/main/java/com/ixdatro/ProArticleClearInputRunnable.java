/*
 * Resets the comment screen after a post: empties the input, hides the soft keyboard for the
 * input's window, then asks the activity to reload its comments.
 */
package com.ixdatro;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ProArticleClearInputRunnable implements Runnable {
	final ProArticleDetailActivity activity;

	ProArticleClearInputRunnable(ProArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.commentInput.setText("");
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
		activity.reloadComments();
	}
}
