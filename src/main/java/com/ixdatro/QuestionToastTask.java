/*
 * Runnable that shows a short toast with the given message, centred on the screen, using the
 * questions activity as its context.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class QuestionToastTask implements Runnable {

	private final String message;
	final MyQuestionsActivity activity;
	
	QuestionToastTask(MyQuestionsActivity parentActivity, String message) {
		activity = parentActivity;
		this.message = message;
	}
	
	@Override
	public void run() {
		Toast mytoast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		mytoast.setGravity(Gravity.CENTER, 0, 0);
		mytoast.show();
	}
}
