/*
 * Click handler for the first hot-stock slot. It reads index 0 of the main activity's code, prefix
 * and name arrays and opens StockInfoActivity with those values.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class FirstStockClickListener implements View.OnClickListener {
  final MainTabActivity activity;

  FirstStockClickListener(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // All three values must be non-null and non-empty. If any one is missing, for example a code
    // with an empty name, the click does nothing.
    if (activity.hotStockCodes[0] != null && !"".equals(activity.hotStockCodes[0])
        && activity.hotStockPrefixes[0] != null
        && !"".equals(activity.hotStockPrefixes[0]) && activity.hotStockNames[0] != null
        && !"".equals(activity.hotStockNames[0])) {
      Intent intent = new Intent(activity, StockInfoActivity.class);
      intent.putExtra("stockCode", activity.hotStockCodes[0]);
      // The prefix is sent under the "exchange" key.
      intent.putExtra("exchange", activity.hotStockPrefixes[0]);
      intent.putExtra("stockName", activity.hotStockNames[0]);
      activity.startActivity(intent);
    }
  }
}
