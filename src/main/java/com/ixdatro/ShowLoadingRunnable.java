/*
 * Makes the activity's progressBar visible; StockListLoadTask posts it through the activity's
 * handler when loading starts.
 */
package com.ixdatro;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
	 final StockListLoadTask owner;

	 ShowLoadingRunnable(StockListLoadTask task)
	 {
		 this.owner = task;
	 }

	 public void run()
	 {
		 this.owner.activity.progressBar.setVisibility(View.VISIBLE);
	 }
}
