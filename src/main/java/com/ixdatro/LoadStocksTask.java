/*
 * Loads the recent-stock list for MyRecentStockActivity. loadMode 1 reloads the first page and
 * replaces the shared stocks list; loadMode 2 fetches the page after activity.page and appends it.
 * loadStocks fetches through activity.fetchPage, parses through activity.parseStocks and returns
 * one of three result codes. showStocks then updates the list, the refresh time, the clear button
 * and the footer, and consumes the isBusy flag set after a history clear.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.model.CommentInfo;
import com.ixdatro.util.AppUtils;

import java.util.ArrayList;

class LoadStocksTask extends AsyncTask {

	private final int RESULT_EMPTY = 0;
	private final int RESULT_SUCCESS = 1;
	private final int RESULT_ERROR = -1;

	private String responseText = null;
	private ArrayList<CommentInfo> items = null;

	/**
	 * 1 means a first-page refresh and 2 means load-more. Any other value makes loadStocks return
	 * RESULT_ERROR.
	 */
	private int loadMode;
	private Context context;
	private boolean silent;
	private int newCount;
	final MyRecentStockActivity activity;

	public LoadStocksTask(MyRecentStockActivity parentActivity, Context context,
			int loadMode, boolean silent) {
		this.activity = parentActivity;
		this.context = context;
		this.loadMode = loadMode;
		this.silent = silent;
		this.newCount = 0;
	}

	protected Integer loadStocks(Void... args) {

		try {
			newCount = 0;

			// load first page
			if (loadMode == 1) {

				// request data
				responseText = activity.fetchPage(1);
				// A null reply counts as an error. An empty string, or a reply that parses to null
				// or no items, counts as empty.
				if (responseText == null) {
					return RESULT_ERROR;
				}

				// check empty response
				if (responseText.equals("")) {
					return RESULT_EMPTY;
				}

				// validate response
				items = activity.parseStocks(responseText);
				if (items == null || items.isEmpty()) {
					return RESULT_EMPTY;
				}

				// update page number
				activity.page = 1;

				// return successfully
				return RESULT_SUCCESS;

				// load more page
			} else if (loadMode == 2) {
				// request data
				responseText = activity.fetchPage(activity.page + 1);
				if (responseText == null) {
					return RESULT_ERROR;
				}

				// check empty response
				if (responseText.equals("")) {
					return RESULT_EMPTY;
				}

				// validate response
				items = activity.parseStocks(responseText);
				if (items == null || items.isEmpty()) {
					return RESULT_EMPTY;
				}

				// The counter moves only after a non-empty page. With page 2, page 3 is requested
				// and stored here; a failed or empty reply leaves it at 2.
				activity.page += 1;

				// return successfully
				return RESULT_SUCCESS;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached after a caught exception, or when loadMode is neither 1 nor 2.
		return RESULT_ERROR;
	}

	protected void showStocks(Integer result) {
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);

		// head refresh
		if (loadMode == 1) {
			String refreshTime = AppUtils.getCurrentTime();
			activity.listView.setLastRefreshTime(refreshTime);
			activity.listView.onRefreshComplete();

			// result error
			if (result == RESULT_ERROR) {
				Toast mytoast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				mytoast.setGravity(Gravity.CENTER, 0, 0);
				mytoast.show();
				// result successfully
			} else if (result == RESULT_SUCCESS) {
				// clear existed data
				MyRecentStockActivity.stocks.clear();
				// add all data to global variable
				MyRecentStockActivity.stocks.addAll(items);
				// notify data changed event
				newCount = items.size();
				activity.adapter.notifyDataSetChanged();
				// show refresh info
				if (!silent) {
					Toast mytoast = Toast.makeText(context, "更新时间: "
							+ refreshTime, Toast.LENGTH_SHORT);
					mytoast.setGravity(Gravity.CENTER, 0, 0);
					mytoast.show();
				}
			// result empty
			} else if (result == RESULT_EMPTY) {
				// If isBusy was set by ClearStockHistoryThread after a clear, the empty reload
				// skips the no-history toast once and resets the flag. An empty first page never
				// clears the existing stocks.
				if (!activity.isBusy) {
					Toast mytoast = Toast.makeText(context, "您还没有搜索过任何股票!",
						Toast.LENGTH_SHORT);
					mytoast.setGravity(Gravity.CENTER, 0, 0);
					mytoast.show();
				} else {
					activity.isBusy = false;
				}
			}
		} else if (loadMode == 2) {
			// Load-more only ends the list's load-more state. It never touches the refresh time or
			// the isBusy flag.
			activity.listView.onLoadMoreComplete(false);

			// result error
			if (result == RESULT_ERROR) {
				Toast mytoast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				mytoast.setGravity(Gravity.CENTER, 0, 0);
				mytoast.show();

				// result successfully
			} else if (result == RESULT_SUCCESS) {
				// add data items to global variable
				for (CommentInfo item : items) {
					MyRecentStockActivity.stocks.add(item);
				}
				// notify data changed event
				newCount = MyRecentStockActivity.stocks.size();
				activity.adapter.notifyDataSetChanged();
			}
		}
		
		// The clear button follows the list size, not this load's result. A failed reload keeps
		// the button visible if old entries remain.
		if(MyRecentStockActivity.stocks.size()>0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		}else {
			activity.clearButton.setVisibility(View.GONE);
		}

		// set visibility
		if (MyRecentStockActivity.stocks.size() == 0
				|| MyRecentStockActivity.stocks.size() % 10 != 0) {
			// The footer shows only for a nonzero multiple of ten: 10 or 30 stocks show it, while
			// 0 or 17 hide it.
			activity.listView.getFootView().setVisibility(View.GONE);
		} else {
			activity.listView.getFootView().setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		return loadStocks((Void[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		showStocks((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
