/*
 * Starts with the header hidden by a negative top padding equal to its measured height. A touch
 * that goes down while the first row is visible starts a pull, and each move shows the header's
 * top part by setting the padding to pull minus height. Releasing past the full height pins the
 * header and calls onRefresh. The refreshing and loadingMore flags block new refreshes and loads
 * until the caller ends them with onRefreshComplete or onLoadMoreComplete.
 */
package com.ixdatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdatro.R;

/**
 * A list with one header row that refreshes when pulled down past its height and released, and a
 * footer that loads more when clicked. Items start at position 1.
 */
public class DragListView extends ListView {

	public interface OnRefreshLoadingMoreListener {
		void onRefresh();

		void onLoadMore();
	}

	private OnRefreshLoadingMoreListener listener;
	private View headView;
	private TextView tipsView;
	private TextView lastUpdatedView;
	private View headProgressBar;
	private int headHeight;
	private View footView;
	private TextView loadMoreView;
	private View loadingView;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * -1 means no pull is being tracked for the current touch.
	 */
	private int startY = -1;
	private int pullHeight;

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		headView = inflater.inflate(R.layout.view_list_item_header, this, false);
		tipsView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		headProgressBar = headView.findViewById(R.id.head_progressBar);
		// measure(0, 0) asks for the header's natural size before any layout, so headHeight is
		// known at construction.
		headView.measure(0, 0);
		headHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headHeight, 0, 0);
		// A header that isn't selectable gives no item clicks.
		addHeaderView(headView, null, false);
		footView = inflater.inflate(R.layout.view_list_item_footer, this, false);
		loadMoreView = (TextView) footView.findViewById(R.id.load_more_tv);
		loadingView = footView.findViewById(R.id.loading_layout);
		footView.setOnClickListener(new LoadMoreClickListener(this));
		addFooterView(footView, null, false);
	}

	public void setOnRefreshListener(OnRefreshLoadingMoreListener listener) {
		this.listener = listener;
	}

	public void setLastRefreshTime(String time) {
		lastUpdatedView.setText(time);
	}

	public View getFootView() {
		return footView;
	}

	public void onRefreshComplete() {
		refreshing = false;
		headProgressBar.setVisibility(View.GONE);
		tipsView.setText("下拉可以刷新");
		headView.setPadding(0, -headHeight, 0, 0);
	}

	public void onLoadMoreComplete(boolean noMore) {
		loadingMore = false;
		loadingView.setVisibility(View.GONE);
		loadMoreView.setText("查看更多");
		// With noMore the footer goes away, and with it any further load-more clicks.
		footView.setVisibility(noMore ? View.GONE : View.VISIBLE);
	}

	void loadMore() {
		// Clicks are ignored while a load is running or when no listener is set.
		if (listener != null && !loadingMore) {
			loadingMore = true;
			loadingView.setVisibility(View.VISIBLE);
			loadMoreView.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull can only start when the list is scrolled to its top.
			startY = getFirstVisiblePosition() == 0 ? (int) event.getY() : -1;
			pullHeight = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY >= 0 && !refreshing) {
				// The header follows half the finger's way down.
				pullHeight = Math.max(0, ((int) event.getY() - startY) / 2);
				// Example: with a headHeight of 60 and a finger 150 px down, pullHeight is 75 and
				// the padding is 15, so the header shows in full and the release tip appears.
				headView.setPadding(0, pullHeight - headHeight, 0, 0);
				tipsView.setText(pullHeight > headHeight ? "松开立即刷新" : "下拉可以刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
			if (startY >= 0 && !refreshing) {
				// A release short of the height, or with no listener, hides the header again
				// without refreshing.
				if (pullHeight > headHeight && listener != null) {
					refreshing = true;
					headView.setPadding(0, 0, 0, 0);
					headProgressBar.setVisibility(View.VISIBLE);
					tipsView.setText("正在刷新...");
					listener.onRefresh();
				} else {
					headView.setPadding(0, -headHeight, 0, 0);
				}
			}
			startY = -1;
			break;
		}
		// Every event still goes to ListView, so scrolling and clicks keep working during a pull.
		return super.onTouchEvent(event);
	}
}
