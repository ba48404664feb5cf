/*
 * Submits image load tasks to a shared executor. The cache, executor and decode options are static
 * and set by the first constructor, while each construction replaces the asset manager.
 */
package com.ixdatro.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.ixdatro.util.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ImageLoader {
	
	static final String TAG = ImageLoader.class.getSimpleName();
	
	/**
	 * Like the other static fields, shared by every ImageLoader instance.
	 */
	private static ExecutorService executor;
	
	static BitmapFactory.Options decodeOptions;
	
	static AssetManager assets;
	
	static ImageCache memoryCache;
	
	public ImageLoader(Context context)
	{
		if(memoryCache == null)
			memoryCache = AppUtils.getImageCache(context);
		
		if(executor == null)
			executor = AppUtils.getExecutor(context);
		
		if(decodeOptions == null)
		{
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inDither = true;
			decodeOptions.inScaled = true;
			// Sources are treated as DENSITY_DEFAULT (160 dpi) and scaled to the screen density,
			// so on a 320 dpi screen a 100-pixel image decodes to 200 pixels.
			decodeOptions.inDensity = DisplayMetrics.DENSITY_DEFAULT;
			decodeOptions.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
		}
		
		assets = context.getAssets();
	}
	
	public Future loadImage(String path, LoadListener listener, BitmapProcessor processor, BitmapFactory.Options opts){
		// Returns the executor's Future so the caller can cancel the task.
		return executor.submit(new LoadTask(this, path, listener, processor, opts));
	}
}
