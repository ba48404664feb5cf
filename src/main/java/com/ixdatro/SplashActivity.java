/*
 * Runs the launch screen. onCreate starts a SplashThread. checkUpdate posts device and session
 * identifiers to a sign-on service, stores the returned account, SMS number and session codes, and
 * keeps the server's latest version and package file details in fields. enterApp compares the
 * installed version code with that remote code, then either shows the update dialog or opens the
 * user agreement on first launch and the main screen otherwise. downloadFile streams the package
 * to disk while moving progressDialog, which must already exist, and installApk hands downloadDir
 * plus fileName to the system package installer.
 */
package com.ixdatro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.umeng.analytics.MobclickAgent;
import com.ixdatro.app.InstallationId;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
	
	/**
	 * Accepts exactly 11 digits starting with 13, 15 or 18, so "13812345678" matches but
	 * "+8613812345678" does not.
	 */
	private static final String MOBILE_REGEX = "^(13|15|18)\\d{9}$";
	
	/**
	 * Static, so the value outlives this activity; enterApp overwrites it from the "isFirst"
	 * preference before choosing the next screen.
	 */
	public static boolean firstLaunch = true;
	
	/**
	 * Stays 0 until checkUpdate succeeds, and with 0 the check in enterApp never shows the update
	 * dialog.
	 */
	private int remoteVersionCode = 0;
	private String remoteVersionName = null;
	String downloadPath = null;
	String fileUrl = null;
	String downloadDir = null;
	String fileName = null;
	/**
	 * fileName keeps the leading slash because checkUpdate cuts from lastIndexOf("/"), e.g.
	 * ".../app.apk" gives "/app.apk".
	 */
	String fileMd5 = null;
	
	ProgressDialog progressDialog = null;
	
	Handler handler = new Handler();
	
	/**
	 * These counters are not reset inside downloadFile, so a second call continues from the
	 * earlier totals and throttle step.
	 */
	private int progressStep = 0;
	private int resumeOffset = 0;
	private long bytesDownloaded = 0;
	private int contentLength = 0;
    
    /**
     * Returns -1 on a 404 response and otherwise the running byte total. Errors inside the
     * transfer are caught: the file at downloadPath is deleted and the partial total is still
     * returned, so only the closes in finally can throw IOException.
     */
    final long downloadFile(String downloadUrl, String fileName) throws IOException {  
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		File rfile = new File(fileName);
    	try {
    		URL url = new URL(downloadUrl);
    		conn = (HttpURLConnection) url.openConnection();
    		
    		// Asks the server to resume from resumeOffset, e.g. 4096 sends "bytes=4096-".
    		if(resumeOffset > 0) {
    			conn.setRequestProperty("RANGE", "bytes=" + resumeOffset + "-");
    		}
    		conn.setConnectTimeout(10 * 1000);
    		conn.setReadTimeout(10 * 1000);
    		
    		// getContentLength returns -1 when the server sends no length.
    		contentLength = conn.getContentLength();
    		if(conn.getResponseCode() == HttpStatus.SC_NOT_FOUND) {
    			return -1;
    		}
    		is = conn.getInputStream();
    		fos = new FileOutputStream(rfile, false);
    		
    		byte[] bytes = new byte[2048 * 2];
    		int count;
    		int percentage;
    		while ((count = is.read(bytes)) > 0) {
    			fos.write(bytes, 0, count);
    			bytesDownloaded += count;
    			// Example: 51200 of 1024000 bytes gives 51200*100/1024000 = 5.
    			percentage = (int) (bytesDownloaded * 100 / contentLength);
    			// Throttles dialog updates to roughly every 5 percent: from step 0 the first chunk
    			// sets step 5, the next update needs a percentage above 10 and sets step 10, the
    			// one after needs above 15, and so on.
    			if(progressStep == 0 || percentage - 5 > progressStep) {
    				progressStep += 5;
    				progressDialog.setProgress(percentage);
    			}
    		}
    	} catch (Exception ex) {
    		deleteApk();
    	} finally {
    		if(conn != null) conn.disconnect();
    		if(is != null) is.close();
    		if(fos != null) fos.close();
    	}
    	return bytesDownloaded;
	}
    
    /**
     * The dialog cannot be dismissed with back, so its only way out is the button's
     * SplashExitListener; the isFinishing guard avoids showing a window on an activity that is
     * closing.
     */
    final void showNoNetworkDialog() {
    	if(!isFinishing()) {
    	    new AlertDialog.Builder(this)
    	        .setTitle("无法连接服务器")
    	        .setMessage("本客户端需要在联网情况下使用, 请检查您的网络连接.")
    	        .setPositiveButton("确定", new SplashExitListener(this))
    	        .setCancelable(false)
    	        .create().show();
    	}
    }
    
    final void showErrorDialog(String msg) {
    	if(!isFinishing()) {
    	     new AlertDialog.Builder(this)
    	        .setTitle("错误")
    	        .setMessage(msg)
    	        .setPositiveButton("确定", new SplashCancelListener(this))
    	        .setCancelable(false)
    	        .create().show();
    	}
    }
    
    /**
     * Returns null when the telephony lookup throws; the platform call itself may also return null
     * or an empty string.
     */
    private String getPhoneNumber() {
    	String number = null;
    	try {
    		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    		number = tm.getLine1Number();
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    	return number;
    }
    
    /**
     * Any exception, for example from null input, is reported as an invalid number.
     */
    private boolean isValidPhone(String number) {
    	try {
    		if(Pattern.compile(MOBILE_REGEX).matcher(number).matches()) {
	    		return true;
	    	}
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    	return false;
    }
    
    /**
     * Returns false when the post yields null or the reply lacks any expected key. The AppUtils
     * setters run one after another, so a key missing later in the reply still leaves the earlier
     * values stored.
     */
    final boolean checkUpdate() {
    	int versionCode = this.getVersionCode();
    	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		nameValuePairs.add(new BasicNameValuePair("uuid", androidId));
		nameValuePairs.add(new BasicNameValuePair("uuid2", InstallationId.getInstallationId(this)));
	    nameValuePairs.add(new BasicNameValuePair("p", AppUtils.getChannel(this)));
	    nameValuePairs.add(new BasicNameValuePair("m", Build.MODEL));
	    nameValuePairs.add(new BasicNameValuePair("vc", String.valueOf(versionCode)));
	    nameValuePairs.add(new BasicNameValuePair("sc", AppUtils.getSessionCode(this)));
	    nameValuePairs.add(new BasicNameValuePair("vvc", AppUtils.getValidateCode(this)));
	    
	    // The two analytics events count lookup attempts against valid numbers; "mb" is sent only
	    // for a number that passes isValidPhone.
	    MobclickAgent.onEvent(this, "action_get_mobile");
	    String mobile = this.getPhoneNumber();
	    if(mobile != null && isValidPhone(mobile)) {
	    	MobclickAgent.onEvent(this, "action_get_mobile_success");
	    	nameValuePairs.add(new BasicNameValuePair("mb", mobile));
	    }
	    
		String response = HttpUtils.httpPost("https://service.stockapp.example/sso", nameValuePairs);
		if(response != null) {
			try {
				JSONObject json = new JSONObject(response);
				if(json != null) {
					AppUtils.setAccount(this, json.getString("CLIENT_ID"));
					AppUtils.setSmsNumber(this, json.getString("SMS"));
	    			AppUtils.setSessionCode(this, json.getString("SC"));
	    			AppUtils.setValidateCode(this, json.getString("VVC"));
					remoteVersionCode = json.getInt("VERSION_CODE");
					remoteVersionName = json.getString("VERSION_NAME");
					fileUrl = json.getString("FILE_URL");
					fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
					fileMd5 = json.getString("FILE_MD5");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			return false;
		}
		return true;
    }
    
    /**
     * Relies on checkUpdate having filled remoteVersionCode; a newer remote code stops here at the
     * update dialog.
     */
    final void enterApp() {
		int versionCode = this.getVersionCode();
		if(versionCode < remoteVersionCode) {
			showUpdateDialog();
		} else {
			//Check the first switch
			SharedPreferences prefs = AppUtils.getPreferences(this);
			// Defaults to true when the preference was never written, so a fresh install sees the
			// user agreement.
			firstLaunch = prefs.getBoolean("isFirst", true);
			Class<?> clazz;
			if(firstLaunch) {
				clazz = UserAgreementActivity.class;
			} else {
				clazz = MainActivity.class;
			}
			Intent intent = new Intent(this, clazz);
    	    startActivity(intent);
    	    // Finishing removes the splash from the back stack.
    	    this.finish();
		}
    }
    
    /**
     * The download runs on its own thread because Android does not allow network I/O on the main
     * thread.
     */
    final void startDownload() {
		new Thread(new DownloadRunnable(this)).start();
    }
    
    private void showUpdateDialog() {
    	if(!isFinishing()) {
			StringBuffer buf = new StringBuffer();
			buf.append("版本号:").append(remoteVersionName).append(", 点击\"确定\"开始更新.");
			AlertDialog dialog = new AlertDialog.Builder(this)  
			    .setTitle("发现新版本")  
			    .setMessage(buf.toString())  
			    .setPositiveButton("确定", new SplashDownloadClickListener(this))  
			    .setCancelable(false)
			    .create();
	    	dialog.show(); 
    	}
    }
    
    /**
     * Finishes so the splash is not left behind the installer.
     */
    final void installApk() {
	    Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(new File(downloadDir, fileName)), "application/vnd.android.package-archive");
	    startActivity(i);
	    this.finish();
    }
    
    /**
     * Falls back to 0 if the package lookup fails.
     */
    private int getVersionCode() {
    	PackageManager pm = getPackageManager();
        int versionCode = 0;
    	try {
			versionCode = pm.getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
    }
    
    private void deleteApk() {
    	File file = new File(downloadPath);
		if(file.exists()) {
			file.delete();
		}
    };

	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashThread(this).start();
	}
	
	/**
	 * The analytics agent's pause and resume calls are paired to time each session.
	 */
	@Override 
    public void onPause() {    
	   super.onPause();    
	   MobclickAgent.onPause(this);
    }
    
	@Override 
    public void onResume() {    
	   super.onResume();
	   MobclickAgent.onResume(this);
    }
}
