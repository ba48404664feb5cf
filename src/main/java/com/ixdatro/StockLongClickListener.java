/*
 * On a long press, stores the row's holding as activity.holding and shows a two-item options
 * dialog titled with its author; a row without a quote calls loadHoldings instead.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.ArticleDetail;

class StockLongClickListener
		implements AdapterView.OnItemLongClickListener {
	final MyStockTabActivity activity;

	StockLongClickListener(MyStockTabActivity activity)
	{
		this.activity = activity;
	}
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		if (this.activity.quotes.get(position) != null) {
			this.activity.holding = (ArticleDetail) this.activity.holdings
					.get(position);
			(new AlertDialog.Builder(this.activity)).setTitle(this.activity.holding.getAuthor())
					.setItems(new String[] { "编辑持仓信息", "删除自选" }, new StockOptionsListener(this)).show();
		} else {
			this.activity.loadHoldings();
		}

		// Returning true consumes the long press, so no item click follows.
		return true;
	}
}
