/*
 * Stores the check state as activity.dailyProfitMode before calling refreshQuotes, so that call
 * already sees the chosen mode.
 */
package com.ixdatro;

import android.widget.CompoundButton;

class ProfitModeCheckListener
		implements CompoundButton.OnCheckedChangeListener {
	final MyStockTabActivity activity;

	ProfitModeCheckListener(MyStockTabActivity activity)
	{
		this.activity = activity;
	}
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		this.activity.dailyProfitMode = isChecked;
		this.activity.refreshQuotes();
	}
}
