/*
 * Opens the detail screen for the second product card, passing productIds[1] as proId; the array
 * must hold at least two ids.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ProCardTwoClickListener implements View.OnClickListener {
	
	private final MainTabActivity activity;
	
	ProCardTwoClickListener(MainTabActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent proDetail = new Intent(activity, ProDetailActivity.class);
		proDetail.putExtra("proId", activity.productIds[1]);
		activity.startActivity(proDetail);
	}

}
