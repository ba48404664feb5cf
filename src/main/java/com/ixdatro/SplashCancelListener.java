package com.ixdatro;

import android.content.DialogInterface;

class SplashCancelListener implements DialogInterface.OnClickListener {
	
	private final SplashActivity activity;
	
	SplashCancelListener(SplashActivity activity) {
		this.activity = activity;
	}

	/**
	 * The update is required, so a failed download closes the app.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}

}
