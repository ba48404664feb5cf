/*
 * Asks the server on a worker thread to clear the account's questions. On a reply of 1,
 * ClearQuestionsDoneRunnable is posted through the activity's handler to empty the local list; any
 * other reply or an exception shows the same failure message.
 */
package com.ixdatro;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ClearQuestionsThread extends Thread {
	
	final MyQuestionsActivity activity;

	ClearQuestionsThread(MyQuestionsActivity parentActivity) {
		this.activity = parentActivity;
	}
	
	public void run() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			String result = HttpUtils.httpPost("http://service.stockapp.example/client.question.clear", params);
			
			if(result.equals("1")) {
				activity.handler.post(new ClearQuestionsDoneRunnable(this));
			} else {
				activity.showMessage("提交失败，请稍后再试");
			}
		} catch(Exception e) {
			e.printStackTrace();
			activity.showMessage("提交失败，请稍后再试");
		} finally {
			// The progress dialog is cancelled after success, failure and exception alike.
			if (activity.progressDialog != null) {
				activity.progressDialog.cancel();
			}
		}
	}
}
