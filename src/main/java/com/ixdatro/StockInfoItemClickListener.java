/*
 * Opens the detail screen for a tapped row, reading that row's map from activity.items by
 * position.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class StockInfoItemClickListener implements AdapterView.OnItemClickListener {
	
	final StockInfoActivity activity;
	
	StockInfoItemClickListener(StockInfoActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long ids) {
    	
		Map item = (Map) activity.items.get(position);
    	
    	// Launch item details activity by type
    	Intent intent;
    	
    	// DTYPE "1" opens the news detail; any other value, including a missing key, opens the
    	// question detail. The row's ID goes along as reqId.
    	if ("1".equals(item.get("DTYPE"))) {	    		
    		intent = new Intent(activity, NewsDetailActivity.class);
    	} else {
    		intent = new Intent(activity, QuestionDetailActivity.class);
    	}
    	
    	intent.putExtra("reqId", (String) item.get("ID"));
    	activity.startActivity(intent);
	}

}
