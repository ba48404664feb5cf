/*
 * Click handler for the expert header's info button. It opens ProInfoActivity with proId plus the
 * loaded expert's values as extras, all read at click time.
 */
package com.ixdatro;

import android.content.Intent;
import android.view.View;

class ProDetailInfoClickListener implements View.OnClickListener {

	final ProDetailAdapter adapter;

	ProDetailInfoClickListener(ProDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProInfoActivity.class);
		intent.putExtra("proId", adapter.activity.proId);
		// Each key uses the same getter the header uses for its matching view, e.g. "proName"
		// comes from getPhone, which fills nameView.
		intent.putExtra("proIcon", adapter.activity.expert.getEmail());
		intent.putExtra("proName", adapter.activity.expert.getPhone());
		intent.putExtra("proTitle", adapter.activity.expert.getAddress());
		intent.putExtra("company", adapter.activity.expert.getCity());
		intent.putExtra("goodAt", adapter.activity.expert.getProvince());
		intent.putExtra("replyCount", adapter.activity.expert.getZipCode());
		intent.putExtra("satisfaction", adapter.activity.expert.getCompany());
		intent.putExtra("detail", adapter.activity.expert.getTitle());
		// "qId" carries the remark value, the same value the header shows after its label.
		intent.putExtra("qId", adapter.activity.expert.getRemark());
		adapter.activity.startActivity(intent);
	}

}
