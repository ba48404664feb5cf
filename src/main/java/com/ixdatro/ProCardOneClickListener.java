/*
 * Opens the detail screen for the first product card, passing productIds[0] as proId; the array
 * must hold at least one id.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ProCardOneClickListener implements View.OnClickListener {
	
	private final MainTabActivity activity;
	
	ProCardOneClickListener(MainTabActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent proDetail = new Intent(activity, ProDetailActivity.class);
		proDetail.putExtra("proId", activity.productIds[0]);
		activity.startActivity(proDetail);
	}

}
