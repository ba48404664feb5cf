/*
 * Binds each entry of the static StockQuestionActivity.questionList to a question row with avatar,
 * title, author and reply time. Views are cached in a StockQuestionViewHolder set as the row's
 * tag, so only newly inflated rows look them up.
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

class StockQuestionAdapter extends BaseAdapter {
	final StockQuestionActivity activity;
	private LayoutInflater inflater;

	public StockQuestionAdapter(StockQuestionActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return StockQuestionActivity.questionList.size();
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		StockQuestionViewHolder holder = null;
		if (convertView == null) {
			view = inflater.inflate(R.layout.question_list_item, parent, false);

            holder = new StockQuestionViewHolder(this);
            holder.avatarView = (AsyncImageView) view.findViewById(R.id.avatar);
            holder.titleView = (TextView) view.findViewById(R.id.question_title);
            holder.authorView = (TextView) view.findViewById(R.id.question_author);
            holder.replyTimeView = (TextView) view.findViewById(R.id.time);
            view.setTag(holder);
		}
		else {
			holder = (StockQuestionViewHolder) convertView.getTag();
		}
		
		ContactInfo questionInfo = (ContactInfo) StockQuestionActivity.questionList.get(position);
		// Fields are mapped as shown: getZipCode goes to the avatar through setUrl, getCity to the
		// title and getPhone to the author.
		holder.avatarView.setUrl(questionInfo.getZipCode());
		holder.titleView.setText(questionInfo.getCity());
		holder.authorView.setText(questionInfo.getPhone());
		// The reply time comes from getMobile, prefixed with a fixed label.
		holder.replyTimeView.setText("回复时间: " + questionInfo.getMobile());
		return view;
	}

}
