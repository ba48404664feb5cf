/*
 * Click handler that empties the EditText it was built with, whatever view was clicked.
 */
package com.ixdatro;

import android.view.View;
import android.widget.EditText;

class ClearTextListener implements View.OnClickListener {

	final EditText input;

	ClearTextListener(EditText input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.setText("");
	}
}
