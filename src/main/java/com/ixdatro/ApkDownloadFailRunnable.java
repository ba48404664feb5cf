/*
 * Runnable that shows a fixed download-failure error dialog through the DownloadRunnable's
 * activity.
 */
package com.ixdatro;

class ApkDownloadFailRunnable implements Runnable {
	
	final DownloadRunnable controller;
	
	ApkDownloadFailRunnable(DownloadRunnable controller) {
		this.controller = controller;
	}
	
	@Override
	public void run() {
		controller.activity.showErrorDialog("下载失败,请稍后再试,或者前往电子市场下载最新版本进行更新.");
	}

}
