package com.ixdatro;

import android.content.DialogInterface;

/**
 * Dialog button handler that only cancels the dialog, whichever button it is attached to.
 */
class CancelDialogListener implements
        android.content.DialogInterface.OnClickListener {
    final QuestionDetailActivity activity;

    CancelDialogListener(QuestionDetailActivity activity) {
        this.activity = activity;

    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     * 
     * @param dialog
     *            The dialog that received the click.
     * @param which
     *            The button that was clicked (one of the button IDs.)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }

}
