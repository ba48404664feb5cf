/*
 * Feeds the question-detail list. Position 0 is a header built from the activity's question, and
 * each later position shows one comment from activity.comments. Views are recycled through two
 * view types, each with a holder stored as the view's tag, so child lookups happen only when a row
 * is inflated. The header also wires click listeners that reach the activity through this
 * adapter's activity field, for evaluating, opening the profile or pro detail, and asking a
 * question.
 */
package com.ixdatro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdatro.model.NewsItem;
import com.ixdatro.util.AppUtils;
import com.ixdatro.widget.AsyncImageView;

class QuestionAdapter extends BaseAdapter {
    final QuestionDetailActivity activity;

    /**
     * These are view-type ids. ListView requires them to stay within 0..getViewTypeCount()-1,
     * which is why getViewTypeCount returns 2.
     */
    final int headerType = 0;
    final int itemType = 1;
    private LayoutInflater inflater;

    public QuestionAdapter(QuestionDetailActivity activity, Context context) {
        super();
        this.activity = activity;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // With no question loaded the list is empty even if comments exist; otherwise there is one
        // header plus every comment, so 10 comments give 11 rows.
        if (activity.question == null) {
            return 0;
        }
        return 1 + activity.comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from the activity, so no item object is returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header, so a recycled header view is never handed to a comment
        // row.
        return position == 0 ? headerType : itemType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == headerType) {
            QuestionDetailHeaderHolder holder;

            // A new header view has its child views looked up once and cached in a holder; a
            // recycled header reuses the holder from its tag.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.fragment_question_detail, parent, false);
                holder = new QuestionDetailHeaderHolder(this);

                holder.avatarView = (AsyncImageView) convertView
                        .findViewById(R.id.support_list_item_avatar);
                holder.avatarView.setDefaultImageResource(R.drawable.ic_avatar);
                holder.infoView = (TextView) convertView
                        .findViewById(R.id.support_list_item_info);
                holder.contentView = (TextView) convertView
                        .findViewById(R.id.support_list_item_content);
                holder.dateView = (TextView) convertView
                        .findViewById(R.id.support_list_item_date);
                holder.countView = (TextView) convertView
                        .findViewById(R.id.support_list_item_count);
                holder.replyView = (TextView) convertView
                        .findViewById(R.id.support_list_item_reply);

                holder.authorView = (TextView) convertView
                        .findViewById(R.id.detail_pro_name);
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.detail_title);
                holder.subtitleView = (TextView) convertView
                        .findViewById(R.id.detail_subtitle);
                holder.plainAnswerView = (TextView) convertView
                        .findViewById(R.id.detail_answer_body);

                holder.audioAnswerLayout = (LinearLayout) convertView
                        .findViewById(R.id.detail_answer_audio);

                holder.proLayout = (LinearLayout) convertView
                        .findViewById(R.id.detail_pro_profile);

                holder.actionLayout = (RelativeLayout) convertView
                        .findViewById(R.id.detail_evaluate_l);
                holder.agreeButton = (ImageButton) convertView
                        .findViewById(R.id.detail_agree);
                holder.disagreeButton = (ImageButton) convertView
                        .findViewById(R.id.detail_disagree);

                holder.askButton = (Button) convertView
                        .findViewById(R.id.open_question_input);

                convertView.setTag(holder);
            } else {
                holder = (QuestionDetailHeaderHolder) convertView.getTag();
            }

            // A getZipCode value of "0" shows the plain-text answer and any other value shows the
            // audio layout; both branches set both views, because a recycled view may carry either
            // state.
            if ("0".equals(activity.question.getZipCode())) {
                holder.audioAnswerLayout.setVisibility(View.GONE);
                holder.plainAnswerView.setVisibility(View.VISIBLE);
            } else {
                holder.plainAnswerView.setVisibility(View.GONE);
                holder.audioAnswerLayout.setVisibility(View.VISIBLE);
            }

            // The headline icon is bounded to its intrinsic size so ImageSpan can draw it.
            Drawable icon = convertView.getResources().getDrawable(
                    R.drawable.icon_headline);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(),
                    icon.getIntrinsicHeight());
            // The image replaces the first six characters, "[icon]", so "[icon] Title" shows the
            // icon, a space and then the getPhone text.
            SpannableString ss = new SpannableString("[icon] "
                    + activity.question.getPhone());
            ImageSpan span = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
            ss.setSpan(span, 0, "[icon]".length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.avatarView.setUrl(activity.question.getPosition());
            holder.titleView.setText(activity.question.getName());
            holder.subtitleView.setText(activity.question.getWebsite());
            holder.authorView.setText(activity.question.getCompany());
            holder.replyView.setText(activity.question.getProvince());
            holder.countView.setText(activity.question.getBio());
            holder.dateView.setText(activity.question.getAddress());
            holder.contentView.setText(ss);
            holder.infoView.setText("[" + activity.question.getAvatar() + " "
                    + activity.question.getNickname() + "]");

            // The agree and disagree buttons show only when getBirthday equals the current account
            // and getGender is "0"; EvaluateDoneRunnable sets that value to "1", which hides them
            // after one evaluation.
            if (activity.question.getBirthday().equals(
                    AppUtils.getAccount(convertView.getContext()))
                    && activity.question.getGender().equals("0")) {
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.agreeButton.setOnClickListener(new PositiveCommentListener(this));
                holder.disagreeButton.setOnClickListener(new NegativeCommentListener(this));
            } else {
                holder.actionLayout.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, replacing those from the view's earlier use;
            // each holds only this adapter and reads the current question when clicked.
            holder.proLayout.setOnClickListener(new ProfileClickListener(this));
            holder.avatarView.setOnClickListener(new OpenProDetailListener(this));
            holder.askButton.setOnClickListener(new QuestionDetailAskListener(this));
        } else if (getItemViewType(position) == itemType) {
            CommentViewHolder holder;
            if (convertView == null) {
                // Comment rows use their own holder type, and the tag cast below is correct only
                // because the view types keep header views and comment views apart.
                holder = new CommentViewHolder(this);

                convertView = inflater.inflate(R.layout.fragment_comment,
                        parent, false);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.comment_item_name);
                holder.bodyView = (TextView) convertView
                        .findViewById(R.id.comment_item_body);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.comment_item_time);

                convertView.setTag(holder);
            } else {
                holder = (CommentViewHolder) convertView.getTag();
            }

            // position - 1 skips the header, so row 1 shows comments[0].
            NewsItem item = (NewsItem) activity.comments.get(position - 1);
            // The name, body and time fields take the item's getSummary, getDate and getUrl values
            // as they stand.
            holder.nameView.setText(item.getSummary());
            holder.bodyView.setText(item.getDate());
            holder.timeView.setText(item.getUrl());
        }
        return convertView;
    }
}
