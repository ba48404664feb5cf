package com.ixdatro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Lists the experts that ProListHandler loaded; the pick sets proId and shows the expert's name,
 * as ProListHandler does for a proId given by the caller.
 */
class ExpertClickListener implements View.OnClickListener,
		DialogInterface.OnClickListener {
	final QuestionInputActivity activity;

	ExpertClickListener(QuestionInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String[] names = (String[]) QuestionInputActivity.expertNames
				.toArray(new String[QuestionInputActivity.expertNames.size()]);
		new AlertDialog.Builder(activity).setItems(names, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.proId = ((Integer) QuestionInputActivity.expertIds.get(which)).intValue();
		activity.tipView.setText((CharSequence) QuestionInputActivity.expertNames.get(which));
		activity.tipView.setVisibility(View.VISIBLE);
		activity.priceView.setVisibility(View.GONE);
	}
}
