package com.ixdatro;

import android.content.DialogInterface;

class DialogCancelListener2 implements android.content.DialogInterface.OnClickListener {
	final ProArticleDetailActivity activity;

	DialogCancelListener2(ProArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancels rather than dismisses, so any cancel listener on the dialog also runs.
		dialog.cancel();
	}
}
