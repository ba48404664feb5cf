/*
 * Holds the four child views of one question row, so QuestionListAdapter.getView can refill a
 * recycled row without lookups.
 */
package com.ixdatro;

import android.widget.ImageView;
import android.widget.TextView;

public class QuestionViewHolder {

	TextView titleView;
	TextView subtitleView;
	TextView bodyView;
	ImageView statusIcon;
	
	final QuestionListAdapter adapter;
	
	public QuestionViewHolder(QuestionListAdapter parentAdapter) {
		this.adapter = parentAdapter;
	}

}
