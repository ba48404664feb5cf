package com.umeng.fb;

/** Stand-in for the Umeng feedback SDK's notification kinds (see UMFeedbackService). */
public enum NotificationType {
	AlertDialog, NotificationBar
}
