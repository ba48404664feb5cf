/*
 * Action bar handler for the stock info screen: position -1 closes the activity, and any other
 * item not consumed by onActionBarItemSelected reloads the data.
 */
package com.ixdatro;

import com.ixdatro.widget.MyActionBar;

class StockInfoActionBarListener implements MyActionBar.OnActionBarListener {
	
	final StockInfoActivity activity;
	
	StockInfoActionBarListener(StockInfoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onActionBarItemClicked(int position) {
    	if (position == -1) {
			activity.finish();
		} else if (!activity.onActionBarItemSelected(
				activity.getMyActionBar().getItem(position), position)) {
			activity.loadData();
		}
    }
    
}
