package com.umeng.fb;

import android.content.Context;

/**
 * Stand-in for the Umeng feedback SDK, which no registry here serves. It has no feedback screen
 * and no server: it only remembers that the app asked for one, so that a caller can be seen.
 */
public class UMFeedbackService {

	/** The context of the last openUmengFeedbackSDK call, or null. */
	public static Context lastOpened;

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}

	public static void openUmengFeedbackSDK(Context context) {
		lastOpened = context;
	}
}
