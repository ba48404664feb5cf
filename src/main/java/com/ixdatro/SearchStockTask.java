package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.ixdatro.util.AppUtils;

import java.util.List;

/**
 * mode 1 searches from page 1 and mode 2 appends the next page of the local database.
 */
class SearchStockTask extends AsyncTask<Void, Void, List> {

	final SearchStockActivity activity;

	private int mode;

	public SearchStockTask(SearchStockActivity activity, Context context, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	protected List doInBackground(Void... params) {
		if (mode == 1) {
			activity.page = 1;
		} else {
			activity.page++;
		}
		return activity.searchStocks(activity.keyword, activity.page);
	}

	@Override
	protected void onPostExecute(List items) {
		activity.progressBar.setVisibility(View.GONE);

		if (mode == 1) {
			activity.listView.setLastRefreshTime(AppUtils.getCurrentTime());
			activity.listView.onRefreshComplete();
			activity.results.clear();
		} else {
			activity.listView.onLoadMoreComplete(false);
		}
		// StockDao gives null when nothing matches.
		if (items != null) {
			activity.results.addAll(items);
		}
		activity.adapter.notifyDataSetChanged();

		// A full page of 10 shows the footer for more.
		if (activity.results.size() > 0 && activity.results.size() % 10 == 0) {
			activity.listView.getFootView().setVisibility(View.VISIBLE);
		} else {
			activity.listView.getFootView().setVisibility(View.GONE);
		}
	}

}
