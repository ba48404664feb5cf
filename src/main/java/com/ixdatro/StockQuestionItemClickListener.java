/*
 * Opens QuestionDetailActivity for the tapped entry of the static question list, passing its
 * getName() value as "reqId".
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.ContactInfo;

class StockQuestionItemClickListener implements AdapterView.OnItemClickListener {
	final StockQuestionActivity activity;
	
	StockQuestionItemClickListener(StockQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        // The position is lowered by one, so row 1 maps to list element 0.
        intent.putExtra("reqId", ((ContactInfo) StockQuestionActivity.questionList.get(position-1)).getName());
        activity.startActivity(intent);
	}

}
