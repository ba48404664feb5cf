/*
 * Inflates the bar's layout into itself and gives the home button position -1. addItem builds an
 * item of the given type, stores its id and builds its view. It then attaches a click listener
 * holding the item's index and appends it to both the list and the layout. Clicks come back
 * through onItemClicked to the one OnActionBarListener, and are dropped while none is set.
 */
package com.ixdatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdatro.R;

import java.util.ArrayList;

/**
 * A bar with the home button, the title and the items in the order they were added. The listener
 * hears -1 for home and 0, 1, .. for the items.
 */
public class MyActionBar extends LinearLayout {

	public interface OnActionBarListener {
		void onActionBarItemClicked(int position);
	}

	private View homeButton;
	private TextView titleView;
	private ArrayList<MyActionBarItem> items = new ArrayList<MyActionBarItem>();
	private OnActionBarListener listener;

	public MyActionBar(Context context) {
		this(context, null);
	}

	public MyActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_action_bar, this);
		homeButton = findViewById(R.id.action_bar_home_item);
		homeButton.setOnClickListener(new ActionBarItemClickListener(this, -1));
		titleView = (TextView) findViewById(R.id.action_bar_title);
	}

	public void setOnActionBarListener(OnActionBarListener listener) {
		this.listener = listener;
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public View getHomeButton() {
		return homeButton;
	}

	public MyActionBarItem addItem(MyActionBarItem.Type type, int itemId) {
		MyActionBarItem item = MyActionBarItem.createWithType(this, type);
		item.itemId = itemId;
		View itemView = item.getmItemView();
		// The index is the list size before the add, so the third item gets 2, matching
		// getItem(2).
		itemView.setOnClickListener(new ActionBarItemClickListener(this, items.size()));
		items.add(item);
		addView(itemView);
		return item;
	}

	public MyActionBarItem getItem(int position) {
		// A position outside the list, -1 included, throws IndexOutOfBoundsException.
		return items.get(position);
	}

	void onItemClicked(int position) {
		if (listener != null) {
			listener.onActionBarItemClicked(position);
		}
	}
}
