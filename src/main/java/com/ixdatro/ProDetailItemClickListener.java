/*
 * Opens the detail screen for a tapped project row. The target activity is chosen by the item's
 * views value, and the item's likes value is passed as the "reqId" extra.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.ListItem;

class ProDetailItemClickListener implements AdapterView.OnItemClickListener {

	final ProDetailActivity activity;

	ProDetailItemClickListener(ProDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 1)
			return;
		Intent intent;
		// The item index is the position minus 2, e.g. position 2 opens projects.get(0); position
		// 1 has already returned above.
		ListItem item = (ListItem) activity.projects.get(position - 2);
		if (item.getViews() == 1) {
			intent = new Intent(activity, QuestionDetailActivity.class);
		} else {
			intent = new Intent(activity, TwittDetailActivity.class);
		}
		// Appending an empty string turns the likes value into its decimal text.
		String reqId = item.getLikes() + "";
		intent.putExtra("reqId", reqId);
		activity.startActivity(intent);
	}

}
