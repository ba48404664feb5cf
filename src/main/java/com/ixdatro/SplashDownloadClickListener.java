/*
 * On the dialog's button click, shows a non-cancelable horizontal progress dialog, picks a
 * downloads directory, creates it if absent, then starts the download. The dialog and the
 * directory path are stored on the splash activity, where startDownload can reach them.
 */
package com.ixdatro;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;

class SplashDownloadClickListener implements DialogInterface.OnClickListener {
	
	final SplashActivity activity;
	
	SplashDownloadClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Show a progress dialog
		activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("正在下载");
        activity.progressDialog.setMessage("请稍候...");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        
        // Prepare the download directory
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    	    File extDir = Environment.getExternalStorageDirectory();
    	    activity.downloadDir = extDir.toString() + "/" +
    	    		"downloads";
    	    File dir =new File(activity.downloadDir);
    	    // mkdir creates only the last path level, and its result is not checked.
    	    if(!dir.exists()) {
    	    	dir.mkdir();
    	    }
        } else {
     	    String internal = activity.getApplicationContext().getFilesDir().getParent();
    	    activity.downloadDir = internal + "/downloads";
    	    File dir = new File(activity.downloadDir);
    	    if (!dir.exists()) {
    	    	dir.mkdir();
    	    }
        }
        activity.startDownload();
	}

}
