/*
 * Shows a list of hot stocks. fetchHotStocks reads one ranking page as JSON, records each entry's
 * code, prefix and count in parallel lists, and returns the prefixed symbols joined by commas.
 * parseStocks splits that string and asks StockQuoteClient for quotes. HotStockLoadTask is started
 * with a page number on create and from the DragListView refresh and load-more callbacks.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.util.StockQuoteClient;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.HttpException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotStockListActivity extends BaseActivity implements OnRefreshLoadingMoreListener {
	

	ProgressBar progressBar;
	DragListView listView;
	List stockList = new ArrayList();
	List codes = new ArrayList();
	List prefixes = new ArrayList();
	List counts = new ArrayList();
	HotStockAdapter adapter;
	Handler handler = new Handler();
	int page;
	List stocks;
	
	/**
	 * For example, entries with prefix P and code 1 and with prefix Q and code 2 give "P1,Q2",
	 * because no comma is added after the last entry. codes, prefixes and counts each get one
	 * element per entry in the same order, so equal indexes refer to the same stock.
	 */
	String fetchHotStocks(int page) throws JSONException {
		String url = "http://service.example/hotstock?cid=" + AppUtils.getAccount(this) + "&page=" + page;
		String stockStr = "";
		String jsonString = HttpUtils.httpGet(url);
		JSONArray jsonArray = new JSONArray(jsonString);
		int count = jsonArray.length();
		for (int i = 0; i < count; i++) {
			JSONObject obj = jsonArray.getJSONObject(i);
			stockStr += obj.getString("PREFIX");
			stockStr += obj.getString("CODE");
			codes.add(obj.getString("CODE"));
			prefixes.add(obj.getString("PREFIX"));
			counts.add(obj.getString("COUNT"));
			if (i < count - 1) {
				stockStr += ",";
			}
		}
		return stockStr;
	}
	
	/**
	 * Returns null when symbols is null or when the quote request throws an HTTP or I/O exception.
	 * Otherwise the symbols are passed in ranking order.
	 */
	List parseStocks(String symbols) {
		try {
			if (symbols != null) {
				return StockQuoteClient.getInstance().fetchQuotes(symbols.split(","));
			}
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.hotstocks);
		setTitle("热门股票");
		stocks = new ArrayList();
		stockList = new ArrayList();
		page = 1;
		listView = (DragListView) findViewById(R.id.questions_list_view);
		adapter = new HotStockAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new HotStockItemClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.allquestions_progressbar);
		
		// The first load asks for page 1 with the flag set to true. Refresh and load-more pass
		// false, and load-more always asks for page 2.
		new HotStockLoadTask(this, this, 1, true).execute();
	}

	@Override
	public void onLoadMore() {
		new HotStockLoadTask(this, this, 2, false).execute();
	}

	@Override
	public void onRefresh() {
		new HotStockLoadTask(this, this, 1, false).execute();
	}

}
