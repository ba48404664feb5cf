/*
 * Runnable that shows a short centred toast with the given message, using the recent-stock
 * activity as its context.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class StockToastTask implements Runnable {

	private final String message;
	final MyRecentStockActivity activity;

	StockToastTask(MyRecentStockActivity parentActivity, String message) {
		this.activity = parentActivity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast mytoast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		mytoast.setGravity(Gravity.CENTER, 0, 0);
		mytoast.show();
	}
}
