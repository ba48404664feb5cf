package com.ixdatro;

class SplashThread extends Thread {
	
	final SplashActivity activity;
	
	SplashThread(SplashActivity activity) {
		this.activity = activity;
	}

	/**
	 * Posts sso off the UI thread; the answer is handled on the UI thread through the handler.
	 */
	public void run() {
		activity.handler.post(new SplashResultRunnable(this, activity.checkUpdate()));
	}

}
