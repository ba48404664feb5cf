/*
 * Click handler that opens QuestionInputActivity, passing the article's source as the "proId"
 * extra.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ProArticleAskListener implements View.OnClickListener {

	final ProArticleDetailAdapter adapter;

	ProArticleAskListener(ProArticleDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, QuestionInputActivity.class);
		// The article is read at click time; the header with this button is only built once the
		// article is non-null.
		intent.putExtra("proId", adapter.activity.article.getSource());
		adapter.activity.startActivity(intent);
	}

}
