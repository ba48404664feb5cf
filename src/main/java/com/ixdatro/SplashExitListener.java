package com.ixdatro;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {
	
	private final SplashActivity activity;
	
	SplashExitListener(SplashActivity activity) {
		this.activity = activity;
	}

	/**
	 * The app cannot be used without the server, so the confirm button closes it.
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
