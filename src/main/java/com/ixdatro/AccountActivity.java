/*
 * Account screen that fills its text views from intent extras and turns taps, routed through
 * myaccount, into dialogs for logout, phone binding or a password change. The dialog buttons hand
 * the dialog's EditText views to listener classes. startRequest and startUpdateRequest are
 * package-visible entry points that show a blocking progress dialog and start a background thread.
 * showText posts to a Handler created on the UI thread, so other threads can use it.
 * progressDialog is shared state that each request overwrites.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdatro.app.BaseActivity;

public class AccountActivity extends BaseActivity {

	private void showEditAccountDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent because the AlertDialog hosts the view.
		View configView = inflater.inflate(R.layout.change_password, null);
		EditText oldPasswordText = (EditText) configView.findViewById(R.id.old_password_text);
		EditText newPasswordText = (EditText) configView.findViewById(R.id.new_password_text);
		EditText confirmPasswordText = (EditText) configView.findViewById(R.id.confirm_password_text);
		// The EditText views are passed to the listener, not their text, so it reads whatever the
		// user has typed when Save is pressed.
		AlertDialog dialog = new AlertDialog.Builder(this).setView(configView)
				.setPositiveButton("保存", new ChangePasswordListener(this, oldPasswordText, newPasswordText, confirmPasswordText))
				.setNegativeButton("取消", new AccountDialogListener(this))
				.setCancelable(true)
				.create();
		dialog.show();
	}
	
	/**
	 * The progress dialog cannot be cancelled, so it stays until something dismisses it. Its
	 * reference is stored in progressDialog and replaces any earlier one, which is then no longer
	 * reachable from this class.
	 */
	final void startRequest(String phone) {
		progressDialog = ProgressDialog.show(this, "", "", false);
		progressDialog.setCancelable(false);
		new BindPhoneThread(this, phone).start();
	}
	
	/**
	 * All three password fields are passed unchanged to the task, so any comparison of the new and
	 * confirmation passwords happens there.
	 */
	final void startUpdateRequest(String oldPassword, String newPassword, String confirmPassword) {
		progressDialog = ProgressDialog.show(this, "", "", false);
		progressDialog.setCancelable(false);
		new ChangePasswordTask(this, oldPassword, newPassword, confirmPassword).start();
	}
	
	private void showPhoneBindDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View configView = inflater.inflate(R.layout.bind_phone, null);
		EditText phoneText = (EditText) configView.findViewById(R.id.phone_text);
		
		// This dialog has only a submit button, so setCancelable(true) is what lets the back key
		// close it.
		AlertDialog dialog = new AlertDialog.Builder(this).setView(configView)
				.setPositiveButton("提交", new PhoneBindClickListener(this, phoneText))
				.setCancelable(true)
				.create();
		dialog.show();
	}
	
	void showText(String text) {
		// Because the Handler was created on the UI thread when this activity was constructed, the
		// toast runnable runs there even when showText is called from a worker thread.
		handler.post(new AccountToastRunnable(this, text));
	}
	
	TextView balanceView = null;
	TextView passwordView = null;
	TextView userNameView = null;
	TextView phoneView = null;
	Handler handler = new Handler();
	
	
	ProgressDialog progressDialog;
	
	private void showConfirmDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View configView = inflater.inflate(R.layout.confirm_dialog, null);
		Button confirmBtn = (Button) configView.findViewById(R.id.account_update_btn);
		Button logoutBtn = (Button) configView.findViewById(R.id.account_logout_btn);
		AlertDialog dialog = new AlertDialog.Builder(this).setView(configView).setCancelable(true).create();
		dialog.show();
	}
	
	public void myaccount(View view) {
		// View ids other than these three are ignored.
		switch (view.getId()) {
			case R.id.account_logout:
				showConfirmDialog();
				break;
			case R.id.account_phone:
				showPhoneBindDialog();
				break;
			case R.id.account_password:
				showEditAccountDialog();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.myaccount);
		setTitle("我的账户");
		balanceView = (TextView) findViewById(R.id.account_balance);
		passwordView = (TextView) findViewById(R.id.account_password_text);
		userNameView = (TextView) findViewById(R.id.account_name_text);
		phoneView = (TextView) findViewById(R.id.account_phone_text);
		// When there are no extras, the views keep the text from the layout.
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();			
			String userName = bundle.getString("userName");
			String password = bundle.getString("password");
			String balance = bundle.getString("balance");
			String phone = bundle.getString("phone");
			// getBoolean returns false when the key is missing, so in that case the phone view
			// keeps its layout text.
			boolean isBindPhone = bundle.getBoolean("isbindphone");
			
			balanceView.setText(balance);
			passwordView.setText(password);
			userNameView.setText(userName);
			
			if (isBindPhone) {
				phoneView.setText("（" + phone + "）");
			}
		}
	}
	
}
