/*
 * Routes action bar clicks for a MyFragmentActivity. The home item (-1) brings the application's
 * main activity to the front, and any other position is passed to the activity's own item click
 * handler.
 */
package com.ixdatro.app;

import android.content.Intent;
import android.util.Log;

import com.ixdatro.widget.MyActionBar.OnActionBarListener;

class ActionBarHomeListener implements OnActionBarListener {
	
	final MyFragmentActivity activity;
	
	ActionBarHomeListener(MyFragmentActivity myFragmentActivity) {
		activity = myFragmentActivity;
	}
	
	@Override
	public void onActionBarItemClicked(int position) {
		// -1 is the home item
		if (position == -1) {
			Class<?> home = activity.getMyApplication().getMainActivityClass();
			// Nothing happens when no main activity class is set or this activity already is the
			// main one.
			if (home != null && !home.equals(activity.getClass())) {
				Log.i(MyFragmentActivity.TAG, "Going back to the home activity");
				Intent i = new Intent(activity, home);
				// CLEAR_TOP finishes the activities above an existing home instance rather than
				// stacking a new one.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(i);
			}
		} else if (!activity.onActionBarItemClicked(activity.getMyActionBar().getItem(position), position)) {
			Log.w(MyFragmentActivity.TAG, "Click on item at position " + position + " dropped down to the floor");
		}
	}
}
