/*
 * Async task that loads a stock quote and its watchlist flag off the UI thread, then applies them
 * on the UI thread. doInBackground delegates to loadData, which keeps both results in fields.
 * onPostExecute delegates to showResult, which hides the loading bar and either shows a centred
 * error toast or copies the quote and flag onto the activity and redraws the quote views.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.util.StockQuote;

class StockInfoDataTask extends AsyncTask<Void, Void, Integer> {
	
	final StockInfoActivity activity;
	
	private final int resultOk = 1;
	private final int resultError = -1;
	
	private StockQuote data = null;
	private boolean favorite = false;
	private Context context = null;
	
	public StockInfoDataTask(StockInfoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	/**
	 * Returns 1 only when a quote exists. An exception leaves -1, including one from
	 * isInWatchlist after the quote has loaded.
	 */
	protected Integer loadData(Void... params) {
		Integer result = resultError;
		
		try {
			
			data = activity.fetchQuote();
			favorite = activity.isInWatchlist();
			
			if (data != null) {
				result = resultOk;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	protected void showResult(Integer result) {
		super.onPostExecute(result);
		activity.loadingBar.setVisibility(View.GONE);
		
		// The Integer is unboxed here; anything but -1, which from loadData can only be 1, takes
		// the success branch.
		if (result == resultError) {
			Toast toast = Toast.makeText(context,
					"获取数据失败, 请稍候再试.", Toast.LENGTH_SHORT);
		    toast.setGravity(Gravity.CENTER, 0, 0);
		    toast.show();
		} else {
			activity.quote = data;
			activity.inWatchlist = favorite;
			activity.updateQuoteViews(activity.quote,
					activity.isIndex);
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return loadData(params);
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
