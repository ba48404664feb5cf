/*
 * Routes action bar clicks for a BaseActivity: the home item (-1) finishes the activity, and any
 * other position goes to the activity's item handler.
 */
package com.ixdatro.app;

import android.util.Log;

import com.ixdatro.widget.MyActionBar.OnActionBarListener;

class ActionBarClickListener implements OnActionBarListener {
	final BaseActivity activity;

	ActionBarClickListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public void onActionBarItemClicked(int position) {
		// -1 is the home item
		if (position == -1) {
			activity.finish();
		} else if (!activity.onActionBarItemSelected(activity.getMyActionBar().getItem(position), position)) {
			// Logged when the activity's handler returns false for the item.
			Log.w(BaseActivity.TAG, "Click on item at position " + position + " dropped down to the floor");
		}
	}
}
