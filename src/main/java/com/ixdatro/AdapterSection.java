/*
 * Pairs a section title with the adapter that supplies that section's rows, for use by the
 * composite section list.
 */
package com.ixdatro;

import android.widget.Adapter;

class AdapterSection {
	
	private final MyPreferenceActivity activity;

	private String title;
	private Adapter adapter;
	
	public AdapterSection(MyPreferenceActivity activity, String title, Adapter adapter) {
		this.activity = activity;
		this.title = title;
		this.adapter = adapter;
	}
	
	public String getTitle() {
		return title;
	}

	public Adapter getAdapter() {
		return adapter;
	}
}
