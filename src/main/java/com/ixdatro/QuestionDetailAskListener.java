package com.ixdatro;

import android.content.Intent;
import android.view.View;

class QuestionDetailAskListener implements View.OnClickListener {
    final QuestionAdapter adapter;

    QuestionDetailAskListener(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, QuestionInputActivity.class);
        // Opens question input for this pro; the "proId" key must match the one
        // QuestionInputActivity reads.
        intent.putExtra("proId", adapter.activity.question.getEmail());
        adapter.activity.startActivity(intent);
    }
}
