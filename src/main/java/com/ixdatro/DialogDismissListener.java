/*
 * Handles a dialog button by dismissing the clicked dialog; unlike cancel, dismiss does not fire a
 * cancel listener.
 */
package com.ixdatro;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
	final MyStockTabActivity activity;

	DialogDismissListener(MyStockTabActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
