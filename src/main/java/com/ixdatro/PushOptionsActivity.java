package com.ixdatro;

import android.app.Activity;
import android.os.Bundle;

/**
 * Allows the user to manage their push notification settings.
 */
public class PushOptionsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pushoptions);
		setTitle("推送设置");
	}

}
