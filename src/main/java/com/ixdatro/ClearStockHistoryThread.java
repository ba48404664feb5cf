/*
 * Asks the server on a worker thread to clear the account's viewed-stock history. On a reply of 1
 * it hands the local clearing to ClearStockHistoryDoneRunnable through the activity's handler.
 */
package com.ixdatro;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ClearStockHistoryThread extends Thread {

	final MyRecentStockActivity activity;

	ClearStockHistoryThread(MyRecentStockActivity parentActivity) {
		this.activity = parentActivity;
	}

	public void run() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			String result = HttpUtils.httpPost("http://service.stockapp.example/client.viewstock.clear", params);
			
			if(result.equals("1")) {
				activity.showMessage("个股浏览记录清空成功!");
				// The flag is set before the post. When the next first-page load in LoadStocksTask
				// comes back empty, it resets the flag instead of showing its no-history toast.
				activity.isBusy = true;
				activity.handler.post(new ClearStockHistoryDoneRunnable(this));
			} else {
				activity.showMessage("提交失败，请稍后再试");
			}
		} catch(Exception e) {
			e.printStackTrace();
			activity.showMessage("提交失败，请稍后再试");
		} finally {
			if (activity.progressDialog != null) {
				activity.progressDialog.cancel();
			}
		}
	}
}
