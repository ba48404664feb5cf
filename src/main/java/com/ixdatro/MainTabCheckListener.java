package com.ixdatro;

import android.widget.RadioGroup;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	private final MainActivity activity;
	
	MainTabCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The radio buttons follow the order of tabClasses, so a button's index is its tab.
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.tabHost.setCurrentTab(group.indexOfChild(group.findViewById(checkedId)));
	}

}
