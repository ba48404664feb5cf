/*
 * Dialog button handler that cancels rather than dismisses the dialog, so the dialog's cancel
 * listener runs as well; the held activity is not used.
 */
package com.ixdatro;

import android.content.DialogInterface;

class ProArticleDialogCancelListener implements android.content.DialogInterface.OnClickListener {
	final ProArticleDetailActivity activity;

	ProArticleDialogCancelListener(ProArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
