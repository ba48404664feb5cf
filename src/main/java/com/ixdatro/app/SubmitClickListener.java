/*
 * Sends the submit button's click to CommentActivity.submitComment.
 */
package com.ixdatro.app;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	
	final CommentActivity activity;
	
	SubmitClickListener(CommentActivity commentActivity) {
		activity = commentActivity;
	}
	
	@Override
	public void onClick(View view) {
		activity.submitComment();
	}
}
