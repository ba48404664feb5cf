package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.model.ContactInfo;
import com.ixdatro.util.AppUtils;

import java.util.ArrayList;

/**
 * Fetches a page of questions off the UI thread and applies it to StockQuestionActivity's static
 * questionList once done. A refresh (type 1) loads page 1 and replaces the list, while load more
 * (type 2) asks for currentPage + 1 and appends it. loadPage yields RESULT_SUCCESS, RESULT_EMPTY
 * or RESULT_ERROR, and showResult acts on that code. The activity's currentPage is shared and
 * moves only after a non-empty parse.
 */
class StockQuestionLoadTask extends AsyncTask<Void, Integer, Integer> {
	private final int RESULT_EMPTY = 0;
	private final int RESULT_SUCCESS = 1;
	private final int RESULT_ERROR = -1;
	/**
	 * 1 means refresh and 2 means load more. Any other value leaves both branches and ends in
	 * RESULT_ERROR.
	 */
	private int refreshType;
	/**
	 * Suppresses only the success toast after a refresh. Error toasts still show.
	 */
	private boolean silent;
	private String response = null;
	/**
	 * Set during loadPage on the worker thread and consumed by showResult on the UI thread.
	 */
	private ArrayList<ContactInfo> items = null;
	final StockQuestionActivity activity;
	private Context context;
	
	public StockQuestionLoadTask(StockQuestionActivity activity, Context context, int refreshType, boolean silent) {
		this.activity = activity;
		this.context = context;
		this.refreshType = refreshType;
		this.silent = silent;
	}
	
	/**
	 * null from fetchPage means error. "" or a null or empty parse means empty. Any exception is
	 * caught and reported as an error.
	 */
	protected Integer loadPage(Void... params) {
		try {
			if (refreshType == 1) { // 下拉刷新
				response = activity.fetchPage(1);
				if (response == null) {
					return RESULT_ERROR;
				}
				if (!response.equals("")) {
					items = activity.parseQuestions(response);
					if (items == null || items.isEmpty()) {
						return RESULT_EMPTY;
					}
					activity.currentPage = 1;
					return RESULT_SUCCESS;
				}
				return RESULT_EMPTY;
			}
			else if (refreshType == 2) { // 加载更多
				// The counter advances only once the page has come, so a failed page is asked again.
				int nextPage = activity.currentPage + 1;
				response = activity.fetchPage(nextPage);
				if (response == null) {
					return RESULT_ERROR;
				}
				if (!response.equals("")) {
					items = activity.parseQuestions(response);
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
		// The progress bar and the list's refresh or load-more indicator are cleared for both
		// refresh types before the result is examined.
		activity.progressBar.setVisibility(View.GONE);
		if (refreshType == 1) { // 下拉刷新
			String currentTime = AppUtils.getCurrentTime();
			activity.listView.setLastRefreshTime(currentTime);
			activity.listView.onRefreshComplete();
			if (result.intValue() == RESULT_ERROR) {
				final Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			else if (result.intValue() == RESULT_SUCCESS) {
				// Clearing first makes a refresh discard every earlier page. An empty refresh
				// keeps the old list and shows no toast.
				StockQuestionActivity.questionList.clear();
				StockQuestionActivity.questionList.addAll(items);
				activity.adapter.notifyDataSetChanged();
				if (!silent) {
					final Toast toast = Toast.makeText(context, "刷新成功: " + currentTime, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		} 
		else if (refreshType == 2) { // 加载更多
			activity.listView.onLoadMoreComplete(false);
			if (result.intValue() == RESULT_ERROR) {
				final Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			else if (result.intValue() == RESULT_SUCCESS) {
				// Load more appends the new page after the rows already shown.
				for (ContactInfo item : items) {
					StockQuestionActivity.questionList.add(item);
				}
				activity.adapter.notifyDataSetChanged();
			}
		}
		// The footer stays visible only for a nonzero multiple of ten rows. For example, 30 rows
		// keep it, while 0 or 27 hide it.
		if (StockQuestionActivity.questionList.size() != 0 && StockQuestionActivity.questionList.size() % 10 == 0) {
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

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
