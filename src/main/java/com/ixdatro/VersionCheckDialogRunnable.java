/*
 * Shows a non-cancelable progress dialog and stores it on the task so its result step can dismiss
 * it.
 */
package com.ixdatro;

import android.app.ProgressDialog;

class VersionCheckDialogRunnable implements Runnable {
	
	private final VersionCheckTask task;
	
	VersionCheckDialogRunnable(VersionCheckTask task) {
		this.task = task;
	}

	public void run() {
		task.progressDialog = ProgressDialog.show(task.context, "", "正在验证版本信息...",
				false);
		task.progressDialog.setCancelable(false);
	}

}
