/*
 * Click listener that opens QuestionInputActivity, passing the activity's current stock code and
 * name as the stockCode and stockName extras.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class StockInfoAskListener implements View.OnClickListener {
	
	final StockInfoActivity activity;

	StockInfoAskListener(StockInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View button) {
		Intent intent = new Intent(activity, QuestionInputActivity.class);
		
		intent.putExtra("stockCode", activity.stockCode);
		intent.putExtra("stockName", activity.stockName);
	    
		activity.startActivity(intent);

	}

}
