/*
 * Forwards a click on one view of a MyActionBar to onItemClicked, with a position fixed when the
 * listener was made: -1 for the home button, otherwise the item's index.
 */
package com.ixdatro.widget;

import android.view.View;

class ActionBarItemClickListener implements View.OnClickListener {
	final MyActionBar actionBar;
	final int position;

	ActionBarItemClickListener(MyActionBar actionBar, int position) {
		this.actionBar = actionBar;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		actionBar.onItemClicked(position);
	}
}
