/*
 * Routes action bar taps: position 0 opens stock search, position 1 calls the activity's reload,
 * and any other position is ignored.
 */
package com.ixdatro;

import android.content.Intent;

import com.ixdatro.widget.MyActionBar.OnActionBarListener;

class MainTabActionListener implements OnActionBarListener {

	final MainTabActivity activity;

	MainTabActionListener(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActionBarItemClicked(int position) {
		switch (position) {

		// 搜索股票
		case 0:
			Intent stockIntent = new Intent(activity, SearchStockActivity.class);
			activity.startActivity(stockIntent);
			break;

		case 1:
			activity.reload();
			break;

		}
	}
}
