/*
 * Posts one comment for the activity's item on its own thread and reports the outcome through the
 * activity. A response of exactly "1" counts as success: it shows a toast, refreshes the view and
 * stores the submit time under "comment_time". Any other response or exception shows a failure
 * toast.
 */
package com.ixdatro;

import android.os.Looper;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 提交评论线程
 * 
 */
class TwittDetailCommentSubmitThread extends Thread {
	final TwittDetailActivity activity;
	private final String comment;

	TwittDetailCommentSubmitThread(TwittDetailActivity activity, String comment) {
		this.activity = activity;
		this.comment = comment;
	}

	@Override
	public void run() {
		try {
			Looper.prepare();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The account, the activity's newsId and sourceId, and the comment text are sent as
			// form fields.
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			params.add(new BasicNameValuePair("iid", activity.newsId));
			params.add(new BasicNameValuePair("sid", activity.sourceId));
			params.add(new BasicNameValuePair("comment", comment));
			String response = HttpUtils.httpPost("http://service.quotes.example/comment", params);
			// A null response throws here and is handled by the catch below as a failure.
			if (response.equals("1")) {
				activity.showToast("提交成功");
				activity.refreshView();
				AppUtils.getPreferences(activity).edit().putLong("comment_time", System.currentTimeMillis()).commit();
			}
			else {
				activity.showToast("提交失败，请稍候再试");
			}
		}
		catch (Exception e) {
			activity.showToast("提交失败，请稍候再试");
			e.printStackTrace();
		}
		finally {
			// Whenever a progress dialog exists, it is cancelled after both success and failure.
			if (activity.progressDialog != null) {
				activity.progressDialog.cancel();
			}
		}
	}
}
