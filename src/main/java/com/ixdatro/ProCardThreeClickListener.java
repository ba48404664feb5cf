/*
 * Opens the detail screen for the third product card, passing productIds[2] as proId; the array
 * must hold at least three ids.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ProCardThreeClickListener implements View.OnClickListener {
	
	private final MainTabActivity activity;
	
	ProCardThreeClickListener(MainTabActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent proDetail = new Intent(activity, ProDetailActivity.class);
		proDetail.putExtra("proId", activity.productIds[2]);
		activity.startActivity(proDetail);
	}

}
