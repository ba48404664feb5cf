/*
 * Opens StockLadderActivity for a tapped market row.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MarketStockItemClickListener implements AdapterView.OnItemClickListener {

	private final MarketStockFragment fragment;
	MarketStockItemClickListener(MarketStockFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(), StockLadderActivity.class);
		// marketNames, marketCodes and marketExchanges are parallel static arrays read at the same
		// position, sent as the indexname, subname and sprefix extras.
		intent.putExtra("indexname", MarketStockFragment.marketNames[position]);
		intent.putExtra("subname", MarketStockFragment.marketCodes[position]);
		intent.putExtra("sprefix", MarketStockFragment.marketExchanges[position]);
		fragment.startActivity(intent);
	}

}
