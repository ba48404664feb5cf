package com.ixdatro;

import android.view.View;

class NewsBackClickListener implements View.OnClickListener
{
	final NewsDetailActivity activity;

	NewsBackClickListener(NewsDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Every click goes to clearInputAndReload; the clicked view is not inspected.
	 */
	public void onClick(View view)
	{
		activity.clearInputAndReload();
	}
}
