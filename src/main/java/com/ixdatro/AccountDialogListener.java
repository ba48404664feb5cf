package com.ixdatro;

import android.content.DialogInterface;

class AccountDialogListener implements DialogInterface.OnClickListener {
	
	final AccountActivity activity;
	
	AccountDialogListener(AccountActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Cancel only closes the dialog; nothing is sent.
		dialog.dismiss();
	}

}
