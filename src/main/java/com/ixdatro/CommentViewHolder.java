/*
 * Caches a comment row's three text views, which QuestionAdapter fills once for each inflated row.
 */
package com.ixdatro;

import android.widget.TextView;

public class CommentViewHolder {
    final QuestionAdapter adapter;

    TextView nameView;
    TextView bodyView;
    TextView timeView;

    public CommentViewHolder(QuestionAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
