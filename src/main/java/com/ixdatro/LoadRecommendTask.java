/*
 * Background page loader for the recommended software list: doInBackground fetches and parses a
 * page through the activity, then onPostExecute applies the result on the UI thread. It shares the
 * activity's page counter, software list, adapter, list view and progress bar, and reads the
 * parsed items it stored in its own field between the two steps.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.util.AppUtils;

import java.util.List;

/**
 * Loads one page of recommended software; refreshType 1 reloads from page 1 and refreshType 2
 * appends the next page.
 */
class LoadRecommendTask extends AsyncTask<Void, Integer, Integer> {
	/**
	 * Result codes passed from loadPage to showResult; only their equality is compared.
	 */
	private final int RESULT_EMPTY = 0;
	private final int RESULT_SUCCESS = 1;
	private final int RESULT_ERROR = -1;
	private int refreshType;
	private boolean silent;
	private String response = null;
	/**
	 * Set by loadPage on the background thread and read by showResult afterwards.
	 */
	private List items = null;
	final RecommendSoftwareActivity activity;
	private Context context;
	
	public LoadRecommendTask(RecommendSoftwareActivity activity, Context context, int refreshType, boolean silent) {
		this.activity = activity;
		this.context = context;
		this.refreshType = refreshType;
		this.silent = silent;
	}
	
	/**
	 * A null response or an exception gives RESULT_ERROR; an empty parsed list gives RESULT_EMPTY.
	 */
	protected Integer loadPage(Void... params) {
		try {
			// Any refreshType other than 1 or 2 falls through to RESULT_ERROR.
			if (refreshType == 1) { // 下拉刷新
				response = activity.fetchSoftwareList(1);
				if (response == null) {
					return RESULT_ERROR;
				}
				items = activity.parseSoftware(response);
				// Only null counts as empty here; a non-null empty list is treated as success and,
				// on refresh, clears the list.
				if (items == null) {
					return RESULT_EMPTY;
				}
				activity.page = 1;
				return RESULT_SUCCESS;
			}
			else if (refreshType == 2) { // 加载更多
				// The counter is advanced only after a page parses, so a failed or empty load asks
				// for the same page next time.
				response = activity.fetchSoftwareList(activity.page + 1);
				if (response == null) {
					return RESULT_ERROR;
				}
				items = activity.parseSoftware(response);
				if (items == null) {
					return RESULT_EMPTY;
				}
				activity.page++;
				return RESULT_SUCCESS;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RESULT_ERROR;
	}
	
	/**
	 * Success on refresh replaces the list and on load-more appends to it.
	 */
	protected void showResult(Integer result) {
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);
		// The refresh time and refresh-complete are updated for every result, including empty,
		// which leaves the list alone with no toast.
		if (refreshType == 1) { // 下拉刷新
			String currentTime = AppUtils.getCurrentTime();
			activity.listView.setLastRefreshTime(currentTime);
			activity.listView.onRefreshComplete();
			if (result.intValue() == RESULT_ERROR) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			else if (result.intValue() == RESULT_SUCCESS) {
				activity.software.clear();
				activity.software.addAll(items);
				activity.adapter.notifyDataSetChanged();
				if (!silent) {
					Toast toast = Toast.makeText(context, "刷新成功: " + currentTime, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		} 
		else if (refreshType == 2) { // 加载更多
			activity.listView.onLoadMoreComplete(false);
			if (result.intValue() == RESULT_ERROR) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			else if (result.intValue() == RESULT_SUCCESS) {
				activity.software.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
		}
		// The footer shows only for a non-zero multiple of 10 entries.
		if (activity.software.size() != 0 && activity.software.size() % 10 == 0) {
			// For example, 30 entries show the footer, while 25 or an empty list hide it.
			activity.listView.getFootView().setVisibility(View.VISIBLE);
		}
		else {
			activity.listView.getFootView().setVisibility(View.GONE);
		}
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		return loadPage(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		showResult(result);
	}

}
