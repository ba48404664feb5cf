package com.ixdatro;

class RemoveStockSuccessRunnable implements Runnable {
	
	final RemoveStockThread2 thread;
	
	RemoveStockSuccessRunnable(RemoveStockThread2 thread) {
		this.thread = thread;
	}
	
	@Override
	public void run() {
		// Runs only after a confirmed remove, keeping the flag and the button in step.
		thread.activity.inWatchlist = false;
    	thread.activity.updateWatchButton(thread.activity.inWatchlist);
	}

}
