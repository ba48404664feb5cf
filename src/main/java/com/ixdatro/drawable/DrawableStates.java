/*
 * State specs that ColorStateDrawable matches against; each array lists states that must all be
 * present at once.
 */
package com.ixdatro.drawable;

public class DrawableStates
{
	  public static final int[] EMPTY_STATE = new int[] {};
	  public static final int[] ENABLED_PRESSED_STATE = new int[] {
	    android.R.attr.state_enabled, 
	    android.R.attr.state_pressed
	  };

	  public static final int[] ENABLED_FOCUSED_STATE = new int[] {
	    android.R.attr.state_enabled, 
	    android.R.attr.state_focused
	    };
	  
}
