/*
 * Runs after a successful watchlist add, marking the stock as watched and redrawing the watch
 * button to match.
 */
package com.ixdatro;

class AddStockSuccessRunnable implements Runnable {
	
	final StockInfoAddStockThread thread;
	
	AddStockSuccessRunnable(StockInfoAddStockThread thread) {
		this.thread = thread;
	}
	
	@Override
	public void run() {
		thread.activity.inWatchlist = true;
		thread.activity.updateWatchButton(thread.activity.inWatchlist);
	}

}
