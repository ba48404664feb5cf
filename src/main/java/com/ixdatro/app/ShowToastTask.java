package com.ixdatro.app;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

class ShowToastTask implements Runnable {
		final JSInterface owner;
		private final String message;
		ShowToastTask(JSInterface owner, String message) {
			this.owner = owner;
			this.message = message;
		}
		@Override
		public void run() {
			Context context = (Context) owner.contextRef.get();
			// the page may be gone by the time the toast is posted
			if (context == null) {
				return;
			}
			Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
