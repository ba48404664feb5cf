/*
 * Cancels the dialog when the button it is attached to is pressed, whatever the button index.
 */
package com.ixdatro;

import android.content.DialogInterface;

class TwittDetailDialogCancelListener implements DialogInterface.OnClickListener {
	final TwittDetailActivity activity;
	
	TwittDetailDialogCancelListener(TwittDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
