/*
 * Routes taps in the settings list to screens or actions by flattened row position.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.fb.UMFeedbackService;

class MyPreferenceItemClickListener implements AdapterView.OnItemClickListener {
	
	private final MyPreferenceActivity activity;
	
	MyPreferenceItemClickListener(MyPreferenceActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions count every row the list shows, so adding or reordering rows shifts these
		// cases; positions 0, 3 and any above 9 do nothing.
		switch(position) {
		case 1:
			Intent goQuestions = new Intent(activity, MyQuestionsActivity.class);
			activity.startActivity(goQuestions);
			break;
		case 2:
			Intent goConcern= new Intent(activity, MyRecentStockActivity.class);
			activity.startActivity(goConcern);
			break;
		case 4:
			Intent goAbout = new Intent(activity, AboutActivity.class);
			activity.startActivity(goAbout);
			break;
		case 5:
			// The activity serves as both owner and Context of the version check.
			new VersionCheckTask(activity, activity).execute();
			break;
		case 6:
			// Opens the Umeng feedback screen for this activity.
			UMFeedbackService.openUmengFeedbackSDK(activity);
			break;
		case 7:
			Intent goRec= new Intent(activity, RecommendSoftwareActivity.class);
			activity.startActivity(goRec);
			break;
		case 8:
			Intent goAccount = new Intent(activity, AccountActivity.class);
			activity.startActivity(goAccount);
			break;
		case 9:
			Intent goPush = new Intent(activity, PushOptionsActivity.class);
			activity.startActivity(goPush);
			break;
		}
	}

}
