/*
 * Cancel callback for a dialog that clears the main activity's exitDialogShowing flag, so the flag
 * no longer reports an open dialog.
 */
package com.ixdatro;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
  final MainTabActivity activity;

  CancelListener(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.exitDialogShowing = false;
  }
}
