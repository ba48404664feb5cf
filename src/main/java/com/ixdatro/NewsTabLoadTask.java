/*
 * Loads pages of a NewsTabActivity's news list off the UI thread. loadType 1 refetches page 1 to
 * replace the list, and loadType 2 fetches the page after activity.page to append it.
 * doInBackground returns -1 on failure, 0 for no data and 1 for success. onPostExecute then
 * applies the items, shows toasts, ends the list's refresh or load-more state and sets the footer.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.model.FormInfo;
import com.ixdatro.util.AppUtils;

import java.util.ArrayList;

class NewsTabLoadTask extends AsyncTask<Void, Void, Integer> {
	final NewsTabActivity activity;
	private final int FLAG_OFF = 0x0;
	private final int FLAG_ON = 0x1;
	private final int NO_PAGE = -1;
	private Context context;
	private int loadType;
	private boolean silent;
	private ArrayList<FormInfo> newsItems = null;
	private String pageJson = null;

	public NewsTabLoadTask(NewsTabActivity activity, Context context, int loadType, boolean silent) {
		this.activity = activity;
		this.context = context;
		this.loadType = loadType;
		this.silent = silent;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			if (loadType == 1) {
				pageJson = activity.fetchNewsPage(1);
				if (pageJson == null) return -1;

				// Obtain the news lists.
				if (!pageJson.equals("")) {
					newsItems = activity.parseNewsList(pageJson);
					// An empty first page counts as no data here, so the current news stays in
					// place.
					if (newsItems != null && !newsItems.isEmpty()) {
						activity.page = 1;
						return 1;
					} else {
						return 0;
					}
				} else {
					return 0;
				}
			} else if (loadType == 2) {
				// The page counter is advanced only once the next page has come.
				pageJson = activity.fetchNewsPage(activity.page + 1);
				if (pageJson == null) return -1;

				// Obtain the news lists.
				if (!pageJson.equals("")) {
					newsItems = activity.parseNewsList(pageJson);
					if (newsItems == null || newsItems.isEmpty()) return 0;
					// The page advances only on a non-empty page, so an empty or failed load asks
					// for the same page again next time.
					activity.page++;
					return 1;
				} else {
					return 0;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Reached on an exception or when loadType is neither 1 nor 2.
		return -1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);

		// Handle the result.
		if (loadType == 1) {
			// The refresh time is set even when the load failed.
			String refreshTime = AppUtils.getCurrentTime();
			activity.newsList.setLastRefreshTime(refreshTime);
			activity.newsList.onRefreshComplete();

			// No branch handles 0, so an empty refresh shows no toast and keeps the current list.
			if (result == -1) {
				// Prompt error.
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (result == 1) {
				// Replace existing items with the result.
				activity.news.clear();
				activity.news.addAll(newsItems);

				activity.newsAdapter.notifyDataSetChanged();

				if (!silent) {
					Toast toast = Toast.makeText(context, "刷新成功: "
							+ refreshTime, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		} else if (loadType == 2) {
			// The load-more state ends before the result is checked; a result of 0 appends
			// nothing.
			activity.newsList.onLoadMoreComplete(false);

			if (result == -1) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (result == 1) {
				// Append the new results to the current list.
				for (FormInfo formInfo : newsItems)
					activity.news.add(formInfo);

				activity.newsAdapter.notifyDataSetChanged();
			}
		}

		// Determine whether to show the footer.
		if (activity.news.size() == 0 || activity.news.size() % 10 != 0) {
			// The footer is hidden for an empty list or for a count that is not a multiple of 10,
			// e.g. 27 items; 30 items show it. Here a result of 0 does not hide it by itself.
			activity.newsList.getFootView().setVisibility(View.GONE);
		} else {
			activity.newsList.getFootView().setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
