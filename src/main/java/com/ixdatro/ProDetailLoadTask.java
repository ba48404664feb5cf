/*
 * Loads an expert's profile and pages of projects off the main thread, then applies them to
 * ProDetailActivity. Mode 1 fetches the profile and page 1 and replaces the list; mode 2 fetches
 * the page after activity.page and appends it. The background step stores its results in fields
 * and advances activity.page on success. The main-thread step publishes the results into the
 * activity's expert and projects, notifies the adapter, shows toasts and sets the footer's
 * visibility.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.model.ListItem;
import com.ixdatro.model.ProductInfo;
import com.ixdatro.util.AppUtils;

import java.util.ArrayList;

class ProDetailLoadTask extends AsyncTask<Void, Integer, Integer> {

	final ProDetailActivity activity;

	/**
	 * Result codes handed from loadInBackground to applyResult.
	 */
	private final int RESULT_EMPTY = 0;

	private final int RESULT_SUCCESS = 1;

	private final int RESULT_FAILED = -1;

	private Context context;

	// 1 reloads from the first page, 2 loads the next page
	private int mode;

	/**
	 * When true, a successful reload shows no refresh-time toast; failures still show one.
	 */
	private boolean silent = false;

	/**
	 * These fields are written in the background and read in applyResult once the load has
	 * finished.
	 */
	private ProductInfo profile = null;

	private String pageJson = null;

	private ArrayList<ListItem> items = null;

	public ProDetailLoadTask(ProDetailActivity act, Context context, int mode, boolean silent) {
		super();
		this.activity = act;
		this.context = context;
		this.mode = mode;
		this.silent = silent;
	}

	protected Integer loadInBackground(Void... params) {
		try {
			if (mode == 1) {
				profile = activity.loadExpert();
				// A missing profile fails the reload before any page is fetched.
				if (profile == null) {
					return RESULT_FAILED;
				}
				pageJson = activity.fetchProjects(1);
				if (pageJson == null)
					return RESULT_FAILED;
				// An empty response counts as empty rather than failed, so applyResult still
				// publishes the profile.
				if (pageJson.equals(""))
					return RESULT_EMPTY;
				items = activity.parseProjects(pageJson);
				if (items == null || items.isEmpty())
					return RESULT_EMPTY;
				// The page counter changes only after a page yields items.
				activity.page = 1;
				return RESULT_SUCCESS;
			} else if (mode == 2) {
				// Because activity.page moves only on success, a failed next-page load retries the
				// same page, e.g. with page 2 it asks for page 3 again.
				int page = activity.page + 1;
				pageJson = activity.fetchProjects(page);
				if (pageJson == null)
					return RESULT_FAILED;
				if (pageJson.equals(""))
					return RESULT_EMPTY;
				items = activity.parseProjects(pageJson);
				if (items == null || items.isEmpty())
					return RESULT_EMPTY;
				activity.page = page;
				return RESULT_SUCCESS;
			}
			// Any mode other than 1 or 2 is treated as a failure.
			return RESULT_FAILED;
		} catch (Exception exception) {
			// Any exception, including one thrown while parsing, ends as RESULT_FAILED.
			exception.printStackTrace();
		}
		return RESULT_FAILED;
	}

	protected void applyResult(Integer result) {
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);
		if (mode == 1) {
			String date = AppUtils.getCurrentTime();
			// The pull-to-refresh state is finished for every reload result, including failures.
			activity.projectList.setLastRefreshTime(date);
			activity.projectList.onRefreshComplete();
			if (result == RESULT_FAILED) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (result == RESULT_SUCCESS) {
				// The expert and the projects are replaced together before the adapter is
				// notified.
				activity.expert = profile;
				activity.projects.clear();
				activity.projects.addAll(items);
				activity.projectAdapter.notifyDataSetChanged();
				if (!silent) {
					Toast toast = Toast.makeText(context, "刷新时间: " + date, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			} else if (result == RESULT_EMPTY) {
				// An expert with no actions yet still shows his header.
				activity.expert = profile;
				activity.projectAdapter.notifyDataSetChanged();
			}
		} else if (mode == 2) {
			// The load-more state is closed whatever the result.
			activity.projectList.onLoadMoreComplete(false);
			if (result == RESULT_FAILED) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (result == RESULT_SUCCESS) {
				for (ListItem p : items)
					activity.projects.add(p);
				activity.projectAdapter.notifyDataSetChanged();
			}
		}
		// The footer shows only when the list holds a non-zero multiple of 10 items and the last
		// load was not empty, e.g. 20 items after a success show it, while 15 items or an empty
		// page hide it.
		if (activity.projects.size() != 0 && activity.projects.size() % 10 == 0 && result != RESULT_EMPTY) {
			activity.projectList.getFootView().setVisibility(View.VISIBLE);
		} else {
			activity.projectList.getFootView().setVisibility(View.GONE);
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return loadInBackground(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		applyResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
