/*
 * Applies the stock chosen in the picker dialog: it fills the code input, shows the name in green
 * with a check icon, and closes the dialog.
 */
package com.ixdatro;

import android.content.DialogInterface;

import com.ixdatro.util.Stock;

import java.util.List;

class StockPickListener implements
		android.content.DialogInterface.OnClickListener {
	final StockCodeFocusListener outer;

	private final List<Stock> names;

	StockPickListener(StockCodeFocusListener outer, List<Stock> names) {
		this.outer = outer;

		this.names = names;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the row index, and it is valid because the dialog rows were built from this
		// same list in the same order.
		outer.activity.codeInput.setText(names.get(which).code);
		outer.activity.stockNameView.setText(names.get(which).name);
		outer.activity.stockNameView.setTextColor(outer.activity.getResources()
				.getColor(R.color.text_green));
		outer.activity.stockIcon.setImageDrawable(outer.activity
				.getResources().getDrawable(R.drawable.ic_check_black_24dp));

		dialog.dismiss();
	}
}
