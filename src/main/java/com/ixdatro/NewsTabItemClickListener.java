/*
 * Opens a detail screen for a tapped news row, picking the activity by the item's tags read as a
 * number, and passes the item's title as the reqId extra.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.FormInfo;

class NewsTabItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final NewsTabActivity activity;

	NewsTabItemClickListener(NewsTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Index 1 maps to news.get(0); a tags value that is not a number throws
		// NumberFormatException.
		FormInfo formInfo = activity.news.get(index - 1);
		int sortId = Integer.parseInt(formInfo.getTags());

		Intent intent;
		if (sortId == 9998) {
			intent = new Intent(activity,
					TwittDetailActivity.class);
		} else if (sortId == 9999) {
			intent = new Intent(activity,
					ProArticleDetailActivity.class);
		} else {
			intent = new Intent(activity,
					NewsDetailActivity.class);
		}

		intent.putExtra("reqId", formInfo.getTitle());
		activity.startActivity(intent);
	}
}
