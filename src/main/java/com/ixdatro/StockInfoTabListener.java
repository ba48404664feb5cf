/*
 * Maps the chart radio buttons to chart indexes, StockInfo_rb_min 0, _daily 1, _weekly 2 and
 * _monthly 3, and asks the activity to load that chart; other ids are ignored.
 */
package com.ixdatro;

import android.widget.RadioGroup;

class StockInfoTabListener implements RadioGroup.OnCheckedChangeListener {
	
	final StockInfoActivity activity;
	
	StockInfoTabListener(StockInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup view, int checkedId) {
		switch (checkedId) {
		case R.id.StockInfo_rb_min:
			activity.loadChart(0);
			break;
		case R.id.StockInfo_rb_daily:
			activity.loadChart(1);
			break;
		case R.id.StockInfo_rb_weekly:
			activity.loadChart(2);
			break;
		case R.id.StockInfo_rb_monthly:
			activity.loadChart(3);
			break;
		default:
			break;
		}
	}

}
