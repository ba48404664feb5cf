/*
 * Submits a phone number for binding to the signed-in account on a worker thread, then reports the
 * server's reply code through the owning AccountActivity. The request sends the account, session
 * code and validate code read through AppUtils, along with the number. A reply of 1 also posts a
 * SubtitleRunnable carrying the number to the activity's handler.
 */
package com.ixdatro;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class BindPhoneThread extends Thread {
	
	final AccountActivity activity;
	
	private final String phoneNumber;
	
	BindPhoneThread(AccountActivity parentActivity, String phoneNumber) {
		this.activity = parentActivity;
		this.phoneNumber = phoneNumber;
	}
	
	public void run() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
			params.add(new BasicNameValuePair("sc", AppUtils.getSessionCode(activity)));
			params.add(new BasicNameValuePair("vvc", AppUtils.getValidateCode(activity)));
			params.add(new BasicNameValuePair("phone", phoneNumber));
			String result = HttpUtils.httpPost("https://service.stockapp.example/myaccount.modify.phone", params);
			
			// Reply codes: 1 means success, and -2, -3 and -4 each get their own failure message.
			// Any other text gets the generic failure message.
			if (result.equals("1")) {
				activity.showText("绑定成功!");
				activity.handler.post(new SubtitleRunnable(this, phoneNumber));
			} else if (result.equals("-2")) {
				activity.showText("绑定失败,手机号码不能为空");
			} else if (result.equals("-3")) {
				activity.showText("绑定失败,手机号码不合法,请输入有有效的手机号码");
			} else if (result.equals("-4")) {
				activity.showText("绑定失败,用户验证信息已过期,需要重新登录");
			} else {
				activity.showText("绑定失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.showText("绑定失败");
		} finally {
			// This runs on every path, exceptions included, so the progress dialog shown for the
			// request is always closed.
			if (activity.progressDialog != null) {
				activity.progressDialog.cancel();
			}
		}
	}
}
