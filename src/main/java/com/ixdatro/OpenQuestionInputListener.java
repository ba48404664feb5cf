/*
 * Click handler that starts QuestionInputActivity from the main activity without any extras, so
 * the new screen gets no context from this one.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class OpenQuestionInputListener implements View.OnClickListener {
  final MainTabActivity activity;

  OpenQuestionInputListener(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    Intent intent = new Intent(activity, QuestionInputActivity.class);
    activity.startActivity(intent);
  }
}
