/*
 * Loads a news item and its comment pages in the background and applies them to the detail
 * activity on the UI thread. For refreshType 1, mode 0 first fetches the item and then page 1 of
 * comments, while mode 1 fetches page 1 alone. refreshType 2 fetches the page after
 * activity.currentPage and appends it. showResult copies the fetched item and comments into the
 * activity, then sets toasts and the list footer from the result code.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.model.FormInfo;
import com.ixdatro.model.NewsItem;
import com.ixdatro.util.AppUtils;

import java.util.ArrayList;

class TwittDetailLoadTask extends AsyncTask<Void, Integer, Integer> {
	private final int RESULT_EMPTY = 0;
	private final int RESULT_SUCCESS = 1;
	private final int RESULT_ERROR = -1;
	private int refreshType;
	/**
	 * In mode 0 a refresh also fetches the item info. In mode 1 it refreshes comments only.
	 */
	private int mode;
	private boolean silent;
	/**
	 * Stays null unless mode 0 fetched an item during a refresh.
	 */
	private FormInfo newsItem = null;
	private String response = null;
	private ArrayList<NewsItem> items = null;
	final TwittDetailActivity activity;
	private Context context;

	public TwittDetailLoadTask(TwittDetailActivity activity, Context context, int refreshType, boolean silent, int mode) {
		this.activity = activity;
		this.context = context;
		this.refreshType = refreshType;
		this.silent = silent;
		this.mode = mode;
	}

	protected Integer fetchInBackground(Void... params) {
		try {
			if (refreshType == 1) { // 下拉刷新
				if (mode == 0) {
					newsItem = activity.fetchNewsInfo();
				}
				// In mode 0 a null item skips the comment fetch and falls through to RESULT_ERROR,
				// as does any mode other than 0 or 1.
				if ((mode == 0 && newsItem != null) || mode == 1) {
					response = activity.fetchPage(1);
					if (response == null) {
						return RESULT_ERROR;
					}
					if (!response.equals("")) {
						items = activity.parseComments(response);
						// On refresh only a null parse counts as empty. An empty list still counts
						// as success, resets currentPage to 1 and leaves the old comments in
						// place.
						if (items == null) {
							return RESULT_EMPTY;
						}
						activity.currentPage = 1;
						return RESULT_SUCCESS;
					}
					return RESULT_EMPTY;
				}
			}
			else if (refreshType == 2) { // 加载更多
				// The counter advances only once the page has come, so a failed page is asked again.
				int nextPage = activity.currentPage + 1;
				response = activity.fetchPage(nextPage);
				if (response == null) {
					return RESULT_ERROR;
				}
				if (!response.equals("")) {
					items = activity.parseComments(response);
					// Load more, unlike refresh, also treats an empty parsed list as RESULT_EMPTY
					// and keeps currentPage unchanged.
					if (items == null || items.isEmpty()) {
						return RESULT_EMPTY;
					}
					activity.currentPage = nextPage;
					return RESULT_SUCCESS;
				}
				return RESULT_EMPTY;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RESULT_ERROR;
	}

	protected void showResult(Integer result) {
		super.onPostExecute(result);
		// The progress bar is hidden and the refresh or load-more indicator is closed before the
		// result code is checked.
		activity.progressBar.setVisibility(View.GONE);
		if (refreshType == 1) { // 下拉刷新
			String currentTime = AppUtils.getCurrentTime();
			activity.listView.setLastRefreshTime(currentTime);
			activity.listView.onRefreshComplete();
			if (result.intValue() == RESULT_ERROR) {
				final Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", 
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			else if (result.intValue() == RESULT_SUCCESS) {
				// The item is stored only when mode 0 fetched one. In mode 1 the activity's item
				// is left untouched.
				if (newsItem != null) {
					activity.newsItem = newsItem;
				}
				if (items != null && !items.isEmpty()) {
					activity.comments.clear();
					activity.comments.addAll(items);
				}
				activity.adapter.notifyDataSetChanged();
				if (!silent) {
					final Toast toast = Toast.makeText(context, "刷新时间: " + currentTime, 
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
			else if (result.intValue() == RESULT_EMPTY) {
				// An empty refresh also shows a failure toast here.
				final Toast toast = Toast.makeText(context, "获取数据失败。。。。。, 请稍候再试.", 
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} 
		else if (refreshType == 2) { // 加载更多
			activity.listView.onLoadMoreComplete(false);
			if (result.intValue() == RESULT_ERROR) {
				final Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", 
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			else if (result.intValue() == RESULT_SUCCESS) {
				// Load more appends the new page after the comments already shown.
				for (NewsItem comment : items) {
					activity.comments.add(comment);
				}
				activity.adapter.notifyDataSetChanged();
			}
		}
		// RESULT_EMPTY also hides the footer. For example, 20 comments followed by an empty next
		// page end load more, while 20 after a success keep it shown.
		if (activity.comments.size() != 0 && activity.comments.size() % 10 == 0 && result.intValue() != RESULT_EMPTY) {
			activity.listView.getFootView().setVisibility(View.VISIBLE);
		}
		else {
			activity.listView.getFootView().setVisibility(View.GONE);
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return fetchInBackground(params);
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
