package com.ixdatro;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class TwittDetailClearInputRunnable implements Runnable {
	final TwittDetailActivity activity;
	
	TwittDetailClearInputRunnable(TwittDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.inputText.setText("");
		// Hide keyboard
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.inputText.getWindowToken(), 0);
		
		// The field is emptied and the keyboard hidden before reloadComments is called.
		activity.reloadComments();
	}

}
