package com.ixdatro;

import android.view.View;

/**
 * Every click on the attached view calls the activity's submitComment.
 */
class TwittDetailClickListener implements View.OnClickListener {
	final TwittDetailActivity activity;
	
	TwittDetailClickListener(TwittDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitComment();
	}

}
