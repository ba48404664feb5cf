/*
 * An activity base that holds a Handler bound to the thread that creates it.
 */
package com.ixdatro.app;

import android.annotation.SuppressLint;
import android.os.Handler;

@SuppressLint("SimpleDateFormat")
public class HandlerActivity extends BaseActivity {
	
	private Handler handler = new Handler();

}
