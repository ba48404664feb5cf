/*
 * Dialog button handler that only dismisses the dialog. Any dismiss listener on it, such as
 * StockTabDismissFlagListener, still fires.
 */
package com.ixdatro;

import android.content.DialogInterface;

class StockTabDialogDismissListener implements DialogInterface.OnClickListener {

	final MyStockTabActivity activity;

	StockTabDialogDismissListener(MyStockTabActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
