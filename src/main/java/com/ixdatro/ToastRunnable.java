/*
 * Shows message as a short toast centred on screen with no offset, using the activity as context;
 * Toast needs a thread with a Looper.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class ToastRunnable implements Runnable
{
	final NewsDetailActivity activity;
	private final String message;

	ToastRunnable(NewsDetailActivity activity, String message)
	{
		this.activity = activity;
		this.message = message;
	}

	public void run()
	{
		Toast toast = Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
