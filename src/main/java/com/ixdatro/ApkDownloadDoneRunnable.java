package com.ixdatro;

class ApkDownloadDoneRunnable implements Runnable {
	
	final DownloadRunnable controller;
	
	ApkDownloadDoneRunnable(DownloadRunnable controller) {
		this.controller = controller;
	}
	
	@Override
	public void run() {
		// The apk passed its MD5 check: hand it to the installer.
		controller.activity.installApk();
	}

}
