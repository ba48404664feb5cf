/*
 * Posts one comment on its own thread and reports the outcome through the activity's main-thread
 * helpers. It reads reqId and sessionId from the activity and also sends the stored account. It
 * records the submit time only on success and always cancels the progress dialog.
 */
package com.ixdatro.app;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

class CommentSubmitThread extends Thread {
	final CommentActivity activity;
	private final String comment;
	
	CommentSubmitThread(CommentActivity commentActivity, String comments) {
		activity = commentActivity;
		comment = comments;
	}
	
	@Override
	public void run() {
		try {
			// Gives this worker thread a Looper; Looper.loop is not called here.
			Looper.prepare();
			List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
			values.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			values.add(new BasicNameValuePair("iid", activity.reqId));
			values.add(new BasicNameValuePair("sid", activity.sessionId));
			values.add(new BasicNameValuePair("comment", comment));
			final String result = HttpUtils.httpPost("http://service.example/comment", values);
			// A null result throws here and is caught below, so it is shown as a failure like any
			// other error.
			if (result.equals("1")) {
				activity.showToast("提交成功");
				activity.clearInputAndReload();
				// Stored only on success, so a failed attempt does not start the 20-second wait.
				AppUtils.getPreferences(activity).edit().putLong(CommentActivity.commentTimeKey, System.currentTimeMillis()).commit();
			} else {
				activity.showToast("提交失败，请稍候再试");
			}
		} catch (Exception e) {
			activity.showToast("提交失败，请稍候再试");
			e.printStackTrace();
		} finally {
			// Runs on success, failure and exception alike.
			if (activity.progressDialog != null)
				activity.progressDialog.cancel();
		}
	}
}
