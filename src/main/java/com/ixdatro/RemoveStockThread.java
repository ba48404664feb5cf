/*
 * Removes one stock from the account's watch list off the UI thread by posting the account id and
 * code to the remove endpoint. On reply "1" it hides the keyboard for codeInput, leaving its text,
 * and starts a silent list reload; the progress dialog closes in every outcome.
 */
package com.ixdatro;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class RemoveStockThread extends Thread {
	final MyStockTabActivity activity;
	private final String stockCode;

	RemoveStockThread(MyStockTabActivity activity, String stockCode)
	{
		this.activity = activity;
		this.stockCode = stockCode;
	}

	public void run() {
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(this.activity)));
			params.add(new BasicNameValuePair("code", this.stockCode));
			String result = HttpUtils.httpPost("http://service.stockapp.example/mystock.remove", params);
			// Any reply other than "1" counts as failure; a null reply throws in equals and
			// reaches the catch.
			if (result.equals("1")) {
				this.activity.postToast("已删除.");
				((InputMethodManager) this.activity
						.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.codeInput
						.getWindowToken(), 0);
				(new StockListLoadTask(this.activity, this.activity, 1, true)).execute(new Void[0]);
			} else {
				this.activity.postToast("删除失败，请稍后再试");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			this.activity.postToast("删除失败，请稍后再试");
		} finally {
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.cancel();
			}

		}

	}
}
