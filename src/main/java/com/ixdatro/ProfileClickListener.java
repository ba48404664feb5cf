package com.ixdatro;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;

    ProfileClickListener(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Passes the stock code, not the pro id, to startStockInfoActivity.
        adapter.activity.startStockInfoActivity(adapter.activity.question.getAvatar());
    }
}
