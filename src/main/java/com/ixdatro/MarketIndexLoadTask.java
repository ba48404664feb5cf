/*
 * Fetches index quotes off the UI thread and, on success, swaps them into the fragment's list and
 * refreshes its adapter. Only loadMode 1 does any loading; any other mode returns STATUS_ERROR and
 * the UI step then only hides the loading bar.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.util.AppUtils;

import java.util.List;

class MarketIndexLoadTask extends AsyncTask<Void, Void, Integer> {

	private final MarketIndexFragment fragment;
	private int loadMode;

	private boolean silent;

	private final int STATUS_EMPTY;

	private final int STATUS_OK;

	private final int STATUS_ERROR;

	private List items = null;

	private Context context;

	public MarketIndexLoadTask(MarketIndexFragment fragment, Context context, int loadMode, boolean silent) {
		this.fragment = fragment;
		STATUS_EMPTY = 0;
		STATUS_OK = 1;
		STATUS_ERROR = -1;
		this.context = context;
		this.loadMode = loadMode;
		this.silent = silent;
	}

	protected Integer loadIndexList(Void... params) {
		try {
			if (loadMode == 1) {
				items = fragment.fetchIndexQuotes();
				// A null or empty result returns STATUS_EMPTY, which the UI step passes over
				// without a toast.
				if ((null == items) || (items.isEmpty())) {
					return STATUS_EMPTY;
				} else {
					fragment.pageIndex = 1;
					return STATUS_OK;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Reached on an exception or when loadMode is not 1.
		return STATUS_ERROR;
	}

	@SuppressWarnings("unchecked")
	protected void showResult(Integer status) {
		super.onPostExecute(status);
		fragment.loadingBar.setVisibility(View.GONE);
		if (loadMode == 1) {
			if (status == STATUS_ERROR) {
				Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (status == STATUS_OK) {
				// The list is refilled in place rather than replaced, because the adapter reads
				// fragment.indexItems on every call.
				fragment.indexItems.clear();
				fragment.indexItems.addAll(items);
				fragment.indexAdapter.notifyDataSetChanged();
				// silent suppresses only the success toast; the error toast still shows.
				if (!silent) {
					String currentTime = AppUtils.getCurrentTime();
					Toast toast = Toast.makeText(context, "刷新成功: " + currentTime,
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return loadIndexList(params);
	}

	@Override
	protected void onPostExecute(Integer status) {
		showResult(status);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
