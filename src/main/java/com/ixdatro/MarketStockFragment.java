/*
 * Shows the six stock market segments in a ListView with an adapter and an item click listener,
 * both of which get this fragment. Each segment's name, code and exchange sit at the same index in
 * three static arrays.
 */
package com.ixdatro;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Fragment that lists the stock market segments
 * on a Listview.
 */
public class MarketStockFragment extends Fragment {
	ListView stockList;
	MarketStockAdapter stockAdapter;

	/**
	 * Index i in marketNames, marketCodes and marketExchanges describes one segment. Example:
	 * index 4 is "中小企业板", "zxb" and "sz".
	 */
	static final String[] marketNames = {
			"沪市A股", "深市A股", "沪市B股", "深市B股", "中小企业板", "创业板"
	};
	static final String[] marketCodes = {
			"ha", "sa", "hb", "sb", "zxb", "cyb"
	};
	static final String[] marketExchanges = {
			"sh", "sz", "sh", "sz", "sz", "sz"
	};

	/**
	 * The context is not used, and each call returns a new fragment.
	 */
	public static MarketStockFragment newInstance(Context context) {
		return new MarketStockFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		stockAdapter = new MarketStockAdapter(this, getActivity());
		// stockList is set by onCreateView, which runs before this method.
		stockList.setAdapter(stockAdapter);
		stockList.setDividerHeight(0);
		stockList.setOnItemClickListener(new MarketStockItemClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.market_stock_list, null);
		stockList = (ListView) view.findViewById(R.id.stocks);
		return view;
	}
}
