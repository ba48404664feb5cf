/*
 * Run on the main thread after a successful post: clears the comment box, hides the keyboard and
 * asks the page script to reload the list.
 */
package com.ixdatro.app;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ResetInputRunnable implements Runnable {
	final CommentActivity activity;
	
	ResetInputRunnable(CommentActivity commentActivity) {
		activity = commentActivity;
	}
	
	@Override
	public void run() {
		activity.commentInput.setText("");
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
		// Calls showList(1) on the page object named by jsObjectName.
		activity.webView.loadUrl("javascript:" + activity.jsObjectName + ".showList(1);");
	}
}
