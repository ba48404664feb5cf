/*
 * Radio group listener that switches the info list between questions (newsType 0) and news
 * (newsType 1), shows the list loading bar and rebuilds the list.
 */
package com.ixdatro;

import android.view.View;
import android.widget.RadioGroup;

class StockInfoFilterListener implements RadioGroup.OnCheckedChangeListener {
	
	final StockInfoActivity activity;
	
	StockInfoFilterListener(StockInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup view, int checkedId) {
		activity.listLoadingBar.setVisibility(View.VISIBLE);
		
		switch (checkedId) {
		case R.id.StockInfo_rb_question:
			activity.newsType = 0;
			break;
		case R.id.StockInfo_rb_zixun:
			activity.newsType = 1;
			break;
		// An unknown id keeps the current newsType, but the list is still rebuilt.
		default:
			break;
		}
		
		activity.setupList();
	}

}
