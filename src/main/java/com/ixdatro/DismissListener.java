/*
 * Clears the main activity's exitDialogShowing flag whenever the attached dialog is dismissed,
 * whatever closed it.
 */
package com.ixdatro;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
  final MainTabActivity activity;

  DismissListener(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.exitDialogShowing = false;
  }
}
