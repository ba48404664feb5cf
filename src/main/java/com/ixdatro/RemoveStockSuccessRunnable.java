/*
 * Runs after a successful watchlist removal, clearing the watched flag and redrawing the watch
 * button to match.
 */
package com.ixdatro;

class RemoveStockSuccessRunnable implements Runnable {
	
	final StockInfoRemoveStockThread thread;
	
	RemoveStockSuccessRunnable(StockInfoRemoveStockThread thread) {
		this.thread = thread;
	}
	
	@Override
	public void run() {
		thread.activity.inWatchlist = false;
    	thread.activity.updateWatchButton(thread.activity.inWatchlist);
	}

}
