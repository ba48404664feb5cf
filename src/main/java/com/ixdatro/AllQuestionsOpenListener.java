/*
 * Click handler that starts AllQuestionsActivity from the main tab, putting no extras in the
 * intent.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class AllQuestionsOpenListener implements View.OnClickListener {
	
	private final MainTabActivity activity;
	
	AllQuestionsOpenListener(MainTabActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AllQuestionsActivity.class));
	}

}
