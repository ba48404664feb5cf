/*
 * Dialog button handler that cancels rather than dismisses, so the dialog's cancel listener, such
 * as StockTabCancelFlagListener, also runs.
 */
package com.ixdatro;

import android.content.DialogInterface;

class StockTabDialogCancelListener implements DialogInterface.OnClickListener {

	final MyStockTabActivity activity;

	StockTabDialogCancelListener(MyStockTabActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
