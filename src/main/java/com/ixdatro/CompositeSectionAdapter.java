/*
 * Joins several list adapters into one list, putting a header row before each section's rows.
 * Every lookup walks the sections in order, subtracting each section's size (its row count plus
 * one for the header) until the position falls inside a section, where offset 0 is the header.
 * View types are remapped into separate ranges so header views and each section's views are never
 * recycled into one another.
 */
package com.ixdatro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CompositeSectionAdapter extends BaseAdapter {
	
	private final MyPreferenceActivity activity;

	private List sections = new ArrayList();

	CompositeSectionAdapter(MyPreferenceActivity activity) {
		this.activity = activity;
	}

	protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) {
		View result = convertView;
		if (convertView == null) {
			// Only a fresh header view is inflated; a recycled convertView is reused and just gets
			// new text.
			result = activity.getLayoutInflater().inflate(R.layout.setting_section_label, null);
		}
		((TextView) result.findViewById(2131034382)).setText(caption);
		return (result);
	}

	public void addSection(String title, Adapter adapter) {
		sections.add(new AdapterSection(activity, title, adapter));
	}

	public int getCount() {
		int total = 0;
		for (Iterator it = sections.iterator(); it.hasNext();) {
			AdapterSection section = (AdapterSection) it.next();
			// Example: sections of 3 and 2 items give (3+1)+(2+1) = 7 rows.
			total += section.getAdapter().getCount() + 1;
		}
		return total;
	}

	public Object getItem(int position) {
		for (Iterator it = sections.iterator(); it.hasNext();) {
			AdapterSection section = (AdapterSection) it.next();
			if (position == 0) {
				return section;
			}
			int size = section.getAdapter().getCount() + 1;
			if (position < size) {
				// Example with sections of 3 and 2 items: position 5 passes the first section
				// (size 4) as 1, which is the second section's item 0.
				return section.getAdapter().getItem(position - 1);
			}
			position -= size;
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	// View type 0 is the section header; each section's own types follow after it.
	public int getItemViewType(int position) {
		int offset = 1;
		for (Iterator it = sections.iterator(); it.hasNext();) {
			AdapterSection section = (AdapterSection) it.next();
			if (position == 0) {
				return 0;
			}
			int size = section.getAdapter().getCount() + 1;
			if (position < size) {
				return offset + section.getAdapter().getItemViewType(position - 1);
			}
			position -= size;
			// With two sections of one view type each, the second section's items get type 1 + 1 +
			// 0 = 2.
			offset += section.getAdapter().getViewTypeCount();
		}
		return -1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (Iterator it = sections.iterator(); it.hasNext();) {
			AdapterSection section = (AdapterSection) it.next();
			if (position == 0) {
				return getHeaderView(section.getTitle(), sectionnum, convertView, parent);
			}
			int size = section.getAdapter().getCount() + 1;
			if (position < size) {
				// convertView is passed through unchanged; the remapped view types are what keep
				// the list from handing a header view to a section adapter.
				return section.getAdapter().getView(position - 1, convertView, parent);
			}
			position -= size;
			sectionnum++;
		}
		return null;
	}

	public int getViewTypeCount() {
		int total = 1;
		for (Iterator it = sections.iterator(); it.hasNext();) {
			AdapterSection section = (AdapterSection) it.next();
			total += section.getAdapter().getViewTypeCount();
		}
		return total;
	}

}
