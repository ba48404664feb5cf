package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK, which no registry here serves. The app's own sso answer
 * already carries the version check, so this one finds no update.
 */
public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}
