/*
 * Calls activity.searchStock on every click, without looking at which view was clicked.
 */
package com.ixdatro;

import android.view.View;

class StockTabClickListener implements View.OnClickListener
{
	final MyStockTabActivity activity;

	StockTabClickListener(MyStockTabActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.searchStock();
	}
}
