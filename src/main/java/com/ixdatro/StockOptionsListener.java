/*
 * Handles the long-press options dialog: item 0 opens the position dialog for activity.holding, or
 * shows a toast if it is null, and item 1 calls removeHolding.
 */
package com.ixdatro;

import android.content.DialogInterface;

class StockOptionsListener implements DialogInterface.OnClickListener
{
	final StockLongClickListener owner;

	StockOptionsListener(StockLongClickListener parent)
	{
		this.owner = parent;
	}
	public void onClick(DialogInterface dialog, int position)
	{
		switch (position)
		{
			default:
				break;
			case 0:
				//编辑持仓
				if (owner.activity.holding != null) {
					owner.activity.showPositionDialog();
				} else {
					owner.activity.postToast("查询数据失败,请稍候再试!");
				}
				break;
			case 1:
				//删除自选
				owner.activity.removeHolding();
				break;
		}
		// Dismissed after every choice, including unmatched ones.
		dialog.dismiss();
	}
}
