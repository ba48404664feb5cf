/*
 * Dialog button callback whose only action is to dismiss the clicked dialog, whichever button was
 * pressed.
 */
package com.ixdatro;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final MainTabActivity activity;

  DismissClickListener(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
