/*
 * Adds stockCode to the account's stock list on the server off the UI thread, maps the reply to a
 * message, and closes the screen only on success.
 */
package com.ixdatro;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class QuestionInputAddStockThread extends Thread {
	final QuestionInputActivity activity;
	private final String stockCode;

	QuestionInputAddStockThread(QuestionInputActivity activity, String stockCode) {
		this.activity = activity;
		this.stockCode = stockCode;
	}

	public void run() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			params.add(new BasicNameValuePair("code", stockCode));
			String result = HttpUtils.httpPost("http://service.stockapp.example/mystock.save", params);
			// "1" means added and "-3" means the stock is already in the list; any other reply, a
			// null reply or an exception gives the generic failure message.
			if (result.equals("1")) {
				activity.showMessage("添加成功!");
				activity.finish();
			} else if (result.equals("-3")) {
				activity.showMessage("此股票已是您的自选股,不能重复添加");
			} else {
				activity.showMessage("添加失败，请稍后再试");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			activity.showMessage("添加失败，请稍后再试");
		} finally {
			// Cancels the progress dialog after every outcome, including exceptions.
			if (activity.progressDialog != null) {
				activity.progressDialog.cancel();
			}
		}
	}
}
