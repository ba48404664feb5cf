/*
 * Opens the detail screen for a tapped question from the static questions list.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.ContactInfo;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {

	private final MyQuestionsActivity activity;
	QuestionItemClickListener(MyQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// Rows are offset by one, so position 1 maps to element 0 and position 0 has no element;
		// the name is sent as the String extra reqId.
		ContactInfo question = (ContactInfo) MyQuestionsActivity.questions
				.get(position - 1);
		Intent intent = new Intent(activity, QuestionDetailActivity.class);
		intent.putExtra("reqId", question.getName() + "");
		activity.startActivity(intent);
	}

}
