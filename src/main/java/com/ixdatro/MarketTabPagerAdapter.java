/*
 * Supplies the market tab's pages: the first page is the index fragment and every other page the
 * stock fragment.
 */
package com.ixdatro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MarketTabPagerAdapter extends FragmentPagerAdapter {

	final private MarketTabActivity activity;

	public MarketTabPagerAdapter(MarketTabActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Page count follows tabTitles, so a third title would add another stock page.
		return MarketTabActivity.tabTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return MarketIndexFragment.newInstance(activity);
		} else {
			return MarketStockFragment.newInstance(activity);
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index within tabTitles.
		return MarketTabActivity.tabTitles[position % MarketTabActivity.tabTitles.length];
	}

}
