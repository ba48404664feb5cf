/*
 * Loads a NewsDetailActivity's article and comment pages off the UI thread and applies them on it.
 * loadType 1 refreshes: with source 0 it first fetches the article, then fetches comment page 1 to
 * replace the list; loadType 2 fetches the page after activity.page and appends it. doInBackground
 * reports -1 for failure, 0 for no data and 1 for success. onPostExecute turns that code into list
 * updates, toasts and the footer state. activity.page is written in the background, but the
 * article and comments are changed only in onPostExecute.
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

class NewsDetailLoadTask extends AsyncTask<Void, Void, Integer> {
	final NewsDetailActivity activity;
	private final int FLAG_OFF = 0x0;
	private final int FLAG_ON = 0x1;
	private final int NO_PAGE = -1;
	private Context context;
	private int loadType;
	private boolean silent;
	private int source;
	private FormInfo cachedArticle = null;
	private String pageJson = null;
	private ArrayList<NewsItem> newsList = null;
	
	public NewsDetailLoadTask(NewsDetailActivity activity, Context context, int loadType, boolean silent, int source) {
		this.activity = activity;
		this.context = context;
		this.loadType = loadType;
		this.silent = silent;
		this.source = source;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			switch (loadType) {
				// A refresh with source 0 returns -1 when no article comes back, and a source
				// other than 0 or 1 also gives -1.
				case 1:
					if (source == 0) 
						cachedArticle = activity.fetchArticle();
	
					// Load the first page and its comments, which will override existing ones.
					if ((source == 0 && cachedArticle != null) || source == 1) {
						pageJson = activity.fetchComments(1);
						if (pageJson == null) return -1;
						// An empty response counts as no data (0), not as failure.
						if (!pageJson.equals("")) {
							// Obtain comments.
							newsList = activity.parseComments(pageJson);
							// Unlike loading more, an empty parsed page still counts as success
							// here, so a refresh can succeed with no comments.
							if (newsList != null) {
								activity.page = 1;
								return 1;
							}
						}
						return 0;
					} else {
						return -1;
					}
				case 2:
					// The page counter is advanced only once the next page has come.
					pageJson = activity.fetchComments(activity.page + 1);
					if (pageJson == null) return -1;
					if (!pageJson.equals("")) {
						newsList = activity.parseComments(pageJson);
						if (newsList != null && !newsList.isEmpty()) {
							activity.page++;
							return 1;
						} else {
							return 0;
						}
					} else {
						return 0;
					}
			}
		} catch (Exception ex) {
			// Any exception from fetching or parsing falls through to -1.
			ex.printStackTrace();
		}
		// Also reached when loadType is neither 1 nor 2.
		return -1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// The progress bar is hidden whatever the result.
		activity.progressBar.setVisibility(View.GONE);
	
		// Handle result.
		if (loadType == 1) {
			// Set last refresh time.
			String refreshTime = AppUtils.getCurrentTime();
			// The refresh time is stamped and the refresh state ended even when the load failed.
			activity.listView.setLastRefreshTime(refreshTime);
			activity.listView.onRefreshComplete();
			
			if (result == -1) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (result == 1) {
				// The article is replaced only when one was fetched, which happens only with
				// source 0; an empty comment page leaves the old comments in place instead of
				// clearing them.
				if (cachedArticle != null) activity.article = cachedArticle;
				// Override existing items with the result obtained.
				if (newsList != null && !newsList.isEmpty()) {
					activity.comments.clear();
					activity.comments.addAll(newsList);
				}
	
				activity.adapter.notifyDataSetChanged();
	
				if (!silent) {
					Toast toast = Toast.makeText(context, "刷新时间: " + refreshTime,
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			} else if (result == 0) {
				// No data on refresh shows the same text as a failure.
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} else if (loadType == 2) {
			// The load-more state ends first; a result of 0 appends nothing and shows no toast.
			activity.listView.onLoadMoreComplete(false);
	
			if (result == -1) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (result == 1) {
				// If there are new results loaded, add the results to the current list.
				for (NewsItem item : newsList)
					activity.comments.add(item);
	
				activity.adapter.notifyDataSetChanged();
			}
		}
	
		// The footer shows only for a non-zero multiple of 10 comments when the last result was
		// not 0, e.g. 20 comments show it, while 23 comments or an empty page hide it.
		if (activity.comments.size() == 0 || activity.comments.size() % 10 != 0 || result == 0) {
			activity.listView.getFootView().setVisibility(View.GONE);
		} else {
			activity.listView.getFootView().setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
