/*
 * Touches NewsDetailActivity's views, so it has to run on the thread that owns them, reached by
 * posting this Runnable.
 */
package com.ixdatro;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class CommentClearRunnable implements Runnable {
	final NewsDetailActivity activity;

	CommentClearRunnable(NewsDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Clears the comment box and hides the keyboard before calling reloadComments.
	 */
	public void run()
	{
		this.activity.commentInput.setText("");
		((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.commentInput.getWindowToken(), 0);
		// Runs last, so the reload starts with the input already empty.
		this.activity.reloadComments();
	}
}
