/*
 * Runs after the server confirms the history clear: it empties the shared stock list, redraws the
 * adapter, then triggers the activity's refresh.
 */
package com.ixdatro;

class ClearStockHistoryDoneRunnable implements Runnable {

	final ClearStockHistoryThread clearThread;

	ClearStockHistoryDoneRunnable(ClearStockHistoryThread parentThread) {
		this.clearThread = parentThread;
	}

	public void run() {
		MyRecentStockActivity.stocks.clear();
		clearThread.activity.adapter.notifyDataSetChanged();
		clearThread.activity.onRefresh();
	}
}
