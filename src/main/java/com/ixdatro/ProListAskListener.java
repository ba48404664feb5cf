/*
 * Click handler that opens QuestionInputActivity for the expert at a captured row position,
 * passing that expert's getName value as "proId".
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

import com.ixdatro.model.ProductInfo;

class ProListAskListener implements View.OnClickListener {

	final ProListAdapter adapter;
	private final int position;

	ProListAskListener(ProListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, QuestionInputActivity.class);
		// The list is read at click time, so the captured position must still be in range when the
		// button is clicked.
		intent.putExtra("proId", ((ProductInfo) adapter.activity.experts.get(position)).getName());
		adapter.activity.startActivity(intent);
	}

}
