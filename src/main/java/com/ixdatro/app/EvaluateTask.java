/*
 * Sends a user's evaluation of an answer to a remote endpoint off the UI thread. When the reply is
 * exactly "1", it asks the owning JSInterface to show a confirmation toast through its Handler.
 * The account id is read from the owner's weakly held Context only when run executes.
 */
package com.ixdatro.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

class EvaluateTask implements Runnable {
		final JSInterface owner;
		private final String reqId;
		private final String proId;
		private final String answer;
		EvaluateTask(JSInterface owner, String reqId, String proId, String answer) {
			this.owner = owner;
			this.reqId = reqId;
			this.proId = proId;
			this.answer = answer;
		}
		@Override
		public void run() {
			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("cid", AppUtils.getAccount((Context) owner.contextRef.get())));
				params.add(new BasicNameValuePair("qid", reqId));
				params.add(new BasicNameValuePair("pid", proId));
				params.add(new BasicNameValuePair("is", answer));
				String result = HttpUtils.httpPost(
						"http://api.example/question.evaluate",
						params);
					// Any other reply, including null, ends quietly with no toast, and an
					// exception of any kind is only printed.
					if (result != null && result.equals("1")) {
						owner.makeToastByHandler("评价成功!");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
