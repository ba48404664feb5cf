package com.ixdatro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the detail screen for the fourth product card, reading productIds[3] at click time.
 */
class ProButtonClickListener implements View.OnClickListener {
	
	private final MainTabActivity activity;
	
	ProButtonClickListener(MainTabActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent proDetail = new Intent(activity, ProDetailActivity.class);
		proDetail.putExtra("proId", activity.productIds[3]);
		activity.startActivity(proDetail);
	}

}
