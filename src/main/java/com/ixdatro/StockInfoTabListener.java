package com.ixdatro;

import android.widget.RadioGroup;

class StockInfoTabListener implements RadioGroup.OnCheckedChangeListener {
	
	final StockInfoActivity activity;
	
	StockInfoTabListener(StockInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup view, int checkedId) {
		// Tabs 1 to 4 map to chart indexes 0 to 3; any other id leaves the chart as it is.
		switch (checkedId) {
		case R.id.button_tab1:
			activity.loadChart(0);
			break;
		case R.id.button_tab2:
			activity.loadChart(1);
			break;
		case R.id.button_tab3:
			activity.loadChart(2);
			break;
		case R.id.button_tab4:
			activity.loadChart(3);
			break;
		default:
			break;
		}
	}

}
