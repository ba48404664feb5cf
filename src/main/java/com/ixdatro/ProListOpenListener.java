/*
 * Click listener that opens ProListActivity from the main tab screen, ignoring which view was
 * clicked and passing no extras.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ProListOpenListener implements View.OnClickListener {
	
	private final MainTabActivity activity;
	
	ProListOpenListener(MainTabActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ProListActivity.class));
	}

}
