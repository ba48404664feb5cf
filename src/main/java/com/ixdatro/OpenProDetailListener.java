/*
 * Opens ProDetailActivity when the avatar is tapped, passing the question's getEmail value as the
 * "proId" extra, the same key that QuestionDetailAskListener uses.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class OpenProDetailListener implements View.OnClickListener {
    final QuestionAdapter adapter;

    OpenProDetailListener(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ProDetailActivity.class);
        intent.putExtra("proId", adapter.activity.question.getEmail());
        adapter.activity.startActivity(intent);
    }
}
