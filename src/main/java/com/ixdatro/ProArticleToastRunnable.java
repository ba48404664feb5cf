/*
 * When run, shows the stored message as a short toast in the given ProArticleDetailActivity, so it
 * must run on a thread with a Looper.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class ProArticleToastRunnable implements Runnable {
	final ProArticleDetailActivity activity;
	private final String message;
	ProArticleToastRunnable(ProArticleDetailActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		// Zero offsets keep the toast at the exact centre.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
