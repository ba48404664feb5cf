/*
 * Opens ProDetailActivity from the article header, passing the getSource value of newsItem as
 * "proId", the same value the ask listener sends.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class TwittDetailOpenDetailListener implements View.OnClickListener {

	final TwittDetailAdapter adapter;

	TwittDetailOpenDetailListener(TwittDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProDetailActivity.class);
		intent.putExtra("proId", adapter.activity.newsItem.getSource());
		adapter.activity.startActivity(intent);
	}

}
