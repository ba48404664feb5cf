/*
 * Shows a list of seven main market indexes and loads their quotes in the background. onCreateView
 * inflates the layout and resets the item list and the page number, then onActivityCreated
 * attaches the adapter and click listener and starts MarketIndexLoadTask for page 1. The code,
 * name, exchange and quote-key arrays line up by position.
 */
package com.ixdatro;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixdatro.util.StockQuoteClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the main market indexes.
 */
public class MarketIndexFragment extends Fragment {
	ListView indexList;
	ProgressBar loadingBar;
	List indexItems;
	int pageIndex;
	MarketIndexAdapter indexAdapter;
	Handler handler = new Handler();
	/**
	 * Position i in indexCodes, indexNames and indexExchanges describes the same index. Example:
	 * position 1 is "399001", "深证成指" and "sz".
	 */
	String[] indexCodes = { "000001", "399001", "399300", "399005", "399006", "000010", "000016" };
	String[] indexNames = { "上证指数", "深证成指", "沪深300", "中小板指", "创业板指", "上证180", "上证50" };
	String[] indexExchanges = { "sh", "sz", "sz", "sz", "sz", "sh", "sh" };

	/**
	 * Each key is "s_" plus the exchange plus the code at the same position. Example: position 1
	 * is "s_" + "sz" + "399001", which gives "s_sz399001".
	 */
	private String[] indexQuoteKeys = { "s_sh000001", "s_sz399001", "s_sz399300",
            "s_sz399005", "s_sz399006", "s_sh000010", "s_sh000016" };
	
	/**
	 * Returns null when the server answers with an error status. An error that the client throws is
	 * printed and thrown on, so the task reports a failure.
	 */
	final List fetchIndexQuotes() {
		List list = null;
		try {
			StockQuoteClient client = StockQuoteClient.getInstance();
			list = client.fetchIndexes(indexQuoteKeys);
		} catch (Exception err) {
			err.printStackTrace();
			// Any exception is wrapped in a RuntimeException, so callers see only unchecked
			// failures.
			throw new RuntimeException(err);
		}
		return list;
	}
	
	/**
	 * The context is not used, and each call returns a new fragment.
	 */
	public static MarketIndexFragment newInstance(Context context) {
		return new MarketIndexFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		indexAdapter = new MarketIndexAdapter(this, getActivity());
		// indexList is already set here because onCreateView runs before onActivityCreated.
		indexList.setAdapter(indexAdapter);
		indexList.setDividerHeight(0);
		indexList.setOnItemClickListener(new MarketIndexItemClickListener(this));
		new MarketIndexLoadTask(this, getActivity(), 1, true).execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
	        Bundle savedInstanceState) {
		// A new list and page 1 each time the view is created, so a rebuilt view does not keep
		// items from before.
		indexItems = new ArrayList();
		pageIndex = 1;
		View view = inflater.inflate(R.layout.market_index_list, null);
		indexList = (ListView) view.findViewById(R.id.stocks);
		loadingBar = (ProgressBar) view.findViewById(R.id.loading_bar);
		return view;
	}
}
