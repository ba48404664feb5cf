/*
 * Builds its view from the loader layout and writes the item's description into the text child.
 * setLoading swaps that text for a spinning bar and back.
 */
package com.ixdatro.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdatro.R;

/**
 * The refresh item: its word, or a spinning bar while it loads.
 */
public class LoaderActionBarItem extends MyActionBarItem {

	@Override
	protected View createItemView() {
		// The view is inflated with the bar as its parent for layout parameters but not attached.
		// MyActionBar.addItem adds it.
		return LayoutInflater.from(mContext).inflate(R.layout.view_action_bar_item_loader, mActionBar, false);
	}

	@Override
	protected void prepareItemView() {
		super.prepareItemView();
		((TextView) getmItemView().findViewById(R.id.action_bar_item)).setText(mContentDescription);
	}

	public void setLoading(boolean loading) {
		// INVISIBLE keeps the text's space, so the bar's layout doesn't shift while loading.
		getmItemView().findViewById(R.id.action_bar_item).setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
		getmItemView().findViewById(R.id.action_bar_item_progress_bar).setVisibility(loading ? View.VISIBLE : View.GONE);
	}
}
