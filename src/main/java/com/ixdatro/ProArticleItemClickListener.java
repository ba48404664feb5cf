/*
 * Item-click listener tied to a ProArticleDetailActivity; its onItemClick body is empty, so any
 * click it receives causes no action.
 */
package com.ixdatro;

import android.view.View;
import android.widget.AdapterView;

class ProArticleItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ProArticleDetailActivity activity;

	ProArticleItemClickListener(ProArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}
}
