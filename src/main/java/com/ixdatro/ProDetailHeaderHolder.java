/*
 * Caches the expert header's avatar, seven text views and info button. ProDetailAdapter creates
 * these once and keeps the holder in the header view's tag for reuse.
 */
package com.ixdatro;

import android.widget.Button;
import android.widget.TextView;

import com.ixdatro.widget.AsyncImageView;

public class ProDetailHeaderHolder {
	AsyncImageView avatarView;
	TextView nameView;
	TextView companyView;
	TextView specialtyView;
	TextView certNoView;
	TextView goodAtView;
	TextView replyCountView;
	TextView satisfactionView;
	Button infoButton;

	final ProDetailAdapter adapter;

	public ProDetailHeaderHolder(ProDetailAdapter adapter) {
		this.adapter = adapter;
	}

}
