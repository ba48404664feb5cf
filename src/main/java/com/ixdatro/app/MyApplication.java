/*
 * Holds state for the whole app process: lazily built shared preferences, a five-thread executor,
 * an image cache, and several session values. Each session value is cached in a field and written
 * through to the pref_ixdatro.xml preferences. At startup it turns on the analytics library's
 * error reporting, initializes push only when a stored user session exists, and runs
 * DatabaseCopier.copyDatabase. Setting the user session re-registers the push alias. Low-memory
 * callbacks go out to listeners that are held weakly and pruned once collected.
 */
package com.ixdatro.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.ixdatro.MainActivity;
import com.ixdatro.image.ImageCache;
import com.ixdatro.util.DatabaseCopier;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class MyApplication extends Application {
    
    /**
     * A single factory for the thread pool built in getExecutor.
     */
    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    
    private ExecutorService executorService;
    private ArrayList listeners = new ArrayList(); // weak references to low-memory listeners
    private ImageCache imageCache;
    private SharedPreferences preferences;
    private String userSession;
    private String sessionCode, validateCode;
    private String channel;
    private String  smsNumber;
    
    /**
     * Created on first call and then reused. Every session getter and setter below goes through
     * this method, so none of them depend on onCreate having run first.
     */
    public SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = getSharedPreferences("pref_ixdatro.xml", MODE_PRIVATE);
        }
        return preferences;
    }
    
    /**
     * Only a weak reference is stored, so registering does not keep the listener alive. A null
     * listener is ignored, and the same listener registered twice is called twice.
     */
    public void registerListener(Callback listener) {
        if(listener != null) {
            listeners.add(new WeakReference(listener));
        }
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        MobclickAgent.onError(this);
        JPushInterface.setDebugMode(true); 
        // Push is initialized here only when a session was saved earlier; otherwise setUserSession
        // is where it first happens.
        if(getUserSession() != null) {
            JPushInterface.setAliasAndTags(this, getUserSession(), null);
            JPushInterface.init(this);     
        } 
        DatabaseCopier.copyDatabase(this);
        
    }
    
	@Override
    public void onLowMemory() {
        super.onLowMemory();
        // The index advances only when an entry survives, because remove(i) shifts the next entry
        // into slot i. For example, with [dead, live], the first pass removes index 0, and the
        // live listener, now at 0, is called on the next pass.
        int i = 0;
        while(i<listeners.size()) {
            Callback listener = (Callback)((WeakReference)listeners.get(i)).get();
            if(listener == null) {
                listeners.remove(i);
            }
            else {
                listener.onDone();
                i++;
            }
        }
    }
    
	/**
	 * commit writes synchronously, so the session is stored before the push alias is bound to it
	 * and push is initialized again.
	 */
	public void setUserSession(String userSession) {
		this.userSession = userSession;
		getPreferences().edit()
		                .putString("UserSessionStr", userSession)
		                .commit();
		JPushInterface.setAliasAndTags(this, userSession, null);
		JPushInterface.init(this);	          
	}

	/**
	 * Preferences are consulted only while the field is null, so a session that was never stored
	 * is looked up again on each call.
	 */
	public String getUserSession() {
		if(userSession == null) {
			userSession = getPreferences().getString("UserSessionStr", null);
		}
		return userSession;
		
	}
	
	/**
	 * Follows the same pattern as the user session: a field cache plus a synchronous write to
	 * preferences, without any push calls.
	 */
	public void setSmsNumber(String smsNumber) {
		this.smsNumber = smsNumber; 	
		getPreferences().edit()
	                    .putString("SmsNumber", smsNumber)
	                    .commit();
	}

	public String getSmsNumber() {
		if(smsNumber == null) {
			smsNumber = getPreferences().getString("SmsNumber", null);
		}
		return smsNumber;
	}
	
	public void setSessionCode(String sessionCode) {
		this.sessionCode = sessionCode; 	
		getPreferences().edit()
	                    .putString("SessionCode", sessionCode)
	                    .commit();
	}

	public String getSessionCode() {
		if(sessionCode == null) {
			sessionCode = getPreferences().getString("SessionCode", null);
		}
		return sessionCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode; 	
		getPreferences().edit()
	                    .putString("ValidateCode", validateCode)
	                    .commit();
	}

	public String getValidateCode() {
		if(validateCode == null) {
			validateCode = getPreferences().getString("ValidateCode", null);
		}
		return validateCode;
	}
	
	/**
	 * Reads UMENG_CHANNEL from the manifest metadata once. If the metadata is missing or the
	 * package lookup fails, the method returns null and tries again on the next call.
	 */
	public String getChannel() {
		if(channel == null) {
		  PackageManager pm = getPackageManager();
		  ApplicationInfo appInfo;
		  try {
			appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			if(bundle != null) {
				channel = bundle.getString("UMENG_CHANNEL");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
          
		}
	    return channel;
	}

	public Class getMainActivityClass() {
    	return MainActivity.class;
    }
    /**
     * The pool is built on first call and kept for the life of this application object.
     */
    public ExecutorService getExecutor() {
        if(executorService == null) {
            executorService = Executors.newFixedThreadPool(5, threadFactory);
        }
        return executorService;
    }
    
    public ImageCache getImageCache() {
        if(imageCache == null) {
            imageCache = new ImageCache(this);
        }
        return imageCache;
    }
}
