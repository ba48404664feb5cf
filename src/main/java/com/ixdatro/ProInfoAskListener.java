/*
 * Click handler that opens QuestionInputActivity, passing the activity's expert getName value as
 * the "proId" extra, read at click time.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ProInfoAskListener implements View.OnClickListener {

	final ProInfoActivity activity;

	ProInfoAskListener(ProInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, QuestionInputActivity.class);
		intent.putExtra("proId", activity.expert.getName());
		activity.startActivity(intent);
	}
}
