/*
 * Background thread that fetches the expert list and sends the raw response to the activity's
 * messageHandler. ProListHandler then parses it on the handler's thread.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Message;

import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

class ProListFetchThread extends Thread {
	final QuestionInputActivity activity;

	ProListFetchThread(QuestionInputActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String responseJson = HttpUtils.httpPost(
				"http://api.example/v5/pro.user.list?cid=1", params);
		Message msg = new Message();
		Bundle data = new Bundle();
		// The response is passed on even when null, and the handler checks for that.
		data.putString("result", responseJson);
		msg.setData(data);
		// 0x11 is 17, the only what value that ProListHandler handles.
		msg.what = 0x11;
		activity.messageHandler.sendMessage(msg);
	}
}
