/*
 * Shows a short toast centred on screen for QuestionDetailActivity; because it is a Runnable, it
 * can be posted to a handler so the toast is made on the thread that runs it.
 */
package com.ixdatro;

import android.view.Gravity;
import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final QuestionDetailActivity activity;

    private final String message;

    ShowToastRunnable(QuestionDetailActivity activity, String message) {
        this.activity = activity;

        this.message = message;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
