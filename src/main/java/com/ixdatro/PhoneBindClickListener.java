/*
 * Dialog button handler that checks the phone number typed into the given field before asking the
 * account activity to start the bind request.
 */
package com.ixdatro;

import android.content.DialogInterface;
import android.widget.EditText;

class PhoneBindClickListener implements DialogInterface.OnClickListener {
	
	final AccountActivity owner;
	private final EditText phoneInput;
	
	PhoneBindClickListener(AccountActivity owner, EditText phoneInput) {
		this.owner = owner;
		this.phoneInput = phoneInput; 
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String phone = phoneInput.getText().toString().trim();
		if (!"".equals(phone)) {
			// Only the trimmed length is checked: exactly 11 characters is sent, so 10 or 12 shows
			// an error, while any 11 characters, digits or not, pass.
			if (phone.length() == 11) {
				owner.startRequest(phone);
			} else {
				owner.showText("绑定失败,手机号码不合法,请输入有有效的手机号码");
			}
        } else {
        	owner.showText("绑定失败,手机号码不能为空");
        }
	}

}
