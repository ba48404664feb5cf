/*
 * Click handler that asks the ProArticleDetailActivity to submit a comment; the clicked view is
 * not used.
 */
package com.ixdatro;

import android.view.View;

class ProArticleClickListener implements android.view.View.OnClickListener {
	final ProArticleDetailActivity activity;

	ProArticleClickListener(ProArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.submitComment();
	}
}
