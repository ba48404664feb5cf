/*
 * Loads the main tab's index data off the UI thread and applies it to MainTabActivity. The
 * background step fetches the index text through the activity and parses it into a map; the UI
 * step hides the three loading bars and then, for each of five keys, stores the value on the
 * activity and calls its update method, or shows a centered failure toast when the key is missing.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

class LoadMainTabTask extends AsyncTask<Void, Void, Integer> {

	private final int STATUS_EMPTY = 0;

	private final int STATUS_OK = 1;

	private final int STATUS_ERROR = -1;

	private String indexJson = null;

	/**
	 * Parsed index map, written by loadData and read by showResult after the background step has
	 * finished.
	 */
	@SuppressWarnings("rawtypes")
	private Map response = null;

	private Context context;
	
	private final MainTabActivity activity;

	public LoadMainTabTask(MainTabActivity activity, Context context, boolean silent) {
		this.activity = activity;
		this.context = context;
	}

	@SuppressWarnings("unchecked")
	protected Integer loadData(Void... params) {
		// Outcomes: null text or any exception gives STATUS_ERROR, an empty string or a null parse
		// result leaves STATUS_EMPTY, and a parsed map gives STATUS_OK.
		int status = STATUS_EMPTY;
		try {
			indexJson = activity.fetchIndex();
			if (null == indexJson) {
				return STATUS_ERROR;
			}
			if (!indexJson.equals("")) {
				response = activity.parseIndex(indexJson); 
				if (null != response) {
					status = STATUS_OK;
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			return STATUS_ERROR;
		}
		return status;
	}

	@SuppressWarnings("unchecked")
	protected void showResult(Integer status) {
		super.onPostExecute(status);
		activity.loadingBar1.setVisibility(View.GONE);
		activity.loadingBar2.setVisibility(View.GONE);
		activity.loadingBar3.setVisibility(View.GONE);
		// Each key below is handled on its own, so one missing key does not stop the others from
		// being applied.
		if (status == STATUS_OK) {
			if (response.containsKey("TIMG")) {
				activity.adLink = (String) response.get("TIMG");
			} else {
				Toast toast = Toast.makeText(context, "广告位图片获取失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			if (response.containsKey("SNUM")) {
				activity.questionCount = (String) response.get("SNUM");
				// SNUM arrives as a String; it is kept as text on the activity and parsed to an
				// int for the pending count.
				activity.updatePendingCount(Integer.parseInt(activity.questionCount));
			} else {
				Toast toast = Toast.makeText(context, "问题数量获取失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			if (response.containsKey("ASKS")) {
				activity.questionList = (ArrayList) response.get("ASKS");
				activity.updateTickerText(activity.questionList);
			} else {
				Toast toast = Toast.makeText(context, "大家在问获取失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			if (response.containsKey("HOTS")) {
				activity.hotStockList = (ArrayList) response.get("HOTS");
				activity.updateHotStocks(activity.hotStockList);
			} else {
				Toast toast = Toast.makeText(context, "热门股票获取失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			if (response.containsKey("PROS")) {
				activity.productList = (ArrayList) response.get("PROS");
				activity.updateProducts(activity.productList);
			} else {
				Toast toast = Toast.makeText(context, "专家信息获取失败, 请稍候再试.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} else if (status == STATUS_EMPTY) {
			Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			Toast toast = Toast.makeText(context, "获取数据失败, 请稍候再试.",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return loadData(params);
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
