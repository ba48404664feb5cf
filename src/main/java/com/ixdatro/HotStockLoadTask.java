package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.util.AppUtils;

import java.util.List;

/**
 * mode 1 reloads from page 1 and mode 2 appends the next page; silent only hides the refresh
 * success toast.
 */
class HotStockLoadTask extends AsyncTask<Void, Void, Integer> {

	final HotStockListActivity activity;

	private final int resultEmpty = 0;
	private final int resultOk = 1;
	private final int resultError = -1;

	private List items = null;
	private Context context = null;
	private int mode;
	private boolean silent;
	// Size of codes, prefixes and counts before this load; fetchHotStocks appends after it.
	private int start;

	public HotStockLoadTask(HotStockListActivity activity,
			Context context, int mode, boolean silent) {
		this.activity = activity;
		this.context = context;
		this.mode = mode;
		this.silent = silent;
	}

	/**
	 * Runs on the background thread. A null or bad body is an error; no stocks or no quotes is
	 * empty. In mode 2, page is advanced only when the next page has come.
	 */
	protected Integer fetchData(Void... params) {
		try {
			if (this.mode == 1) {
				// Refresh list
				items = activity.parseStocks(activity.fetchHotStocks(1));
				if (items != null && !items.isEmpty()) {
					activity.page = 1;
					return resultOk;
				}
				return resultEmpty;
			} else if (this.mode == 2) {
				// Load more
				items = activity.parseStocks(activity.fetchHotStocks(activity.page + 1));
				if (items != null && !items.isEmpty()) {
					activity.page++;
					return resultOk;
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

		// codes, prefixes and counts keep just the entries of the rows shown: a refresh drops the
		// old page's entries, a failed load drops what it appended.
		for (List list : new List[] { activity.codes, activity.prefixes, activity.counts }) {
			if (result != resultOk) {
				list.subList(start, list.size()).clear();
			} else if (mode == 1) {
				list.subList(0, start).clear();
			}
		}

		if (mode == 1) {
			// Refresh list
			String time = AppUtils.getCurrentTime();
			activity.listView.setLastRefreshTime(time);
			activity.listView.onRefreshComplete();

			if (result == resultError) {
				Toast toast = Toast.makeText(context,
						"获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (result == resultOk) {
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
				activity.stockList.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
		}

		// The footer shows only after an ok load when the row count is a non-zero multiple of 10.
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
		start = activity.codes.size();
	}

}
