/*
 * Click handler that opens QuestionInputActivity, passing the activity's proId field as the
 * "proId" extra; it does not read the loaded expert.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ProDetailAskListener implements View.OnClickListener {

	final ProDetailActivity activity;

	ProDetailAskListener(ProDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, QuestionInputActivity.class);
		intent.putExtra("proId", activity.proId);
		activity.startActivity(intent);
	}
}
