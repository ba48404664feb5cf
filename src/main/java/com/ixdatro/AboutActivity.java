/*
 * Shows a fixed about screen by putting the about layout into the base activity's content area and
 * setting a fixed title.
 */
package com.ixdatro;

import android.os.Bundle;

import com.ixdatro.app.BaseActivity;

public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.about);
		setTitle("关于问股");
	}
	
}
