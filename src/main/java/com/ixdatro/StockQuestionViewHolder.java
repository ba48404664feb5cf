/*
 * Keeps the avatar and three text views of one question row so a recycled row is refilled without
 * new lookups.
 */
package com.ixdatro;

import android.widget.TextView;

import com.ixdatro.widget.AsyncImageView;

public class StockQuestionViewHolder {
	final StockQuestionAdapter adapter;
	AsyncImageView avatarView;
	TextView titleView;
	TextView authorView;
	TextView replyTimeView;

	public StockQuestionViewHolder(StockQuestionAdapter adapter) {
		this.adapter = adapter;
	}
}
