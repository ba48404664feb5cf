/*
 * createWithType picks the subclass and a default description: Refresh gives LoaderActionBarItem,
 * and every other type gives ButtonActionBarItem. The item's view is built once, on the first
 * getmItemView, by the subclass's createItemView followed by prepareItemView. The setters store
 * their value and push it into the view only when the view already exists.
 */
package com.ixdatro.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * An item of MyActionBar. Its view is made on first use; an item whose view is a TextView shows
 * its description as its word.
 */
public abstract class MyActionBarItem {

	public enum Type {
		Search, Refresh
	}

	protected Context mContext;
	protected MyActionBar mActionBar;
	protected Drawable mDrawable;
	protected CharSequence mContentDescription;
	private View mItemView;
	/**
	 * Set by MyActionBar.addItem right after creation.
	 */
	int itemId;

	static MyActionBarItem createWithType(MyActionBar actionBar, Type type) {
		MyActionBarItem item;
		switch (type) {
		case Refresh:
			item = new LoaderActionBarItem();
			item.mContentDescription = "刷新";
			break;
		// Search and any other non-Refresh type fall through to here.
		default:
			item = new ButtonActionBarItem();
			item.mContentDescription = "搜索";
			break;
		}
		// The context and bar are set before any view is made, because createItemView needs them.
		item.mContext = actionBar.getContext();
		item.mActionBar = actionBar;
		return item;
	}

	public int getItemId() {
		return itemId;
	}

	public void setDrawable(Drawable drawable) {
		mDrawable = drawable;
		// The new drawable is always stored. onDrawableChanged runs only when the view already
		// exists.
		if (mItemView != null) {
			onDrawableChanged();
		}
	}

	public void setContentDescription(CharSequence contentDescription) {
		mContentDescription = contentDescription;
		if (mItemView != null) {
			onContentDescriptionChanged();
		}
	}

	protected View getmItemView() {
		// prepareItemView runs once, right after creation, so a description set earlier still
		// shows.
		if (mItemView == null) {
			mItemView = createItemView();
			prepareItemView();
		}
		return mItemView;
	}

	protected abstract View createItemView();

	protected void prepareItemView() {
		if (mItemView instanceof TextView) {
			((TextView) mItemView).setText(mContentDescription);
		}
	}

	@SuppressWarnings("deprecation")
	protected void onDrawableChanged() {
		mItemView.setBackgroundDrawable(mDrawable);
	}

	protected void onContentDescriptionChanged() {
		if (mItemView instanceof TextView) {
			((TextView) mItemView).setText(mContentDescription);
		}
	}
}
