package com.ixdatro;

class SplashResultRunnable implements Runnable {
	
	final SplashThread thread;
	private final boolean connected;
	
	SplashResultRunnable(SplashThread thread, boolean connected) {
		this.thread = thread;
		this.connected = connected;
	}

	/**
	 * Enters the app when sso answered, else shows the no-network dialog.
	 */
	public void run() {
		if (connected) {
			thread.activity.enterApp();
		} else {
			thread.activity.showNoNetworkDialog();
		}
	}

}
