/*
 * Opens ProDetailActivity for a tapped expert row, passing its getName value as the "proId" extra.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdatro.model.ProductInfo;

class ProListItemClickListener implements AdapterView.OnItemClickListener {

	final ProListActivity activity;

	ProListItemClickListener(ProListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ProDetailActivity.class);
		// The position is shifted down by one, e.g. position 1 opens experts.get(0).
		ProductInfo info = (ProductInfo) activity.experts.get(position - 1);
		intent.putExtra("proId", info.getName());
		activity.startActivity(intent);
	}

}
