/*
 * Shows a short toast for the given message in the middle of the activity's screen.
 */
package com.ixdatro.app;

import android.view.Gravity;
import android.widget.Toast;

class ShowToastRunnable implements Runnable {
	final CommentActivity activity;
	private final String message;
	
	ShowToastRunnable(CommentActivity commentActivity, String msg) {
		activity = commentActivity;
		message = msg;
	}
	
	@Override
	public void run() {
		Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		// Centres the toast instead of using its default position.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
