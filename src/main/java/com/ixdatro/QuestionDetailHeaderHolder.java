/*
 * Caches the header row's child views so QuestionAdapter looks them up once per inflated header
 * and reuses them through the view's tag. The adapter fills these package-private fields directly
 * after construction.
 */
package com.ixdatro;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdatro.widget.AsyncImageView;

public class QuestionDetailHeaderHolder {
    final QuestionAdapter adapter;

    TextView infoView;
    TextView contentView;
    TextView dateView;
    TextView countView;
    TextView replyView;

    TextView authorView;
    TextView titleView;
    TextView subtitleView;
    TextView plainAnswerView;

    LinearLayout audioAnswerLayout;

    AsyncImageView avatarView;

    LinearLayout proLayout;

    RelativeLayout actionLayout;
    ImageButton disagreeButton;
    ImageButton agreeButton;

    Button askButton;

    public QuestionDetailHeaderHolder(QuestionAdapter adapter) {
        this.adapter = adapter;
    }
}
