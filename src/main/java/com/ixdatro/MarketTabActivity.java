/*
 * Builds the market screen as a ViewPager with two tabs driven by a TabPageIndicator, plus search
 * and refresh items in the action bar. The back key opens an exit dialog, and exitDialogShowing
 * lets the next press go to default handling while the dialog is up.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.ixdatro.app.MyFragmentActivity;
import com.ixdatro.widget.MyActionBar;
import com.ixdatro.widget.MyActionBarItem;
import com.ixdatro.widget.MyActionBarItem.Type;
import com.ixdatro.widget.TabPageIndicator;

/**
 * Main screen that displays the overview of the entire stock market.
 */
public class MarketTabActivity extends MyFragmentActivity {
	/**
	 * There are two titles, one for each pager tab.
	 */
	static final String[] tabTitles = { "大盘", "个股" };
	ViewPager viewPager;

	/**
	 * Each call makes a new pager adapter and rebinds the indicator, which is also how a refresh
	 * rebuilds the tabs.
	 */
	private void setupPager() {
		MarketTabPagerAdapter adapter = new MarketTabPagerAdapter(this,
				getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(adapter);
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
	}

	boolean exitDialogShowing = false;

	private void confirmExit() {
		Dialog dialog = new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("确定要退出问股吗?")
				.setPositiveButton("确定", new MarketTabExitListener(this))
				.setNegativeButton("取消", new MarketTabDismissListener(this))
				.create();

		dialog.setOnDismissListener(new MarketTabDismissResetListener(this));
		dialog.setOnCancelListener(new MarketTabCancelResetListener(this));
		dialog.show();

		// Set after show, so it is true while the dialog is on screen.
		exitDialogShowing = true;
	}

	@Override
	public boolean onActionBarItemClicked(MyActionBarItem item, int pos) {
		int itemId = item.getItemId();
		
		switch (itemId) {
		case R.id.action_bar_item_search:
			startActivity(new Intent(this, SearchStockActivity.class));
			break;
		case R.id.action_bar_item_refresh:
			// Refresh rebuilds the pager only when the first tab (index 0) is showing. On the
			// second tab the click is still treated as handled but does nothing.
			if (viewPager.getCurrentItem() == 0) {
				setupPager();
			}
			break;
		
		default:
			// Items not handled here go to the base class, which decides the return value.
			return super.onActionBarItemClicked(item, pos);
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Content has to be inflated before setupPager looks up the pager and the indicator.
		inflateContent(R.layout.market_tab_activity);
		addActionBarItem(Type.Search, R.id.action_bar_item_search);
		addActionBarItem(Type.Refresh, R.id.action_bar_item_refresh);
		MyActionBar actionBar = getMyActionBar();
		actionBar.getHomeButton().setVisibility(View.GONE);

		setTitle("行情");
		setupPager();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// The first back press opens the exit dialog and consumes the event. Later presses go to
		// the default handling while the flag is true.
		if (keyCode == KeyEvent.KEYCODE_BACK && !exitDialogShowing) {
			confirmExit();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
}
