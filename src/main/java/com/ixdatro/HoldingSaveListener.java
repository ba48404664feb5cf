/*
 * Reads the share count and cost price typed into the holding dialog, stores them on
 * activity.holding and then calls addHolding; blank or unparsable input only shows a toast.
 */
package com.ixdatro;

import android.content.DialogInterface;
import android.widget.EditText;

class HoldingSaveListener implements DialogInterface.OnClickListener
{
	final MyStockTabActivity activity;
	private final EditText sharesInput;
	private final EditText priceInput;

	HoldingSaveListener(MyStockTabActivity activity, EditText sharesInput,
			EditText priceInput)
	{
		this.activity = activity;
		this.sharesInput = sharesInput;
		this.priceInput = priceInput;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		String shares = this.sharesInput.getText().toString();
		String price = this.priceInput.getText().toString();
		if (!"".equals(shares.trim())
				&& !"".equals(price.trim())) {
			try {
				// Both values are parsed before either setter runs, so shares "1.5" throws in
				// parseInt and leaves holding unchanged.
				float rating = Float.parseFloat(price.trim());
				this.activity.holding.setCount(Integer.parseInt(shares.trim()));
				this.activity.holding.setRating(rating);
			} catch (NumberFormatException e) {
				this.activity.postToast("持仓信息不完整.");
				return;
			}
			this.activity.addHolding();
		} else {
			this.activity.postToast("持仓信息不完整.");
		}
	}
}
