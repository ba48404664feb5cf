/*
 * Renders rows from the shared MyQuestionsActivity.questions list. Because it reads that list
 * directly, callers only need notifyDataSetChanged after changing it. Recycled rows keep a
 * QuestionViewHolder in their tag, and each row's wording depends on the item's website value.
 */
package com.ixdatro;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdatro.model.ContactInfo;

/*
 * 自定义适配器
 */
class QuestionListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final MyQuestionsActivity activity;

	public QuestionListAdapter(MyQuestionsActivity parentActivity,
			Context context) {
		super();
		this.activity = parentActivity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return MyQuestionsActivity.questions.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so code that needs a row's data reads
		// MyQuestionsActivity.questions by index.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.question_list_item, parent,
					false);

			holder = new QuestionViewHolder(this);

			holder.titleView = (TextView) convertView.findViewById(R.id.title);

			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitle);

			holder.bodyView = (TextView) convertView.findViewById(R.id.body);

			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.status_icon);

			// The tag carries the holder, so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);

		} else {
			holder = (QuestionViewHolder) convertView.getTag();
		}

		ContactInfo info = (ContactInfo) MyQuestionsActivity.questions.get(position);

		// A website value of "1" builds the reply title from address and phone, with mobile as the
		// subtitle. Any other value uses the submitted-question title with remark. equals is
		// called on the value, so website must be non-null here.
		if (info.getWebsite().equals("1")) {
			holder.titleView.setText(info.getAddress() + "专家" + info.getPhone()
					+ "回复了您的问题");
			holder.subtitleView.setText(info.getMobile());
		} else {
			holder.titleView.setText("您提交了问题");
			holder.subtitleView.setText(info.getRemark());
		}

		// A company value of "0" shows the status icon and any other value hides it. Both branches
		// set visibility, so a recycled row never keeps a stale icon.
		if (info.getCompany().equals("0")) {
			holder.statusIcon.setVisibility(View.VISIBLE);
		} else {
			holder.statusIcon.setVisibility(View.GONE);
		}

		holder.bodyView.setText(Html.fromHtml(info.getCity()));
		return convertView;
	}
}
