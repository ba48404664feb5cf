/*
 * Positive-button callback that first clears the main activity's exitDialogShowing flag and then
 * finishes that activity.
 */
package com.ixdatro;

import android.content.DialogInterface;

class ExitPositiveListener implements DialogInterface.OnClickListener {
  final MainTabActivity activity;

  ExitPositiveListener(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.exitDialogShowing = false;
    activity.finish();
  }
}
