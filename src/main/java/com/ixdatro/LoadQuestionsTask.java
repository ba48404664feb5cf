/*
 * Loads the question list for MyQuestionsActivity. With loadMode 1 it reloads the first page and
 * replaces the shared questions list; with loadMode 2 it fetches the page after activity.page and
 * appends it. loadQuestions runs in the background: it fetches through activity.fetchPage, parses
 * through activity.parseQuestions and returns one of three result codes. showResult then updates
 * the list, the refresh state, the empty layout, the ask button and the footer.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.model.ContactInfo;
import com.ixdatro.util.AppUtils;

import java.util.ArrayList;

class LoadQuestionsTask extends AsyncTask {

	private final int RESULT_EMPTY = 0;
	private final int RESULT_SUCCESS = 1;
	private final int RESULT_ERROR = -1;

	private String responseText = null;
	private ArrayList<ContactInfo> items = null;

	/**
	 * 1 means a first-page refresh and 2 means load-more. Any other value makes loadQuestions
	 * return RESULT_ERROR.
	 */
	private int loadMode;
	private Context context;
	private boolean silent;
	/**
	 * Counts the items whose website value is "1", and is filled in showResult. A value above zero
	 * shows the ask button.
	 */
	private int newCount;
	final MyQuestionsActivity activity;

	public LoadQuestionsTask(MyQuestionsActivity parentActivity, Context context,
			int loadMode, boolean silent) {
		this.activity = parentActivity;
		this.context = context;
		this.loadMode = loadMode;
		this.silent = silent;
		this.newCount = 0;
	}

	protected Integer loadQuestions(Void... args) {

		try {
			newCount = 0;

			// load first page
			if (loadMode == 1) {

				// request data
				responseText = activity.fetchPage(1);
				// A null reply from fetchPage counts as an error. An empty string, or a reply that
				// parses to null or no items, counts as empty.
				if (responseText == null) {
					return RESULT_ERROR;
				}

				// check empty response
				if (responseText.equals("")) {
					return RESULT_EMPTY;
				}

				// validate response
				items = activity.parseQuestions(responseText);
				if (items == null || items.isEmpty()) {
					return RESULT_EMPTY;
				}

				// update page number
				activity.page = 1;

				// return successfully
				return RESULT_SUCCESS;

				// load more page
			} else if (loadMode == 2) {
				// request data
				responseText = activity.fetchPage(activity.page + 1);
				if (responseText == null) {
					return RESULT_ERROR;
				}

				// check empty response
				if (responseText.equals("")) {
					return RESULT_EMPTY;
				}

				// validate response
				items = activity.parseQuestions(responseText);
				if (items == null || items.isEmpty()) {
					return RESULT_EMPTY;
				}

				// Only a non-empty page advances the counter. With page 3, the request asks for
				// page 4 and page becomes 4 here; an error or empty reply leaves it at 3, so the
				// next try asks for 4 again.
				activity.page += 1;

				// return successfully
				return RESULT_SUCCESS;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached when an exception was caught, or when loadMode is neither 1 nor 2.
		return RESULT_ERROR;
	}

	protected void showResult(Integer result) {
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);

		// head refresh
		if (loadMode == 1) {
			String refreshTime = AppUtils.getCurrentTime();
			activity.listView.setLastRefreshTime(refreshTime);
			activity.listView.onRefreshComplete();

			// result error
			if (result == RESULT_ERROR) {
				Toast mytoast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				mytoast.setGravity(Gravity.CENTER, 0, 0);
				mytoast.show();
				// result successfully
			} else if (result == RESULT_SUCCESS) {
				// clear existed data
				MyQuestionsActivity.questions.clear();
				// add all data to global variable
				MyQuestionsActivity.questions.addAll(items);
				// count answered questions
				for(int i=0;i<items.size();i++) {
					// Counts only the new first page. Using "1".equals means a null website is
					// skipped instead of throwing.
					if("1".equals(items.get(i).getWebsite()))
						newCount++;
				}				
				activity.adapter.notifyDataSetChanged();
				// show refresh info
				if (!silent) {
					Toast mytoast = Toast.makeText(context, "刷新成功: "
							+ refreshTime, Toast.LENGTH_SHORT);
					mytoast.setGravity(Gravity.CENTER, 0, 0);
					mytoast.show();
				}
			}

			// result empty
			if (result == RESULT_EMPTY) {
				// An empty first page hides the list and shows the empty layout, but leaves the
				// old contents of questions in place. An error keeps the list visible.
				activity.listView.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				activity.listView.setVisibility(View.VISIBLE);
				activity.emptyLayout.setVisibility(View.GONE);
			}

		} else if (loadMode == 2) {
			activity.listView.onLoadMoreComplete(false);

			// result error
			if (result == RESULT_ERROR) {
				Toast mytoast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				mytoast.setGravity(Gravity.CENTER, 0, 0);
				mytoast.show();

				// result successfully
			} else if (result == RESULT_SUCCESS) {
				// add data items to global variable
				for (ContactInfo item : items) {
					MyQuestionsActivity.questions.add(item);
				}
				// count answered questions
				for(int i=0;i<MyQuestionsActivity.questions.size();i++) {
					// After a load-more, the count runs over the whole accumulated list, not just
					// the appended page.
					if("1".equals(((ContactInfo) MyQuestionsActivity.questions.get(i)).getWebsite()))
						newCount++;
				}					
				activity.adapter.notifyDataSetChanged();
			}
		}
		
		// On an error or empty result, newCount keeps the 0 set at the start of loadQuestions, so
		// the ask button is hidden.
		if(newCount>0) {
			activity.askButton.setVisibility(View.VISIBLE);
		}else {
			activity.askButton.setVisibility(View.GONE);
		}

		// set visibility
		if (MyQuestionsActivity.questions.size() == 0
				|| MyQuestionsActivity.questions.size() % 10 != 0) {
			// The footer shows only when the list size is a nonzero multiple of ten: 20 items show
			// it, while 0 or 23 hide it.
			activity.listView.getFootView().setVisibility(View.GONE);
		} else {
			activity.listView.getFootView().setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		return loadQuestions();
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
