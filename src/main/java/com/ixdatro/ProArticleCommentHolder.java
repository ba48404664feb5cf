/*
 * Caches one comment row's three text views, so ProArticleDetailAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.ixdatro;

import android.widget.TextView;

public class ProArticleCommentHolder {
	TextView nameView;
	TextView contentView;
	TextView timeView;

	final ProArticleDetailAdapter adapter;

	public ProArticleCommentHolder(ProArticleDetailAdapter adapter) {
		this.adapter = adapter;
	}

}
