/*
 * Holds the header row's avatar, five text views, the clickable info container and the ask button.
 * ProArticleDetailAdapter looks these up once and stores the holder in the row's tag.
 */
package com.ixdatro;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdatro.widget.AsyncImageView;

public class ProArticleHeaderHolder {
	AsyncImageView avatarView;
	TextView nameView;
	TextView companyView;
	TextView detailView;
	TextView specialtyView;
	TextView certNoView;
	RelativeLayout containerView;
	Button askButton;

	final ProArticleDetailAdapter adapter;

	public ProArticleHeaderHolder(ProArticleDetailAdapter adapter) {
		this.adapter = adapter;
	}

}
