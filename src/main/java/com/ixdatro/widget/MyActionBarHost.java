/*
 * Finds the bar and the content frame among its inflated children once, in onFinishInflate, and
 * keeps them. BaseActivity reaches both through the getters.
 */
package com.ixdatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixdatro.R;

/**
 * Holds a screen's action bar above the frame that takes its content.
 */
public class MyActionBarHost extends LinearLayout {

	private MyActionBar actionBar;
	private FrameLayout contentView;

	public MyActionBarHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		// The children exist only once inflation has finished, so they can't be looked up in the
		// constructor.
		super.onFinishInflate();
		actionBar = (MyActionBar) findViewById(R.id.action_bar);
		contentView = (FrameLayout) findViewById(R.id.action_bar_content_view);
		// A layout missing either id fails here, at inflation. A view of the wrong class fails
		// earlier, in the cast.
		if (actionBar == null || contentView == null) {
			throw new IllegalArgumentException(
					"An ActionBarHost needs a MyActionBar R.id.action_bar and a FrameLayout R.id.action_bar_content_view");
		}
	}

	public MyActionBar getActionBar() {
		return actionBar;
	}

	public FrameLayout getContentView() {
		return contentView;
	}
}
