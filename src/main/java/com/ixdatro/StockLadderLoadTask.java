/*
 * Async task that loads one page of the stock ladder and merges it into the activity's lists. Mode
 * 1 refreshes from page 1 and replaces activity.items and activity.stockList; mode 2 fetches
 * currentPage + 1 and appends. fetchData runs on the background thread and keeps the parsed quotes
 * in a field; showResult runs on the UI thread, ends the list's refresh or load-more state, shows
 * toasts and sets the footer. silent suppresses only the refresh success toast.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.StockQuote;

import java.util.List;

class StockLadderLoadTask extends AsyncTask<Void, Void, Integer> {
	
    final StockLadderActivity activity;
	
	private final int resultEmpty = 0;
	private final int resultOk = 1;
	private final int resultError = -1;
	
	private String responseBody = null;
	private List items = null;
	private Context context = null;
	/**
	 * 1 refreshes, 2 loads more; any other value makes fetchData return an error and showResult
	 * skip both branches.
	 */
	private int mode;
	private boolean silent;
	
	public StockLadderLoadTask(StockLadderActivity activity,
			Context context, int mode, boolean silent) {
		this.activity = activity;
		this.context = context;
		this.mode = mode;
		this.silent = silent;
	}
	
	/**
	 * Runs on the background thread. A null body is an error; an empty body or an empty parse is
	 * empty. Any mode other than 1 or 2 is an error. In mode 2, currentPage is advanced only
	 * when the next page has come.
	 */
	protected Integer fetchData(Void... params) {
		try {
			
			if (this.mode == 1) {
				// Refresh list
				responseBody = activity.fetchPage(1);
				if (responseBody == null) {
					return resultError;
				}
				if (!"".equals(responseBody)) {
					items = activity.parseStockList(responseBody);
					if (items != null && !items.isEmpty()) {
						activity.currentPage = 1;
						return resultOk;
					} else {
						return resultEmpty;
					}
				}
				return resultEmpty;
			} else if (this.mode == 2) {
				// Load more
				responseBody = activity.fetchPage(activity.currentPage + 1);
				if (responseBody == null) {
					return resultError;
				}
				if (!"".equals(responseBody)) {
					items = activity.parseStockList(responseBody);
					if (items != null && !items.isEmpty()) {
						activity.currentPage++;
						return resultOk;
					} else {
						return resultEmpty;
					}
				}
				return resultEmpty;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultError;
	}
	
	@SuppressWarnings("unchecked")
	protected void showResult(Integer result) {
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);
		
		if (mode == 1) {
			// Refresh list
			String time = AppUtils.getCurrentTime();
			activity.listView.setLastRefreshTime(time);
			activity.listView.onRefreshComplete();
			
			// On error or empty the existing rows stay untouched; only an OK result replaces them.
			if (result == resultError) {
				Toast toast = Toast.makeText(context,
						"获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
			    toast.setGravity(Gravity.CENTER, 0, 0);
			    toast.show();
			} else if (result == resultOk) {
				activity.items.clear();
				// items receives activity.codes, not the parsed list, while stockList receives the
				// quotes; the item click listener reads both at one index.
				activity.items.addAll(activity.codes);
        		activity.stockList.clear();
				activity.stockList.addAll(items);
				activity.adapter.notifyDataSetChanged();
				
				if (!silent) {
					Toast toast = Toast.makeText(context,
							"刷新成功: " + time, Toast.LENGTH_SHORT);
				    toast.setGravity(Gravity.CENTER, 0, 0);
				    toast.show();
				}
			}
		} else if (mode == 2) {
			// Load more
			activity.listView.onLoadMoreComplete(false);
			
			if (result == resultError) {
				Toast toast = Toast.makeText(context,
						"获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
			    toast.setGravity(Gravity.CENTER, 0, 0);
			    toast.show();
			} else if (result == resultOk) {
				for (String code : (List<String>) activity.codes) {
					activity.items.add(code);
				}
				for (StockQuote quote : (List<StockQuote>) items) {
					activity.stockList.add(quote);
				}
				activity.adapter.notifyDataSetChanged();
			}
		}
		
		// The footer shows only after a successful load whose total is a nonzero multiple of 10:
		// 20 quotes show it, while 23, an empty load or a failed load hide it.
		if (activity.stockList.size() != 0
				&& activity.stockList.size() % 10 == 0
						&& result == resultOk) {
			activity.listView.getFootView().setVisibility(View.VISIBLE);
		} else {
			activity.listView.getFootView().setVisibility(View.GONE);
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return fetchData(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
