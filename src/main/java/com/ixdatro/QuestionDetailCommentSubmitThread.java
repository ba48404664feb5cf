/*
 * Posts a comment on the question in QuestionDetailActivity off the UI thread, reports the outcome
 * through showToast and refreshes the adapter on success.
 */
package com.ixdatro;

import android.os.Looper;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class QuestionDetailCommentSubmitThread extends Thread {
	final QuestionDetailActivity activity;
	private final String commentText;

	QuestionDetailCommentSubmitThread(QuestionDetailActivity activity, String comment) {
		super();
		this.activity = activity;
		this.commentText = comment;
	}

	@Override
	public void run() {
		try {
			// Gives this worker its own Looper, which Android requires before a Toast or Handler
			// can be created on the thread.
			Looper.prepare();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			params.add(new BasicNameValuePair("iid", activity.questionId));
			params.add(new BasicNameValuePair("sid", activity.sid));
			params.add(new BasicNameValuePair("comment", commentText));

			String result = HttpUtils.httpPost("http://service.example/comment", params);
			// Only the exact reply "1" succeeds; a null reply throws on equals and reaches the
			// catch, which shows the same failure toast.
			if (result.equals("1")) {
				activity.showToast("提交成功");
				activity.refreshAdapter();
				// The time is stored under "comment_time" only after a successful post and
				// refresh.
				AppUtils.getPreferences(activity).edit()
						.putLong("comment_time", System.currentTimeMillis())
						.commit();
			} else {
				activity.showToast("提交失败，请稍候再试");
			}
		} catch (Exception e) {
			activity.showToast("提交失败，请稍候再试");
			e.printStackTrace();
		} finally {
			// Runs on every outcome, so the progress dialog is cancelled whether the post
			// succeeded, failed or threw.
			if (activity.progressDialog != null)
				activity.progressDialog.cancel();
		}
	}
}
