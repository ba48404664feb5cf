/*
 * Opens QuestionDetailActivity with the main activity's questionId under "reqId". The id is read
 * when the click happens, not when the listener is built.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class OpenQuestionDetailListener implements View.OnClickListener {
  final MainTabActivity activity;

  OpenQuestionDetailListener(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, QuestionDetailActivity.class);
    intent.putExtra("reqId", activity.questionId);
    activity.startActivity(intent);
  }
}
