/*
 * Parses the expert list sent by ProListFetchThread into the activity's static id and name lists.
 * If the activity has a proId, it then shows that expert's name in the tip view and hides the
 * price view.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProListHandler extends Handler {
	final QuestionInputActivity activity;

	ProListHandler(QuestionInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 17:
			Bundle data = msg.getData();
			String responseJson = data.getString("result");
			if (responseJson != null) {
				try {
					JSONArray array = new JSONArray(responseJson);
					// Ids and names are appended in step, so the same index refers to one expert
					// in both lists.
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = array.getJSONObject(i);
						QuestionInputActivity.expertIds.add(jsonObject.getInt("ID"));
						QuestionInputActivity.expertNames.add(jsonObject.getString("NAME"));
					}

					// With proId 0 the lookup is skipped; otherwise the first matching id wins and
					// the loop stops.
					if (activity.proId != 0) {
						for (int i = 0; i < QuestionInputActivity.expertIds.size(); i++) {
							if (activity.proId == ((Integer) QuestionInputActivity.expertIds.get(i)).intValue()) {
								activity.tipView.setText((CharSequence) QuestionInputActivity.expertNames.get(i));
								activity.tipView.setVisibility(View.VISIBLE);
								activity.priceView.setVisibility(View.GONE);
								break;
							}
						}
					}
				} catch (JSONException e) {
					// A malformed entry stops parsing part-way, and entries already added stay in
					// the lists.
					e.printStackTrace();
				}
			}

			break;
		}
	}
}
