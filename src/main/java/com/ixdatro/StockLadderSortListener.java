/*
 * When a sort tab changes, sets sortKey to subName, an underscore and an entry of sortOrders,
 * clears the quote list and calls loadData(true).
 */
package com.ixdatro;

import android.widget.RadioGroup;

import java.util.ArrayList;

class StockLadderSortListener implements RadioGroup.OnCheckedChangeListener {
	
	final StockLadderActivity activity;
	
	StockLadderSortListener(StockLadderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		switch (checkedId) {
		// Tab1 uses sortOrders[1] and tab2 sortOrders[0]; any other id keeps the previous sortKey.
		case R.id.button_tab1:
			activity.sortKey = activity.subName
					+ "_" + StockLadderActivity.sortOrders[1];
			break;
		case R.id.button_tab2:
			activity.sortKey = activity.subName
					+ "_" + StockLadderActivity.sortOrders[0];
			break;
		default:
			break;
		}
		
		// stockList is replaced with a new empty list before the adapter is notified;
		// activity.items is left as it was.
		activity.stockList = new ArrayList<>();
		activity.adapter.notifyDataSetChanged();
          
		activity.loadData(true);
	}

}
