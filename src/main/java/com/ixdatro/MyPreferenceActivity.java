/*
 * Shows the settings screen as one ListView built from two labelled sections, "我的问股" with two
 * items and "系统设置" with six, combined by CompositeSectionAdapter. The back key asks before exiting
 * and uses exitDialogShowing to pass later presses through to default handling.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.ixdatro.app.HandlerActivity;
import com.ixdatro.widget.MyActionBar;

/**
 * Settings screen.
 */
public class MyPreferenceActivity extends HandlerActivity {
	Handler handler = new Handler();

	/**
	 * Labels of the first section, in display order.
	 */
	private String[] myQuestionItems = {
			"我的问题", "个股浏览记录"
	};

	/**
	 * Labels of the second section, in display order.
	 */
	private String[] aboutItems = {
			"关于问股", "检查更新", "意见反馈", "软件推荐", "我的账户", "推送设置"
	};

	boolean exitDialogShowing = false;

	private void confirmExit() {
		Dialog dialog = new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("确定要退出问股吗?")
				.setPositiveButton("确定", new MyPreferenceExitListener(this))
				.setNegativeButton("取消", new MyPreferenceDismissListener(this))
				.create();

		dialog.setOnDismissListener(new MyPreferenceDismissResetListener(this));
		dialog.setOnCancelListener(new MyPreferenceCancelResetListener(this));
		dialog.show();
		// Set after show, so it is true while the dialog is on screen.
		exitDialogShowing = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.preference_activity);
		
		setTitle("我的");
		MyActionBar actionBar = getMyActionBar();
		actionBar.getHomeButton().setVisibility(View.GONE);

		CompositeSectionAdapter adapter = new CompositeSectionAdapter(this);
		// Sections are added in display order, so the first section's two items appear above the
		// second section's six.
		adapter.addSection("我的问股", new LabelListAdapter(this, myQuestionItems));
		adapter.addSection("系统设置", new LabelListAdapter(this, aboutItems));

		ListView list = (ListView) findViewById(R.id.list);
		list.setDividerHeight(0);
		list.setAdapter(adapter);
		// The click listener gets this activity. It receives positions in the combined list made
		// by the section adapter.
		list.setOnItemClickListener(new MyPreferenceItemClickListener(this));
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
