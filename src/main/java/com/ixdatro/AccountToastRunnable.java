/*
 * When run, shows the stored message as a short toast in the given AccountActivity, so it must run
 * on a thread with a Looper.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class AccountToastRunnable implements Runnable {
	final AccountActivity activity;
	private final String message;
	AccountToastRunnable(AccountActivity activity, String message) {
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
