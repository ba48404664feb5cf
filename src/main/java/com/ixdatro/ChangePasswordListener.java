/*
 * Handles the change-password dialog's button: it reads and trims the three fields, then either
 * reports an error through the activity or passes all three values to startUpdateRequest.
 */
package com.ixdatro;

import android.content.DialogInterface;
import android.widget.EditText;

class ChangePasswordListener implements
		android.content.DialogInterface.OnClickListener {
	final AccountActivity activity;

	private final EditText oldPasswordInput;
	private final EditText newPasswordInput;
	private final EditText confirmPasswordInput;

	ChangePasswordListener(AccountActivity activity,
			EditText oldPasswordInput, EditText newPasswordInput,
			EditText confirmPasswordInput) {
		this.activity = activity;

		this.oldPasswordInput = oldPasswordInput;
		this.newPasswordInput = newPasswordInput;
		this.confirmPasswordInput = confirmPasswordInput;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Trimming first means a field holding only spaces counts as empty in the check below.
		String oldPassword = oldPasswordInput.getText().toString().trim();
		String newPassword = newPasswordInput.getText().toString().trim();
		String confirmPassword = confirmPasswordInput.getText().toString()
				.trim();

		if ("".equals(oldPassword) || "".equals(newPassword)
				|| "".equals(confirmPassword)) {
			activity.showText("修改失败,原密码,新密码,确认密码不能为空");
			return;
		}

		// This runs only after the emptiness check, so both values are non-empty here, and a
		// mismatch stops before any request is sent.
		if (!newPassword.equals(confirmPassword)) {
			activity.showText("修改失败,新密码和确认密码不相同");
			return;
		}

		activity.startUpdateRequest(oldPassword, newPassword, confirmPassword);
	}
}
