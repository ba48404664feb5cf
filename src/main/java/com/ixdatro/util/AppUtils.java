/*
 * Static helpers for an Android app. Most of them cast the application context to MyApplication
 * and read or write session values, preferences, the image cache and the executor through it. The
 * others work on their own: a timestamp string, an MD5 of a file as lowercase hex, SMS sending,
 * and sizing a ListView to the full height of its items.
 */
package com.ixdatro.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixdatro.app.MyApplication;
import com.ixdatro.image.ImageCache;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class AppUtils
{
	public static MyApplication getMyApplication(Context context)
	{
		// The application context must be a MyApplication, or this cast throws ClassCastException;
		// every session accessor below goes through here.
		return (MyApplication)context.getApplicationContext();
	}
	/**
	 * Description：获取当前时间
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentTime(){  
        // The pattern has three spaces between date and time. A new formatter is made on each call
        // because SimpleDateFormat is not thread-safe.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");  
        return dataFormat.format(new Date());  
    }
	/**
	 * Description：计算文件的MD5
	 */
	public static String computeFileMd5(File file) {
        // This stays null if any step throws, for example when the file is missing or a read
        // fails.
        String valueString = null;
        MessageDigest messagedigest;
        FileInputStream in = null;
		try {
			messagedigest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			// Only the len bytes actually read are fed to the digest, so the last short chunk is
			// not padded with stale buffer data.
			while ((len = in.read(buffer)) != -1) {
				messagedigest.update(buffer, 0, len);
			}
			byte[] bytes = messagedigest.digest();
			
			StringBuilder builder = new StringBuilder(bytes.length);
			for(byte b: bytes){
				// Each byte becomes two hex digits, high nibble first; masking with 15 drops sign
				// extension. For byte 0xA3 (-93), (b>>4)&15 is 10, giving 'a', and b&15 is 3,
				// giving '3'. The 16 MD5 bytes give 32 characters.
				builder.append(Character.forDigit((b>>4)&15, 16)).append(Character.forDigit(b&15, 16));
			}
			
			valueString = builder.toString();
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		finally
		{
			// The stream is closed in finally so it is released even when hashing fails.
			try {
			if (in != null)
				in.close();
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return valueString;
    }

	/**
	 * Description：设置当前用户帐号
	 */
	public static void setAccount(Context context, String account){
		getMyApplication(context).setUserSession(account);
	}
	
	
	/**
	 * Description：修改ListView的高度
	 */
	public static void fitListViewHeight(ListView listView){
		ListAdapter listAdapter = listView.getAdapter();
		// With no adapter the layout is left unchanged.
		if(listAdapter == null)
			return;
		//累加所有列表项的高度，再加上分割线高度作为整个list的高度
		int totalHeight = 0;
		for(int i = 0,count = listAdapter.getCount(); i < count; i++){
			// A null convertView makes the adapter build a fresh view. measure(0,0) uses
			// UNSPECIFIED specs, so each item reports its natural height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items. For example, 3 items of 50px with a 2px divider give
        // 2*2+150 = 154, and an empty adapter gives 0.
        params.height = listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0) + totalHeight;
        listView.setLayoutParams(params);
	}
	
    /**
     * Description：验证文件的MD5与源MD5是否相同
     */
    public static boolean checkFileMd5(File file, String md5){
    	String value = computeFileMd5(file);
        // The comparison is case-sensitive against lowercase hex, and a failed hash always gives
        // false.
        return value != null && value.equals(md5);
    }
	/**
	 * Description：发送短信
	 */
	public static boolean sendSms(String address, String body){
		//拆分短信body  超过70个字符时分割发送
    	boolean sendOk = false;
    	try
    	{
    		SmsManager smsManager = SmsManager.getDefault();
    		// Each divided part is sent as its own text through sendTextMessage, not as one
    		// multipart message.
    		if (body.length() > 70) {
    			//获取ArrayList容器_list
    			List<String> _list = smsManager.divideMessage(body);
    			for (String str : _list) {
    				smsManager.sendTextMessage(address, null, str, null, null);
    			}
    		}else {
    			smsManager.sendTextMessage(address, null, body, null, null);
    		}
    		// True here means only that nothing threw; with no sent or delivery intents, actual
    		// delivery is not reported.
    		sendOk = true;
    	} catch(Exception e){
    	}
    	return sendOk;
	}
	public static SharedPreferences getPreferences(Context context)
	{
		return getMyApplication(context).getPreferences();
	}
	public static void setSessionCode(Context context, String sessionCode)
	{
		getMyApplication(context).setSessionCode(sessionCode);
	}
	public static String getAccount(Context context)
	{
		return getMyApplication(context).getUserSession();
	}
	public static void setValidateCode(Context context, String validateCode)
	{
		getMyApplication(context).setValidateCode(validateCode);
	}
	public static String getSessionCode(Context context)
	{
		return getMyApplication(context).getSessionCode();
	}
	public static void setSmsNumber(Context context, String smsNumber)
	{
		getMyApplication(context).setSmsNumber(smsNumber);
	}
	public static String getValidateCode(Context context)
	{
		return getMyApplication(context).getValidateCode();
	}
	public static String getSmsNumber(Context context)
	{
		return getMyApplication(context).getSmsNumber();
	}
	public static String getChannel(Context context)
	{
		return getMyApplication(context).getChannel();
	}
	public static ImageCache getImageCache(Context context)
	{
		return getMyApplication(context).getImageCache();
	}
	public static ExecutorService getExecutor(Context context)
	{
		return getMyApplication(context).getExecutor();
	}
	
	
}
