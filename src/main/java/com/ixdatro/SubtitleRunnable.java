/*
 * Shows text in phoneView wrapped in full-width parentheses, so "abc" becomes "（abc）".
 */
package com.ixdatro;

class SubtitleRunnable implements Runnable {
	final BindPhoneThread owner;
	private final String text;

	SubtitleRunnable(BindPhoneThread thread, String text) {
		owner = thread;
		this.text = text;
	}

	public void run() {
		owner.activity.phoneView.setText("（" + text + "）");
	}

}
