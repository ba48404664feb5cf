/*
 * Opens the question-entry screen: each click on the bound view starts QuestionInputActivity from
 * the MyQuestionsActivity that created this listener.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

/*
 * 点击监听类
 */
class AskQuestionClickListener implements View.OnClickListener {

	final MyQuestionsActivity activity;

	AskQuestionClickListener(MyQuestionsActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		Intent questionIntent = new Intent(activity, QuestionInputActivity.class);
		activity.startActivity(questionIntent);
	}
}
