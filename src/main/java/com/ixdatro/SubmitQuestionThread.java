package com.ixdatro;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts the question with the chosen expert ("0" for none). On success the time is kept for the
 * rate limit, and the hint dialog is shown; once the user turned it off, the screen offers to add
 * the stock to my stocks instead.
 */
class SubmitQuestionThread extends Thread {
	final QuestionInputActivity activity;
	private final String stockCode;
	private final String question;

	SubmitQuestionThread(QuestionInputActivity activity, String stockCode, String question) {
		super();
		this.activity = activity;
		this.stockCode = stockCode;
		this.question = question;
	}

	@Override
	public void run() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			params.add(new BasicNameValuePair("code", stockCode));
			params.add(new BasicNameValuePair("question", question));
			params.add(new BasicNameValuePair("pid", String.valueOf(activity.proId)));

			String result = HttpUtils.httpPost("http://service.stockapp.example/client.question.add", params);
			if (result.equals("1")) {
				AppUtils.getPreferences(activity).edit()
						.putLong(activity.askTimeKey, System.currentTimeMillis())
						.commit();
				if (AppUtils.getPreferences(activity).getLong(activity.showHintKey, 0) == 0) {
					activity.showStatus("1");
				} else {
					activity.handler.post(new Runnable() {
						public void run() {
							activity.confirmAddToWatchlist();
						}
					});
				}
			} else {
				activity.showMessage("提交失败，请稍后再试");
				activity.submitButton.setClickable(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.showMessage("提交失败，请稍后再试");
			activity.submitButton.setClickable(true);
		} finally {
			if (activity.progressDialog != null) {
				activity.progressDialog.cancel();
			}
		}
	}
}
