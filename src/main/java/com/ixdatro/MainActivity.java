/*
 * Root tab container with five tabs, each of which launches its own activity through an intent. A
 * RadioGroup with a check listener selects the tabs. Two content areas swap visibility:
 * mainContent holds the tabs, and fullScreenContent replaces it when the funds, ask or access
 * controls are tapped. onResume shows mainContent again. Each resume also starts a new thread that
 * runs MainQuoteRunnable with this activity.
 */
package com.ixdatro;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends TabActivity implements View.OnClickListener {

	/**
	 * tabTitles and tabClasses are parallel arrays in which index i of each defines one tab, so
	 * they must keep the same length and order.
	 */
	public static final String[] tabTitles = { "自选股", "行情", "问股", "资讯", "我的" };

	public static final Class[] tabClasses = { MyStockTabActivity.class,
			MarketTabActivity.class, 
			MainTabActivity.class, // 问股
			NewsTabActivity.class, MyPreferenceActivity.class };
	LinearLayout tabBar;
	TextView tabLabel1;
	TextView tabLabel2;
	TextView tabLabel3;
	TextView tabLabel4;
	TabHost tabHost;
	private RadioGroup tabGroup;

	private Intent createTabIntent(int index) {
		return new Intent(this, tabClasses[index]);
	}

	private Button leftButton;
	private Button rightButton;

	private LinearLayout mainContent;
	private LinearLayout fullScreenContent;

	private LinearLayout accessLayout;
	
	Handler handler = new Handler();

	/**
	 * Must run after setContentView because it looks up views in the main layout.
	 */
	private void initTabs() {
		mainContent = (LinearLayout) findViewById(R.id.main_content);
		fullScreenContent = (LinearLayout) findViewById(R.id.full_screen_content);
		accessLayout = (LinearLayout) findViewById(R.id.access_cell);
		accessLayout.setOnClickListener(this);
		System.out.println("执行吗"+ SplashActivity.firstLaunch);
		mainContent.setVisibility(View.VISIBLE);
		fullScreenContent.setVisibility(View.GONE);
		
		tabHost = getTabHost();
		int count = tabClasses.length;
		for (int i = 0; i < count; i++) {
			// Each title is used both as the tab tag and as its indicator text.
			TabHost.TabSpec spec = tabHost.newTabSpec(tabTitles[i]).setIndicator(tabTitles[i])
					.setContent(createTabIntent(i));
			tabHost.addTab(spec);
		}
		tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		// The listener is registered before the third radio button is toggled, so it also sees
		// that first check. Child index 2 lines up with entry 2 of tabClasses.
		tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
		((RadioButton)tabGroup.getChildAt(2)).toggle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// initTabs runs first, so accessLayout already has its click listener before the two
		// buttons get theirs.
		initTabs();
		leftButton = (Button) findViewById(R.id.funds_button);
		rightButton = (Button) findViewById(R.id.ask_button);
		tabBar = (LinearLayout) findViewById(R.id.tab_bar);
		tabLabel1 = (TextView) findViewById(R.id.tab_label_myfavorite);
		tabLabel2 = (TextView) findViewById(R.id.tab_label_quoteboard);
		tabLabel3 = (TextView) findViewById(R.id.tab_label_ask);
		tabLabel4 = (TextView) findViewById(R.id.tab_label_news);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		UmengUpdateAgent.update(this);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
        // Back from QuestionInputActivity, the tab content shows again.
        mainContent.setVisibility(View.VISIBLE);
        fullScreenContent.setVisibility(View.GONE);
        // A new thread starts on every resume, including the first one right after onCreate.
        new Thread(new MainQuoteRunnable(this)).start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// funds_button only swaps the visible areas. The two cases below also open
		// QuestionInputActivity. onResume makes mainContent visible again.
		case R.id.funds_button:
			mainContent.setVisibility(View.GONE);
			fullScreenContent.setVisibility(View.VISIBLE);
			break;
		case R.id.ask_button:
			mainContent.setVisibility(View.GONE);
			fullScreenContent.setVisibility(View.VISIBLE);
			Intent intent = new Intent();
			intent.setClass(this, QuestionInputActivity.class);
			startActivity(intent);
			break;
		// access_cell behaves the same as ask_button. Its click listener is registered in
		// initTabs.
		case R.id.access_cell:
			mainContent.setVisibility(View.GONE);
			fullScreenContent.setVisibility(View.VISIBLE);
			Intent intent2 = new Intent();
			intent2.setClass(this, QuestionInputActivity.class);
			startActivity(intent2);
			break;
		}
	}
	
}
