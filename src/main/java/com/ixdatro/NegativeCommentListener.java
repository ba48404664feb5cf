/*
 * Disagree-button handler that starts the activity's worker with the question's getCity and
 * getEmail values and the flag "0"; any exception becomes a toast instead of a crash.
 */
package com.ixdatro;

import android.view.View;

class NegativeCommentListener implements View.OnClickListener {
    final QuestionAdapter adapter;

    NegativeCommentListener(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.activity.startWorker(adapter.activity.question.getCity(),
                    adapter.activity.question.getEmail(), "0");
        } catch (Exception e) {
            adapter.activity.showToast("暂时不能评论!");
        }
    }
}
