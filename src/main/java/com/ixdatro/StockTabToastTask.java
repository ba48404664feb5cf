/*
 * Runnable that shows a short toast near the top of the screen, offset 100 pixels down, unlike the
 * centred toasts of the other screens.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class StockTabToastTask implements Runnable {

	private final String message;
	final MyStockTabActivity activity;

	StockTabToastTask(MyStockTabActivity parentActivity, String message) {
		this.activity = parentActivity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast mytoast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		mytoast.setGravity(Gravity.TOP, 0, 100);
		mytoast.show();
	}
}
