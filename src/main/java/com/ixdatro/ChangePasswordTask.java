/*
 * Changes the password on a separate thread. run() posts the account id, session code and validate
 * code with the old, new and confirm passwords to the modify endpoint, and maps the reply code to
 * a message that the activity shows. On success it also posts a TextUpdateRunnable carrying the
 * new password to the activity's handler. The finally block cancels the progress dialog in every
 * outcome, exceptions included.
 */
package com.ixdatro;

import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ChangePasswordTask extends Thread {
  final AccountActivity activity;

  private final String confirmPassword;

  private final String newPassword;

  private final String oldPassword;

  ChangePasswordTask(AccountActivity activity, String oldPwd, String newPwd, String confirmPwd) {
    super();
    this.activity = activity;
    oldPassword = oldPwd;
    newPassword = newPwd;
    confirmPassword = confirmPwd;
  }

  public void run() {
    try {
      List<NameValuePair> params = new ArrayList<NameValuePair>(6);
      params.add(new BasicNameValuePair("cid", AppUtils.getAccount(activity)));
      params.add(new BasicNameValuePair("sc", AppUtils.getSessionCode(activity)));
      params.add(new BasicNameValuePair("vvc", AppUtils.getValidateCode(activity)));
      params.add(new BasicNameValuePair("oldpwd", oldPassword));
      params.add(new BasicNameValuePair("password", newPassword));
      params.add(new BasicNameValuePair("confirm", confirmPassword));
      // A request exception ends in the catch, which shows the generic failure message. So does a
      // null reply, because result.equals on null throws.
      String result = HttpUtils.httpPost("https://service.stockapp.example/myaccount.modify.pwd", params);
      // Only "1" counts as success. "-2", "-3", "-4" and "-5" each get their own message, and any
      // other reply gets the generic one.
      if (result.equals("1")) {
        activity.showText("修改成功!");
        activity.handler.post(new TextUpdateRunnable(this, newPassword));
      } else if (result.equals("-2")) {
        activity.showText("修改失败,原密码,新密码,确认密码不能为空");
      } else if (result.equals("-3")) {
        activity.showText("修改失败,新密码和确认密码不相同");
      } else if (result.equals("-4")) {
        activity.showText("修改失败,用户验证信息已过期,需要重新登录");
      } else if (result.equals("-5")) {
        activity.showText("修改失败,修改失败,原密码不正确");
      } else {
        activity.showText("修改失败");
      }
    } catch (Exception e) {
      e.printStackTrace();
      activity.showText("修改失败");
    } finally {
      if (activity.progressDialog != null) {
        activity.progressDialog.cancel();
      }
    }
  }
}
