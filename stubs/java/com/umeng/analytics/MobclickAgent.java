package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK, which no registry here serves. It sends nothing: the
 * calls that the app makes only have to exist.
 */
public class MobclickAgent {

	public static void onError(Context context) {
	}

	public static void onEvent(Context context, String event) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
