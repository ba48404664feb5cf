/*
 * Adds one stock to the account's watch list off the UI thread by posting the account id and code
 * to the save endpoint. Reply "1" clears the code field through the activity's handler and starts
 * a silent list reload.
 */
package com.ixdatro;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class AddStockThread extends Thread
{
	final MyStockTabActivity activity;
	private final String stockCode;

	AddStockThread(MyStockTabActivity activity, String stockCode) {
		this.activity = activity;
		this.stockCode = stockCode;
	}

	public void run() {
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(this.activity)));
			params.add(new BasicNameValuePair("code", this.stockCode));
			String result = HttpUtils.httpPost("http://service.stockapp.example/mystock.save", params);
			// Only "1" means success and "-3" means the stock is already listed; a null reply
			// makes equals throw and ends in the catch.
			if (result.equals("1")) {
				this.activity.postToast("添加成功!");
				this.activity.handler.post(new ClearInputRunnable(this));
				(new StockListLoadTask(this.activity, this.activity, 1, true)).execute(new Void[0]);
			} else if (result.equals("-3")) {
				this.activity.postToast("此股票已是您的自选股,不能重复添加");
			} else {
				this.activity.postToast("添加失败，请稍后再试");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			this.activity.postToast("添加失败，请稍后再试");
		} finally {
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.cancel();
			}
		}
	}
}
