package com.ixdatro;

import com.ixdatro.util.AppUtils;

import java.io.File;
import java.io.IOException;

class DownloadRunnable implements Runnable {
	
	final SplashActivity activity;
	
	DownloadRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on its own thread: downloads FILE_URL into downloadDir, then checks the file against
	 * FILE_MD5 before the installer is started. Dialogs are shown through the handler.
	 */
	public void run() {
		activity.downloadPath = activity.downloadDir + activity.fileName;
		long size = -1;
		try {
			size = activity.downloadFile(activity.fileUrl, activity.downloadPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		activity.progressDialog.dismiss();
		if (size <= 0) {
			activity.handler.post(new ApkDownloadFailRunnable(this));
		} else if (!AppUtils.checkFileMd5(new File(activity.downloadPath), activity.fileMd5)) {
			activity.handler.post(new ApkDownloadFailRetryRunnable(this));
		} else {
			activity.handler.post(new ApkDownloadDoneRunnable(this));
		}
	}

}
