/*
 * Click handler for the third hot-stock slot. It reads index 2 of the main activity's code, prefix
 * and name arrays and opens StockInfoActivity with those values.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ThirdStockClickListener implements View.OnClickListener {
  final MainTabActivity activity;

  ThirdStockClickListener(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // All three values must be non-null and non-empty. If any one is missing, for example a code
    // with an empty name, the click does nothing.
    if (activity.hotStockCodes[2] != null && !"".equals(activity.hotStockCodes[2])
        && activity.hotStockPrefixes[2] != null
        && !"".equals(activity.hotStockPrefixes[2]) && activity.hotStockNames[2] != null
        && !"".equals(activity.hotStockNames[2])) {
      Intent intent = new Intent(activity, StockInfoActivity.class);
      intent.putExtra("stockCode", activity.hotStockCodes[2]);
      intent.putExtra("exchange", activity.hotStockPrefixes[2]);
      // The prefix is sent under the "exchange" key.
      intent.putExtra("stockName", activity.hotStockNames[2]);
      activity.startActivity(intent);
    }
  }
}
