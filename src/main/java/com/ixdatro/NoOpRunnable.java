/*
 * Runnable with an empty run; StockListLoadTask posts it after quotes load.
 */
package com.ixdatro;

class NoOpRunnable
		implements Runnable {
	final StockListLoadTask owner;

	NoOpRunnable(StockListLoadTask task)
	{
		this.owner = task;
	}
	public void run() {
	}
}
