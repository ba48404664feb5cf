/*
 * Resets the comment input after use: it empties the box, dismisses the soft keyboard through the
 * input's window token, and then reloads comments through the activity.
 */
package com.ixdatro;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ResetInputRunnable implements Runnable {
    final QuestionDetailActivity activity;

    ResetInputRunnable(QuestionDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        // The comment box is cleared and the keyboard hidden before reloadComments runs.
        activity.commentInput.setText("");

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even if it was not shown implicitly.
        imm.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);

        activity.reloadComments();
    }
}
