/*
 * Posts one comment for a ProArticleDetailActivity's article on a background thread, sending
 * account, article id, sort id and text as form fields. A reply of "1" shows a success toast,
 * refreshes the comment list and stores the submit time. Any other reply or an exception shows a
 * failure toast. The submit dialog, if set, is cancelled whatever the outcome.
 */
package com.ixdatro;

import android.os.Looper;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ProArticleCommentSubmitThread extends Thread {
	final ProArticleDetailActivity activity;
	private final String comment;
	ProArticleCommentSubmitThread(ProArticleDetailActivity activity, String comment) {
		this.activity = activity;
		this.comment = comment;
	}

	@Override
	public void run() {
		try {
			// for show toast.
			Looper.prepare();

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			params.add(new BasicNameValuePair("iid", activity.articleId));
			params.add(new BasicNameValuePair("sid", activity.sortId));
			params.add(new BasicNameValuePair("comment", comment));

			String result = HttpUtils.httpPost("http://service.example/comment", params);
			// If httpPost returns null, equals throws and the catch reports a failure.
			if (result.equals("1")) {
				// Only a successful submit writes comment_time, in milliseconds.
				activity.showToast("提交成功");
				activity.refreshCommentList();

				// Record the time of the last successful submit.
				AppUtils.getPreferences(activity).edit().putLong("comment_time", System.currentTimeMillis()).commit();
			} else {
				activity.showToast("提交失败，请稍候再试" );
			}
		} catch (Exception ex) {
			activity.showToast("提交失败，请稍候再试" );
			ex.printStackTrace();
		} finally {
			if (activity.submitDialog != null) activity.submitDialog.cancel();
		}
	}
}
