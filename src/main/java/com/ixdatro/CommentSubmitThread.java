/*
 * Submits a comment for the current article and section from a worker thread and reports the
 * outcome through showToast. On reply "1" it tells the activity that comments changed and records
 * the submission time in preferences.
 */
package com.ixdatro;

import android.os.Looper;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class CommentSubmitThread extends Thread
{
	final NewsDetailActivity activity;
	private final String comment;

	CommentSubmitThread(NewsDetailActivity activity, String comment) {
		this.activity = activity;
		this.comment = comment;
	}

	public void run() {
		try
		{
			// Gives this worker thread a Looper, which Android requires on any thread that creates
			// a Handler.
			Looper.prepare();
			List params = new ArrayList();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(this.activity)));
			params.add(new BasicNameValuePair("iid", this.activity.articleId));
			params.add(new BasicNameValuePair("sid", this.activity.sectionId));
			params.add(new BasicNameValuePair("comment", this.comment));
			String result = HttpUtils.httpPost("http://service.stockapp.example/comment", params);
			if (result.equals("1")) {
				this.activity.showToast("提交成功");
				this.activity.notifyCommentsChanged();
				// Stored as epoch milliseconds under comment_time; commit writes the preference
				// synchronously on this thread.
				AppUtils.getPreferences(this.activity).edit().putLong("comment_time", System.currentTimeMillis()).commit();
			} else {
				this.activity.showToast("提交失败，请稍候再试");
			}
		} catch (Exception ex) {
			this.activity.showToast("提交失败，请稍候再试");
			ex.printStackTrace();
		} finally {
			// progressDialog closes on success, failure and exception alike.
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.cancel();
			}
		}
	}
}
