/*
 * Gives each screen an action bar host with a content frame below it, and sets that host up as
 * soon as it is first needed. When the bar or the frame is first asked for, ensureContentView sets
 * the host layout if no host is known yet. setContentView then triggers onContentChanged, which
 * finds the host, hands its bar the click listener and sets the title. Subclasses put their own
 * views into the frame with setContentLayout or setActionBarContentView instead of replacing the
 * whole window content. Both setTitle overloads write to the bar's title. Resume and pause are
 * reported to MobclickAgent.
 */
package com.ixdatro.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.ixdatro.R;
import com.ixdatro.widget.MyActionBar;
import com.ixdatro.widget.MyActionBarHost;
import com.ixdatro.widget.MyActionBarItem;
import com.ixdatro.widget.MyActionBarItem.Type;

public class BaseActivity extends Activity {
    static final String TAG = BaseActivity.class.getSimpleName();
    
    private MyActionBarHost actionBarHost;
    
	private MyActionBar.OnActionBarListener actionBarListener = new ActionBarClickListener(this);
  
	public MyActionBarItem addActionBarItem(Type type, int id) {
        return getMyActionBar().addItem(type, id);
    }
    
    /**
     * Whatever the frame held before is dropped, and the layout is inflated straight into the
     * frame. getContentLayout first makes sure the host layout is in place.
     */
    public void setContentLayout(int layoutId) {
    	FrameLayout layout = getContentLayout();
    	layout.removeAllViews();
    	LayoutInflater.from(this).inflate(layoutId, layout);
    }

    public void setActionBarContentView(int layoutId) {
    	setContentLayout(layoutId);
    }

    public boolean onActionBarItemSelected(MyActionBarItem item, int position) {
        return false;
    }

    public int getLayoutId() {
        return R.layout.gd_action_bar_host_layout;
    }

    /**
     * Example on a fresh screen: getMyActionBar calls this, setContentView sets the host layout,
     * and onContentChanged stores actionBarHost. Every later call then does nothing.
     */
    protected void ensureContentView() {
        if (!hasActionBarHost()) {
            setContentView(getLayoutId());
        }
    }

    protected boolean hasActionBarHost() {
        return actionBarHost != null;
    }
    
    public MyApplication getMyApplication() {
    	return (MyApplication) getApplication();
    }
    
    public void initActionBarHost() {
		// Any layout set with setContentView must contain the host, or this throws during
		// onContentChanged.
		this.actionBarHost = (MyActionBarHost)findViewById(R.id.gd_action_bar_host);
		if (this.actionBarHost == null) {
			throw new RuntimeException(
					"Your content must have an ActionBarHost whose id attribute is R.id.gd_action_bar_host");
		}
		
		this.actionBarHost.getActionBar().setOnActionBarListener(this.actionBarListener);
	}

	public void initActionBarTitle() {
		// The intent's title extra wins. Otherwise the manifest label is used when it is nonzero.
		// If the activity can't be found, the title stays as it was.
		boolean setTitle = false;
		Intent intent = getIntent();
		if (intent != null ) {
			final String title = intent.getStringExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE");
			if (title != null) {
				setTitle(title);
				setTitle = true;
			}
		}

		if (!setTitle) {
			try {
				final PackageManager packageManager = getPackageManager();
				final ActivityInfo activityInfo = packageManager.getActivityInfo(getComponentName(), 0);
				if (activityInfo.labelRes != 0) {
					setTitle(activityInfo.labelRes);
				}
			} catch (PackageManager.NameNotFoundException e) {
				// Ignored: the title stays unchanged
			}
		}
		// Without the extra the bar stays VISIBLE.
		int visibility =  intent.getIntExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_VISIBILITY", View.VISIBLE);
		getMyActionBar().setVisibility(visibility);

	}
    
    public MyActionBar getMyActionBar() {
        // This only returns without setting a layout once onContentChanged has stored the host.
        ensureContentView();
        return actionBarHost.getActionBar();
    }
    
    public FrameLayout getContentLayout() {
        ensureContentView();
        return actionBarHost.getContentView();
    }
    
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The host must be found before the title is set, because setTitle goes through
        // getMyActionBar. With the host already stored, that call doesn't set the layout again.
        initActionBarHost();
        initActionBarTitle();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);        
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A screen that never set any content gets the host layout here.
        ensureContentView();
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The views must exist before super restores their saved state into them.
        ensureContentView();
        super.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    public void setActionBarContentView(View view) {
    	FrameLayout layout = getContentLayout();
    	layout.removeAllViews();
    	layout.addView(view);
    }
    
    @Override
    public void setTitle(int titleId) {
        // The resource is resolved to text so that both overloads end in the bar's title.
        setTitle(getString(titleId));
    }
    
    @Override
    public void setTitle(CharSequence title) {
        getMyActionBar().setTitle(title);
    }
}
