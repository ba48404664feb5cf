/*
 * Checks the stock code when its input loses focus. Codes shorter than three characters, or with
 * no search match, are marked invalid in red. A single match fills the input and shows its name in
 * green with a check icon. Several matches open a picker, and StockPickListener applies the chosen
 * stock the same way.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.view.View;

import com.ixdatro.util.Stock;

import java.util.List;

class StockCodeFocusListener implements View.OnFocusChangeListener {
	final QuestionInputActivity activity;

	StockCodeFocusListener(QuestionInputActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only losing focus triggers the check, so typing and gaining focus do nothing here.
		if (!hasFocus) { // 失去焦点
			String code = activity.codeInput.getText().toString().trim();
			// Length is counted after trimming, so " 12 " becomes "12" and is rejected without a
			// search.
			if (code == null || "".equals(code) || code.length() < 3) {
				activity.stockIcon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.ic_highlight_off_red_400_24dp));
				activity.stockNameView.setText("长度太短,无效");
				activity.stockNameView.setTextColor(activity.getResources()
						.getColor(R.color.text_red));
			} else {
				List<Stock> matches = activity.stockQuery.searchStocks(code);
				// A null result and an empty list are both treated as no match.
				if (matches == null || matches.isEmpty()) {
					activity.stockIcon.setImageDrawable(activity
							.getResources()
							.getDrawable(R.drawable.ic_highlight_off_red_400_24dp));
					activity.stockNameView.setText("无效代码");
					activity.stockNameView.setTextColor(activity.getResources()
							.getColor(R.color.text_red));
				} else {
					// A single match replaces the typed code directly. With several matches the
					// user picks one, and the dialog rows follow the order of matches.
					if (matches.size() == 1) {
						activity.codeInput.setText(matches.get(0).code);
						activity.stockNameView.setText(matches.get(0).name);
						activity.stockNameView.setTextColor(activity
								.getResources().getColor(R.color.text_green));
						activity.stockIcon.setImageDrawable(activity
								.getResources().getDrawable(
										R.drawable.ic_check_black_24dp));
					} else {
						// 显示搜索结果，用户选择
						new AlertDialog.Builder(activity)
								.setTitle("请选择您要提问的股票")
								.setItems(activity.formatStocks(matches),
										new StockPickListener(this, matches))
								.show();
					}
				}
			}
		}
	}

}
