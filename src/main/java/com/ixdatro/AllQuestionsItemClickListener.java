/*
 * Opens QuestionDetailActivity for a tapped row of the activity's questions list. It passes that
 * entry's getName() value as the "reqId" extra.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.ContactInfo;

class AllQuestionsItemClickListener implements AdapterView.OnItemClickListener {
	final AllQuestionsActivity activity;
	
	AllQuestionsItemClickListener(AllQuestionsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        // The tapped position is lowered by one before indexing, so row 1 opens questions element
        // 0.
        intent.putExtra("reqId", ((ContactInfo) activity.questions.get(position-1)).getName());
        activity.startActivity(intent);
	}

}
