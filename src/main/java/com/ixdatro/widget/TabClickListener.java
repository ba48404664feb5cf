/*
 * Binds one tab view to its page index, so a click makes the indicator's pager show that page.
 */
package com.ixdatro.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final TabPageIndicator indicator;
	final int position;

	TabClickListener(TabPageIndicator indicator, int position) {
		this.indicator = indicator;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		indicator.selectPage(position);
	}
}
