/*
 * Click handler for the article header's info container. It opens ProDetailActivity with the
 * current article's source as the "proId" extra, read at click time.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ProArticleOpenDetailListener implements View.OnClickListener {

	final ProArticleDetailAdapter adapter;

	ProArticleOpenDetailListener(ProArticleDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProDetailActivity.class);
		intent.putExtra("proId", adapter.activity.article.getSource());
		adapter.activity.startActivity(intent);
	}

}
