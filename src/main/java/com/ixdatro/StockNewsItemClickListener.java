/*
 * Chooses a detail screen from the tapped news entry's numeric tag and opens it, passing the
 * entry's title as the "reqId" extra.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.FormInfo;

class StockNewsItemClickListener implements AdapterView.OnItemClickListener {
	final StockNewsActivity activity;
	
	StockNewsItemClickListener(StockNewsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		// The position is lowered by one before indexing the static news list, so row 1 is element
		// 0.
		FormInfo news = (FormInfo) StockNewsActivity.newsList.get(position-1);
		// The tag must parse as an integer. 9998 and 9999 each get their own screen, and any other
		// id opens NewsDetailActivity.
		int tagId = Integer.parseInt(news.getTags());
		if (tagId == 9998) { // 即时评盘
			intent = new Intent(activity, TwittDetailActivity.class);
		}
		else if (tagId == 9999) { // 专家论市
			intent = new Intent(activity, ProArticleDetailActivity.class);
		}
		else {
			intent = new Intent(activity, NewsDetailActivity.class);
		}
        intent.putExtra("reqId", news.getTitle());
        activity.startActivity(intent);
	}

}
