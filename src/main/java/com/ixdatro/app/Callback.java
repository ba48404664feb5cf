/*
 * A single no-argument hook for signalling that some work has finished.
 */
package com.ixdatro.app;

public interface Callback {
	public void onDone();
}
