package com.ixdatro;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ClearInputRunnable2 implements Runnable {
	final ProArticleDetailActivity activity;

	ClearInputRunnable2(ProArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.commentInput3.setText("");
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.commentInput3.getWindowToken(), 0);
		activity.reloadComments();
	}
}
