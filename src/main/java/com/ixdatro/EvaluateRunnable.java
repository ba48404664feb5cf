/*
 * Sends an agree or disagree evaluation for an answer from a background thread. Only a reply of
 * exactly "1" counts as success; it shows a toast and posts EvaluateDoneRunnable to the activity's
 * handler so the list is updated.
 */
package com.ixdatro;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class EvaluateRunnable implements Runnable {
    final QuestionDetailActivity activity;

    private final String questionId;
    private final String answerId;
    private final String evaluation;

    EvaluateRunnable(QuestionDetailActivity activity, String questionId,
            String answerId, String evaluation) {
        this.activity = activity;

        this.questionId = questionId;
        this.answerId = answerId;
        this.evaluation = evaluation;
    }

    @Override
    public void run() {
        try {

            // The request carries the account from AppUtils, the question id, the answer id and
            // the evaluation flag, which the comment listeners pass as "1" or "0".
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("cid", AppUtils
                    .getAccount(activity)));
            params.add(new BasicNameValuePair("qid", questionId));
            params.add(new BasicNameValuePair("pid", answerId));
            params.add(new BasicNameValuePair("is", evaluation));

            String responseJson = HttpUtils.httpPost(
                    "http://api.example/question.evaluate", params);
            // A null reply, or any reply other than "1", is treated as failure and nothing is
            // shown.
            if (responseJson != null && responseJson.equals("1")) {
                activity.showToast("评价成功!");
                // The adapter is changed only through handler, because list adapters must be
                // changed on the UI thread.
                activity.handler.post(new EvaluateDoneRunnable(this));
            }

        } catch (Exception e) {
            // Network and parse failures are only logged, and the user gets no message.
            e.printStackTrace();
        }
    }
}
