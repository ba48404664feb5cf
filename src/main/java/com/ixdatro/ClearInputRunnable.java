/*
 * Runs on the activity's handler after AddStockThread succeeds, hiding the soft keyboard tied to
 * codeInput and then emptying that field.
 */
package com.ixdatro;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ClearInputRunnable implements Runnable
{
	final AddStockThread owner;

	ClearInputRunnable(AddStockThread thread)
	{
		owner = thread;
	}

	public void run()
	{
		((InputMethodManager) this.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.owner.activity.codeInput.getWindowToken(), 0);
		this.owner.activity.codeInput.setText("");
	}
}
