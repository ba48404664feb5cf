/*
 * Shows a short toast centred on screen for QuestionInputActivity; because it is a Runnable, it
 * can be posted so the toast is built on the thread that runs it.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class InputToastRunnable implements Runnable {
	final QuestionInputActivity activity;

	private final String message;

	InputToastRunnable(QuestionInputActivity activity, String message) {
		this.activity = activity;

		this.message = message;

	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
