/*
 * Receives JPush broadcasts and turns custom messages into status-bar notifications. onReceive
 * dispatches on the intent action. Only ACTION_MESSAGE_RECEIVED reaches showNotification;
 * registration and notification actions are ignored, and any other action is logged. Tapping the
 * notification opens QuestionDetailActivity with the message's reqId.
 */
package com.ixdatro;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

/**
 * Handles all of the push messages that are received.
 */
public class PushMessageReceiver extends BroadcastReceiver {
	
	private void showNotification(Context context, Bundle bundle) {
		try {
			String title = bundle.getString(JPushInterface.EXTRA_TITLE);
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

			// A message without extras produces no notification.
			if (extras != null) {
				JSONObject json = new JSONObject(extras);

				if (json != null) {
					// A missing reqId throws JSONException, which is caught below, so no
					// notification is shown.
					String reqId = json.getString("reqId");
					
					NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

					Notification notify = new Notification(R.drawable.icon, title, System.currentTimeMillis());
					// FLAG_AUTO_CANCEL removes the notification when it is tapped; DEFAULT_ALL
					// uses the default sound, vibration and lights.
					notify.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
					notify.defaults = Notification.DEFAULT_ALL;

					Intent notificationIntent = new Intent(context, QuestionDetailActivity.class);
					notificationIntent.putExtra("reqId", reqId);
					notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// A UNIQUE ACTION KEEPS EACH PENDING INTENT DISTINCT
					notificationIntent.setAction("" + System.currentTimeMillis());
					
					// The request code and flags are both 0, so without the unique action an
					// earlier matching PendingIntent would be reused with its old reqId extra.
					PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
					notify.setLatestEventInfo(context, title, message, pendingIntent);

					// The reqId is also the notification id, so a second message with the same
					// reqId replaces the first. A non-numeric reqId throws NumberFormatException,
					// which is caught below, and nothing is shown.
					manager.notify(Integer.parseInt(reqId), notify);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		// REGISTRATION AND NOTIFICATION EVENTS NEED NO HANDLING
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            showNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
        } else {
        	Log.d("ooqqxx", "Unhandled intent - " + intent.getAction());
        }
	}

}
