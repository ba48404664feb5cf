/*
 * Caches bitmaps by string key through weak references, so an entry does not keep its bitmap
 * alive. The cache empties itself when the application calls onDone on its registered listener.
 */
package com.ixdatro.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixdatro.app.Callback;
import com.ixdatro.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ImageCache implements Callback{

	private final HashMap cache = new HashMap();
	
	public ImageCache(Context context)
	{
		AppUtils.getMyApplication(context).registerListener(this);
	}
	
	public Bitmap get(String key){
		Bitmap bitmap = null;
		// A collected bitmap leaves a cleared reference; get drops that entry and reports a miss
		// as null.
		WeakReference ref = (WeakReference) cache.get(key);
		if(ref == null)return null;
		bitmap = (Bitmap) ref.get();
		if(bitmap == null)cache.remove(key);
		return bitmap;
	}
	
	public void put(String key, Bitmap bitmap){
		cache.put(key, new WeakReference(bitmap));
	}
	
	public void clear()
	{
		cache.clear();
	}

	@Override
	public void onDone() {
		clear();
	}
}
