/*
 * Routes action bar item clicks to RecommendSoftwareActivity; any position other than -1, 0 or 1
 * is ignored.
 */
package com.ixdatro;

import android.content.Intent;

import com.ixdatro.widget.MyActionBar;

class RecommendActionBarListener implements MyActionBar.OnActionBarListener {
	
	final RecommendSoftwareActivity activity;
	
	RecommendActionBarListener(RecommendSoftwareActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onActionBarItemClicked(int position) {
    	// -1 closes the screen, 0 opens search, 1 reloads the list.
    	switch (position) {
    	case -1:
    		activity.finish();
    		break;
    	case 0:
    		// Search opens on top without finishing this screen, so going back returns here.
    		Intent intent = new Intent(activity, SearchStockActivity.class);
    		activity.startActivity(intent);
    		break;
    	case 1:
    		activity.loadSoftware(false);
    		break;
    	default:
    		break;
    	}
    }
    
}
