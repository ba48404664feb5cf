package com.ixdatro.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdatro.R;

/**
 * A row of tabs named by the pager's page titles. A tab click shows its page; the shown page's
 * tab is selected.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	private LinearLayout tabLayout;
	private ViewPager viewPager;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.setOnPageChangeListener(this);
		tabLayout.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_tab_page_indicator_tab, tabLayout, false);
			tab.setText(adapter.getPageTitle(i));
			tab.setOnClickListener(new TabClickListener(this, i));
			tabLayout.addView(tab);
		}
		onPageSelected(pager.getCurrentItem());
	}

	void selectPage(int position) {
		viewPager.setCurrentItem(position);
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == position);
		}
		View tab = tabLayout.getChildAt(position);
		if (tab != null) {
			smoothScrollTo(tab.getLeft(), 0);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The tabs change only when a page is selected.
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// The tabs change only when a page is selected.
	}
}
