package com.ixdatro;

import android.content.Intent;
import android.view.View;

class StockInfoMoreClickListener implements View.OnClickListener {
	
	final StockInfoActivity activity;
	
	StockInfoMoreClickListener(StockInfoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View button) {
    	// hasMoreRows is set true by StockInfoLoadTask only when five or more rows loaded, so the
    	// button acts only then.
    	if (activity.hasMoreRows) {
    		// More feed
        	if (activity.newsType == 1) {
        		// More news
    	    	Intent intent = new Intent(activity,
    	    			StockNewsActivity.class);
    	    	intent.putExtra("stockCode", activity.stockCode);
    	    	intent.putExtra("stockName", activity.stockName);
    	    	activity.startActivity(intent);
        	} else {
        		// More questions
        		Intent intent = new Intent(activity,
        				StockQuestionActivity.class);
    	    	intent.putExtra("stockCode", activity.stockCode);
    	    	intent.putExtra("stockName", activity.stockName);
        		activity.startActivity(intent);
        	}
    	}
    }
    
}
