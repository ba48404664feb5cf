package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.util.AppUtils;

import java.util.List;

class StockInfoLoadTask extends AsyncTask<Void, Void, Integer> {
	
	final StockInfoActivity activity;
	
	private final int resultEmpty = 0;
	private final int resultOk = 1;
	private final int resultError = -1;
	
	private String responseBody = null;
	private List items = null;
	private Context context = null;
	
	public StockInfoLoadTask(StockInfoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	/**
	 * Runs on the background thread. A null body is an error, and an empty body also ends at the
	 * error return below. A parsed empty list counts as empty.
	 */
	protected Integer fetchData(Void... params) {
		try {
			responseBody = activity.fetchPage(1);
			if (responseBody == null) {
				return resultError;
			}
			if (!"".equals(responseBody)) {
				items = activity.parseJsonList(responseBody);
				if (items != null && !items.isEmpty()) {
					// The page is reset to 1 only after a non-empty first page.
					activity.currentPage = 1;
					return resultOk;
				} else {
					return resultEmpty;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultError;
	}
	
	protected void showResult(Integer result) {
		super.onPostExecute(result);
		activity.listLoadingBar.setVisibility(View.GONE);
		// Shown first, then hidden below when one to four rows arrive.
		activity.moreLayout.setVisibility(View.VISIBLE);
		
		// An empty result clears the old rows and shows the empty hint below.
		if (result == resultError) {
			Toast toast = Toast.makeText(context,
					"获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
		    toast.setGravity(Gravity.CENTER, 0, 0);
		    toast.show();
		} else {
			activity.items.clear();
			if (items != null) activity.items.addAll(items);
			activity.adapter.notifyDataSetChanged();
			
			// For example, 5 rows leave the more link visible and hasMoreRows true; 3 rows hide
			// the link and set it false.
			if (activity.items.size() >= 5) {
    			activity.moreLayout.setVisibility(View.VISIBLE);
    			activity.emptyText.setText(StockInfoActivity.emptyHints[0]);
    			activity.hasMoreRows = true;
			} else if (activity.items.size() > 0
					&& activity.items.size() < 5) {
    			activity.moreLayout.setVisibility(View.GONE);
    			activity.hasMoreRows = false;
			} else {
				int type = 1;
				if (activity.newsType == 1) {
					// News
					type = 2;
				}
				activity.moreLayout.setVisibility(View.VISIBLE);
    			activity.emptyText.setText(StockInfoActivity.emptyHints[type]);
    			activity.hasMoreRows = false;
			}
			
        	// Runs after every load that answered, once the adapter has been notified.
        	AppUtils.fitListViewHeight(activity.listView);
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
	}

}
