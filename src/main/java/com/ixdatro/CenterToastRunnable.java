/*
 * Runnable that shows the given message as a short toast centred on screen, using the stock info
 * activity as the toast's context.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class CenterToastRunnable implements Runnable {
	
	final StockInfoActivity activity;
	
	private final String message;
	
	CenterToastRunnable(StockInfoActivity owner, String message) {
		activity = owner;
		this.message = message;
	}
	
	@Override
	public void run() {
		Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.CENTER, 0, 0);			
	    toast.show();
	}

}
