/*
 * Opens StockInfoActivity for a tapped market index row, marked as an index.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MarketIndexItemClickListener implements AdapterView.OnItemClickListener {

	private final MarketIndexFragment fragment;
	MarketIndexItemClickListener(MarketIndexFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(), StockInfoActivity.class);
		// The three arrays are read at the clicked position, so they must line up with the rows of
		// the index list.
		intent.putExtra("stockCode", fragment.indexCodes[position]);
		intent.putExtra("exchange", fragment.indexExchanges[position]);
		intent.putExtra("stockName", fragment.indexNames[position]);
		intent.putExtra("isIndex", true);
		fragment.startActivity(intent);
	}

}
