/*
 * Receives item clicks from a list for the detail activity, but onItemClick takes no action on a
 * tap.
 */
package com.ixdatro;

import android.view.View;
import android.widget.AdapterView;

class TwittDetailItemClickListener implements AdapterView.OnItemClickListener {
	final TwittDetailActivity activity;
	
	TwittDetailItemClickListener(TwittDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
