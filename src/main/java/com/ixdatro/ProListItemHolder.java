/*
 * Caches one expert row's avatar, six text views and ask button. ProListAdapter stores the holder
 * in the row's tag so recycled rows skip view lookups.
 */
package com.ixdatro;

import android.widget.Button;
import android.widget.TextView;

import com.ixdatro.widget.AsyncImageView;

public class ProListItemHolder {
	AsyncImageView avatarView;
	TextView nameView;
	TextView companyView;
	TextView specialtyView;
	TextView certNoView;
	TextView replyCountView;
	TextView satisfactionView;
	Button askButton;

	final ProListAdapter adapter;

	public ProListItemHolder(ProListAdapter adapter) {
		this.adapter = adapter;
	}

}
