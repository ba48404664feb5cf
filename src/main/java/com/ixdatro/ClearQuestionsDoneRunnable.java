/*
 * Runs after the server confirms a clear: it empties the shared question list, redraws the
 * adapter, then asks the activity to refresh.
 */
package com.ixdatro;

class ClearQuestionsDoneRunnable implements Runnable {
	
	final ClearQuestionsThread clearThread;
	
	ClearQuestionsDoneRunnable(ClearQuestionsThread parentThread) {
		this.clearThread = parentThread;
	}
	
	public void run() {
		MyQuestionsActivity.questions.clear();
		this.clearThread.activity.adapter.notifyDataSetChanged();
		this.clearThread.activity.onRefresh();
	}
}
