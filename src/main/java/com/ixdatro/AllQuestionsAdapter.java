/*
 * Adapter that turns each entry of the activity's question list into one list row, inflating a row
 * layout only when no recycled view is given.
 */
package com.ixdatro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatro.model.ContactInfo;
import com.ixdatro.widget.AsyncImageView;

/**
 * Binds rows from activity.questions, read on each call because a refresh replaces the list.
 */
class AllQuestionsAdapter extends BaseAdapter {
	final AllQuestionsActivity activity;
	private LayoutInflater inflater;

	public AllQuestionsAdapter(AllQuestionsActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.questions.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns null, so callers must read rows from activity.questions by position instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as is; every bind below overwrites all four fields, so no text
		// from the old row survives.
		if (convertView == null) {
			view = inflater.inflate(R.layout.question_list_item, parent, false);
		}

		// The cast needs questions to hold ContactInfo entries; the avatar URL is the getZipCode
		// value.
		ContactInfo questionInfo = (ContactInfo) activity.questions.get(position);
		((AsyncImageView) view.findViewById(R.id.avatar)).setUrl(questionInfo.getZipCode());
		((TextView) view.findViewById(R.id.question_title)).setText(questionInfo.getCity());
		((TextView) view.findViewById(R.id.question_author)).setText(questionInfo.getPhone());
		((TextView) view.findViewById(R.id.time)).setText("回复时间: " + questionInfo.getMobile());
		return view;
	}

}
