/*
 * Shows message as a short toast centred on the screen, using the activity as context, when run.
 * Toast creation generally needs a thread with a looper, such as the UI thread.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class TwittDetailToastRunnable implements Runnable {
	final TwittDetailActivity activity;
	private final String message;
	
	TwittDetailToastRunnable(TwittDetailActivity activity, String message) {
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
