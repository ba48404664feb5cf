package com.ixdatro;

import android.widget.TextView;

import com.ixdatro.util.StockIndex;
import com.ixdatro.util.StockQuoteClient;

import java.util.List;

class MainQuoteRunnable implements Runnable {
	
	private final MainActivity activity;
	
	private List indexes;
	
	MainQuoteRunnable(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs twice: first on its own thread, fetching the Shanghai and Shenzhen composite indexes,
	 * then through the handler on the UI thread, showing them in the index bar. A failed fetch
	 * leaves the bar as it is.
	 */
	public void run() {
		if (indexes == null) {
			try {
				indexes = StockQuoteClient.getInstance().fetchIndexes(new String[] { "s_sh000001", "s_sz399001" });
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (indexes != null && indexes.size() == 2) {
				activity.handler.post(this);
			}
		} else {
			showIndex((TextView) activity.findViewById(R.id.sh_index), (StockIndex) indexes.get(0));
			showIndex((TextView) activity.findViewById(R.id.sz_index), (StockIndex) indexes.get(1));
		}
	}
	
	// Same fields as the market tab's index rows: latest value, change, change rate.
	private void showIndex(TextView view, StockIndex index) {
		String sign = index.getPreviousClose() > 0 ? "+" : "";
		view.setText(index.getName() + " " + index.getOpen() + " " + sign + index.getPreviousClose()
				+ " " + sign + index.getDate());
	}

}
