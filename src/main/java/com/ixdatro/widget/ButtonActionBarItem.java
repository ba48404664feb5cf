/*
 * Action bar item whose view is a button inflated from a layout. Each override calls super first,
 * then copies the current drawable or content description onto the child view with id btn_my, so
 * that view must exist in the inflated layout.
 */
package com.ixdatro.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ixdatro.R;

/**
 * Description：重写里面按钮item
 */
public class ButtonActionBarItem extends MyActionBarItem
{
	@Override
	protected View createItemView()
	{
		// attachToRoot is false, so the view gets layout params from mActionBar but is not added
		// to it here.
		return LayoutInflater.from(mContext).inflate(R.layout.myactionbar_button, mActionBar, false);
	}
	@Override
	protected void onContentDescriptionChanged()
	{
		super.onContentDescriptionChanged();
		getmItemView().findViewById(R.id.btn_my).setContentDescription(mContentDescription);
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onDrawableChanged()
	{
		super.onDrawableChanged();
		getmItemView().findViewById(R.id.btn_my).setBackgroundDrawable(mDrawable);
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void prepareItemView()
	{
		super.prepareItemView();
		// Sets both values at once, the same two that the change hooks update one at a time.
		Button btn = (Button) getmItemView().findViewById(R.id.btn_my);
		btn.setBackgroundDrawable(mDrawable);
		btn.setContentDescription(mContentDescription);
	}
	
}
