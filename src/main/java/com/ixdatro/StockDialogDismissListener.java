/*
 * Dialog button handler for the recent-stock screen. It only dismisses the dialog and leaves the
 * stock list untouched.
 */
package com.ixdatro;

import android.content.DialogInterface;

class StockDialogDismissListener implements DialogInterface.OnClickListener {

	final MyRecentStockActivity activity;

	StockDialogDismissListener(MyRecentStockActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// dialog dismissed
		dialog.dismiss();
	}
}
