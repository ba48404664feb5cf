/*
 * Fetches pages of experts off the main thread and applies them to ProListActivity's list. Mode 1
 * reloads page 1 and replaces the experts; mode 2 requests the page after activity.page and
 * appends it. The background step stores the parsed page and advances activity.page only on
 * success. The main-thread step then updates the list, the adapter, the toasts and the footer.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.model.ProductInfo;
import com.ixdatro.util.AppUtils;

import java.util.ArrayList;

class ProListLoadTask extends AsyncTask<Void, Integer, Integer> {

	final ProListActivity activity;

	private final int RESULT_EMPTY = 0;

	private final int RESULT_SUCCESS = 1;

	private final int RESULT_FAILED = -1;

	private Context context;

	// 1 reloads from the first page, 2 loads the next page
	private int mode;

	/**
	 * Suppresses only the success toast of a reload; failure toasts still show.
	 */
	private boolean silent = false;

	private String pageJson = null;

	private ArrayList<ProductInfo> items = null;

	public ProListLoadTask(ProListActivity act, Context context, int mode, boolean silent) {
		super();
		this.activity = act;
		this.context = context;
		this.mode = mode;
		this.silent = silent;
	}

	protected Integer loadInBackground(Void... params) {
		try {
			if (mode == 1) {
				pageJson = activity.fetchExperts(1);
				if (pageJson == null)
					return RESULT_FAILED;
				// An empty body means no data rather than a failure, so no error toast is shown.
				if (pageJson.equals(""))
					return RESULT_EMPTY;
				items = activity.parseExperts(pageJson);
				if (items == null || items.isEmpty())
					return RESULT_EMPTY;
				// The counter moves only after a non-empty page, e.g. with page 3 a failed mode 2
				// load leaves it at 3, and the next try asks for page 4 again.
				activity.page = 1;
				return RESULT_SUCCESS;
			} else if (mode == 2) {
				int page = activity.page + 1;
				pageJson = activity.fetchExperts(page);
				if (pageJson == null)
					return RESULT_FAILED;
				if (pageJson.equals(""))
					return RESULT_EMPTY;
				items = activity.parseExperts(pageJson);
				if (items == null || items.isEmpty())
					return RESULT_EMPTY;
				activity.page = page;
				return RESULT_SUCCESS;
			}
			// Mode values other than 1 and 2 fail.
			return RESULT_FAILED;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return RESULT_FAILED;
	}

	protected void applyResult(Integer result) {
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);
		if (mode == 1) {
			String date = AppUtils.getCurrentTime();
			activity.listView.setLastRefreshTime(date);
			// Refresh ends for every result; an empty reload leaves the current experts unchanged.
			activity.listView.onRefreshComplete();
			if (result == RESULT_FAILED) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (result == RESULT_SUCCESS) {
				// Clearing and then adding all items keeps the same list object that the adapter
				// reads.
				activity.experts.clear();
				activity.experts.addAll(items);
				activity.adapter.notifyDataSetChanged();
				if (!silent) {
					Toast toast = Toast.makeText(context, "刷新成功: " + date, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		} else if (mode == 2) {
			// Load-more ends for every result; an empty next page adds nothing.
			activity.listView.onLoadMoreComplete(false);
			if (result == RESULT_FAILED) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (result == RESULT_SUCCESS) {
				for (ProductInfo p : items)
					activity.experts.add(p);
				activity.adapter.notifyDataSetChanged();
			}
		}
		// The footer appears only for a non-zero multiple of 10 items after a non-empty load, e.g.
		// 10 or 30 items show it, while 0 items, 12 items or an empty page hide it.
		if (activity.experts.size() != 0 && activity.experts.size() % 10 == 0 && result != RESULT_EMPTY) {
			activity.listView.getFootView().setVisibility(View.VISIBLE);
		} else {
			activity.listView.getFootView().setVisibility(View.GONE);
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
