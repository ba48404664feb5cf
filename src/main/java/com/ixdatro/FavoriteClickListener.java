/*
 * Click listener that toggles the watchlist state: it reads activity.inWatchlist and asks the
 * activity to remove the stock when set, or to add it otherwise.
 */
package com.ixdatro;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
	
	final StockInfoActivity activity;
	
	FavoriteClickListener(StockInfoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View button) {
    	// Add/delete Favorites
    	if (activity.inWatchlist) {
    		// Remove from watchlist
        	activity.removeFromWatchlist(button);
    	} else {
    		// Add to watchlist
    		activity.addToWatchlist(button);
    	}
    }
    
}
