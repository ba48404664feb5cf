/*
 * Saves a holding's share count and cost price for one stock, posting them as strings with the
 * account id and code to the same save endpoint AddStockThread uses. The strings are sent as
 * given, with no parsing here.
 */
package com.ixdatro;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class SaveHoldingThread extends Thread {
	final MyStockTabActivity activity;
	private final String stockCode;
	private final String shares;
	private final String price;

	SaveHoldingThread(MyStockTabActivity activity, String stockCode, String shares,
			String price)
	{
		this.activity = activity;
		this.stockCode = stockCode;
		this.shares = shares;
		this.price = price;
	}

	public void run()
	{
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("cid", AppUtils
					.getAccount(this.activity)));
			params.add(new BasicNameValuePair("code", this.stockCode));
			params.add(new BasicNameValuePair("shares", this.shares));
			params.add(new BasicNameValuePair("price", this.price));
			String result = HttpUtils.httpPost("http://service.stockapp.example/mystock.save", params);
			// Only "1" succeeds: the keyboard for codeInput is hidden and a silent reload in mode
			// 1 refreshes the list; every other reply, "-3" included, shows the failure toast.
			if (result.equals("1")) {
				this.activity.postToast("保存成功!");
				((InputMethodManager) this.activity
						.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.codeInput
						.getWindowToken(), 0);
				(new StockListLoadTask(this.activity, this.activity, 1, true)).execute(new Void[0]);
			} else {
				this.activity.postToast("保存失败，请稍后再试");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			this.activity.postToast("保存失败，请稍后再试");
		} finally {
			// Runs after success, failure or an exception alike, so an open dialog is cancelled in
			// each case.
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.cancel();
			}
		}

	}
}
