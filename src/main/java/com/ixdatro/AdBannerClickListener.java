/*
 * Opens the activity's adLink through its openAdLink method whenever the banner view is clicked.
 */
package com.ixdatro;

import android.view.View;

class AdBannerClickListener implements View.OnClickListener {
	
	private final MainTabActivity activity;
	
	AdBannerClickListener(MainTabActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.openAdLink(activity.adLink);
	}

}
