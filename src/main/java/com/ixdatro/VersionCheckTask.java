/*
 * Runs the version check: the background step posts the progress dialog to the activity's handler
 * and waits 1.5 seconds, then the UI step dismisses the dialog and shows an up-to-date toast.
 */
package com.ixdatro;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

class VersionCheckTask extends AsyncTask<Void, Void, Void> {

	final MyPreferenceActivity activity;

	ProgressDialog progressDialog;

	Context context;

	public VersionCheckTask(MyPreferenceActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	protected Void checkVersion(Void... params) {
		try {
			activity.handler.post(new VersionCheckDialogRunnable(this));
			// An interrupted sleep is logged and the task still finishes normally.
			Thread.sleep(1500);
		} 
		catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void showResult(Void result) {
		super.onPostExecute(result);
		// progressDialog must already be set by the posted runnable before this runs.
		progressDialog.dismiss();
		Toast toast = Toast.makeText(context, "您的应用已经是最新版本!",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

	@Override
	protected Void doInBackground(Void... params) {
		return checkVersion(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
