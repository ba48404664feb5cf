package com.ixdatro;

import android.view.View;

class NewsDetailClickListener implements View.OnClickListener
{
	final NewsDetailActivity activity;

	NewsDetailClickListener(NewsDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Every click goes to submitComment; the clicked view is not inspected.
	 */
	public void onClick(View view)
	{
		activity.submitComment();
	}
}
