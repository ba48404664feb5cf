package com.ixdatro;

import android.content.Intent;
import android.view.View;

import com.ixdatro.util.AppUtils;

class UserAgreementClickListener implements View.OnClickListener {
	
	private final UserAgreementActivity activity;
	
	UserAgreementClickListener(UserAgreementActivity activity) {
		this.activity = activity;
	}

	/**
	 * Clears the "isFirst" switch that SplashActivity reads, so the agreement is asked only once.
	 */
	public void onClick(View v) {
		AppUtils.getPreferences(activity).edit().putBoolean("isFirst", false).commit();
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}

}
