/*
 * Loads the watch list in the background: doInBackground fetches the holdings response through the
 * activity, parses holdings, fetches quotes into fields and returns a status code. onPostExecute
 * then runs on the UI thread, where showResult hides the progress bar and, only on success, copies
 * both lists into the activity before calling refreshQuotes.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.util.AppUtils;

import java.util.List;

class StockListLoadTask extends AsyncTask
{
	final MyStockTabActivity activity;
	/**
	 * Status codes returned by loadData: 0 for nothing to show, 1 for loaded, -1 for failure.
	 */
	private final int resultNone;
	private final int resultOk;
	private final int resultError;
	private String responseBody;
	private int mode;
	private boolean silent;
	private Context context;
	private List holdingList;
	private List quoteList;

	public StockListLoadTask(MyStockTabActivity activity, Context context, int mode, boolean silent)
	{
		this.activity = activity;
		resultNone = 0;
		resultOk = 1;
		resultError = -1;
		responseBody = null;
		holdingList = null;
		quoteList = null;
		this.context = context;
		this.mode = mode;
		this.silent = silent;
	}

	protected Integer loadData(Void[] params)
	{
		try {
			//显示动画
			activity.handler.post(new ShowLoadingRunnable(this));
			responseBody = activity.fetchHoldings();
			if (responseBody == null) {
				return resultError;
			}

			// An empty body means no saved stocks, as does an empty or null quote list; both
			// return resultNone, which clears the activity's lists.
			if (!responseBody.equals("")) {
				holdingList = activity.parseHoldings(responseBody);
				// 获取用户自选股详细信息
				quoteList = activity.fetchQuotes(responseBody);
				if (quoteList != null && !quoteList.isEmpty()) {
					activity.handler.post(new NoOpRunnable(this));
				} else {
					return resultNone;
				}
			} else {
				return resultNone;
			}

			return resultOk;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resultError;
	}

	protected void showResult(Integer result)
	{
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);
		String currentTime = AppUtils.getCurrentTime();
		Toast toast;
		if (result == resultError) {
			toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (result == resultOk) {
			// Both lists are replaced together so holdings and quotes keep matching indexes for
			// the adapter and the summary.
			activity.holdings.clear();
			activity.holdings.addAll(holdingList);
			activity.quotes.clear();
			activity.quotes.addAll(quoteList);
			activity.refreshQuotes();
			// silent suppresses only the success toast; the error toast still shows.
			if (!silent) {
				toast = Toast.makeText(context, "刷新成功: " + currentTime, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} else if (result == resultNone) {
			activity.quotes.clear();
			activity.holdings.clear();
			activity.adapter.notifyDataSetChanged();
		}
	}

	protected Object doInBackground(Object... params)
	{
		return loadData((Void[]) params);
	}

	protected void onPostExecute(Object result)
	{
		showResult((Integer) result);
	}

	protected void onPreExecute()
	{
		super.onPreExecute();
	}
}
