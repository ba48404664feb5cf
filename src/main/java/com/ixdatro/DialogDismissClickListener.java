/*
 * Dialog button handler that only dismisses the clicked dialog; onClick never uses the held
 * NewsTabActivity.
 */
package com.ixdatro;

import android.content.DialogInterface;

class DialogDismissClickListener implements android.content.DialogInterface.OnClickListener {
	final NewsTabActivity activity;

	DialogDismissClickListener(NewsTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
