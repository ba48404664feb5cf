/*
 * When run, writes the given text into the password view of the task's activity.
 */
package com.ixdatro;

class TextUpdateRunnable implements Runnable {
	
	private final ChangePasswordTask holder;
	
	private final String text;
	
	TextUpdateRunnable(ChangePasswordTask holder, String text){
		this.holder = holder;
		this.text = text;
	}

	public void run() {
		holder.activity.passwordView.setText(text);
	}

}
