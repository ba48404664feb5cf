/*
 * Routes action bar clicks for MyStockTabActivity. Position -1 finishes the activity. Other
 * positions go first to onActionBarItemSelected; only if it returns false does 0 open stock search
 * and 1 reload holdings, and any other position does nothing.
 */
package com.ixdatro;

import android.content.Intent;

import com.ixdatro.widget.MyActionBar.OnActionBarListener;

//用于响应各个button的响应事件
class StockTabActionBarListener implements OnActionBarListener {

	final MyStockTabActivity activity;

	StockTabActionBarListener(MyStockTabActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onActionBarItemClicked(int position) {
		if (position == -1){
			activity.finish();
		} else if (!activity.onActionBarItemSelected(activity.getMyActionBar().getItem(position), position)) {
			switch (position) {

			// 搜索股票
			case 0:
				Intent stockIntent = new Intent(activity, SearchStockActivity.class);
				activity.startActivity(stockIntent);
				break;

			case 1:
				activity.reloadHoldings();
				break;

			}
		}
	}
}
