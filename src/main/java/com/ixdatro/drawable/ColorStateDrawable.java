/*
 * Tints a bitmap with one color in its normal state and another while pressed or focused, by
 * swapping two LightingColorFilters as the view's drawable state changes. The two shorter
 * constructors lead into the four-argument one. A resource id is loaded as a Drawable first. The
 * colors then come from theme attributes, with white and black as fallbacks.
 */
package com.ixdatro.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.StateSet;
import android.util.TypedValue;

public class ColorStateDrawable extends BitmapDrawable
{
	/**
	 * Shared by every resolveColorAttribute call, which is why each use is synchronized on it.
	 */
	private static final TypedValue typedValue = new TypedValue();

	private ColorFilter normalFilter;
	private ColorFilter pressedFilter;

	public ColorStateDrawable(Context context, int drawable)
	{
		this(context, context.getResources().getDrawable(drawable));
	}
	
	public ColorStateDrawable(Context context, Drawable drawable)
	{
		// theme attributes holding the normal and pressed tint colors
		this(context, drawable,
			 resolveColorAttribute(context, 0x7f010007, Color.WHITE),
			 resolveColorAttribute(context, 0x7f010008, Color.BLACK));
	}

	public ColorStateDrawable(Context context, Drawable drawable, int color, int pressColor)
	{
		// Only a BitmapDrawable contributes its bitmap; any other drawable leaves this one with no
		// bitmap.
		super(context.getResources(), (drawable instanceof BitmapDrawable) ? ((BitmapDrawable) drawable).getBitmap() : null);
		// Multiplying by 0xFF000000 zeroes the red, green and blue channels, and the add color
		// then sets them to its own. Alpha is left alone, so the bitmap's shape is painted in one
		// flat color.
		normalFilter = new LightingColorFilter(0xFF000000, color);
		pressedFilter = new LightingColorFilter(0xFF000000, pressColor);
	}

	private static int resolveColorAttribute(Context context, int attr, int defaultValue)
	{
		synchronized (typedValue) {	
			TypedValue tv = typedValue;
			Resources.Theme theme = context.getTheme();
			if (theme != null) {
				theme.resolveAttribute(attr, tv, true);
				// Only integer-typed values, which include color literals, replace the default.
				if (tv.type >= TypedValue.TYPE_FIRST_INT && tv.type <= TypedValue.TYPE_LAST_INT)
					defaultValue = tv.data;
			}
			return defaultValue;
		}
	}
	
	@Override
	public boolean isStateful()
	{
		// Reporting stateful makes the view pass its state changes to onStateChange.
		return true;
	}

	@Override
	protected boolean onStateChange(int[] state)
	{
		// stateSetMatches needs every state in the spec to be present, so a disabled view keeps
		// the normal filter even when pressed.
		boolean pressed = StateSet.stateSetMatches(DrawableStates.ENABLED_PRESSED_STATE, state) ||
				StateSet.stateSetMatches(DrawableStates.ENABLED_FOCUSED_STATE, state);
		setColorFilter(pressed ? pressedFilter : normalFilter);
		// Always true, so the drawable is redrawn after each state change.
		return true;
	}
}
