/*
 * Click handler that opens HotStockListActivity from the main tab with a plain intent carrying no
 * extras.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class HotStockOpenListener implements View.OnClickListener {
	
	private final MainTabActivity activity;
	
	HotStockOpenListener(MainTabActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, HotStockListActivity.class));
	}

}
