package com.ixdatro;

import android.view.inputmethod.InputMethodManager;

class CommentClearRunnable implements Runnable {
	final NewsDetailActivity activity;

	CommentClearRunnable(NewsDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Clears the comment box and hides the keyboard before calling submitComment.
	 */
	public void run()
	{
		this.activity.commentInput.setText("");
		((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.commentInput.getWindowToken(), 0);
		this.activity.submitComment();
	}
}
