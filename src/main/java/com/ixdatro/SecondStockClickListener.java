/*
 * Click handler for the second hot-stock slot. It reads index 1 of the main activity's code,
 * prefix and name arrays and opens StockInfoActivity with those values.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class SecondStockClickListener implements View.OnClickListener {
  final MainTabActivity activity;

  SecondStockClickListener(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // All three values must be non-null and non-empty. If any one is missing, for example a code
    // with an empty name, the click does nothing.
    if (activity.hotStockCodes[1] != null && !"".equals(activity.hotStockCodes[1])
        && activity.hotStockPrefixes[1] != null
        && !"".equals(activity.hotStockPrefixes[1]) && activity.hotStockNames[1] != null
        && !"".equals(activity.hotStockNames[1])) {
      Intent intent = new Intent(activity, StockInfoActivity.class);
      intent.putExtra("stockCode", activity.hotStockCodes[1]);
      // The prefix is sent under the "exchange" key.
      intent.putExtra("exchange", activity.hotStockPrefixes[1]);
      intent.putExtra("stockName", activity.hotStockNames[1]);
      activity.startActivity(intent);
    }
  }
}
