/*
 * Background thread that posts the account id and stock code to the watchlist save service and
 * reports the outcome. A reply of exactly "1" shows a success message and posts
 * AddStockSuccessRunnable to the activity's handler, so the flag and button change on that
 * handler's thread. Any other reply or an exception shows a failure message. The submit dialog is
 * cancelled in every case.
 */
package com.ixdatro;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class StockInfoAddStockThread extends Thread {
	
	final StockInfoActivity activity;
	
	private final String stockCode;
	
	StockInfoAddStockThread(StockInfoActivity owner, String code) {
		activity = owner;
		stockCode = code;
	}
	
	@Override
	public void run() {
		try {
			
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			params.add(new BasicNameValuePair("code", stockCode));
			
			String result = HttpUtils.httpPost("http://service.example/mystock.save", params);
			
			// A null reply throws here and is handled by the catch as a failure.
			if (result.equals("1")) {
				activity.showMessage("提交成功");
				activity.handler.post(new AddStockSuccessRunnable(this));
			} else {
				activity.showMessage("提交失败，请稍后再试");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			activity.showMessage("提交失败，请稍后再试");
		} finally {
			if (activity.submitDialog != null) {
				activity.submitDialog.cancel();
			}
		}
	}

}
