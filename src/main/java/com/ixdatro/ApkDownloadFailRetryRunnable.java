/*
 * Runnable that shows a fixed download-failure error dialog on the activity held by the given
 * DownloadRunnable.
 */
package com.ixdatro;

class ApkDownloadFailRetryRunnable implements Runnable {
	
	final DownloadRunnable controller;
	
	ApkDownloadFailRetryRunnable(DownloadRunnable controller) {
		this.controller = controller;
	}
	
	@Override
	public void run() {
		controller.activity.showErrorDialog("下载失败,请稍后再试,或者前往电子市场下载最新版本进行更新.");
	}

}
