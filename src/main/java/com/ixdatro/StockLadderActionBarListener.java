/*
 * Action bar handler for the ladder screen. Position -1 closes the activity; otherwise, when
 * onActionBarItemSelected does not consume the click, item 0 opens stock search and item 1 calls
 * loadData(false), while other positions do nothing.
 */
package com.ixdatro;

import android.content.Intent;

import com.ixdatro.widget.MyActionBar;

class StockLadderActionBarListener implements MyActionBar.OnActionBarListener {
	
	final StockLadderActivity activity;
	
	StockLadderActionBarListener(StockLadderActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onActionBarItemClicked(int position) {
    	if (position == -1) {
			activity.finish();
		} else if (!activity.onActionBarItemSelected(activity.getMyActionBar().getItem(position),
				position)) {
			switch (position) {
			case 0:
				// Search
	    		Intent intent = new Intent(activity, SearchStockActivity.class);
	    		activity.startActivity(intent);
				break;
			case 1:
				activity.loadData(false);
				break;
			default:
				break;
			}
		}
    }
    
}
